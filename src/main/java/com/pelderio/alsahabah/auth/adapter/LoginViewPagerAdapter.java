/*
 * Feeds a ViewPager from a list of strings and builds one white, centred TextView for each page
 * when the pager asks for it. instantiateItem adds that view to the container and returns the same
 * view as the page key. That is why isViewFromObject compares by identity and why destroyItem can
 * cast the key back to a View to remove it.
 */
package com.pelderio.alsahabah.auth.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.pelderio.alsahabah.R;

import java.util.List;

/**
 * One centred promo text per page of the sign-in pager.
 */
public class LoginViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<String> promoList;

    public LoginViewPagerAdapter(Context context, List<String> promoList) {
        this.context = context;
        this.promoList = promoList;
    }

    @Override
    public int getCount() {
        // Reads the list on every call; if the list changes, the owner must call
        // notifyDataSetChanged or the pager keeps a stale count.
        return promoList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Built in code, not inflated, so the gravity and colour set below are its only styling.
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        textView.setText(promoList.get(position));
        container.addView(textView);
        return textView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity test, which works because instantiateItem returns the view itself as the key.
        return view == object;
    }
}
