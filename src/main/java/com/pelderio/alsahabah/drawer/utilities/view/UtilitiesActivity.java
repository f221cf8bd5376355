/*
 * Lists the available utilities and opens the Qibla direction screen when the first row is tapped.
 * onCreate finds the toolbar and the RecyclerView and sets the toolbar's navigation button to
 * close the screen. It then builds a fixed two-entry list and hands it to a UtilitiesAdapter, with
 * this activity as the click listener. Taps come back through onItemClick with the row's list
 * position.
 */
package com.pelderio.alsahabah.drawer.utilities.view;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.ui.BaseActivity;
import com.pelderio.alsahabah.drawer.utilities.adapter.UtilitiesAdapter;
import com.pelderio.alsahabah.drawer.utilities.model.UtilityModel;
import com.pelderio.alsahabah.drawer.utilities.qibladirection.view.QiblaDirectionActivity;
import com.pelderio.alsahabah.utilities.recyclerviewutils.CustomItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class UtilitiesActivity extends BaseActivity implements CustomItemClickListener {

    private RecyclerView utilities_RecyclerView;
    private Toolbar utilities_Toolbar;
    private List<UtilityModel> utilityModelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utilities);

        // initViews has to run first, because setListener and setUtilityAdapter use the toolbar
        // and RecyclerView fields that it fills in; those fields are null until then.
        initViews();

        setListener();
        setUtilityAdapter();
    }

    private void setListener() {
        utilities_Toolbar.setNavigationOnClickListener(view-> finish());
    }

    private void setUtilityAdapter() {
        utilityModelList = new ArrayList<>();
        UtilityModel utilityModel1 = new UtilityModel();
        utilityModel1.setId(1);
        utilityModel1.setName("Qibla Direction");
        utilityModel1.setIcon(R.drawable.qibla_direction_icon);

        UtilityModel utilityModel2 = new UtilityModel();
        utilityModel2.setId(1);
        utilityModel2.setName("Zakat Calculator");
        utilityModel2.setIcon(R.drawable.zakat_calculator_icon);

        // The order of these adds fixes the positions that onItemClick sees, so the Qibla entry is
        // at position 0 and the Zakat entry at position 1.
        utilityModelList.add(utilityModel1);
        utilityModelList.add(utilityModel2);

        utilities_RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        UtilitiesAdapter utilitiesAdapter = new UtilitiesAdapter(this,utilityModelList,this);
        utilities_RecyclerView.setAdapter(utilitiesAdapter);
    }

    private void initViews() {
        utilities_Toolbar = findViewById(R.id.utilities_Toolbar);
        utilities_RecyclerView = findViewById(R.id.utilities_RecyclerView);

        // getSupportActionBar can return null, which would throw on the next call. The exception
        // is caught and logged, so the screen still opens without the title setting.
        try {
            setSupportActionBar(utilities_Toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        catch (NullPointerException ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        // Only position 0 starts an activity, and a tap on any other row returns without any
        // effect.
        if (position == 0){
            changeActivity(QiblaDirectionActivity.class,false);
        }
    }
}
