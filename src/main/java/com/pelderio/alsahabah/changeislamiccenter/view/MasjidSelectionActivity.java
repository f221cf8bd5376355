/*
 * Shows the masjids found near a picked location as a list and lets the user choose one. onCreate
 * reads the search result passed by ChangeIslamicCenterActivity and builds the adapter only when
 * that result and its success list are both present. Tapping a masjid with status 1 asks for
 * confirmation; the dialog listener then sends its id to the presenter and stores its primary and
 * accent colors in preferences, while any other status only shows a suspended message. Back press
 * and the toolbar title both reopen ChangeIslamicCenterActivity with the same isFromDrawer flag.
 */
package com.pelderio.alsahabah.changeislamiccenter.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.changeislamiccenter.adapter.MasjidSelectionListAdapter;
import com.pelderio.alsahabah.changeislamiccenter.contracts.Presenter;
import com.pelderio.alsahabah.changeislamiccenter.contracts.View;
import com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjidnearby.GetMasjidsByCoordinatesEnt;
import com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjidnearby.Success;
import com.pelderio.alsahabah.changeislamiccenter.presenter.ChangeIslamicCenterPresenter;
import com.pelderio.alsahabah.commons.ui.BaseActivity;
import com.pelderio.alsahabah.home.view.HomeActivity;
import com.pelderio.alsahabah.persistent.prefs.IcaPreferences;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.utilities.dialog.DialogClass;
import com.pelderio.alsahabah.utilities.recyclerviewutils.CustomItemClickListener;

import java.util.List;

public class MasjidSelectionActivity extends BaseActivity implements View, android.view.View.OnClickListener {


    private FrameLayout progressbarFrameLayout;
    private GetMasjidsByCoordinatesEnt masjidsByCoordinatesEnt;
    private RecyclerView masjid_RecyclerView;
    /**
     * Set from the intent's success list in onCreate and indexed by row position in the click
     * listener; stays null when no list was passed.
     */
    private List<Success> masjidList;
    private Toolbar masjidSelectionToolbar;
    Presenter masjidPresenter;
    private boolean isFromDrawer = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_masjid_selection);
        isFromDrawer = getIntent().getBooleanExtra("isFromDrawer", false);
        initView();
        masjidPresenter = new ChangeIslamicCenterPresenter(this);
        // The toolbar title works as a back control; see onClick.
        findViewById(R.id.toolbar_title).setOnClickListener(this);
        masjidsByCoordinatesEnt = (GetMasjidsByCoordinatesEnt) getIntent().getSerializableExtra("masjidsByCoordinates");
        // A missing extra or a null success list leaves the RecyclerView without an adapter, so
        // the screen shows an empty list.
        if (masjidsByCoordinatesEnt != null) {
            if (masjidsByCoordinatesEnt.getSuccess() != null ) {
                masjidList = masjidsByCoordinatesEnt.getSuccess();
                setRecyclerAdapter();
            }
        }

    }

    private void initView() {
        masjid_RecyclerView = (RecyclerView) findViewById(R.id.masjid_RecyclerView);
        setRecyclerViewDividerDecoration();
        progressbarFrameLayout = (FrameLayout) findViewById(R.id.progressbar_FrameLayout);
        masjidSelectionToolbar = (Toolbar) findViewById(R.id.masjid_selection_Toolbar);
        // A null action bar from getSupportActionBar is caught and logged instead of crashing, and
        // the title display setting is then left unchanged.
        try {
            setSupportActionBar(masjidSelectionToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    private void setRecyclerViewDividerDecoration() {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        masjid_RecyclerView.addItemDecoration(itemDecoration);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void navigateToHome() {
        if (isFromDrawer) {
            finish();
        } else {
            changeActivity(HomeActivity.class, true);
        }
    }


    /**
     * These View callbacks are not used by this screen and do nothing here.
     */
    @Override
    public void navigateToMasjidsSelection(GetMasjidsByCoordinatesEnt masjidsByCoordinatesEnt) {

    }

    @Override
    public void showProgressBar() {
        showProgressBar(progressbarFrameLayout);
    }

    @Override
    public void hideProgressBar() {
        hideProgressBar(progressbarFrameLayout);

    }

    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setRecyclerAdapter() {
        masjid_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the stored primary color and the list, and the click listener receives
        // the tapped row's position, which indexes masjidList.
        MasjidSelectionListAdapter masjidAdapter = new MasjidSelectionListAdapter(MasjidSelectionActivity.this,preferences.getColorPrimary(), masjidList, new CustomItemClickListener() {
            @Override
            public void onItemClick(android.view.View v, final int position) {
                // Status 1 is the only selectable case; every other value leads to the suspended
                // message dialog.
                if (masjidList.get(position).getStatus().intValue() == 1) {
                    Dialog dialog = DialogClass.createSimpleDialog(MasjidSelectionActivity.this, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // A new IcaPreferences instance, shadowing the inherited preferences
                            // field, records the theme status, while saveColorCodes writes through
                            // the inherited field.
                            IcaPreferences preferences = new IcaPreferences();
                            // Runs inside the listener given to createSimpleDialog, so the
                            // presenter call and color saving happen only after the user answers
                            // the dialog, not on the tap itself.
                            masjidPresenter.setMasjidById(masjidList.get(position).getId());
                            saveColorCodes(position);
                            preferences.setThemeStatus(true);
                        }
                    }, "Select " + masjidList.get(position).getName() + "!", ContextService.getInstance().getContext().getString(R.string.sure_sel_masjid_1) + " " + masjidList.get(position).getName() + " " + ContextService.getInstance().getContext().getString(R.string.sure_sel_masjid_2), R.string.ok, R.string.cancel);
                    dialog.show();
                } else {
                    // The listener is empty; this dialog only informs the user.
                    Dialog dialog = DialogClass.createMessageDialog(MasjidSelectionActivity.this, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    }, ContextService.getInstance().getContext().getString(R.string.masjid_suspended_detail), ContextService.getInstance().getContext().getString(R.string.masjid_suspended));
                    dialog.show();
                }
            }
        });
        masjid_RecyclerView.setAdapter(masjidAdapter);
    }

    private void saveColorCodes(int position) {
        // Looks up the position in the entity's success list, the same source onCreate assigned to
        // masjidList, so the index matches the tapped row.
        preferences.setColorPrimary(masjidsByCoordinatesEnt.getSuccess().get(position).getPrimaryColor());
        preferences.setColorAccent(masjidsByCoordinatesEnt.getSuccess().get(position).getAccentColor());
    }

    @Override
    public void onBackPressed() {
        // isFromDrawer is stored as a Serializable Boolean, which getBooleanExtra in
        // ChangeIslamicCenterActivity still reads; the selection screen is started first and then
        // super.onBackPressed finishes this one.
        Bundle bundle = new Bundle();
        bundle.putSerializable("isFromDrawer", isFromDrawer);
        changeActivity(ChangeIslamicCenterActivity.class, bundle, true);
        super.onBackPressed();
    }

    @Override
    public void onClick(android.view.View view) {
        // Same relaunch as onBackPressed, but without calling super.onBackPressed.
        if (view.getId() == R.id.toolbar_title) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("isFromDrawer", isFromDrawer);
            changeActivity(ChangeIslamicCenterActivity.class,bundle, true);
        }

    }

    /**
     * Does nothing here; this screen has no gradient animation to start or stop.
     */
    @Override
    public void setGradientProgrammatically() {

    }

    @Override
    public void stopAnimationThread() {

    }
}
