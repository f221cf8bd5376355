/*
 * Displays one item received through the intent as a Serializable extra under "duaItem": seven
 * text views are looked up, the toolbar's navigation button closes the screen, and each text of
 * the item is written to its own view. A view whose text is null or empty is removed from the
 * layout with GONE, so only the filled sections take space.
 */
package com.pelderio.alsahabah.quotes.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.ui.BaseActivity;
import com.pelderio.alsahabah.quotes.https.model.wrappers.Dua;
import com.pelderio.alsahabah.utilities.UIUtility;

/**
 * Shows every non-empty text of the item passed as "duaItem".
 */
public class QuoteDetailActivity extends BaseActivity {

    private Toolbar quoteDetailToolbar;
    private TextView titleTextView, arabicTextView, translationTextView, hadithTextView, descriptionTextView,
            fazailTextView, referenceTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote_detail);
        // The views must be bound before the listener below is set and before setDetail writes to
        // them, or those fields are still null.
        initViews();
        quoteDetailToolbar.setNavigationOnClickListener(view -> finish());
        Dua dua = (Dua) getIntent().getSerializableExtra("duaItem");
        // With no extra, or an extra of null, no text is set at all.
        if (dua != null)
            setDetail(dua);
    }

    private void initViews() {
        quoteDetailToolbar = findViewById(R.id.quote_detail_Toolbar);
        titleTextView = findViewById(R.id.title_TextView);
        arabicTextView = findViewById(R.id.arabic_TextView);
        translationTextView = findViewById(R.id.translation_TextView);
        hadithTextView = findViewById(R.id.hadith_TextView);
        descriptionTextView = findViewById(R.id.description_TextView);
        fazailTextView = findViewById(R.id.fazail_TextView);
        referenceTextView = findViewById(R.id.reference_TextView);
    }

    private void setDetail(Dua dua) {
        setText(titleTextView, dua.getTitle());
        setText(arabicTextView, dua.getArabic());
        setText(translationTextView, dua.getTranslation());
        setText(hadithTextView, dua.getHadith());
        setText(descriptionTextView, dua.getDescription());
        setText(fazailTextView, dua.getFazail());
        setText(referenceTextView, dua.getReference());
    }

    private void setText(TextView textView, String text) {
        textView.setText(text);
        // GONE rather than INVISIBLE, so an empty section leaves no gap; the text is set either
        // way.
        textView.setVisibility(UIUtility.isEmptyOrNull(text) ? View.GONE : View.VISIBLE);
    }
}
