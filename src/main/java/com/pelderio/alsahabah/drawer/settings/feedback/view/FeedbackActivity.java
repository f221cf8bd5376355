/*
 * Feedback screen built on the shared drawer form layout. A tap passes the field's text to
 * FeedbackPresenterImpl, and the result comes back through showAnswer or showMessage. The answer
 * is written under the form and the field is emptied. Failures only show as toasts and keep the
 * typed text for another try.
 */
package com.pelderio.alsahabah.drawer.settings.feedback.view;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.ui.BaseActivity;
import com.pelderio.alsahabah.drawer.settings.feedback.contracts.FeedbackPresenter;
import com.pelderio.alsahabah.drawer.settings.feedback.contracts.FeedbackView;
import com.pelderio.alsahabah.drawer.settings.feedback.presenter.FeedbackPresenterImpl;

/**
 * Sends a feedback message and shows the server's answer below it.
 */
public class FeedbackActivity extends BaseActivity implements FeedbackView {

    private Toolbar drawer_Toolbar;
    private EditText form_EditText;
    private Button form_Button;
    private TextView form_answer_TextView;
    private FeedbackPresenter feedbackPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer_form);
        // Binds the views first, because the listener below uses form_Button and form_EditText.
        initViews();
        feedbackPresenter = new FeedbackPresenterImpl(this);
        form_Button.setOnClickListener(view -> feedbackPresenter.sendFeedback(form_EditText.getText().toString()));
    }

    private void initViews() {
        drawer_Toolbar = findViewById(R.id.drawer_Toolbar);
        form_EditText = findViewById(R.id.form_EditText);
        form_Button = findViewById(R.id.form_Button);
        form_answer_TextView = findViewById(R.id.form_answer_TextView);
        drawer_Toolbar.setTitle(R.string.send_feedback);
        drawer_Toolbar.setNavigationOnClickListener(view -> finish());
        form_EditText.setHint(R.string.feedback_hint);
        // Makes the field at least four lines tall for longer messages; it sets no length limit.
        form_EditText.setMinLines(4);
    }

    @Override
    public void showAnswer(String answer) {
        form_answer_TextView.setText(answer);
        form_EditText.setText("");
    }

    @Override
    public void showMessage(String message) {
        // Used both for presenter refusals (empty text, no network) and for server errors.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
