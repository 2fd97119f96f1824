/*
 * Composable lambda with three parameters that inserts a MovableContent. Each call works out which
 * of the three parameters changed, then either inserts the content with the parameters packed into
 * a Triple or skips the group. Both modes do the same work and differ only in the trace key and
 * label they report.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MovableContent;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;

public final class MovableContentLambda2 implements Function5 {
    public final MovableContent content;
    public final int mode;

    public MovableContentLambda2(MovableContent movableContent, int n) {
        this.mode = n;
        this.content = movableContent;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object composerArg, Object changedArg) {
        MovableContent movableContent = this.content;
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                int dirty;
                // Each parameter owns a three-bit slot of changed. For the first, bits 2 and 4
                // (mask 6) carry a known state; only when both are clear does the composer compare
                // it, using changedInstance if bit 8 is set and changed otherwise. A result of 4
                // means changed and 2 means unchanged, so changed = 0 with a new value gives dirty
                // = 4.
                if ((changed & 6) == 0) {
                    dirty = (((changed & 8) == 0 ? composer.changed(first) : composer.changedInstance(first)) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                // The second parameter's slot sits three bits higher: mask 0x30, instance bit
                // 0x40, results 32 or 16.
                if ((changed & 0x30) == 0) {
                    dirty |= ((changed & 0x40) == 0 ? composer.changed(second) : composer.changedInstance(second)) ? 32 : 16;
                }
                // Third slot: mask 0x180, instance bit 0x200, results 256 or 128.
                if ((changed & 0x180) == 0) {
                    dirty |= ((changed & 0x200) == 0 ? composer.changed(third) : composer.changedInstance(third)) ? 256 : 128;
                }
                // 0x493 keeps bits 1, 2, 16, 128 and 1024. The first argument is false only when
                // all three parameters read as unchanged (2, 16, 128), bit 1024 is set and bit 1
                // is clear, as in dirty 1170. shouldExecute also receives bit 1.
                if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1477386365, dirty, -1, "androidx.compose.runtime.movableContentOf.<anonymous> (MovableContent.kt:115)");
                    }
                    composer.insertMovableContent(movableContent, new Triple<>(first, second, third));
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Any mode other than 0 lands here.
            default: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (((changed & 8) == 0 ? composer.changed(first) : composer.changedInstance(first)) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= ((changed & 0x40) == 0 ? composer.changed(second) : composer.changedInstance(second)) ? 32 : 16;
                }
                if ((changed & 0x180) == 0) {
                    dirty |= ((changed & 0x200) == 0 ? composer.changed(third) : composer.changedInstance(third)) ? 256 : 128;
                }
                if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2121535275, dirty, -1, "androidx.compose.runtime.movableContentWithReceiverOf.<anonymous> (MovableContent.kt:222)");
                    }
                    composer.insertMovableContent(movableContent, new Triple<>(first, second, third));
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
