/*
 * Supplies view outlines for two owner types selected by kind. Kind 0 treats the owner as a Chip
 * and fills the outline from the object Chip.b returns. Any other kind treats it as a
 * ClipPathShape and sets a rounded rectangle from its bounds.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class OutlineProvider extends ViewOutlineProvider {
    public final int kind;
    public final Object owner;

    public OutlineProvider(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        int kind = this.kind;
        Object obj = this.owner;
        switch (kind) {
            case 0:
                Chip chip = (Chip) obj;
                if (Chip.b(chip) != null) {
                    Chip.b(chip).getOutline(outline);
                    return;
                } else {
                    // If that object is null, the outline is not filled and its alpha is set to 0.
                    outline.setAlpha(0.0f);
                    return;
                }
            default:
                ClipPathShape clipPathShape = (ClipPathShape) obj;
                // Nothing is set when the shape is null or the bounds are empty; float bounds are
                // truncated to ints, so a left of 10.7 becomes 10.
                if (clipPathShape.shape != null && !clipPathShape.bounds.isEmpty()) {
                    RectF rectF = clipPathShape.bounds;
                    outline.setRoundRect((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom, ClipPathShape.getCornerRadius(clipPathShape));
                    return;
                }
                return;
        }
    }
}
