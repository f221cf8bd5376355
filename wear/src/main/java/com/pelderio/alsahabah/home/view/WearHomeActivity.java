/*
 * Hosts the watch home screen. It picks which of three layouts to show from the token kept in
 * preferences, wires the menu adapter's taps to the presenter, and lets the user open the app's
 * store page on the paired phone. onCreate finds the views, creates the presenter, sets the
 * layout, fills the menu and then checks the launch extras. The same layout choice runs again on
 * every resume and on each data-layer change. Notification topic subscription happens inside that
 * layout choice, guarded by a flag so that it runs at most once per activity instance.
 */
package com.pelderio.alsahabah.home.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.wearable.view.ConfirmationOverlay;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.wear.widget.WearableLinearLayoutManager;
import androidx.wear.widget.WearableRecyclerView;

import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.Node;
import com.google.android.wearable.intent.RemoteIntent;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.ui.WearBaseActivity;
import com.pelderio.alsahabah.firebase.MyWearFirebaseInstanceIDService;
import com.pelderio.alsahabah.firebase.MyWearFirebaseMessagingService;
import com.pelderio.alsahabah.home.adapters.WearHomeRecyclerViewAdapter;
import com.pelderio.alsahabah.home.contracts.Presenter;
import com.pelderio.alsahabah.home.contracts.View;
import com.pelderio.alsahabah.home.presenter.WearHomePresenter;
import com.pelderio.alsahabah.notifications.view.WearNotificationsActivity;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.utilities.UIUtility;
import com.pelderio.alsahabah.utilities.recyclerviewutils.CustomWearItemClickListener;

import java.util.Set;

public class WearHomeActivity extends WearBaseActivity
        implements DataClient.OnDataChangedListener, View {

    private Node mAndroidPhoneNodeWithApp;

    /**
     * Store URI prefix; the package name is appended to it to form the details link.
     */
    private static String ANDROID_MARKET_APP_URI = "market://details?id=";

    private WearableRecyclerView homeWearableRecyclerView;
    private LinearLayout errorLinearLayout;
    private Button buttonPlay;
    private LinearLayout errorInstallLinearLayout;
    private Presenter presenter;
    /**
     * Set the first time a topic subscription is started, so the repeated updateUI calls do not
     * subscribe again.
     */
    private boolean isTokenSubscribed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wear_home);
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.i("testing", "Refreshed token: " + (refreshedToken != null ? "present" : "null"));
        // Views must be found before updateUI and initRecyclerView, which both use them, and the
        // presenter must exist before any menu tap reaches it.
        initViews();
        presenter = new WearHomePresenter(this);
        updateUI();
        initRecyclerView();
        // Runs last so that a jump to the notifications screen happens after the home screen is
        // fully set up.
        getFCMNotifications();


        buttonPlay.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                openAppInPlayStore();
            }
        });

    }

    public void openAppInPlayStore() {
        // Builds a browsable view intent for this package's store details page and asks the paired
        // device to open it; the outcome arrives in mResultReceiver.
        Intent intent =
                new Intent(Intent.ACTION_VIEW)
                        .addCategory(Intent.CATEGORY_BROWSABLE)
                        .setData(Uri.parse(ANDROID_MARKET_APP_URI +

                                ContextService.getInstance().getContext().getPackageName()));

        RemoteIntent.startRemoteActivity(getApplicationContext(), intent, mResultReceiver);
    }

    private void initViews() {
        homeWearableRecyclerView = findViewById(R.id.home_WearableRecyclerView);
        errorLinearLayout = findViewById(R.id.error_LinearLayout);
        buttonPlay = findViewById(R.id.button_install);
        errorInstallLinearLayout = findViewById(R.id.error_install_LinearLayout);
    }

    /**
     * Shows the menu, the error layout or the install prompt depending on the stored token,
     * and subscribes to the notification topic once a valid token is present.
     */
    private void updateUI() {
        Log.d("WearBaseActivity", "updateUI:" +preferences.getTokenFromPref());
        // There are three cases: no token shows the install prompt, a token equal to "1" shows the
        // error layout, and any other token shows the menu. In every case exactly one of the three
        // layouts is left visible.
        if (preferences.getTokenFromPref()!=null){
            if (preferences.getTokenFromPref().equals("1")){
                homeWearableRecyclerView.setVisibility(android.view.View.GONE);
                errorInstallLinearLayout.setVisibility(android.view.View.GONE);
                errorLinearLayout.setVisibility(android.view.View.VISIBLE);
            } else {
                // Needs a stored topic as well as a token other than "1". If the topic is still
                // null, the flag stays false and a later call can subscribe.
                if (preferences.getNotificationTopic()!=null&&!isTokenSubscribed){
                    isTokenSubscribed = true;
                    subscribeNotificationTopic(preferences.getNotificationTopic());
                }
                homeWearableRecyclerView.setVisibility(android.view.View.VISIBLE);
                errorLinearLayout.setVisibility(android.view.View.GONE);
                errorInstallLinearLayout.setVisibility(android.view.View.GONE);
            }
        } else {
            homeWearableRecyclerView.setVisibility(android.view.View.GONE);
            errorLinearLayout.setVisibility(android.view.View.GONE);
            errorInstallLinearLayout.setVisibility(android.view.View.VISIBLE);

        }
    }

    private void initRecyclerView() {

        homeWearableRecyclerView.setEdgeItemsCenteringEnabled(true);
        homeWearableRecyclerView.setLayoutManager(new WearableLinearLayoutManager(this));
        // The listener only forwards the position, so the mapping from row to screen lives in the
        // presenter.
        homeWearableRecyclerView.setAdapter(new WearHomeRecyclerViewAdapter(ContextService.getInstance().getContext(), new CustomWearItemClickListener() {
            @Override
            public void onItemClick(android.view.View v, int position) {
                presenter.onTapOptions(position);
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checking on resume picks up a token or topic stored while the activity was paused.
        updateUI();
    }
    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
        // Base-class handling comes first, and then the layout is chosen again from the stored
        // values.
        super.onDataChanged(dataEvents);
        updateUI();
    }

    @Override
    public <T> void changeActivityFromHomeActivity(Class<T> className) {
        changeActivity(className, false);
    }

    @Override
    public void showToast(String text) {
        UIUtility.showToast(ContextService.getInstance().getContext(), text);
    }

    @Override
    public void subscribeNotificationTopic(String topic) {
        startService(new Intent(this, MyWearFirebaseInstanceIDService.class));
        startService(new Intent(this, MyWearFirebaseMessagingService.class));
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }

    private void checkIfPhoneHasApp() {
    }

    private void getFCMNotifications() {
        Bundle extras = getIntent().getExtras();
        // Any extras at all on the launch intent, whatever their keys, open the notifications
        // screen.
        if (extras != null) {
            extras.getString("key_notifications");
            changeActivityFromHomeActivity(WearNotificationsActivity.class);
        }

    }

    /**
     * Receives the remote-start result on a Handler created along with the activity, so callbacks
     * run on that thread. Success shows a confirmation overlay, failure shows the failure
     * animation, and any other result code throws IllegalStateException.
     */
    private final ResultReceiver mResultReceiver =
            new ResultReceiver(new Handler()) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    switch (resultCode) {
                        case RemoteIntent.RESULT_OK:
                            new ConfirmationOverlay().showOn(WearHomeActivity.this);
                            break;
                        case RemoteIntent.RESULT_FAILED:
                            new ConfirmationOverlay()
                                    .setType(ConfirmationOverlay.FAILURE_ANIMATION)
                                    .showOn(WearHomeActivity.this);
                            break;
                        default:
                            throw new IllegalStateException("Unexpected result " + resultCode);
                    }
                }
            };


    /*
     * Returns the last node of the set, or null if the set is empty.
     */
    private Node pickBestNodeId(Set<Node> nodes) {
        Log.d("WearBaseActivity", "pickBestNodeId(): " + nodes);

        Node bestNodeId = null;
        for (Node node : nodes) {
            bestNodeId = node;
        }
        return bestNodeId;
    }

}
