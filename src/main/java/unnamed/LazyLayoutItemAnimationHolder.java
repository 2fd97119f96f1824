/*
 * Keeps one optional placement animation per placeable of a lazy-layout item, along with the
 * item's last lane, span, constraints and offsets. Only updateItem replaces the animations array.
 * It resizes the array to the measured item's placeable count and releases animations that fall
 * off the end. It then creates, updates or releases each slot according to whether that
 * placeable's parent data carries animation specs.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutAnimationSpecsNode;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimatorKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasuredItem;
import androidx.compose.ui.graphics.GraphicsContext;
import androidx.compose.ui.unit.Constraints;

import java.util.Arrays;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LazyLayoutItemAnimationHolder {
    public final LazyLayoutItemAnimator itemAnimator;
    /**
     * Indexed by placeable; a null slot means that placeable has no animation. It starts as the
     * shared EmptyArray and is replaced by a copy whenever its length must change.
     */
    private LazyLayoutItemAnimation[] animations;
    private int lane;
    private int span;
    /**
     * The min and max offsets stay frozen while any animation is moving away; see updateItem.
     */
    private int layoutMinOffset;
    private int crossAxisOffset;
    private int layoutMaxOffset;
    /**
     * Null until the first updateItem call.
     */
    @Nullable
    private Constraints constraints;

    public LazyLayoutItemAnimationHolder(LazyLayoutItemAnimator itemAnimator) {
        this.itemAnimator = itemAnimator;
        this.animations = LazyLayoutItemAnimatorKt.EmptyArray;
        // Span defaults to 1 and lane to 0 until an item has been measured.
        this.span = 1;
    }

    @NotNull
    public final LazyLayoutItemAnimation[] getAnimations() {
        return this.animations;
    }

    @Nullable
    public final Constraints getConstraints() {
        return this.constraints;
    }

    public final int getCrossAxisOffset() {
        return this.crossAxisOffset;
    }

    public final int getLane() {
        return this.lane;
    }

    public final int getLayoutMaxOffset() {
        return this.layoutMaxOffset;
    }

    public final int getLayoutMinOffset() {
        return this.layoutMinOffset;
    }

    public final int getSpan() {
        return this.span;
    }

    public final void setLane(int lane) {
        this.lane = lane;
    }

    public final void setSpan(int span) {
        this.span = span;
    }

    public final void updateItem(LazyLayoutMeasuredItem lazyLayoutMeasuredItem, CoroutineScope scope, GraphicsContext graphicsContext, int minOffset, int maxOffset, int crossAxisOffset) {
        // One running moving-away animation is enough, so the scan stops at the first match.
        boolean hasRunningMovingAwayAnimations = false;
        for (LazyLayoutItemAnimation animation : this.animations) {
            if (animation != null && animation.isRunningMovingAwayAnimation()) {
                hasRunningMovingAwayAnimations = true;
                break;
            }
        }
        // While an animation is moving away, the previous min and max offsets are kept instead of
        // being overwritten with the new ones.
        if (!hasRunningMovingAwayAnimations) {
            this.layoutMinOffset = minOffset;
            this.layoutMaxOffset = maxOffset;
        }
        // Releases slots past the new placeable count before the copy below discards them. For
        // example, 3 animations and 2 placeables releases index 2. If the count is unchanged or
        // larger, the loop does nothing.
        for (int i = lazyLayoutMeasuredItem.getPlaceablesCount(); i < this.animations.length; i++) {
            LazyLayoutItemAnimation animation = this.animations[i];
            if (animation != null) {
                animation.release();
            }
        }
        if (this.animations.length != lazyLayoutMeasuredItem.getPlaceablesCount()) {
            // Arrays.copyOf truncates when shrinking and pads with nulls when growing, so added
            // placeables start without an animation.
            this.animations = (LazyLayoutItemAnimation[]) Arrays.copyOf(this.animations, lazyLayoutMeasuredItem.getPlaceablesCount());
        }
        this.constraints = Constraints.box_impl(lazyLayoutMeasuredItem.getConstraints_msEJaDk());
        this.crossAxisOffset = crossAxisOffset;
        this.lane = lazyLayoutMeasuredItem.getLane();
        this.span = lazyLayoutMeasuredItem.getSpan();
        int placeablesCount = lazyLayoutMeasuredItem.getPlaceablesCount();
        for (int i2 = 0; i2 < placeablesCount; i2++) {
            LazyLayoutAnimationSpecsNode lazyLayoutAnimationSpecsNode = LazyLayoutItemAnimatorKt._access$getSpecs(lazyLayoutMeasuredItem.getParentData(i2));
            // With no specs in this placeable's parent data, any existing animation is released
            // and the slot is cleared.
            if (lazyLayoutAnimationSpecsNode == null) {
                LazyLayoutItemAnimation animation2 = this.animations[i2];
                if (animation2 != null) {
                    animation2.release();
                }
                this.animations[i2] = null;
            } else {
                LazyLayoutItemAnimation animation3 = this.animations[i2];
                // Animations are created lazily and the same object is reused on later calls. Only
                // the three specs are reassigned on each pass.
                if (animation3 == null) {
                    animation3 = new LazyLayoutItemAnimation(scope, graphicsContext, new ThunkDispatcher(this.itemAnimator, 4));
                    this.animations[i2] = animation3;
                }
                animation3.setFadeInSpec(lazyLayoutAnimationSpecsNode.getFadeInSpec());
                animation3.setPlacementSpec(lazyLayoutAnimationSpecsNode.getPlacementSpec());
                animation3.setFadeOutSpec(lazyLayoutAnimationSpecsNode.getFadeOutSpec());
            }
        }
    }
}
