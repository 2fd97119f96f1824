/*
 * Moves the title strip's ViewPager one page back when pageOffset is 0 and one page forward for
 * any other value.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

public final class PagerStepClickListener implements View.OnClickListener {
    public final int pageOffset;
    public final PagerTabStrip titleStrip;

    public PagerStepClickListener(PagerTabStrip pagerTabStrip, int direction) {
        this.pageOffset = direction;
        this.titleStrip = pagerTabStrip;
    }

    @Override
    public final void onClick(View v) {
        switch (this.pageOffset) {
            case 0:
                ViewPager viewPager = this.titleStrip.mPager;
                // ViewPager clamps the requested index, so on the first page this stays at page 0.
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                return;
            default:
                // Any non-zero value, for example 5, still moves forward by exactly one.
                ViewPager viewPager2 = this.titleStrip.mPager;
                viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
                return;
        }
    }
}
