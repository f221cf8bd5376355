/*
 * Shows quotes in a paged view with a dot indicator and lets the user share one. Quote data
 * reaches the pager through the setViewPagerData view callback. A tap on a page stores the quote
 * in duaItem. shareNow then builds the option labels for that quote into availableTexts and opens
 * a radio dialog. The first option sends the whole text plus a promotional footer through a system
 * chooser, and any other option passes one field's text to ShareActivity. getSpecificText relies
 * on availableTexts and duaItem still matching the quote the dialog was built for.
 */
package com.pelderio.alsahabah.quotes.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.changeislamiccenter.http.models.repos.MasjidModelImpl;
import com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjiddetail.MasjidDto;
import com.pelderio.alsahabah.commons.ui.BaseActivity;
import com.pelderio.alsahabah.quotes.adapters.ViewPagerAdapter;
import com.pelderio.alsahabah.quotes.contracts.collection.LearnIslamView;
import com.pelderio.alsahabah.quotes.https.model.LearnIslamDao;
import com.pelderio.alsahabah.quotes.https.model.wrappers.Dua;
import com.pelderio.alsahabah.quotes.https.model.wrappers.Success;
import com.pelderio.alsahabah.quotes.presenter.LearnIslamPresenter;
import com.pelderio.alsahabah.quotes.sharecontroller.activity.ShareActivityContractDetail.view.ShareActivity;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.utilities.UIUtility;
import com.pelderio.alsahabah.utilities.dialog.DialogClass;
import com.pelderio.alsahabah.utilities.recyclerviewutils.CustomItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class QuotesActivity extends BaseActivity implements LearnIslamView, CustomItemClickListener {

    private Toolbar learn_islam_Toolbar;
    private ViewPager viewPager;
    private ViewPagerAdapter adapter;
    private TabLayout indicatorTabLayout;
    private LearnIslamPresenter learnIslamPresenter;
    private Success learnIslamSuccess;
    private FrameLayout progressbarFrameLayout;
    private LinearLayout no_data_LinearLayout;
    List<String> availableTexts;
    private int currentTabPos = 0;
    Dua duaItem = null;

    private ImageView noDataImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_qoutes);
        initViews();
        setListener();
        learnIslamPresenter = new LearnIslamPresenter(this);
        learnIslamPresenter.getLearnIslamDataFromLocal();

        // Stored data is requested before any network load. Without a network no remote load
        // starts, so the progress bar is hidden here directly.
        if (UIUtility.isNetworkAvailable()) {
            learnIslamPresenter.getLearnIslamData();
        } else {
            hideProgressBar();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setListener() {
        learn_islam_Toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private void initViews() {
        learn_islam_Toolbar = findViewById(R.id.learn_islam_Toolbar);
        viewPager = findViewById(R.id.viewPager);
        indicatorTabLayout = findViewById(R.id.dots_tabLayout);
        progressbarFrameLayout = findViewById(R.id.progressbar_FrameLayout);
        no_data_LinearLayout = findViewById(R.id.no_data_LinearLayout);
        noDataImageView = findViewById(R.id.no_data_ImageView);

        try {
            setSupportActionBar(learn_islam_Toolbar);
            // getSupportActionBar can return null, and the catch keeps that from stopping the rest
            // of setup.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(QuotesActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setViewPagerData(LearnIslamDao learnIslamDao, int from) {
        // A null dao keeps the last stored result rather than clearing it; with none yet, or a dao
        // without a success part, the no-data state shows.
        if (learnIslamDao != null)
            learnIslamSuccess = learnIslamDao.getSuccess();

        if (learnIslamSuccess != null && learnIslamSuccess.getQuote() != null && learnIslamSuccess.getQuote().size() > 0) {
            adapter = new ViewPagerAdapter(this, learnIslamSuccess.getQuote(), learnIslamPresenter,
                    QuotesActivity.this, true,
                    preferences.getColorPrimary(),
                    this);
            viewPager.setVisibility(View.VISIBLE);
            no_data_LinearLayout.setVisibility(View.GONE);
            indicatorTabLayout.setVisibility(View.VISIBLE);
        } else {
            viewPager.setVisibility(View.GONE);
            indicatorTabLayout.setVisibility(View.GONE);
            no_data_LinearLayout.setVisibility(View.VISIBLE);
        }

        // An adapter from an earlier load stays set even when this call hid the pager, so it is
        // still re-attached and the indicator tabs are rebuilt from it. Passing true to
        // setupWithViewPager keeps the tabs in step with later adapter changes.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            viewPager.setAdapter(adapter);
            indicatorTabLayout.setupWithViewPager(viewPager, true);
        }
    }

    @Override
    public void navigateToLearnIslamDetail(Dua dua) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("duaItem", dua);
        bundle.putBoolean("quote", true);
        changeActivity(QuoteDetailActivity.class, bundle, false);
    }

    @Override
    public void hideNoData() {
        no_data_LinearLayout.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the stored quote list. When nothing is stored, duaItem keeps the
        // quote an earlier tap chose, or stays null if there was none.
        if (learnIslamSuccess != null)
            duaItem = learnIslamSuccess.getQuote().get(position);

        if (duaItem != null) {
            shareNow();
        }
    }

    private void shareNow() {
        availableTexts = getAvailableTextsList();
        // "Whole as text" is always the first label, so a size above one means the quote has at
        // least one non-empty specific field. Otherwise only an error message is shown.
        if (availableTexts.size() > 1) {
            String[] CatName = new String[availableTexts.size()];
            availableTexts.toArray(CatName);
            // A one-element array lets the anonymous listeners share a mutable choice. It starts
            // at 0, the same value passed to the dialog.
            final int[] selectedItem = {0};
            DialogClass.radioButtonListDialog(
                    QuotesActivity.this, "Please select any one following option:",
                    CatName, 0, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Index 0 is the "Whole as text" label. The reference, the description
                            // and the promotional footer go out as one ACTION_SEND text through a
                            // chooser.
                            if (selectedItem[0] == 0) {


                                String shareBody = getWholeAvailableTexts() + getPromotionalText();
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_SEND);

                                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                                intent.setType("text/html");
                                startActivity(Intent.createChooser(intent, "send"));

                            }

                            else {
                                // Any other index is looked up in availableTexts by
                                // getSpecificText, so the dialog items and that list must stay in
                                // the same order.
                                String shareBody = getSpecificText(selectedItem[0]);
                                Bundle bundle = new Bundle();
                                bundle.putString("Text", shareBody);
                                dialog.dismiss();
                                changeActivity(ShareActivity.class, bundle, false);
                            }
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // This second listener only records the checked row. Nothing is shared
                            // until the first listener runs.
                            selectedItem[0] = which;
                        }
                    }).show();
        } else {
            showMessage(ContextService.getInstance().getContext().getString(R.string.err_field_not_found));
        }
    }

    private String getPromotionalText() {
        // The stored masjid record returned by getSuccess must be non-null here, since its name
        // and website are read without checks.
        MasjidModelImpl masjidModelImpl = new MasjidModelImpl();
        MasjidDto dto = masjidModelImpl.getMasjidInfo().getSuccess();
        String finalResult = "";
        finalResult += "\n" + dto.getName() + "\n";

        finalResult += "\n" + dto.getWebsite();

        // Result layout: "\n<name>\n", then "\n<website>", then three newlines and a fixed credit
        // line with a link.
        finalResult += "\n\n" + "\nCopyright and Powered by:\n\n" + "https://vendor.example/";

        return finalResult;
    }

    @Override
    public void showProgressBar() {
        showProgressBar(progressbarFrameLayout);
    }

    @Override
    public void hideProgressBar() {
        hideProgressBar(progressbarFrameLayout);
    }

    public String getWholeAvailableTexts() {
        String finalResult = "";
        // Reference and description are each added only when non-null and non-empty. With
        // reference "R" and description "D" the result is "R\n\nD\n\n\n", and with neither it is
        // an empty string. duaItem must be non-null.
        if (duaItem.getReference() != null && !duaItem.getReference().equals(""))
            finalResult += duaItem.getReference() + "\n\n";

        if (duaItem.getDescription() != null && !duaItem.getDescription().equals(""))
            finalResult += duaItem.getDescription() + "\n\n\n";

        return finalResult;
    }

    private List<String> getAvailableTextsList() {
        // A fresh list replaces the field on each call, so the labels describe the current
        // duaItem.
        availableTexts = new ArrayList<>();

        // Labels are added in a fixed order and only for non-empty fields. Their text must match
        // the switch cases in getSpecificText exactly, because the chosen label picks the field.
        // For a quote with only Arabic and a description, the list is "Whole as text", "Share
        // Arabic", "Quote".
        availableTexts.add("Whole as text");
        if (duaItem.getArabic() != null && !duaItem.getArabic().equals(""))
            availableTexts.add("Share Arabic");
        if (duaItem.getTranslation() != null && !duaItem.getTranslation().equals(""))
            availableTexts.add("Share Translation");
        if (duaItem.getHadith() != null && !duaItem.getHadith().equals(""))
            availableTexts.add("Share Hadith");

        if (duaItem.getDescription() != null && !duaItem.getDescription().equals(""))
            availableTexts.add("Quote");
        if (duaItem.getFazail() != null && !duaItem.getFazail().equals(""))
            availableTexts.add("Share Fazail");

        return availableTexts;
    }

    private String getSpecificText(int index) {
        String finalResult = "";
        // The reference prefix built here survives only in the "Quote" case, which appends to it;
        // every other case overwrites finalResult. With reference "R" and description "D",
        // choosing "Quote" gives "R\n\nD".
        if (duaItem.getReference() != null && !duaItem.getReference().equals(""))
            finalResult += duaItem.getReference() + "\n\n";
        // A label matching no case returns just the reference prefix, or an empty string when
        // there is no reference.
        switch (availableTexts.get(index)) {
            case "Whole as text":
                finalResult = getWholeAvailableTexts();
                break;
            case "Share Arabic":
                finalResult = duaItem.getArabic();
                break;
            case "Share Translation":
                finalResult = duaItem.getTranslation();
                break;
            case "Share Hadith":
                finalResult = duaItem.getHadith();
                break;
            case "Quote":
                finalResult += duaItem.getDescription();
                break;
            case "Share Fazail":
                finalResult = duaItem.getFazail();
                break;
            case "Share Reference":
                finalResult = duaItem.getReference();
                break;
        }
        return finalResult;
    }
}
