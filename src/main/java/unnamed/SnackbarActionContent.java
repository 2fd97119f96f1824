/*
 * Composable content lambda that draws a snackbar's text action button, with caseIndex choosing
 * between the Material 3 and Material libraries. Each branch turns contentColor into text-button
 * colors and remembers a dismiss click handler keyed on the snackbar data. It then passes a
 * remembered composable that renders label as the button's content.
 */
package unnamed;

import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Action button content of a snackbar: Material 3 for case 0, Material otherwise.
 */
public final class SnackbarActionContent implements Function2 {

    /**
     * Cast to the SnackbarData type of whichever library caseIndex selects, so the two must agree
     * or invoke throws a ClassCastException.
     */
    public final Object data;

    public final String label;

    /**
     * Packed Compose color used as the button's content color.
     */
    public final long contentColor;

    public final int caseIndex;

    public SnackbarActionContent(final Object data, final String label, int caseIndex, long contentColor) {
        this.caseIndex = caseIndex;
        this.contentColor = contentColor;
        this.data = data;
        this.label = label;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (caseIndex) {
            case 0: {
                SnackbarData snackbarData = (SnackbarData) data;
                Composer $composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                int snackbarConstant = SnackbarKt.a;
                // The body runs unless the low two bits of changed equal 2 and the composer
                // permits skipping. A skip must call skipToGroupEnd so the composer's group
                // structure stays aligned.
                if ($composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1378313599, changed, -1, "androidx.compose.material3.Snackbar.<anonymous> (Snackbar.kt:236)");
                    }
                    // The default mask 13 (binary 1101) marks parameters 0, 2 and 3 as defaulted,
                    // so only contentColor, the second argument, takes effect and the 0L
                    // placeholders are ignored.
                    ButtonColors buttonColors = ButtonDefaults.INSTANCE.textButtonColors_ro_MJ88(0L, contentColor, 0L, 0L, $composer, 24576, 13);
                    // changed compares by equality, so a new but equal SnackbarData keeps the
                    // remembered handler.
                    boolean dataChanged = $composer.changed(snackbarData);
                    Object rememberedValue = $composer.rememberedValue();
                    // The dismiss handler is rebuilt only when the data changed or nothing is
                    // remembered yet, so recompositions reuse the same click lambda.
                    if (dataChanged || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new SnackbarDismissLambda(snackbarData, 2);
                        $composer.updateRememberedValue(rememberedValue);
                    }
                    // rememberComposableLambda keeps one lambda instance across recompositions and
                    // updates it with the latest TextContentLambda.
                    ButtonKt.TextButton((Function0) rememberedValue, null, false, null, buttonColors, null, null, null, null,
                            (Function3) ComposableLambdaKt.rememberComposableLambda(521110564, true, new TextContentLambda(label, 7),
                            $composer, 54), $composer, 805306368, 494);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.material.SnackbarData snackbarData = (androidx.compose.material.SnackbarData) data;
                Composer $composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                int snackbarConstant = androidx.compose.material.SnackbarKt.a;
                if ($composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1843479216, changed, -1, "androidx.compose.material.Snackbar.<anonymous> (Snackbar.kt:170)");
                    }
                    // Here the default mask 5 (binary 101) defaults parameters 0 and 2, again
                    // leaving contentColor as the one supplied value.
                    androidx.compose.material.ButtonColors buttonColors = androidx.compose.material.ButtonDefaults.INSTANCE.textButtonColors_RGew2ao(0L,
                            contentColor, 0L, $composer, 3072, 5);
                    // Unlike the first branch, changedInstance compares by identity, so any new
                    // data object replaces the remembered handler.
                    boolean dataChanged = $composer.changedInstance(snackbarData);
                    Object rememberedValue = $composer.rememberedValue();
                    if (dataChanged || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new SnackbarDismissLambda2(snackbarData, 1);
                        $composer.updateRememberedValue(rememberedValue);
                    }
                    androidx.compose.material.ButtonKt.TextButton((Function0) rememberedValue, null, false, null, null, null,
                            null, buttonColors, null,
                            (Function3) ComposableLambdaKt.rememberComposableLambda(-929149933, true, new TextContentLambda(label, 6),
                            $composer, 54), $composer, 805306368, 382);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
