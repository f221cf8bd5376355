/*
 * Lists the masjid's magazines by title in the shared drawer-list layout, and shows a no-data text
 * when the list is empty. The presenter fetches the list and hands it to setMagazines. A tapped
 * title opens its file's url through an ACTION_VIEW intent, which lets the system choose an app to
 * handle it.
 */
package com.pelderio.alsahabah.drawer.magazines.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.ui.BaseActivity;
import com.pelderio.alsahabah.drawer.magazines.contracts.MagazinesPresenter;
import com.pelderio.alsahabah.drawer.magazines.contracts.MagazinesView;
import com.pelderio.alsahabah.drawer.magazines.http.model.wrappers.Success;
import com.pelderio.alsahabah.drawer.magazines.presenter.MagazinesPresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The masjid's magazines by title; tapping one opens its file's url.
 */
public class MagazinesActivity extends BaseActivity implements MagazinesView {

    private Toolbar drawer_Toolbar;
    private ListView drawer_ListView;
    private TextView no_data_TextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer_list);
        // Views are looked up before the presenter is created, so the fields are set before any
        // presenter result reaches this view.
        initViews();
        MagazinesPresenter magazinesPresenter = new MagazinesPresenterImpl(this);
        magazinesPresenter.getMagazines();
    }

    private void initViews() {
        drawer_Toolbar = findViewById(R.id.drawer_Toolbar);
        drawer_ListView = findViewById(R.id.drawer_ListView);
        no_data_TextView = findViewById(R.id.no_data_TextView);
        drawer_Toolbar.setTitle(R.string.magazines);
        drawer_Toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void setMagazines(List<Success> magazines) {
        // Titles are added in the same order as magazines, so a list position indexes both lists.
        // The click listener relies on this.
        List<String> titles = new ArrayList<>();
        for (Success magazine : magazines) {
            titles.add(magazine.getTitle());
        }
        drawer_ListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        // The no-data text is visible only when zero magazines arrived, and hidden otherwise.
        no_data_TextView.setVisibility(titles.isEmpty() ? View.VISIBLE : View.GONE);
        drawer_ListView.setOnItemClickListener((parent, view, position, id) -> {
            // Tapping an entry without a file does nothing.
            if (magazines.get(position).getFile() != null)
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(magazines.get(position).getFile().getUrl())));
        });
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
