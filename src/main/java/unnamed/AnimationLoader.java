/*
 * Keeps one animation resource id and, on every loadAnimation call, inflates an Animation from
 * that id with AnimationUtils, using the Context passed in.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public final class AnimationLoader implements AnimationFactory {
    private final int animationId;

    public AnimationLoader(int animationId) {
        this.animationId = animationId;
    }

    @Override
    public final Animation loadAnimation(Context context) {
        return AnimationUtils.loadAnimation(context, this.animationId);
    }
}
