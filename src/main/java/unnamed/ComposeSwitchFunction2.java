/*
 * Holds the arguments for one of nine composable calls so that the call can be made again later
 * with the same arguments and a new Composer. Each constructor places its arguments in the shared
 * fields first through sixth, plus flag and modifier, and kind records which composable they
 * belong to. invoke casts the fields back according to kind and calls that composable. Because
 * what a field holds depends on kind, a kind that does not match the constructor used makes invoke
 * throw ClassCastException. Each call passes the stored default mask unchanged and an updated copy
 * of the stored changed mask.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardElevation;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.DateRangePickerState;
import androidx.compose.material3.FloatingActionButtonMenuKt;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconButtonShapes;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.state.ToggleableState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeSwitchFunction2 implements Function2 {
    // Selects which composable invoke() calls again with the stored arguments
    public final int kind;
    /**
     * Passed in every branch; each constructor stores it here, wherever it appears in that
     * constructor's parameter list.
     */
    public final Modifier modifier;
    /**
     * A generic field whose meaning depends on kind. For example, it holds the click handler for
     * kinds 0, 1, 5 and 6, the change handler for kind 4, and the list or picker state for kinds
     * 2, 3, 7 and above.
     */
    public final Object first;
    public final Object second;
    /**
     * Holds reverseLayout, showModeToggle, enabled or checked, depending on kind.
     */
    public final boolean flag;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * The changed mask from the original call. invoke never forwards it as it is: it first sets
     * the lowest bit and then passes the result through updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Forwarded unchanged as the last argument of every composable call.
     */
    public final int defaultFlags;

    /**
     * Used for kind 7 (LazyColumn) and for any kind of 8 or more (LazyRow). arrangement and
     * alignment are typed Object because one list needs vertical values and the other horizontal
     * ones.
     */
    public ComposeSwitchFunction2(Modifier modifier, LazyListState lazyListState, PaddingValues paddingValues, boolean reverseLayout, Object arrangement, Object alignment, FlingBehavior flingBehavior, Function1 function1, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.first = lazyListState;
        this.second = paddingValues;
        this.flag = reverseLayout;
        this.third = arrangement;
        this.fourth = alignment;
        this.fifth = flingBehavior;
        this.sixth = function1;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    /**
     * Used for kinds 2 and 3. state is an Object because it is a DatePickerState for kind 2 and a
     * DateRangePickerState for kind 3. The dateValidator argument goes into fourth, which invoke
     * passes in the dateText position.
     */
    public ComposeSwitchFunction2(Object state, Modifier modifier, DatePickerFormatter dateFormatter, DatePickerColors colors, Function2 dateValidator, Function2 title, boolean showModeToggle, FocusRequester focusRequester, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = state;
        this.modifier = modifier;
        this.second = dateFormatter;
        this.third = colors;
        this.fourth = dateValidator;
        this.fifth = title;
        this.flag = showModeToggle;
        this.sixth = focusRequester;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    /**
     * Used for kind 0 (ElevatedCard) and kind 5 (OutlinedIconButton with a single Shape). colors,
     * elevation and content are loosely typed because kind 0 needs CardColors, a CardElevation and
     * a three-argument content, while kind 5 needs IconButtonColors, a BorderStroke and a
     * two-argument content.
     */
    public ComposeSwitchFunction2(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, Object colors, Object elevation, MutableInteractionSource interactionSource, Function content, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = onClick;
        this.modifier = modifier;
        this.flag = enabled;
        this.second = shape;
        this.third = colors;
        this.fourth = elevation;
        this.fifth = interactionSource;
        this.sixth = content;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    /**
     * Fixes kind 6, the OutlinedIconButton overload that takes IconButtonShapes. The shapes go
     * into second, matching that overload, which places them before the modifier.
     */
    public ComposeSwitchFunction2(Function0 onClick, IconButtonShapes shapes, Modifier modifier, boolean enabled, IconButtonColors colors, BorderStroke border, MutableInteractionSource interactionSource, Function2 content, int changed, int defaults) {
        this.kind = 6;
        this.first = onClick;
        this.second = shapes;
        this.modifier = modifier;
        this.flag = enabled;
        this.third = colors;
        this.fourth = border;
        this.fifth = interactionSource;
        this.sixth = content;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    /**
     * Fixes kind 4. checked goes into flag, which invoke passes first; the three mapping functions
     * sit in second, fourth and fifth, with the alignment in third between them.
     */
    public ComposeSwitchFunction2(boolean checked, Function1 onCheckedChange, Modifier modifier, Function1 firstMapping, Alignment alignment, Function1 secondMapping, Function1 thirdMapping, Function3 content, int changed, int defaults) {
        this.kind = 4;
        this.flag = checked;
        this.first = onCheckedChange;
        this.modifier = modifier;
        this.second = firstMapping;
        this.third = alignment;
        this.fourth = secondMapping;
        this.fifth = thirdMapping;
        this.sixth = content;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    /**
     * Fixes kind 1. onClick goes into first and state into second, and colors go into sixth while
     * interactionSource goes into fifth, the reverse of their parameter order; invoke reads them
     * back the same way.
     */
    public ComposeSwitchFunction2(ToggleableState state, Function0 onClick, Stroke checkMarkStroke, Stroke stroke, Modifier modifier, boolean enabled, CheckboxColors colors, MutableInteractionSource interactionSource, int changed, int defaults) {
        this.kind = 1;
        this.second = state;
        this.first = onClick;
        this.third = checkMarkStroke;
        this.fourth = stroke;
        this.modifier = modifier;
        this.flag = enabled;
        this.sixth = colors;
        this.fifth = interactionSource;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                Function0 onClick = (Function0) this.first;
                Shape shape = (Shape) this.second;
                CardColors colors = (CardColors) this.third;
                CardElevation elevation = (CardElevation) this.fourth;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.fifth;
                Function3 content = (Function3) this.sixth;
                Composer composerContent = (Composer) composer;
                ((Integer) changed).intValue();
                // Setting the lowest bit before the update means the new call gets a mask built
                // from the stored one, not from the value passed to invoke; for example, a stored
                // 4 becomes 5 before updateChangedFlags runs.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The argument order follows ElevatedCard: modifier and flag come from their own
                // fields, between the click handler and the shape.
                CardKt.ElevatedCard(onClick, modifier, flag, shape, colors, elevation, interactionSource, content, composerContent, updateChangedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                ToggleableState state = (ToggleableState) this.second;
                Function0 onClick = (Function0) this.first;
                Stroke checkMarkStroke = (Stroke) this.third;
                Stroke stroke = (Stroke) this.fourth;
                CheckboxColors colors = (CheckboxColors) this.sixth;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.fifth;
                Composer composerContent = (Composer) composer;
                ((Integer) changed).intValue();
                int ignored = CheckboxKt.a;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // state is read from second and onClick from first, matching where the kind-1
                // constructor stored them.
                CheckboxKt.TriStateCheckbox(state, onClick, checkMarkStroke, stroke, modifier, flag, colors, interactionSource, composerContent, updateChangedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                DatePickerState state = (DatePickerState) this.first;
                DatePickerFormatter dateFormatter = (DatePickerFormatter) this.second;
                DatePickerColors colors = (DatePickerColors) this.third;
                Function2 dateText = (Function2) this.fourth;
                Function2 title = (Function2) this.fifth;
                FocusRequester focusRequester = (FocusRequester) this.sixth;
                Composer composerContent = (Composer) composer;
                ((Integer) changed).intValue();
                int ignored = DatePickerKt.a;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // fourth comes from the constructor's dateValidator parameter and is passed in
                // DatePicker's dateText position.
                DatePickerKt.DatePicker(state, modifier, dateFormatter, colors, dateText, title, flag, focusRequester, composerContent, updateChangedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                DateRangePickerState state = (DateRangePickerState) this.first;
                DatePickerFormatter dateFormatter = (DatePickerFormatter) this.second;
                DatePickerColors colors = (DatePickerColors) this.third;
                Function2 dateText = (Function2) this.fourth;
                Function2 title = (Function2) this.fifth;
                FocusRequester focusRequester = (FocusRequester) this.sixth;
                Composer composerContent = (Composer) composer;
                ((Integer) changed).intValue();
                int ignored = DateRangePickerKt.a;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Uses the same field layout as kind 2, except that first holds a range state.
                DateRangePickerKt.DateRangePicker(state, modifier, dateFormatter, colors, dateText, title, flag, focusRequester, composerContent, updateChangedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                Function1 onCheckedChange = (Function1) this.first;
                Function1 firstMapping = (Function1) this.second;
                Alignment alignment = (Alignment) this.third;
                Function1 secondMapping = (Function1) this.fourth;
                Function1 thirdMapping = (Function1) this.fifth;
                Function3 content = (Function3) this.sixth;
                Composer composerContent = (Composer) composer;
                ((Integer) changed).intValue();
                int ignored = FloatingActionButtonMenuKt.a;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // flag leads the call as the checked value, ahead of the change handler taken from
                // first.
                FloatingActionButtonMenuKt.ToggleFloatingActionButton(flag, onCheckedChange, modifier, firstMapping, alignment, secondMapping, thirdMapping, content, composerContent, updateChangedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                Function0 onClick = (Function0) this.first;
                Shape shape = (Shape) this.second;
                IconButtonColors colors = (IconButtonColors) this.third;
                BorderStroke border = (BorderStroke) this.fourth;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.fifth;
                Function2 content = (Function2) this.sixth;
                Composer composerContent = (Composer) composer;
                ((Integer) changed).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Kind 5 calls the OutlinedIconButton overload that takes one Shape; kind 6 below
                // calls the overload that takes IconButtonShapes, where the modifier comes after
                // the shapes.
                IconButtonKt.OutlinedIconButton(onClick, modifier, flag, shape, colors, border, interactionSource, content, composerContent, updateChangedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                Function0 onClick = (Function0) this.first;
                IconButtonShapes shapes = (IconButtonShapes) this.second;
                IconButtonColors colors = (IconButtonColors) this.third;
                BorderStroke border = (BorderStroke) this.fourth;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.fifth;
                Function2 content = (Function2) this.sixth;
                Composer composerContent = (Composer) composer;
                ((Integer) changed).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                IconButtonKt.OutlinedIconButton(onClick, shapes, modifier, flag, colors, border, interactionSource, content, composerContent, updateChangedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                LazyListState state = (LazyListState) this.first;
                PaddingValues contentPadding = (PaddingValues) this.second;
                Arrangement.Vertical verticalArrangement = (Arrangement.Vertical) this.third;
                Alignment.Horizontal horizontalAlignment = (Alignment.Horizontal) this.fourth;
                FlingBehavior flingBehavior = (FlingBehavior) this.fifth;
                Function1 content = (Function1) this.sixth;
                Composer composerContent = (Composer) composer;
                ((Integer) changed).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // flag is passed as reverseLayout, fourth in the call, right after the padding.
                LazyDslKt.LazyColumn(modifier, state, contentPadding, flag, verticalArrangement, horizontalAlignment, flingBehavior, content, composerContent, updateChangedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
            // Reached by kind 8 and by any kind not listed above, negatives included. Fields
            // filled by the other constructors fail the LazyListState cast here.
            default: {
                LazyListState state = (LazyListState) this.first;
                PaddingValues contentPadding = (PaddingValues) this.second;
                Arrangement.Horizontal horizontalArrangement = (Arrangement.Horizontal) this.third;
                Alignment.Vertical verticalAlignment = (Alignment.Vertical) this.fourth;
                FlingBehavior flingBehavior = (FlingBehavior) this.fifth;
                Function1 content = (Function1) this.sixth;
                Composer composerContent = (Composer) composer;
                ((Integer) changed).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                LazyDslKt.LazyRow(modifier, state, contentPadding, flag, horizontalArrangement, verticalAlignment, flingBehavior, content, composerContent, updateChangedFlags, defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
