/*
 * Wraps three EdgeEffect calls so that any Throwable from the first form falls back: to the
 * context-only constructor for create, to 0 for getDistance, and to onPull for onPullDistance.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public abstract class EdgeEffectCompat {
    public static EdgeEffect create(Context context, AttributeSet attrs) {
        try {
            return new EdgeEffect(context, attrs);
        } catch (Throwable e) {
            return new EdgeEffect(context);
        }
    }

    public static float getDistance(EdgeEffect edgeEffect) {
        try {
            return edgeEffect.getDistance();
        } catch (Throwable e) {
            return 0.0F;
        }
    }

    @SuppressWarnings("deprecation")
    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        try {
            return edgeEffect.onPullDistance(deltaDistance, displacement);
        } catch (Throwable e) {
            // onPull reports no consumed distance, so the fallback returns 0.
            edgeEffect.onPull(deltaDistance, displacement);
            return 0.0F;
        }
    }
}
