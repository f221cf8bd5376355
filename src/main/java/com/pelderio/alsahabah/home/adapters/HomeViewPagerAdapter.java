/*
 * Shows one page per slide in the given list. Each page loads the slide's first media URL into its
 * image, with a progress bar and a placeholder. A slide with a non-empty link opens that link with
 * an ACTION_VIEW intent when its image is tapped. The list is read directly, so its current size
 * decides the page count.
 */
package com.pelderio.alsahabah.home.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.home.http.model.wrappers.Success;
import com.pelderio.alsahabah.utilities.UIUtility;

import java.util.List;

/**
 * The home slider: one picture per slide; a slide with a link opens it when tapped.
 */
public class HomeViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<Success> slides;

    public HomeViewPagerAdapter(Context context, List<Success> slides) {
        this.context = context;
        this.slides = slides;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.row_home_slider, container, false);
        ImageView imageView = page.findViewById(R.id.slider_ImageView);
        ProgressBar progressBar = page.findViewById(R.id.slider_ProgressBar);
        final Success slide = slides.get(position);
        // A slide with null or empty media passes a null URL, and only the first media item is
        // ever shown.
        String url = slide.getMedia() == null || slide.getMedia().isEmpty() ? null : slide.getMedia().get(0).getUrl();
        UIUtility.setImageWithProgress(imageView, url, R.drawable.image_placeholder, progressBar);
        if (!UIUtility.isEmptyOrNull(slide.getUrl())) {
            // NEW_TASK lets the intent start even when context is not an Activity.
            imageView.setOnClickListener(v -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(slide.getUrl())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        }
        // The adapter adds the page itself and removes it in destroyItem. The returned view is the
        // key that isViewFromObject matches.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return slides.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
