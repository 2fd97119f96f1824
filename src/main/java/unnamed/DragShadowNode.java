/*
 * Combines a drag-and-drop source with a cached drag shadow by delegating to two child nodes. The
 * constructor first delegates a cache-draw node given a function reference to the callback's
 * cachePicture, then a DragAndDropSourceNode built from the caller's drag-start and transfer
 * lambdas. drawShadow draws from that same callback into a DrawScope, and the setters forward new
 * lambdas to the stored source node so it need not be rebuilt.
 */
package unnamed;

import androidx.compose.foundation.draganddrop.CacheDrawScopeDragShadowCallback;
import androidx.compose.foundation.draganddrop.DragAndDropSourceNode;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.node.DelegatingNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class DragShadowNode extends DelegatingNode {
    @NotNull
    private final DragAndDropSourceNode dragAndDropModifierNode;
    @NotNull
    private final CacheDrawScopeDragShadowCallback cacheDrawScopeDragShadowCallback;

    public DragShadowNode(Function2 detectDragStart, Function1 transferData) {
        super();
        // One callback instance is shared by the cache-draw node and drawShadow, so the shadow
        // drawn reflects what the cache step last stored.
        CacheDrawScopeDragShadowCallback cacheDrawScopeDragShadowCallback = new CacheDrawScopeDragShadowCallback();
        this.cacheDrawScopeDragShadowCallback = cacheDrawScopeDragShadowCallback;
        delegate(DrawModifierKt.CacheDrawModifierNode(new FunctionReferenceDispatcher(1, cacheDrawScopeDragShadowCallback, CacheDrawScopeDragShadowCallback.class, "cachePicture", "cachePicture(Landroidx/compose/ui/draw/CacheDrawScope;)Landroidx/compose/ui/draw/DrawResult;", 0, 8)));
        // Kept in a field so setDetectDragStart and setTransferData can update the already
        // delegated node.
        this.dragAndDropModifierNode = delegate(new DragAndDropSourceNode(new LambdaDispatcher3(this, 25), detectDragStart, transferData));
    }

    public final void setDetectDragStart(Function2 detectDragStart) {
        this.dragAndDropModifierNode.setDetectDragStart(detectDragStart);
    }

    public final void setTransferData(Function1 transferData) {
        this.dragAndDropModifierNode.setTransferData(transferData);
    }

    /**
     * Returns Unit.INSTANCE so the method matches a Kotlin lambda that yields no value.
     */
    public static Unit drawShadow(DragShadowNode dragShadowNode, DrawScope drawScope) {
        dragShadowNode.cacheDrawScopeDragShadowCallback.drawDragShadow(drawScope);
        return Unit.INSTANCE;
    }
}
