/*
 * Single-method callback contract that hands an implementer a RectF mask rectangle.
 */
package unnamed;

import android.graphics.RectF;

public interface MaskRectReceiver {

    void setMaskRectF(RectF rectF);
}
