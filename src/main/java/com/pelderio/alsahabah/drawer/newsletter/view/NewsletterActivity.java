/*
 * Newsletter sign-up screen built on the shared drawer form layout. Each button tap hands the
 * field's text to NewsletterPresenterImpl, and the result comes back through onSubscribed or
 * showMessage. A success is written below the form and empties the field. Refusals and errors
 * appear as toasts and leave the typed text in place for another try.
 */
package com.pelderio.alsahabah.drawer.newsletter.view;

import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.ui.BaseActivity;
import com.pelderio.alsahabah.drawer.newsletter.contracts.NewsletterPresenter;
import com.pelderio.alsahabah.drawer.newsletter.contracts.NewsletterView;
import com.pelderio.alsahabah.drawer.newsletter.presenter.NewsletterPresenterImpl;

/**
 * Subscribes an email to the masjid's newsletter and shows the server's answer.
 */
public class NewsletterActivity extends BaseActivity implements NewsletterView {

    private Toolbar drawer_Toolbar;
    private EditText form_EditText;
    private Button form_Button;
    private TextView form_answer_TextView;
    private NewsletterPresenter newsletterPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer_form);
        // Must run before the listener is set, since form_Button and form_EditText stay null until
        // findViewById fills them.
        initViews();
        newsletterPresenter = new NewsletterPresenterImpl(this);
        // The raw text goes to the presenter, which does the empty check and the trimming.
        form_Button.setOnClickListener(view -> newsletterPresenter.subscribe(form_EditText.getText().toString()));
    }

    private void initViews() {
        drawer_Toolbar = findViewById(R.id.drawer_Toolbar);
        form_EditText = findViewById(R.id.form_EditText);
        form_Button = findViewById(R.id.form_Button);
        form_answer_TextView = findViewById(R.id.form_answer_TextView);
        drawer_Toolbar.setTitle(R.string.newsletter);
        drawer_Toolbar.setNavigationOnClickListener(view -> finish());
        form_EditText.setHint(R.string.email);
        // Asks the keyboard for an email-style layout; the address format is not checked here.
        form_EditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    }

    @Override
    public void onSubscribed(String message) {
        form_answer_TextView.setText(message);
        form_EditText.setText("");
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
