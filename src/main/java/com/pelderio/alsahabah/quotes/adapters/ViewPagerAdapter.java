/*
 * Builds each page of a ViewPager from the Dua at the same index in duaList. A new row_quote_page
 * view is inflated for each page and removed again in destroyItem, while getCount and
 * isViewFromObject tie each view to its position. The isQuote flag picks which Dua fields fill the
 * main text. colorPrimary, when set, tints the reference and detail text.
 */
package com.pelderio.alsahabah.quotes.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.quotes.https.model.wrappers.Dua;
import com.pelderio.alsahabah.quotes.presenter.LearnIslamPresenter;
import com.pelderio.alsahabah.utilities.UIUtility;
import com.pelderio.alsahabah.utilities.recyclerviewutils.CustomItemClickListener;

import java.util.List;

/**
 * One page per item. Pages have no title, so a TabLayout set up with the pager draws one dot per
 * page. A tap on the text reports the page to the listener; "Read more" opens the item's detail.
 */
public class ViewPagerAdapter extends PagerAdapter {

    private List<Dua> duaList;
    private LearnIslamPresenter presenter;
    private LayoutInflater inflater;
    /**
     * Fixed for the life of the adapter, so it decides the main text of every page.
     */
    private boolean isQuote;
    private String colorPrimary;
    private CustomItemClickListener listener;

    public ViewPagerAdapter(Context context, List<Dua> duaList, LearnIslamPresenter presenter, Activity activity,
                            boolean isQuote, String colorPrimary, CustomItemClickListener listener) {
        this.duaList = duaList;
        this.presenter = presenter;
        // The inflater is taken from the activity argument.
        this.inflater = LayoutInflater.from(activity);
        this.isQuote = isQuote;
        this.colorPrimary = colorPrimary;
        this.listener = listener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // attachToRoot is false so that the page is added to the container below, after its views
        // are filled.
        View page = inflater.inflate(R.layout.row_quote_page, container, false);
        final Dua dua = duaList.get(position);
        TextView quoteTextView = page.findViewById(R.id.quote_TextView);
        TextView referenceTextView = page.findViewById(R.id.reference_TextView);
        TextView detailTextView = page.findViewById(R.id.detail_TextView);
        // A quote shows its description; other items show their Arabic and translation.
        quoteTextView.setText(isQuote ? dua.getDescription() : dua.getArabic() + "\n\n" + dua.getTranslation());
        referenceTextView.setText(dua.getReference());
        // Skipped when the colour is null or empty, which leaves the layout's own colours.
        // Color.parseColor throws on a non-empty string it cannot parse.
        if (!UIUtility.isEmptyOrNull(colorPrimary)) {
            referenceTextView.setTextColor(Color.parseColor(colorPrimary));
            detailTextView.setTextColor(Color.parseColor(colorPrimary));
        }
        quoteTextView.setOnClickListener(v -> listener.onItemClick(v, position));
        detailTextView.setOnClickListener(v -> presenter.navigateToDetail(dua));
        container.addView(page);
        // The page view itself is the key object, and isViewFromObject compares it by identity.
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // duaList must be non-null, since the page count and every page are read from it.
        return duaList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
