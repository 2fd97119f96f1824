/*
 * Clips an ImageFilterView to a rounded rectangle covering its full size, using the stored view's
 * dimensions rather than the view passed in.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterView;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final int mode;
    public final ImageFilterView view;

    public RoundedOutlineProvider(ImageFilterView imageFilterView, int i) {
        this.mode = i;
        this.view = imageFilterView;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        switch (this.mode) {
            case 0:
                int width = this.view.getWidth();
                int height = this.view.getHeight();
                // Mode 0 scales the shorter side by ImageFilterView.a and halves it: for a 200×100
                // view and a factor of 0.5, the radius is 100×0.5/2 = 25.
                float min = Math.min(width, height) * ImageFilterView.a(this.view);
                outline.setRoundRect(0, 0, width, height, min / 2.0f);
                return;
            default:
                outline.setRoundRect(0, 0, this.view.getWidth(), this.view.getHeight(), ImageFilterView.b(this.view));
                return;
        }
    }
}
