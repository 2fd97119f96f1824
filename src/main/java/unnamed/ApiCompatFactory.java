/*
 * Static factories that each call one Android platform constructor and return the new object:
 * blend-mode color filters and compose shaders, named render nodes, media sessions with session
 * info, a binder with a fixed descriptor, window insets builders and touch-delegate info. The
 * class is abstract and holds no state; doNothing has an empty body.
 */
package unnamed;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ComposeShader;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.media.session.MediaSession;
import android.os.Binder;
import android.os.Bundle;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Map;

abstract public class ApiCompatFactory {
    public static BlendModeColorFilter createBlendModeColorFilter(int color, BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }

    public static ComposeShader createComposeShader(Shader first, Shader second, BlendMode blendMode) {
        return new ComposeShader(first, second, blendMode);
    }

    public static void doNothing() {}

    public static RenderNode createComposeRenderNode() {
        // The string passed to RenderNode is its debug name.
        return new RenderNode("Compose");
    }

    public static RenderNode createEdgeEffectRenderNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static MediaSession createMediaSession(Context context, String tag, Bundle sessionInfo) {
        return new MediaSession(context, tag, sessionInfo);
    }

    public static Binder createWindowAreaBinder() {
        // The string is the binder's interface descriptor.
        return new Binder("WINDOW_AREA_REAR_DISPLAY");
    }

    public static WindowInsets.Builder createWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder createWindowInsetsBuilderFrom(WindowInsets windowInsets) {
        // Starts the builder from the values of an existing WindowInsets.
        return new WindowInsets.Builder(windowInsets);
    }

    public static AccessibilityNodeInfo.TouchDelegateInfo createTouchDelegateInfo(Map map) {
        // The map pairs regions with the accessibility ids of the views they delegate to.
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }
}
