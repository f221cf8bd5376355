/*
 * Base class for the app's screens. onCreate creates the shared IcaPreferences and recolors the
 * status bar, and helper methods start other activities, show or hide a progress overlay and
 * toggle the soft keyboard. The navigation helpers and finish() set custom transitions, so screen
 * changes animate alike. Subclasses must call super.onCreate before using preferences, which stays
 * null until then.
 */
package com.pelderio.alsahabah.commons.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.location.LocationRequest;
import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.persistent.prefs.IcaPreferences;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.utilities.StatusBar;

import java.util.List;

public class BaseActivity extends AppCompatActivity {

    protected IcaPreferences preferences;
    protected LocationRequest mLocationRequest;
    protected Location mLastLocation;
    private String TAG = BaseActivity.class.getSimpleName();

    /**
     * FLAG_ACTIVITY_CLEAR_TOP means that if cls is already in the task, the activities above it
     * are closed and it is brought forward instead of being stacked again. When finish is true,
     * this screen also leaves the back stack after starting the target.
     */
    public <T> void changeActivity(Class<T> cls, boolean finish) {
        Intent intent = new Intent(BaseActivity.this, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        if (finish) {
            finish();
        }

        overridePendingTransition(R.anim.animation_leave, R.anim.animation_enter);
    }

    /**
     * Unlike the public overload, this sets no CLEAR_TOP flag, so the target is stacked on top. A
     * null bundle simply starts the target with no extras.
     */
    protected <T> void changeActivity(Class<T> cls, Bundle bundle, boolean finish) {
        Intent intent = new Intent(BaseActivity.this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (finish) {
            finish();
        }
        overridePendingTransition(R.anim.animation_leave, R.anim.animation_enter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new IcaPreferences();

        new StatusBar(this).changerStatusBarColor();
    }

    /**
     * Starts cls with CLEAR_TOP from the application context. It does not finish this activity or
     * set a transition.
     */
    protected <T> void finishAllPreviousActivities(Class<T> cls) {
        Intent intent = new Intent(getApplicationContext(), cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    protected void checkActivityStack() {
        // logs when this activity is the only one left in the task
        ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        // Asks for up to ten running tasks and reads entry 0 as the task this activity belongs to.
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(10);

        if (taskInfo.get(0).numActivities == 1 && taskInfo.get(0).topActivity.getClassName().equals(this.getClass().getName()))
            Log.i(TAG, "This is last activity in the stack");
    }

    protected static void showProgressBar(FrameLayout frameLayout) {
        frameLayout.setVisibility(View.VISIBLE);
    }

    protected static void hideProgressBar(FrameLayout frameLayout) {
        // INVISIBLE keeps the overlay's space in the layout, unlike GONE.
        frameLayout.setVisibility(View.INVISIBLE);
    }

    protected void showSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // This toggles rather than forces the keyboard open, so calling it while the keyboard is
        // already showing can close it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    protected void hideSoftKeyboard() {
        // Hiding needs the window token of a focused view. With nothing focused, the method does
        // nothing.
        View focusedView = getCurrentFocus();
        if (focusedView != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the closing animation pair on every finish, including the one called from
        // changeActivity.
        overridePendingTransition(R.anim.animation_finish_enter, R.anim.animation_finish_exit);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns the context held by ContextService, not this activity.
     */
    protected Context getContext() {
        return ContextService.getInstance().getContext();
    }
}
