/*
 * Builds platform RenderEffect objects from Compose parameters, chaining an optional inner Compose
 * effect in as the input when one is given.
 */
package unnamed;

import android.graphics.RenderEffect;

import androidx.compose.ui.graphics.AndroidTileMode_androidKt;

import org.jetbrains.annotations.NotNull;

public final class RenderEffectFactory {
    @NotNull
    public static final RenderEffectFactory INSTANCE = new RenderEffectFactory();

    @NotNull
    public static RenderEffect createBlurEffect(androidx.compose.ui.graphics.RenderEffect internalRenderEffect, float radiusXPx, float radiusYPx, int edgeTreatment) {
        // Two zero radii yield a zero offset effect instead of a blur, and the inner effect is not
        // chained in that case.
        if (radiusXPx == 0.0F && radiusYPx == 0.0F) {
            return RenderEffect.createOffsetEffect(0.0F, 0.0F);
        } else if (internalRenderEffect == null) {
            // edgeTreatment is a Compose tile mode value, converted here to the platform TileMode.
            return RenderEffect.createBlurEffect(radiusXPx, radiusYPx, AndroidTileMode_androidKt.toAndroidTileMode_0vamqd0(edgeTreatment));
        } else {
            return RenderEffect.createBlurEffect(radiusXPx, radiusYPx, internalRenderEffect.asAndroidRenderEffect(), AndroidTileMode_androidKt.toAndroidTileMode_0vamqd0(edgeTreatment));
        }
    }

    // offset packs the x float bits in the high 32 bits and the y float bits in the low 32 bits
    @NotNull
    public static RenderEffect createOffsetEffect(androidx.compose.ui.graphics.RenderEffect internalRenderEffect, long offset) {
        // Shifting right and then casting to int keeps exactly the upper 32 bits. For example,
        // offset 0x3F80000040000000 gives x = 1.0 and y = 2.0.
        long xBits = offset >> 32;
        RenderEffect effect;
        if (internalRenderEffect == null) {
            effect = RenderEffect.createOffsetEffect(Float.intBitsToFloat((int) xBits), Float.intBitsToFloat((int) (offset & 4294967295L)));
        } else {
            effect = RenderEffect.createOffsetEffect(Float.intBitsToFloat((int) xBits), Float.intBitsToFloat((int) (offset & 4294967295L)), internalRenderEffect.asAndroidRenderEffect());
        }

        return effect;
    }
}
