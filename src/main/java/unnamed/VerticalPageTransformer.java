package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Turns a pager's horizontal slide into a vertical one: each page is moved back by its horizontal
 * offset and down by its position; pages out of view are hidden.
 */
public final class VerticalPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View view, float position) {
        if (position < -1 || position > 1) {
            view.setAlpha(0f);
        } else {
            view.setAlpha(1f);
            view.setTranslationX(view.getWidth() * -position);
            view.setTranslationY(position * view.getHeight());
        }
    }
}
