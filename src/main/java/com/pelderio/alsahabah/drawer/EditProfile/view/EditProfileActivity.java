/*
 * Fills three fields from the stored user, passes them to the presenter when Save is tapped, and
 * shows a toast for any message the presenter reports. On success it shows the saved message and
 * finishes. The toolbar's navigation button also finishes the screen, without saving.
 */
package com.pelderio.alsahabah.drawer.EditProfile.view;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.auth.http.model.daos.UserDao;
import com.pelderio.alsahabah.auth.http.model.repos.login.LoginModelImpl;
import com.pelderio.alsahabah.commons.ui.BaseActivity;
import com.pelderio.alsahabah.drawer.EditProfile.contracts.EditProfilePresenter;
import com.pelderio.alsahabah.drawer.EditProfile.contracts.EditProfileView;
import com.pelderio.alsahabah.drawer.EditProfile.presenter.EditProfilePresenterImpl;

/**
 * Edits the stored user's name, phone and address; a saved change closes the screen.
 */
public class EditProfileActivity extends BaseActivity implements EditProfileView {

    private Toolbar drawer_Toolbar;
    private EditText name_EditText, phone_EditText, address_EditText;
    private Button save_Button;
    private EditProfilePresenter editProfilePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        // The views must be looked up before setUserData writes into them and before the click
        // listener is attached, so this order has to stay.
        initViews();
        setUserData();
        editProfilePresenter = new EditProfilePresenterImpl(this);
        // Raw field text is passed; trimming and the empty-name check happen in the presenter.
        save_Button.setOnClickListener(view -> editProfilePresenter.saveProfile(name_EditText.getText().toString(),
                phone_EditText.getText().toString(), address_EditText.getText().toString()));
    }

    private void initViews() {
        drawer_Toolbar = findViewById(R.id.drawer_Toolbar);
        name_EditText = findViewById(R.id.name_EditText);
        phone_EditText = findViewById(R.id.phone_EditText);
        address_EditText = findViewById(R.id.address_EditText);
        save_Button = findViewById(R.id.save_Button);
        drawer_Toolbar.setTitle(R.string.edit_profile);
        drawer_Toolbar.setNavigationOnClickListener(view -> finish());
    }

    private void setUserData() {
        UserDao user = new LoginModelImpl().getUserInfo();
        // With no stored user the fields stay empty. A stored user must have a non-null success
        // and data, because neither is checked here.
        if (user != null) {
            name_EditText.setText(user.getSuccess().getData().getName());
            phone_EditText.setText(user.getSuccess().getData().getPhoneNumber());
            address_EditText.setText(user.getSuccess().getData().getAddress());
        }
    }

    @Override
    public void onProfileSaved() {
        showMessage(getString(R.string.profile_saved));
        // A toast stays visible after the activity finishes, so the saved message is still seen.
        finish();
    }

    @Override
    public void showMessage(String message) {
        // The same short toast serves errors and the saved message.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
