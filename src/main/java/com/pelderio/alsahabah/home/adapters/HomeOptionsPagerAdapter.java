/*
 * Splits the home options into pages of four tiles. getCount rounds the option count up to whole
 * pages. instantiateItem inflates one page, heads it with the Islamic date, and fills its tiles
 * with that page's options. A tap passes only the tile's index on its page, 0 to 3, so the
 * listener must combine it with the current page to know which option was chosen.
 */
package com.pelderio.alsahabah.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.utilities.recyclerviewutils.CustomItemClickListener;
import com.pelderio.alsahabah.utilities.recyclerviewutils.IslamicDate;

/**
 * The options pager: pages of OPTIONS_PER_PAGE tiles named by R.array.home_options, each page
 * headed by today's Islamic date. A tap reports the tile's place on its page.
 */
public class HomeOptionsPagerAdapter extends PagerAdapter {

    public static final int OPTIONS_PER_PAGE = 4;
    /**
     * Tile views in page order. Their count must match OPTIONS_PER_PAGE, because the loop walks
     * this array while the option index uses the constant.
     */
    private static final int[] TILE_IDS = {R.id.option_one_TextView, R.id.option_two_TextView, R.id.option_three_TextView, R.id.option_four_TextView};

    private Context context;
    private String monthName;
    private IslamicDate islamicDate;
    private CustomItemClickListener listener;
    private String[] options;

    public HomeOptionsPagerAdapter(Context context, String monthName, IslamicDate islamicDate, CustomItemClickListener listener) {
        this.context = context;
        this.monthName = monthName;
        this.islamicDate = islamicDate;
        this.listener = listener;
        // The options are read once, and their count fixes the number of pages.
        this.options = context.getResources().getStringArray(R.array.home_options);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int page) {
        // With month name M, day 5 and year 1445, the header reads "M 5, 1445" followed by the
        // hijriSymbol string.
        View view = LayoutInflater.from(context).inflate(R.layout.row_home_options_page, container, false);
        ((TextView) view.findViewById(R.id.options_islamic_date_TextView)).setText(monthName + " " + islamicDate.getDay() + ", " + islamicDate.getYear() + context.getString(R.string.hijriSymbol));
        for (int i = 0; i < TILE_IDS.length; i++) {
            TextView tile = view.findViewById(TILE_IDS[i]);
            // Index into options across all pages, e.g. page 1, tile 2 gives 1*4+2 = 6.
            int option = page * OPTIONS_PER_PAGE + i;
            if (option < options.length) {
                final int position = i;
                tile.setText(options[option]);
                tile.setOnClickListener(v -> listener.onItemClick(v, position));
            } else {
                // Tiles past the last option are hidden with INVISIBLE rather than GONE, so the
                // page keeps its layout. For example, 6 options leave tiles 2 and 3 of page 1
                // blank.
                tile.setVisibility(View.INVISIBLE);
            }
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Ceiling division: 9 options give (9+3)/4 = 3 pages, and 0 options give 0 pages.
        return (options.length + OPTIONS_PER_PAGE - 1) / OPTIONS_PER_PAGE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
