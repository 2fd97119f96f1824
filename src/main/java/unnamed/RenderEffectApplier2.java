/*
 * Applies a Compose RenderEffect to a ViewLayer by converting it to the platform effect; a null
 * effect is passed through as null.
 */
package unnamed;

import androidx.compose.ui.graphics.RenderEffect;
import androidx.compose.ui.platform.ViewLayer;

import org.jetbrains.annotations.NotNull;

public final class RenderEffectApplier2 {

    @NotNull
    public static final RenderEffectApplier2 INSTANCE = new RenderEffectApplier2();

    public static void setRenderEffect(ViewLayer viewLayer, RenderEffect renderEffect) {
        viewLayer.setRenderEffect(renderEffect != null ? renderEffect.asAndroidRenderEffect() : null);
    }

}
