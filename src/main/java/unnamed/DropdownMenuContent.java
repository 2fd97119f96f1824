/*
 * Re-invokes one of three dropdown composables with arguments captured at construction, chosen by
 * variant each time Compose calls it with a Composer. Variant 0 calls the material3 DropdownMenu,
 * 1 the androidx.compose.material DropdownMenu, and any other value the material3
 * DropdownMenuPopup, all with the same argument list.
 */
package unnamed;

import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DropdownMenuContent implements Function2 {
    public final Modifier modifier;
    public final long offset;
    public final PopupProperties popupProperties;
    public final Function3 content;
    public final Function0 onDismissRequest;
    public final boolean expanded;
    /**
     * Gets its lowest bit set before going through updateChangedFlags, so a stored 0 is passed as
     * updateChangedFlags(1).
     */
    public final int changedFlags;
    /**
     * Passed as is, not run through updateChangedFlags, unlike changedFlags.
     */
    public final int extraFlags;
    /**
     * Selects the target composable; values other than 0 and 1, such as 2 or -1, fall to the popup
     * branch.
     */
    public final int variant;

    /**
     * Parameter order differs from field order; the composables receive the values in this
     * parameter order, followed by the composer and the two flag words.
     */
    public DropdownMenuContent(boolean expanded, Function0 onDismissRequest, Modifier modifier, long offset, PopupProperties popupProperties, Function3 content, int changedFlags, int extraFlags, int variant) {
        this.variant = variant;
        this.expanded = expanded;
        this.onDismissRequest = onDismissRequest;
        this.modifier = modifier;
        this.offset = offset;
        this.popupProperties = popupProperties;
        this.content = content;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    /**
     * In every branch the Integer argument is only unboxed, which throws on null, and ignored;
     * each branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composer, Object intValue) {
        switch (this.variant) {
            case 0: {
                Composer c = (Composer) composer;
                ((Integer) intValue).intValue();
                AndroidMenu_androidKt.DropdownMenu_ILWXrKs(
                        this.expanded,
                        this.onDismissRequest,
                        this.modifier,
                        this.offset,
                        this.popupProperties,
                        this.content,
                        c,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                        this.extraFlags
                );
                return Unit.INSTANCE;
            }
            case 1: {
                Composer c = (Composer) composer;
                ((Integer) intValue).intValue();
                // Fully qualified because the imported AndroidMenu_androidKt is the material3 one;
                // this is the same-named function from androidx.compose.material.
                androidx.compose.material.AndroidMenu_androidKt.DropdownMenu_ILWXrKs(
                        this.expanded,
                        this.onDismissRequest,
                        this.modifier,
                        this.offset,
                        this.popupProperties,
                        this.content,
                        c,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                        this.extraFlags
                );
                return Unit.INSTANCE;
            }
            default: {
                Composer c = (Composer) composer;
                ((Integer) intValue).intValue();
                AndroidMenu_androidKt.DropdownMenuPopup_ILWXrKs(
                        this.expanded,
                        this.onDismissRequest,
                        this.modifier,
                        this.offset,
                        this.popupProperties,
                        this.content,
                        c,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                        this.extraFlags
                );
                return Unit.INSTANCE;
            }
        }
    }
}
