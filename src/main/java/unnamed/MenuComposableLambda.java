/*
 * A single Function3 whose kind picks one of several Compose slot bodies around the stored content
 * lambda. Compose calls invoke with a scope receiver, the Composer and an int of changed flags,
 * and every branch returns Unit. Kinds 2 to 6 and the default may skip their group, open a trace
 * section, reach the content, and close the trace. Kind 1 remembers a kind 5 instance over the
 * same content and hands it to MenuKt.f, so kinds 1 and 5 run as an outer and inner pair.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.material3.MenuKt;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.material3.TextFieldLabelScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MenuComposableLambda implements Function3 {
    /**
     * Selects the branch in invoke: 0 to 7 each have a case, and any other value runs the
     * TextFieldDefaults label branch.
     */
    public final int kind;
    /**
     * The (Composer, Int) body that each branch reaches, either directly or through a helper.
     */
    public final Function2 content;

    public MenuComposableLambda(int i, Function2 function2) {
        this.kind = i;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // Kind 0 hands the composer, the flags and the content to FloatingActionButtonKt.a
                // and returns what that returns.
                return FloatingActionButtonKt.a((Composer) obj2, (Integer) obj3, this.content);
            case 1:
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                float f = MenuKt.ExpandedScaleTarget;
                // Start and end are both guarded by isTraceInProgress, so a trace section is
                // closed only when one was opened.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-371859771, intValue, -1, "androidx.compose.material3.DropdownMenuItemContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Menu.kt:1386)");
                }
                // The key -337993913 equals the trace key that kind 5 reports, so the remembered
                // wrapper and its body carry one identity across recompositions.
                Function2 rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(-337993913, true, new MenuComposableLambda(5, this.content), composer, 54);
                // Kind 1 has no skip check of its own; it always composes MenuKt.f with the
                // remembered wrapper.
                MenuKt.f(rememberComposableLambda, composer, 6);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            case 2:
                BoxScope boxScope = (BoxScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                float f2 = MenuKt.ExpandedScaleTarget;
                // The first argument is false only when bit 4 is set and bit 0 is clear: 16 & 17 =
                // 16 gives false, while 17 & 17 = 17 or 0 gives true. Bit 0 is also passed on
                // separately.
                if (composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-858426922, intValue2, -1, "androidx.compose.material3.DropdownMenuItemContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Menu.kt:1389)");
                    }
                    // The returned boolean decides whether the trace section opened above gets
                    // closed.
                    if (GeneralUtils.invokeTraced(composer2, 0, this.content)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When the body is skipped, skipToGroupEnd advances the composer past this
                    // group, so its slot position stays consistent without running content.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                BoxScope boxScope2 = (BoxScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                float f3 = MenuKt.ExpandedScaleTarget;
                if (composer3.shouldExecute((intValue3 & 17) != 16, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1181060170, intValue3, -1, "androidx.compose.material3.DropdownMenuItemContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Menu.kt:1391)");
                    }
                    if (GeneralUtils.invokeTraced(composer3, 0, this.content)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                BoxScope boxScope3 = (BoxScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                float f4 = MenuKt.ExpandedScaleTarget;
                // Kind 4 uses the same skip check but calls content itself with flags 0, and ends
                // the trace under its own isTraceInProgress check.
                if (composer4.shouldExecute((intValue4 & 17) != 16, intValue4 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-358394575, intValue4, -1, "androidx.compose.material3.DropdownMenuItemContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Menu.kt:1394)");
                    }
                    Function2 function2 = this.content;
                    // getClass throws NullPointerException here if content is null, before any
                    // call is made.
                    function2.getClass();
                    function2.invoke(composer4, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 5 is the inner body that kind 1 wraps; its trace key matches the key used when
            // kind 1 remembers it.
            case 5:
                BoxScope boxScope4 = (BoxScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                float f5 = MenuKt.ExpandedScaleTarget;
                if (composer5.shouldExecute((intValue5 & 17) != 16, intValue5 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-337993913, intValue5, -1, "androidx.compose.material3.DropdownMenuItemContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (Menu.kt:1386)");
                    }
                    if (GeneralUtils.invokeTraced(composer5, 0, this.content)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 6 is the label slot of the outlined text field decoration, with the same skip
            // and trace pattern as kinds 2 and 3.
            case 6:
                TextFieldLabelScope textFieldLabelScope = (TextFieldLabelScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                OutlinedTextFieldDefaults outlinedTextFieldDefaults = OutlinedTextFieldDefaults.INSTANCE;
                if (composer6.shouldExecute((intValue6 & 17) != 16, intValue6 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1459717586, intValue6, -1, "androidx.compose.material3.OutlinedTextFieldDefaults.DecorationBox.<anonymous>.<anonymous> (TextFieldDefaults.kt:1155)");
                    }
                    if (GeneralUtils.invokeTraced(composer6, 0, this.content)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 7 has no skip check, so it always runs the content for the segmented button
            // icon.
            case 7:
                AnimatedVisibilityScope animatedVisibilityScope2 = (AnimatedVisibilityScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                SegmentedButtonDefaults segmentedButtonDefaults = SegmentedButtonDefaults.INSTANCE;
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2059591811, intValue7, -1, "androidx.compose.material3.SegmentedButtonDefaults.Icon.<anonymous> (SegmentedButton.kt:655)");
                }
                if (GeneralUtils.invokeTraced(composer7, 0, this.content)) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            // Kinds above 7 and negative kinds land here and wrap the filled text field
            // decoration's label slot.
            default:
                TextFieldLabelScope textFieldLabelScope2 = (TextFieldLabelScope) obj;
                Composer composer8 = (Composer) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                TextFieldDefaults textFieldDefaults = TextFieldDefaults.INSTANCE;
                if (composer8.shouldExecute((intValue8 & 17) != 16, intValue8 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1110058497, intValue8, -1, "androidx.compose.material3.TextFieldDefaults.DecorationBox.<anonymous>.<anonymous> (TextFieldDefaults.kt:417)");
                    }
                    if (GeneralUtils.invokeTraced(composer8, 0, this.content)) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
