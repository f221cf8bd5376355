/*
 * Membership screen built on the shared drawer-list layout. A header shows the signup description,
 * and below it the member types are listed by name. The presenter fills both parts asynchronously.
 * Tapping a type asks the presenter to request membership of that type, and the result appears as
 * a toast.
 */
package com.pelderio.alsahabah.drawer.membership.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.ui.BaseActivity;
import com.pelderio.alsahabah.drawer.membership.contracts.MembershipPresenter;
import com.pelderio.alsahabah.drawer.membership.contracts.MembershipView;
import com.pelderio.alsahabah.drawer.membership.http.model.wrappers.MemberType;
import com.pelderio.alsahabah.drawer.membership.presenter.MembershipPresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The membership signup description above the member types; tapping a type requests membership.
 */
public class MembershipActivity extends BaseActivity implements MembershipView {

    private Toolbar drawer_Toolbar;
    private TextView list_header_TextView, no_data_TextView;
    private ListView drawer_ListView;
    /**
     * Kept as a field, because item taps call becomeMember long after onCreate has finished.
     */
    private MembershipPresenter membershipPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer_list);
        initViews();
        // Created after initViews, so any view the callbacks write to already exists.
        membershipPresenter = new MembershipPresenterImpl(this);
        membershipPresenter.getMembershipData();
    }

    private void initViews() {
        drawer_Toolbar = findViewById(R.id.drawer_Toolbar);
        list_header_TextView = findViewById(R.id.list_header_TextView);
        no_data_TextView = findViewById(R.id.no_data_TextView);
        drawer_ListView = findViewById(R.id.drawer_ListView);
        drawer_Toolbar.setTitle(R.string.membership);
        drawer_Toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void setDescription(String description) {
        // The header is made visible here, once a description has arrived.
        list_header_TextView.setText(description);
        list_header_TextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setMemberTypes(List<MemberType> memberTypes) {
        List<String> names = new ArrayList<>();
        for (MemberType memberType : memberTypes) {
            names.add(memberType.getName());
        }
        drawer_ListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        no_data_TextView.setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
        // Names were added in the same order as memberTypes, so the tapped position selects the
        // matching type's id.
        drawer_ListView.setOnItemClickListener((parent, view, position, id) -> membershipPresenter.becomeMember(memberTypes.get(position).getId()));
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
