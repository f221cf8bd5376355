/*
 * Shows promotions as plain two-line text rows. onCreate builds the presenter, asks it for the
 * cached groups at once, and asks the server as well only when the network is up. The presenter
 * then calls back either setPromotions with the refreshed cache or showMessage with an error.
 * setPromotions flattens every group into strings and shows or hides the empty-state label to
 * match.
 */
package com.pelderio.alsahabah.promotions.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.ui.BaseActivity;
import com.pelderio.alsahabah.promotions.contracts.PromotionsPresenter;
import com.pelderio.alsahabah.promotions.contracts.PromotionsView;
import com.pelderio.alsahabah.promotions.https.models.wrappers.Local;
import com.pelderio.alsahabah.promotions.https.models.wrappers.Success;
import com.pelderio.alsahabah.promotions.https.models.wrappers.Super;
import com.pelderio.alsahabah.promotions.presenter.PromotionsPresenterImpl;
import com.pelderio.alsahabah.utilities.UIUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * The masjid's promotions and the app-wide ones, title and description; cached ones first.
 */
public class PromotionsActivity extends BaseActivity implements PromotionsView {

    private Toolbar drawer_Toolbar;
    private ListView drawer_ListView;
    private TextView no_data_TextView;
    private PromotionsPresenter promotionsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer_list);
        initViews();
        promotionsPresenter = new PromotionsPresenterImpl(this);
        // Runs before the network call so the screen is filled from the cache even when offline.
        promotionsPresenter.getPromotionsFromLocal();
        if (UIUtility.isNetworkAvailable())
            promotionsPresenter.getPromotions();
    }

    private void initViews() {
        drawer_Toolbar = findViewById(R.id.drawer_Toolbar);
        drawer_ListView = findViewById(R.id.drawer_ListView);
        no_data_TextView = findViewById(R.id.no_data_TextView);
        drawer_Toolbar.setTitle(R.string.promotions);
        drawer_Toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void setPromotions(List<Success> promotions) {
        List<String> rows = new ArrayList<>();
        for (Success promotion : promotions) {
            // Within each group the local items come before the super ones, and a null list is
            // skipped. For example, the groups [local A, B; super C] and then [super D] give the
            // rows A, B, C, D.
            if (promotion.getLocal() != null)
                for (Local local : promotion.getLocal())
                    rows.add(local.getTitle() + "\n" + local.getDescription());
            if (promotion.getSuper() != null)
                for (Super superPromo : promotion.getSuper())
                    rows.add(superPromo.getTitle() + "\n" + superPromo.getDescription());
        }
        // A new adapter on each call replaces the earlier rows instead of adding to them.
        drawer_ListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // The no-data label shows only when no group gave any row.
        no_data_TextView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
