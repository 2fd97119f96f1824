/*
 * Keeps a view's system gesture exclusion rectangles in sync. currentRects copies the view's
 * present list into a fresh vector, and updateRects writes a vector back to the view as a list.
 */
package unnamed;

import android.graphics.Rect;

import androidx.compose.foundation.RectListNode;
import androidx.compose.runtime.collection.MutableVector;

import kotlin.jvm.functions.Function1;

public final class SystemGestureExclusionRectNode extends RectListNode {
    public SystemGestureExclusionRectNode(Function1 rect) {
        super(rect);
    }

    @Override
    public final MutableVector<Rect> currentRects() {
        MutableVector<Rect> rects = new MutableVector<>(new Rect[16], 0);
        // The vector starts with room for 16 and a size of 0, so inserting at its size appends the
        // view's rectangles.
        rects.addAll(rects.getSize(), getView().getSystemGestureExclusionRects());
        return rects;
    }

    @Override
    public final void updateRects(MutableVector<Rect> rects) {
        getView().setSystemGestureExclusionRects(rects.asMutableList());
    }
}
