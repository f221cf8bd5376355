/*
 * Shows either the terms and conditions or the privacy policy as HTML in a WebView, chosen by the
 * boolean "isPrivacy" extra that SettingsActivity puts in the launch bundle. onCreate binds the
 * views, wires the back arrow and WebView clients, sets the toolbar title, and loads whichever
 * text preferences already hold. When that text is null, an inline presenter fetches it and the
 * page is reloaded from its callback.
 */
package com.pelderio.alsahabah.drawer.settings.termsncons.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.ui.BaseActivity;
import com.pelderio.alsahabah.drawer.settings.presenter.SettingsPresenterImpl;
import com.pelderio.alsahabah.services.context.ContextService;

public class TermsAndConditionsActivity extends BaseActivity {

    private Toolbar termsToolbar;
    private WebView terms_webView;
    private TextView toolbar_Title_TextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);
        initViews();
        setListener();
        setUpWebview();
        // Read after setUpWebview() so the clients are attached before the page loads. A missing
        // extra defaults to false, which shows the terms.
        isPrivacy = getIntent().getBooleanExtra("isPrivacy", false);
        if (isPrivacy) {
            toolbar_Title_TextView.setText(ContextService.getInstance().getContext().getString(R.string.privacy_policy));
            String data = null;
            data = preferences.getPrivacyPolicy();
            // A null base URL loads the string as an inline document with no site origin, so
            // relative links in the stored HTML have nothing to resolve against.
            terms_webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        } else {
            toolbar_Title_TextView.setText(ContextService.getInstance().getContext().getString(R.string.terms_con));
            String data = null;
            data = preferences.getTermsConditions();
            terms_webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        }
        // Nothing stored yet (e.g. before sign-in): fetch and store the texts, then show this one
        if ((isPrivacy ? preferences.getPrivacyPolicy() : preferences.getTermsConditions()) == null) {
            // The presenter gets no view, so only this override sees the result; calling super
            // first keeps the presenter's own handling of the text.
            new SettingsPresenterImpl(null) {
                @Override
                public void onTermsSuccess(boolean privacy, String text) {
                    super.onTermsSuccess(privacy, text);
                    // The callback carries a flag for which text arrived, so a text of the other
                    // kind does not replace the page.
                    if (privacy == isPrivacy) {
                        terms_webView.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
                    }
                }
            }.getTermsAndPrivacy();
        }
    }

    /**
     * Set at construction, before onCreate runs, and replaced there by the extra; the fetch
     * callback reads it later to match the arriving text.
     */
    boolean isPrivacy = false;

    private void setUpWebview() {
        // Lets any scripts inside the stored HTML run when the page is rendered.
        terms_webView.getSettings().setJavaScriptEnabled(true);
        final Activity activity = this;
        terms_webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                // Passes the page's load progress to the activity window's progress indicator as
                // the page renders.
                activity.setProgress(progress * 1000);
            }
        });

        terms_webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Shows the failure description as a toast; the page keeps whatever it last
                // displayed.
                Toast.makeText(TermsAndConditionsActivity.this, description, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setListener() {
        // implementing listener on back key button in toolbar
        termsToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initViews() {
        termsToolbar = findViewById(R.id.terms_toolbar);
        terms_webView = findViewById(R.id.terms_webView);
        toolbar_Title_TextView = findViewById(R.id.toolbar_Title_TextView);

        // setting view to toolbar
        try {
            setSupportActionBar(termsToolbar);
            // The default title is hidden because toolbar_Title_TextView shows it; a null action
            // bar lands in the catch instead of crashing onCreate.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
