/*
 * onCreate fills the font and colour lists from string-array resources, binds them to horizontal
 * RecyclerViews, shows the passed text, and uses the primary colour as the background when one is
 * set. Row taps, wired through onRowClick, either change the typeface or store a colour in Shadow
 * and restyle the text. The share icon takes a snapshot of shareLayout as a PNG. The colours and
 * the chosen tab are static fields of Shadow, so they carry over the next time this screen opens
 * in the same process.
 */
package com.pelderio.alsahabah.quotes.sharecontroller.activity.ShareActivityContractDetail.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.ui.BaseActivity;
import com.pelderio.alsahabah.quotes.sharecontroller.adapter.ColorAdapter;
import com.pelderio.alsahabah.quotes.sharecontroller.adapter.FontAdapter;
import com.pelderio.alsahabah.quotes.sharecontroller.model.Fonts;
import com.pelderio.alsahabah.quotes.sharecontroller.model.ShareColor;
import com.pelderio.alsahabah.quotes.sharecontroller.utility.Shadow;
import com.pelderio.alsahabah.utilities.UIUtility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Styles the text passed as "Text" with a picked font and colours, and shares it as an image. The
 * text and shadow colours live in Shadow, whose selectTab says which of the two a colour tap sets.
 */
public class ShareActivity extends BaseActivity {

    private Toolbar shareToolbar;
    private View shareLayout;
    private TextView shareTextView;
    private ImageView shareImageView;
    private TabLayout colorTargetTabLayout;
    private RecyclerView fontsRecyclerView, colorsRecyclerView;
    /**
     * Both lists are filled in onCreate in resource order, and adapter positions index straight
     * into them.
     */
    private List<Fonts> fontsList = new ArrayList<>();
    private List<ShareColor> colorList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        initViews();
        // Each font title must name an asset file at fonts/<title>.ttf, because the font row tap
        // loads exactly that path.
        for (String font : getResources().getStringArray(R.array.share_fonts))
            fontsList.add(new Fonts(font));
        for (String color : getResources().getStringArray(R.array.share_colors))
            colorList.add(new ShareColor(color));
        fontsRecyclerView.setAdapter(new FontAdapter(fontsList));
        colorsRecyclerView.setAdapter(new ColorAdapter(colorList));
        shareTextView.setText(getIntent().getStringExtra("Text"));
        // Skipped when the preference is null or empty. Color.parseColor throws on a non-empty
        // value it cannot parse.
        if (!UIUtility.isEmptyOrNull(preferences.getColorPrimary()))
            shareLayout.setBackgroundColor(Color.parseColor(preferences.getColorPrimary()));
        setListeners();
        // Called once before any tap, so the text starts in the colours Shadow already holds.
        applyTextStyle();
    }

    private void initViews() {
        shareToolbar = findViewById(R.id.share_Toolbar);
        shareLayout = findViewById(R.id.share_Layout);
        shareTextView = findViewById(R.id.share_TextView);
        shareImageView = findViewById(R.id.share_ImageView);
        colorTargetTabLayout = findViewById(R.id.color_target_TabLayout);
        fontsRecyclerView = findViewById(R.id.fonts_RecyclerView);
        colorsRecyclerView = findViewById(R.id.colors_RecyclerView);
        fontsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorTargetTabLayout.addTab(colorTargetTabLayout.newTab().setText(R.string.share_text_colour));
        // Tab 0 stands for text colour and tab 1 for shadow colour. The order of these two addTab
        // calls must match the position checks in the tab listener and the selection below.
        colorTargetTabLayout.addTab(colorTargetTabLayout.newTab().setText(R.string.share_shadow_colour));
        // The tab last chosen, kept in Shadow, is the one shown again.
        colorTargetTabLayout.getTabAt(Shadow.selectTab ? 1 : 0).select();
    }

    private void setListeners() {
        shareToolbar.setNavigationOnClickListener(view -> finish());
        shareImageView.setOnClickListener(view -> shareAsImage());
        // Typeface.createFromAsset throws when the asset is missing, so every name in share_fonts
        // needs a matching file.
        onRowClick(fontsRecyclerView, position -> shareTextView.setTypeface(
                Typeface.createFromAsset(getAssets(), "fonts/" + fontsList.get(position).getTitle() + ".ttf")));
        onRowClick(colorsRecyclerView, position -> {
            // The current tab decides which Shadow colour a tap replaces; the other colour is
            // kept.
            if (Shadow.selectTab)
                Shadow.currenttextShadow = colorList.get(position).getColorname();
            else
                Shadow.currenttextColor = colorList.get(position).getColorname();
            applyTextStyle();
        });
        colorTargetTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any position other than 1 means that colour taps set the text colour.
                Shadow.selectTab = tab.getPosition() == 1;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * The adapters set no click listeners, so each row gets one here when it is attached.
     */
    private void onRowClick(final RecyclerView recyclerView, final RowClick rowClick) {
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // The position is read when the row is clicked, not when it is attached, so a
                // recycled row reports the item it shows now.
                view.setOnClickListener(v -> rowClick.onRowClick(recyclerView.getChildAdapterPosition(v)));
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    /**
     * Lets onRowClick serve both lists, each with its own action.
     */
    private interface RowClick {
        void onRowClick(int position);
    }

    private void applyTextStyle() {
        shareTextView.setTextColor(Color.parseColor(Shadow.currenttextColor));
        // Shadow radius 4 with offsets from Shadow, in the shadow colour picked while tab 1 was
        // selected.
        shareTextView.setShadowLayer(4, Shadow.directionXaxis, Shadow.directionYaxis, Color.parseColor(Shadow.currenttextShadow));
    }

    /**
     * Draws the styled text into a PNG in the cache and offers it through the chooser.
     */
    private void shareAsImage() {
        // Math.max keeps each side at least 1 pixel, because createBitmap throws on a zero width
        // or height, for example before layout has run.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(shareLayout.getWidth(), 1), Math.max(shareLayout.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        // Draws the layout as it looks now, with its background, font and colours.
        shareLayout.draw(new Canvas(bitmap));
        // The file name is the same every time, so each share overwrites the previous image.
        File file = new File(new File(getCacheDir(), "images"), "quote.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            UIUtility.showToast(this, getString(R.string.err_went_wrong));
            return;
        }
        // The authority must match a FileProvider whose paths cover cache/images; otherwise
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI without needing any storage permission of
        // its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.share_via)));
    }
}
