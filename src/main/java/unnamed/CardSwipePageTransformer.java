/*
 * Shifts each ViewPager2 page up by 8% of its height per unit of position, so a 1000-pixel page
 * one step ahead sits 80 pixels higher.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.velvino.core.ui.cardswipe.CardSwipeHomeFragment;

public final class CardSwipePageTransformer implements ViewPager2.PageTransformer {
    @Override // androidx.viewpager2.widget.ViewPager2.PageTransformer
    public final void transformPage(View view, float position) {
        CardSwipeHomeFragment.Companion companion = CardSwipeHomeFragment.Companion;
        float height = view.getHeight();
        view.setTranslationY(-0.08f * height * position);
    }
}
