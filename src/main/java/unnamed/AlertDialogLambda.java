/*
 * Captures every argument of one alert dialog call so the same dialog can be composed again later.
 * The constructor stores the callbacks, content slots, shape, two packed color values, dialog
 * properties and two flag words. invoke takes a Composer, forwards all of them unchanged to the
 * material AlertDialog function, and returns Unit.
 */
package unnamed;

import androidx.compose.material.AndroidAlertDialog_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertDialogLambda implements Function2 {
    public final Function0 onDismissRequest;
    public final Function2 confirmButton;
    public final Modifier modifier;
    public final Function2 dismissButton;
    public final Function2 icon;
    public final long contentColor;
    public final Function2 title;
    public final DialogProperties properties;
    public final Shape shape;
    public final long containerColor;
    /**
     * Changed-flags word captured at creation. It is never sent as stored: each invoke first sets
     * its low bit and runs it through updateChangedFlags.
     */
    public final int changedFlags;

    /**
     * Default-flags word, passed through to the dialog call untouched.
     */
    public final int defaultFlags;

    public AlertDialogLambda(Function0 onDismissRequest, Function2 confirmButton, Modifier modifier, Function2 dismissButton, Function2 icon, Function2 title, Shape shape, long containerColor, long contentColor, DialogProperties properties, int changedFlags, int defaultFlags) {
        this.onDismissRequest = onDismissRequest;
        this.confirmButton = confirmButton;
        this.modifier = modifier;
        this.dismissButton = dismissButton;
        this.icon = icon;
        this.title = title;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.properties = properties;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        Composer composer = (Composer) obj;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on before conversion, so a stored 6 becomes 7 and a stored 7 stays 7.
        // The converted word is the flags argument for this one call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AndroidAlertDialog_androidKt.AlertDialog_6oU6zVQ(this.onDismissRequest, this.confirmButton, this.modifier, this.dismissButton, this.icon, this.title, this.shape, this.containerColor, this.contentColor, this.properties, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
