/*
 * Static helper whose discardRenderList asks a RenderNode to drop its display list; INSTANCE is a
 * stateless singleton.
 */
package unnamed;

import android.view.RenderNode;

import org.jetbrains.annotations.NotNull;

public final class RenderNodeHelper {
    @NotNull
    public static final RenderNodeHelper INSTANCE = new RenderNodeHelper();

    public static void discardRenderList(RenderNode renderNode) {
        renderNode.discardDisplayList();
    }
}
