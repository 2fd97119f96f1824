/*
 * Holds every argument of one Material 3 alert dialog call and, when invoked with a Composer,
 * calls AlertDialogKt.AlertDialogImpl_wrnwzgE again with those same values. The fields are fixed
 * at construction, so repeated invocations render the dialog from an identical snapshot. Only the
 * Composer and the adjusted flag masks differ between calls. The second invoke argument is unboxed
 * but its value plays no part, and the method returns Unit.INSTANCE because a Kotlin Function2
 * must return an object.
 */
package unnamed;

import androidx.compose.material3.AlertDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertDialogLambda2 implements Function2 {
    public final Function0 onDismissRequest;
    public final Function2 confirmButton;
    public final Modifier modifier;
    public final Function2 dismissButton;
    public final Function2 icon;
    public final Function2 title;
    public final Function2 text;
    public final Shape shape;
    public final long containerColor;
    public final long iconContentColor;
    public final long titleContentColor;
    public final long textContentColor;
    public final float tonalElevation;
    public final DialogProperties properties;
    /**
     * Flag mask from the original call. invoke sets its lowest bit before passing it on, which in
     * Compose marks the call as forced to recompose.
     */
    public final int changed;
    public final int defaultFlags;

    public AlertDialogLambda2(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier, Function2 dismissButton, Function2 icon, Function2 title, Function2 text, Shape shape, long containerColor, long iconContentColor, long titleContentColor, long textContentColor, float tonalElevation, DialogProperties properties, int changed, int defaultFlags) {
        this.onDismissRequest = onDismissRequest;
        this.confirmButton = confirmButton;
        this.modifier = modifier;
        this.dismissButton = dismissButton;
        this.icon = icon;
        this.title = title;
        this.text = text;
        this.shape = shape;
        this.containerColor = containerColor;
        this.iconContentColor = iconContentColor;
        this.titleContentColor = titleContentColor;
        this.textContentColor = textContentColor;
        this.tonalElevation = tonalElevation;
        this.properties = properties;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int i = AlertDialogKt.a;
        // Both masks go through updateChangedFlags, so defaultFlags is normalised the same way as
        // changed. The argument order must match the callee's parameter list exactly: the four
        // colours are adjacent long values, so the compiler would not catch two of them being
        // swapped.
        AlertDialogKt.AlertDialogImpl_wrnwzgE(this.onDismissRequest, this.confirmButton, this.modifier, this.dismissButton, this.icon, this.title, this.text, this.shape, this.containerColor, this.iconContentColor, this.titleContentColor, this.textContentColor, this.tonalElevation, this.properties, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags));
        return Unit.INSTANCE;
    }
}
