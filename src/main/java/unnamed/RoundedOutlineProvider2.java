package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * The collapsed podcast sheet's outline (PodcastSheetCallback): a rounded rectangle as wide as the
 * sheet and height px high, starting top px down, so the clipped sheet shows as a floating pill.
 */
public final class RoundedOutlineProvider2 extends ViewOutlineProvider {
    public final int radius;
    public final int height;
    public final int top;

    public RoundedOutlineProvider2(int radius, int height, int top) {
        this.radius = radius;
        this.height = height;
        this.top = top;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, this.top, view.getWidth(), this.top + this.height, this.radius);
    }
}
