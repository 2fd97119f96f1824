/*
 * Builds a drag-and-drop source node from two delegates that share one
 * CacheDrawScopeDragShadowCallback. The first is a cache-draw node that calls the callback's
 * cachePicture while drawing. The second is a legacy source node that receives the same callback
 * through an adapter, together with a suspend function built around this node.
 */
package unnamed;

import androidx.compose.foundation.draganddrop.CacheDrawScopeDragShadowCallback;
import androidx.compose.foundation.draganddrop.DragAndDropSourceScope;
import androidx.compose.foundation.draganddrop.LegacyDragAndDropSourceNode;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.node.DelegatingNode;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class DragAndDropSourceNode2 extends DelegatingNode {
    /**
     * Stored in a field with a setter, so the handler can be replaced after construction without
     * rebuilding either delegate.
     */
    @NotNull
    private Function2<? super DragAndDropSourceScope, ? super Continuation<? super Unit>, ? extends Object> dragAndDropSourceHandler;

    public final Function2 getDragAndDropSourceHandler() {
        return this.dragAndDropSourceHandler;
    }

    public final void setDragAndDropSourceHandler(Function2 function2) {
        this.dragAndDropSourceHandler = function2;
    }

    public DragAndDropSourceNode2(Function2 function2) {
        this.dragAndDropSourceHandler = function2;
        // This one instance serves both delegates: the draw node calls its cachePicture, and the
        // source node gets it through the adapter.
        CacheDrawScopeDragShadowCallback cacheDrawScopeDragShadowCallback = new CacheDrawScopeDragShadowCallback();
        delegate(DrawModifierKt.CacheDrawModifierNode(new SelectableFunctionReference(1, cacheDrawScopeDragShadowCallback, CacheDrawScopeDragShadowCallback.class, "cachePicture", "cachePicture(Landroidx/compose/ui/draw/CacheDrawScope;)Landroidx/compose/ui/draw/DrawResult;", 0, 15)));
        delegate(new LegacyDragAndDropSourceNode(new DragShadowCallbackAdapter(cacheDrawScopeDragShadowCallback, 1), new DragSourceSuspendFunction(this, null)));
    }
}
