/*
 * Adapts a MovableContent to a four-argument composable function: invoke works out which of the
 * four arguments changed, then either inserts the content with those arguments or skips the group.
 * The kind field only chooses which trace label is reported while tracing is on.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MovableContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function6;

public final class MovableContentLambda implements Function6 {
    // 0 is content with a receiver, anything else plain movable content; only the trace label differs
    public final int kind;
    public final MovableContent content;

    public MovableContentLambda(MovableContent movableContent, int kind) {
        this.kind = kind;
        this.content = movableContent;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object composerObject, Object changedObject) {
        int dirty;
        Composer composer = (Composer) composerObject;
        int changed = ((Integer) changedObject).intValue();
        // For arg1 the bits in mask 6 hold an already known state; if they are 0, the composer is
        // asked, with changedInstance when bit 8 is set and changed otherwise, and 4 (changed) or
        // 2 (same) is or-ed in. For example, changed = 0 with an unchanged arg1 gives dirty = 2.
        // The next three checks repeat this for the other arguments at shifts of 3, 6 and 9 bits.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(arg1) : composer.changedInstance(arg1)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((changed & 64) == 0 ? composer.changed(arg2) : composer.changedInstance(arg2)) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= ((changed & 512) == 0 ? composer.changed(arg3) : composer.changedInstance(arg3)) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= ((changed & 4096) == 0 ? composer.changed(arg4) : composer.changedInstance(arg4)) ? 2048 : 1024;
        }
        // The first argument is false only when the bits under mask 9363 equal 9362 exactly; bit 0
        // of dirty is passed as the second argument.
        if (composer.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                if (this.kind == 0) {
                    ComposerKt.traceEventStart(572330192, dirty, -1, "androidx.compose.runtime.movableContentWithReceiverOf.<anonymous> (MovableContent.kt:252)");
                } else {
                    ComposerKt.traceEventStart(-1304803723, dirty, -1, "androidx.compose.runtime.movableContentOf.<anonymous> (MovableContent.kt:146)");
                }
            }
            composer.insertMovableContent(this.content, new Object[]{arg1, arg2, arg3, arg4});
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
