/*
 * Reads an optional color state list from the styled attributes and reapplies it as a color filter
 * whenever the drawable state changes, so the tint follows states such as pressed or selected.
 */
package com.velvino.core.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import androidx.appcompat.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.velvino.core.R;

/**
 * Tintable image view class
 */
public class TintableImageview extends AppCompatImageView {

    private ColorStateList tint;

    /**
     * This constructor reads no attributes, so the tint stays null until
     * setColorFilter(ColorStateList) is called.
     */
    public TintableImageview(Context context) {
        super(context);
    }

    public TintableImageview(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    public TintableImageview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        final TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.AppCompatImageView, defStyleAttr, 0);
        // Without a matching attribute this stays null, and drawableStateChanged then skips
        // tinting.
        tint = a.getColorStateList(2);
        a.recycle();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Only a stateful list is reapplied, because a plain color never changes with state.
        if (tint != null && tint.isStateful()) applyTint();
    }

    public void setColorFilter(ColorStateList tint) {
        this.tint = tint;
        // Stores the list and applies the color for the current drawable state right away.
        super.setColorFilter(tint.getColorForState(getDrawableState(), 888));
    }

    private void applyTint() {
        // This calls the int overload inherited from ImageView, not the ColorStateList one, so it
        // does not store the tint again.
        setColorFilter(tint.getColorForState(getDrawableState(), 888));
    }


}
