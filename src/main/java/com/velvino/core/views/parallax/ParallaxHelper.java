/*
 * Reads zoom and scroll-multiplier settings from XML attributes into a Parameters object. On each
 * scroll offset it shifts a registered view by a fraction of the scroll and, if zoom is enabled,
 * scales it. It then reports the progress to an optional listener. setParallaxView must be called
 * first; until then updateParallax does nothing.
 */
package com.velvino.core.views.parallax;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.core.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

import com.velvino.core.R;

class ParallaxHelper {
    private View mParallaxView;
    private ParallaxScrollEvent mParallaxScrollEvent;
    private Parameters mParameters;

    public ParallaxHelper(Context context, AttributeSet attrs) {
        initFromAttributes(context, attrs);
    }

    private void initFromAttributes(Context context, AttributeSet attrs) {
        // Created even without attributes, so getParameters returns non-null unless setParameters
        // is given null.
        mParameters = new Parameters();

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.ParallaxListView);
            final int N = a.getIndexCount();
            for (int i = 0; i < N; ++i) {
                int attr = a.getIndex(i);
                // Indices into R.styleable.ParallaxListView: 0 zoom enable, 1 zoom factor, 2 scroll multiplier
                if (attr == 0) {
                    mParameters.setZoomEnable(a.getBoolean(attr, false));
                } else if (attr == 2) {
                    // 0.5 and 1.0 are only the fallback values handed to the TypedArray getters.
                    mParameters.setScrollMultiplier(a.getFloat(attr,
                            0.5F));
                } else if (attr == 1) {
                    mParameters.setZoomFactor(a.getFloat(attr,
                            1.0F));
                }
            }
            // The TypedArray must be released once read and not used afterwards.
            a.recycle();
        }
    }

    Parameters getParameters() {
        return mParameters;
    }

    void setParameters(Parameters parameters) {
        mParameters = parameters;
    }

    View getParallaxView() {
        return mParallaxView;
    }

    void setScrollEvent(ParallaxScrollEvent parallaxEvent) {
        mParallaxScrollEvent = parallaxEvent;
    }

    void updateParallax(float scrollY) {
        if (getParallaxView() != null) {
            // Example: multiplier 0.5 and scrollY 200 give a 100 px shift.
            double translationY = mParameters.getScrollMultiplier() * scrollY;
            ViewCompat.setTranslationY(getParallaxView(),
                    (float) translationY);
            // This reduces to scrollY over the view height, capped at 1; with height 400 and
            // scrollY 200 the ratio is 0.5.
            double ratio = Math.min(1.0, translationY
                    / (getParallaxView().getHeight() * mParameters
                    .getScrollMultiplier()));
            if(mParameters.isZoomEnable()) {
                // With zoom factor 1 and ratio 0.5 the scale is 1.5; at ratio 0 it stays 1.
                float scale = (float)(mParameters.getZoomFactor() * ratio + 1.0);
                ViewCompat.setScaleX(mParallaxView, scale);
                ViewCompat.setScaleY(mParallaxView, scale);
            }

            // Fires after translation and scale are applied, so the listener sees the updated
            // view.
            if (mParallaxScrollEvent != null) {
                mParallaxScrollEvent.onScroll(ratio, translationY,
                        getParallaxView());
            }
        }
    }

    void setParallaxView(View parallaxView) {
        this.mParallaxView = parallaxView;
    }
}
