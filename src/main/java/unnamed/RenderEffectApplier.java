/*
 * Sets a Compose RenderEffect on a platform RenderNode, converting it to the Android effect first.
 * A null effect passes null through, which removes any effect the node had.
 */
package unnamed;

import android.graphics.RenderNode;

import androidx.compose.ui.graphics.RenderEffect;

import org.jetbrains.annotations.NotNull;

public final class RenderEffectApplier {
    @NotNull
    public static final RenderEffectApplier INSTANCE = new RenderEffectApplier();

    public static void applyRenderEffect(RenderNode renderNode, RenderEffect renderEffect) {
        android.graphics.RenderEffect androidRenderEffect = renderEffect != null ? renderEffect.asAndroidRenderEffect() : null;
        renderNode.setRenderEffect(androidRenderEffect);
    }
}
