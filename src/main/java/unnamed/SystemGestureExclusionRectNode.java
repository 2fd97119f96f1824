package unnamed;

import android.graphics.Rect;

import androidx.compose.foundation.RectListNode;
import androidx.compose.runtime.collection.MutableVector;

import kotlin.jvm.functions.Function1;

public final class SystemGestureExclusionRectNode extends RectListNode {
    public SystemGestureExclusionRectNode(Function1 function1) {
        super(function1);
    }

    /**
     * Copies the view's current exclusion rects into a new vector that starts with capacity 16.
     */
    @Override
    public final MutableVector<Rect> currentRects() {
        MutableVector<Rect> mutableVector = new MutableVector<>(new Rect[16], 0);
        mutableVector.addAll(mutableVector.getSize(), getView().getSystemGestureExclusionRects());
        return mutableVector;
    }

    /**
     * Replaces the view's whole exclusion list; the view API requires API 29.
     */
    @Override
    public final void updateRects(MutableVector<Rect> mutableVector) {
        getView().setSystemGestureExclusionRects(mutableVector.asMutableList());
    }
}
