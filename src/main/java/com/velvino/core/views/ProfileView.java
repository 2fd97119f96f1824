/*
 * Builds an author row in code: a 48dp picture slot and a same-sized initial slot side by side,
 * then a column with the name above the designation. setData picks which of the two slots shows,
 * and setProfile fills the row with a round picture.
 */
package com.velvino.core.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * An author's picture with the name and designation beside it. Without a picture the
 * name's first letter stands in its place.
 */
public class ProfileView extends LinearLayout {
    private final ImageView imageView;
    private final TextView initialView;
    private final TextView nameView;
    private final TextView designationView;

    public ProfileView(Context context) {
        this(context, null);
    }

    public ProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Converts 48dp to pixels: a density of 2.0 gives 96 and a density of 1.5 gives 72.
        // Math.round handles densities that give a fraction.
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(size, size));
        initialView = new TextView(context);
        initialView.setGravity(Gravity.CENTER);
        addView(initialView, new LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        nameView = new TextView(context);
        designationView = new TextView(context);
        texts.addView(nameView);
        texts.addView(designationView);
        // A width of 0 with weight 1 lets the text column take whatever width the square slots
        // leave.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // The initial slot starts hidden, so the picture slot shows until setData chooses.
        initialView.setVisibility(GONE);
    }

    /**
     * Shows the picture at imageUrl, or, when it is empty, the first letter of name; round
     * crops the picture to a circle.
     */
    public void setData(String imageUrl, String name, boolean round) {
        // TextUtils.isEmpty treats null and an empty string alike, so both take the initial-letter
        // branch.
        if (!TextUtils.isEmpty(imageUrl)) {
            imageView.setVisibility(VISIBLE);
            initialView.setVisibility(GONE);
            RequestBuilder<?> request = Glide.with(getContext()).load(imageUrl);
            (round ? request.transform(new CircleCrop()) : request).into(imageView);
        } else {
            imageView.setVisibility(GONE);
            initialView.setVisibility(VISIBLE);
            // Only the first char is kept and upper-cased in the default locale, so "editor" shows
            // "E". A null or empty name leaves the slot blank.
            initialView.setText(TextUtils.isEmpty(name) ? "" : name.substring(0, 1).toUpperCase());
        }
    }

    public void setProfile(String name, String designation, String thumbnail) {
        // Profile pictures are always cropped to a circle.
        setData(thumbnail, name, true);
        nameView.setText(name);
        designationView.setText(designation);
        // An empty designation is hidden, so no blank line sits under the name.
        designationView.setVisibility(TextUtils.isEmpty(designation) ? GONE : VISIBLE);
    }
}
