/*
 * A Compose restart lambda that calls ModalBottomSheet_YbuCTN8 again with every argument captured
 * from the first call. These include the dismiss callback, modifier, sheet state, sizing, shape,
 * colors, elevation, drag handle, window insets, properties, sheet content and three int masks.
 */
package unnamed;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.ModalBottomSheetProperties;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ModalBottomSheetLambda implements Function2 {
    public final Function2 dragHandle;
    public final boolean isSheetFullScreen;
    public final Modifier modifier;
    public final Function0 onDismissRequest;
    public final ModalBottomSheetProperties properties;
    public final Shape shape;
    public final SheetState sheetState;
    public final Function3 sheetContent;
    public final float sheetMaxWidth;
    /**
     * The first changed mask; invoke sets bit 0 of it before passing it on.
     */
    public final int sport;
    /**
     * The second changed mask; invoke passes it through updateChangedFlags without setting any
     * bit.
     */
    public final int theBaseline;
    public final Function2 windowInsets;
    /**
     * Passed on unchanged as the final int argument.
     */
    public final int xmlTvTag;
    /**
     * The colors are held as raw longs, which is how Compose passes its Color value class.
     */
    public final long containerColor;
    public final long contentColor;
    public final float tonalElevation;
    public final long scrimColor;

    /**
     * The 17 parameters follow the order of the call in invoke, and the three ints come last.
     */
    public ModalBottomSheetLambda(Function0 function0, Modifier modifier, SheetState sheetState, float f, boolean z, Shape shape, long j, long j2, float f2, long j3, Function2 function2, Function2 function22, ModalBottomSheetProperties modalBottomSheetProperties, Function3 function3, int i, int i2, int i3) {
        this.onDismissRequest = function0;
        this.modifier = modifier;
        this.sheetState = sheetState;
        this.sheetMaxWidth = f;
        this.isSheetFullScreen = z;
        this.shape = shape;
        this.containerColor = j;
        this.contentColor = j2;
        this.tonalElevation = f2;
        this.scrimColor = j3;
        this.dragHandle = function2;
        this.windowInsets = function22;
        this.properties = modalBottomSheetProperties;
        this.sheetContent = function3;
        this.sport = i;
        this.theBaseline = i2;
        this.xmlTvTag = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first mask gets bit 0: 6 becomes 7, while the second mask keeps its bits.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.sport | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.theBaseline);
        ModalBottomSheetKt.ModalBottomSheet_YbuCTN8(this.onDismissRequest, this.modifier, this.sheetState, this.sheetMaxWidth, this.isSheetFullScreen, this.shape, this.containerColor, this.contentColor, this.tonalElevation, this.scrimColor, this.dragHandle, this.windowInsets, this.properties, this.sheetContent, composer, updateChangedFlags, updateChangedFlags2, this.xmlTvTag);
        return Unit.INSTANCE;
    }
}
