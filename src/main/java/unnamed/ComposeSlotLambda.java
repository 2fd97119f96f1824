/*
 * Implements one three-argument Compose content lambda whose body depends on mode: mode 0 emits a
 * dropdown menu item's content from one of two slots, mode 1 emits one of two icons by a checked
 * flag, and other modes pass both slots to TabKt.b of the material or material3 package. Each
 * branch casts its arguments to a receiver, a Composer and an Integer change mask, skips to the
 * group end when composer.shouldExecute declines, and wraps its work in trace start and end calls
 * only while tracing is active.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material.TabKt;
import androidx.compose.material3.MenuKt;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeSlotLambda implements Function3 {
    /**
     * Selects the branch in invoke; 0, 1 and 2 have their own bodies and any other value runs the
     * material3 tab body.
     */
    public final int mode;
    /**
     * Primary slot: the preferred menu content in mode 0, the checked icon in mode 1, and the
     * first argument to TabKt.b in the tab modes.
     */
    public final Function2 contentFn;
    public final Function2 altContentFn;

    public ComposeSlotLambda(Function2 content, Function2 altContent, int mode) {
        this.mode = mode;
        this.contentFn = content;
        this.altContentFn = altContent;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // The receiver must be a BoxScope for mode 0, a Boolean for mode 1 and a ColumnScope
        // otherwise, or its cast throws ClassCastException.
        switch (this.mode) {
            case 0:
                Function2 menuContent = this.contentFn;
                Function2 menuAltContent = this.altContentFn;
                BoxScope boxScope = (BoxScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                float expandedScaleTarget = MenuKt.ExpandedScaleTarget;
                // The first shouldExecute argument is false only when intValue & 17 equals 16; a
                // mask of 16 gives false, while 0, 1 or 17 give true.
                if (!composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(15262301, intValue, -1, "androidx.compose.material3.DropdownMenuItemContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Menu.kt:1447)");
                    }
                    // contentFn wins whenever it is non-null, so altContentFn must be non-null
                    // when contentFn is null; the distinct group keys keep each branch in its own
                    // replaceable group.
                    if (menuContent != null) {
                        composer.startReplaceGroup(-587263120);
                        menuContent.invoke(composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-587172321);
                        menuAltContent.invoke(composer, 0);
                        composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                boolean checked = ((Boolean) receiver).booleanValue();
                Composer iconComposer = (Composer) composerArg;
                int iconChanged = ((Integer) changedArg).intValue();
                SegmentedButtonDefaults segmentedButtonDefaults = SegmentedButtonDefaults.INSTANCE;
                Function2 checkedIcon = this.contentFn;
                // When the two low bits of the mask are zero, the Boolean's change state is worked
                // out here: a mask of 0 becomes 4 if composer.changed reports a change and 2
                // otherwise.
                if ((iconChanged & 6) == 0) {
                    iconChanged |= iconComposer.changed(checked) ? 4 : 2;
                }
                // Tracing a mask of 2: 2 & 19 is 2, not 18, so the body runs; only a masked value
                // of exactly 18 makes the first argument false.
                if (iconComposer.shouldExecute((iconChanged & 19) != 18, iconChanged & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1785818285, iconChanged, -1, "androidx.compose.material3.SegmentedButtonDefaults.Icon.<anonymous> (SegmentedButton.kt:663)");
                    }
                    if (checked) {
                        iconComposer.startReplaceGroup(1815547362);
                        checkedIcon.invoke(iconComposer, 0);
                    } else {
                        iconComposer.startReplaceGroup(1815548036);
                        this.altContentFn.invoke(iconComposer, 0);
                    }
                    // This single call closes whichever of the two groups the branch above
                    // started.
                    iconComposer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    iconComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Function2 tabText = this.contentFn;
                Function2 tabIcon = this.altContentFn;
                ColumnScope columnScope = (ColumnScope) receiver;
                Composer tabComposer = (Composer) composerArg;
                int tabChanged = ((Integer) changedArg).intValue();
                int tabConstant = TabKt.a;
                // Same skip rule as mode 0; when the body runs, both slots go to TabKt.b with the
                // composer and a zero mask.
                if (!tabComposer.shouldExecute((tabChanged & 17) != 16, tabChanged & 1)) {
                    tabComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1088373601, tabChanged, -1, "androidx.compose.material.Tab.<anonymous> (Tab.kt:114)");
                    }
                    TabKt.b(tabText, tabIcon, tabComposer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Function2 m3TabText = this.contentFn;
                Function2 m3TabIcon = this.altContentFn;
                ColumnScope m3ColumnScope = (ColumnScope) receiver;
                Composer m3TabComposer = (Composer) composerArg;
                int m3TabChanged = ((Integer) changedArg).intValue();
                int m3TabConstant = androidx.compose.material3.TabKt.a;
                if (!m3TabComposer.shouldExecute((m3TabChanged & 17) != 16, m3TabChanged & 1)) {
                    m3TabComposer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-906085472, m3TabChanged, -1, "androidx.compose.material3.Tab.<anonymous> (Tab.kt:120)");
                    }
                    androidx.compose.material3.TabKt.b(m3TabText, m3TabIcon, m3TabComposer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
