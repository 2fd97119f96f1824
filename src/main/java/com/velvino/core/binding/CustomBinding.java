/*
 * Data binding adapters that apply XML attribute values to Android views. The generated binding
 * code calls each static @BindingAdapter method with the view and the bound value. Some attribute
 * names (isBold, drawableStart, drawableEnd) are registered for several view types, and the
 * binding picks the overload whose first parameter matches the view. Image attributes hand loading
 * to Glide through the view's context. Size and margin setters write float pixel values, cut to
 * int, into the view's existing layout params.
 */
package com.velvino.core.binding;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.AdLogger;
import unnamed.GlideLoadListener;

public class CustomBinding {
    private static final String TAG = "CustomBinding";

    @BindingAdapter({"setChecked"})
    public static void makeTitleChecked(RadioButton radioButton, boolean activePosition) {
        radioButton.setChecked(activePosition);
    }

    /**
     * With requireAll false, any of the three attributes may be left out and then gets its Java
     * default (0 or false). If both positions are omitted they compare equal, so the button ends
     * up checked and bold. Example: original 2 with changed 2 gives bold and checked, while
     * original 3 with changed 2 gives normal weight and unchecked. removeBold true leaves the
     * typeface untouched and only sets the checked state.
     */
    @BindingAdapter(value = {"original", "changed", "removeBold"}, requireAll = false)
    public static void makeTitleChecked(RadioButton radioButton, int currentPosition, int activePosition, boolean removeBold) {
        if (currentPosition == activePosition) {
            if (!removeBold) {
                setBold(radioButton, true);
            }
            radioButton.setChecked(true);
        } else {
            if (!removeBold) {
                setBold(radioButton, false);
            }
            radioButton.setChecked(false);
        }
    }

    @BindingAdapter({"scrollPageTo"})
    public static void scrollPageTo(ViewPager viewpager, int position) {
        viewpager.setCurrentItem(position);
    }


    /**
     * A null typeface with a style makes the platform use its default family in that style, so any
     * custom font on the button is replaced. makeTitleChecked relies on this same method.
     */
    @BindingAdapter({"isBold"})
    public static void setBold(RadioButton radioButton, boolean activePosition) {
        if (activePosition) {
            radioButton.setTypeface(null, Typeface.BOLD);
        } else {
            radioButton.setTypeface(null, Typeface.NORMAL);
        }
    }

    @BindingAdapter({"isBold"})
    public static void setBoldCheckBox(AppCompatCheckBox checkBox, boolean activePosition) {
        if (activePosition) {
            checkBox.setTypeface(null, Typeface.BOLD);
        } else {
            checkBox.setTypeface(null, Typeface.NORMAL);
        }
    }

    @BindingAdapter({"isBold"})
    public static void setBoldSwitch(SwitchCompat switchscompat, boolean activePosition) {
        if (activePosition) {
            switchscompat.setTypeface(null, Typeface.BOLD);
        } else {
            switchscompat.setTypeface(null, Typeface.NORMAL);
        }
    }

    /**
     * Uses the relative start/end slots, so the icon swaps sides in right-to-left layouts.
     * Intrinsic bounds size the drawable at its own width and height, and the other three slots
     * are cleared to null.
     */
    @BindingAdapter("drawableEnd")
    public static void setEndDrawable(AppCompatTextView appCompatTextView, Drawable drawable) {
        appCompatTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
    }

    @BindingAdapter("drawableStart")
    public static void setStartDrawable(AppCompatTextView appCompatTextView, Drawable drawable) {
        appCompatTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }

    @BindingAdapter("drawableEnd")
    public static void setEndDrawable(AppCompatEditText appCompatTextView, Drawable drawable) {
        appCompatTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
    }

    @BindingAdapter("drawableStart")
    public static void setStartDrawable(AppCompatEditText appCompatTextView, Drawable drawable) {
        appCompatTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
    }


    /**
     * false maps to GONE rather than INVISIBLE, so the hidden view also gives up its space in the
     * layout.
     */
    @BindingAdapter("visibility")
    public static void setVisibility(View view, boolean value) {
        view.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    /**
     * Cross-fading is on, so the previous image fades out while the loaded one fades in.
     */
    @BindingAdapter("carousalImageUrl")
    public static void loadCarousalImage(AppCompatImageView imageView, String url) {
        DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        Glide.with(imageView.getContext())
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade(factory))
                .into(imageView);
    }

    /**
     * The cast to int drops fractions, so 120.7 becomes 120. The special sizes -1 (MATCH_PARENT)
     * and -2 (WRAP_CONTENT) pass through unchanged. A view with no layout params yet is left
     * alone. setLayoutParams is called again so the new size takes effect in the next layout pass.
     */
    @BindingAdapter("layout_width")
    public static void setLayoutWidth(View view, float px) {
        if (view.getLayoutParams() != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

            layoutParams.width = (int) px;
            view.setLayoutParams(layoutParams);
        }
    }

    @BindingAdapter("layout_height")
    public static void setLayoutHeight(View view, float px) {
        if (view.getLayoutParams() != null) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

            layoutParams.height = (int) px;
            view.setLayoutParams(layoutParams);
        }
    }

    @BindingAdapter("layout_marginRight")
    public static void setLayoutMarginRight(View view, float defaultSpace) {
        // The cast assumes the parent gives margin-capable layout params, and other types throw
        // ClassCastException. A view with no params yet yields null and is skipped. The other
        // three margins are read back from the current values; the same pattern holds for the
        // left, top and bottom setters below.
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, (int) defaultSpace, layoutParams.bottomMargin);
            view.setLayoutParams(layoutParams);
        }
    }

    @BindingAdapter("layout_marginLeft")
    public static void setLayoutMarginLeft(View view, float defaultSpace) {
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.setMargins((int) defaultSpace, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
            view.setLayoutParams(layoutParams);
        }
    }

    @BindingAdapter("layout_marginTop")
    public static void setLayoutMarginTop(View view, float defaultSpace) {
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.setMargins(layoutParams.leftMargin, (int) defaultSpace, layoutParams.rightMargin, layoutParams.bottomMargin);
            view.setLayoutParams(layoutParams);
        }
    }

    @BindingAdapter("layout_marginBottom")
    public static void setLayoutMarginBottom(View view, float defaultSpace) {
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, (int) defaultSpace);
            view.setLayoutParams(layoutParams);
        }
    }

    @BindingAdapter("padding")
    public static void setLayoutPadding(View view, float padding) {
        // One truncated value goes on all four sides; for example, 8.9 gives 8 px each.
        if (view == null) return;
        final int pad = (int) padding;
        view.setPadding(pad, pad, pad, pad);
    }

    /**
     * Both attributes are required for this adapter to run. The radius is cut to whole pixels
     * before RoundedCorners is built.
     */
    @BindingAdapter({"roundCorner", "radius"})
    public static void roundCorner(ImageView view, String url, float radius) {

        RequestOptions requestOptions = new RequestOptions();
        requestOptions = requestOptions.transform(new RoundedCorners((int) radius));
        Glide.with(view.getContext())
                .load(url)
                .apply(requestOptions)
                .listener(new GlideLoadListener(0))
                .into(view);
    }


    /**
     * The flag is only ever added, by a bitwise OR that keeps the other paint flags. false does
     * nothing, so a strike-through set by an earlier binding of the same view stays.
     */
    @BindingAdapter({"drawLineOverText"})
    public static void drawLineOverText(TextView view, boolean shouldDraw) {
        if (shouldDraw) {
            view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    /**
     * Unlike layout_marginLeft, there is no null check here, so the view must already have margin
     * layout params when this runs.
     */
    @BindingAdapter({"margin_left_view"})
    public static void setMarginLeftToView(View view, float px) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins((int) px, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
        view.setLayoutParams(layoutParams);
    }

    /**
     * requireAll false lets message be omitted; it then arrives as null, and an enabled error
     * shows no text.
     */
    @BindingAdapter(value = {"setError", "message"}, requireAll = false)
    public static void setError(TextInputLayout inputLayout, boolean status, String error) {
        if (status) {
            inputLayout.setErrorEnabled(true);
            inputLayout.setError(error);
        } else {
            // The text is cleared before the error area is disabled, so the layout drops both the
            // message and the space kept for it.
            inputLayout.setError(null);
            inputLayout.setErrorEnabled(false);
        }
    }

    @BindingAdapter({"enable"})
    public static void bindSrcCompat(AppCompatEditText appCompatEditText, boolean shouldEnabled) {
        appCompatEditText.setEnabled(shouldEnabled);
    }

    @BindingAdapter("nestedScrollingEnabled")
    public static void enableDisableNestedScrolling(NestedScrollView nestedScrollView, boolean shouldNestedScrollingEnable) {
        nestedScrollView.setNestedScrollingEnabled(shouldNestedScrollingEnable);
    }

    /**
     * This only expands groups. Passing false, a null view or a missing adapter leaves the groups
     * as they are. Example: with 3 groups, expandGroup is called for 0, 1 and 2.
     */
    @BindingAdapter("expandCollapse")
    public static void enableDisableNestedScrolling(ExpandableListView expandableListView, boolean shouldExpand) {
        if (shouldExpand && expandableListView != null && expandableListView.getExpandableListAdapter() != null) {
            for (int i = 0; i < expandableListView.getExpandableListAdapter().getGroupCount(); i++) {
                expandableListView.expandGroup(i);
            }
        }
    }

    /**
     * All three attributes are required. imgId is a drawable resource id; the drawable is given
     * bounds at its intrinsic size so ImageSpan can draw it, aligned to the text's bottom.
     */
    @BindingAdapter({"originStation", "destStation", "imgId"})
    public static void setBtnStyle(AppCompatTextView view, String originStation, String destStation, int icon) {
        SpannableStringBuilder position = new SpannableStringBuilder();
        Drawable drawable = ContextCompat.getDrawable(view.getContext(), icon);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
        // The span covers the last character of this string, so the string must be at least one
        // character long. The shown text is that spanned label, a space, then the destination.
        String text = AdLogger.concat(originStation, " :");
        SpannableString builderStr = new SpannableString(text);
        // The icon replaces the trailing ':' of the origin label
        builderStr.setSpan(span, text.length() - 1, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        position.append(builderStr).append(" ").append(destStation);

        view.setText(position);
    }


    /**
     * SRC_IN keeps the image's alpha shape and fills it with the color, so transparent pixels stay
     * transparent. color must be a resolved ARGB int.
     */
    @BindingAdapter("tint")
    public static void tint(AppCompatImageView imageView, int color) {
        imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }


    /**
     * notifyDataSetChanged rebinds every item. false or a missing adapter makes this a no-op.
     */
    @BindingAdapter({"refreshList"})
    public static void refreshList(RecyclerView view, boolean isRefresh) {
        if (isRefresh && view.getAdapter() != null) {
            view.getAdapter().notifyDataSetChanged();
        }
    }


    @BindingAdapter({"tvBackground"})
    public static void setVisibility(TextView view, Drawable drawable) {
        // A null drawable removes the background.
        view.setBackground(drawable);
    }

    @BindingAdapter({"background"})
    public static void setVisibility(ConstraintLayout constraintLayout, Drawable drawable) {
        constraintLayout.setBackground(drawable);
    }

    @BindingAdapter({"setNestedScrollingEnable"})
    public static void setNestedScrollingEnable(RecyclerView rv, boolean toEnable) {
        // A null RecyclerView is skipped. false stops the list from passing nested scroll events
        // to a scrolling parent.
        if (rv != null) {
            rv.setNestedScrollingEnabled(toEnable);
        }
    }
}
