/*
 * Holds the arguments of one composable call so that call can be run again later with a fresh
 * Composer. Each constructor stores up to five object arguments, one boolean and two int flag
 * words, and sets variant. invoke switches on variant, casts the stored slots back to the
 * parameter types of the matching composable, and calls it with the Composer it receives. The
 * second invoke argument is never read, and every branch returns Unit.INSTANCE. A variant paired
 * with slots of the wrong types fails with ClassCastException inside invoke, not at construction.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.CheckboxColors;
import androidx.compose.material.CheckboxKt;
import androidx.compose.material3.AppBarDslKt;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.state.ToggleableState;

import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.compose.CardShareController;
import com.velvino.core.ui.compose.CardShareSupportKt;
import com.velvino.core.ui.compose.SwipeListWidgetKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeLambda2 implements Function2 {
    /**
     * Picks the branch in invoke: 0 to 7 each call a specific composable, and any other value runs
     * the SwipeListWidget default.
     */
    public final int variant;
    /**
     * The five Object slots are named by storage position, not by argument order. Each branch
     * reads them in its own order, e.g. variant 4 passes third before second.
     */
    public final Object first;
    public final Object third;
    public final Object second;
    /**
     * Supplies the single boolean argument of every target call; no branch takes its boolean from
     * anywhere else.
     */
    public final boolean flag;
    public final Object fifth;
    public final Object fourth;
    /**
     * Base flag word. invoke ORs in 1 and runs the result through
     * RecomposeScopeImplKt.updateChangedFlags before each call, e.g. a stored 6 reaches that
     * function as 7.
     */
    public final int changed;
    /**
     * Passed to the target unchanged as its last argument.
     */
    public final int defaults;

    /**
     * Fixes variant 2 and stores the material CheckboxColors in fourth and the interaction source
     * in fifth, the slots case 2 reads them from.
     */
    public ComposeLambda2(ToggleableState toggleableState, Function0 function0, Modifier modifier, boolean z, MutableInteractionSource mutableInteractionSource, CheckboxColors checkboxColors, int i, int i2) {
        this.variant = 2;
        this.first = toggleableState;
        this.third = function0;
        this.second = modifier;
        this.flag = z;
        this.fifth = mutableInteractionSource;
        this.fourth = checkboxColors;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        int updatedFlags;
        switch (this.variant) {
            case 0: {
                AppBarMenuState menuState = (AppBarMenuState) this.first;
                Modifier modifier = (Modifier) this.second;
                Shape shape = (Shape) this.third;
                IconButtonColors iconButtonColors = (IconButtonColors) this.fourth;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.fifth;
                // The flag word is recomputed from the final stored field on every invoke, so
                // repeated runs pass identical flags rather than building on earlier ones.
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AppBarDslKt.AppBarOverflowIndicator(menuState, modifier, this.flag, shape, iconButtonColors, interactionSource, composer, updatedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                CardShareController cardShareController = (CardShareController) this.first;
                NewsItems newsItems = (NewsItems) this.second;
                String str = (String) this.third;
                String str2 = (String) this.fourth;
                Boolean bool = (Boolean) this.fifth;
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CardShareSupportKt.CardShareEffect(cardShareController, newsItems, str, this.flag, str2, bool, composer, updatedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 2: {
                // The material and material3 tri-state checkboxes take colors and interaction
                // source in opposite orders. Case 2 passes the interaction source before the
                // colors and case 3 the reverse, which matches the parameter order of the
                // constructors for variants 2 and 3.
                ToggleableState toggleableState = (ToggleableState) this.first;
                Function0 onClick = (Function0) this.third;
                Modifier modifier = (Modifier) this.second;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.fifth;
                CheckboxColors checkboxColors = (CheckboxColors) this.fourth;
                int ignored = CheckboxKt.a;
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CheckboxKt.TriStateCheckbox(toggleableState, onClick, modifier, this.flag, interactionSource, checkboxColors, composer, updatedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 3: {
                ToggleableState toggleableState = (ToggleableState) this.first;
                Function0 onClick = (Function0) this.third;
                Modifier modifier = (Modifier) this.second;
                androidx.compose.material3.CheckboxColors checkboxColors = (androidx.compose.material3.CheckboxColors) this.fourth;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.fifth;
                int ignored = androidx.compose.material3.CheckboxKt.a;
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                androidx.compose.material3.CheckboxKt.TriStateCheckbox(toggleableState, onClick, modifier, this.flag, checkboxColors, interactionSource, composer, updatedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 4: {
                String label = (String) this.first;
                ContextMenuColors contextMenuColors = (ContextMenuColors) this.third;
                Modifier modifier = (Modifier) this.second;
                Function3 leadingIcon = (Function3) this.fourth;
                Function0 onClick = (Function0) this.fifth;
                int ignored = ContextMenuUiKt.a;
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // ContextMenuItem takes the boolean second, right after the label, whereas the
                // other branches pass it third or fourth.
                ContextMenuUiKt.ContextMenuItem(label, this.flag, contextMenuColors, modifier, leadingIcon, onClick, composer, updatedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 5: {
                ExposedDropdownMenuBoxScope scope = (ExposedDropdownMenuBoxScope) this.first;
                Function0 onDismissRequest = (Function0) this.third;
                Modifier modifier = (Modifier) this.second;
                ScrollState scrollState = (ScrollState) this.fourth;
                Function3 content = (Function3) this.fifth;
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Variants 5 and 6 differ only in scope type, material3 versus material
                // ExposedDropdownMenuBoxScope. The composable is called as a member of the stored
                // scope, so first must hold that scope.
                scope.ExposedDropdownMenu(this.flag, onDismissRequest, modifier, scrollState, content, composer, updatedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 6: {
                androidx.compose.material.ExposedDropdownMenuBoxScope scope = (androidx.compose.material.ExposedDropdownMenuBoxScope) this.first;
                Function0 onDismissRequest = (Function0) this.third;
                Modifier modifier = (Modifier) this.second;
                ScrollState scrollState = (ScrollState) this.fourth;
                Function3 content = (Function3) this.fifth;
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                scope.ExposedDropdownMenu(this.flag, onDismissRequest, modifier, scrollState, content, composer, updatedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 7: {
                Function0 onClick = (Function0) this.first;
                Modifier modifier = (Modifier) this.second;
                IconButtonColors iconButtonColors = (IconButtonColors) this.fourth;
                MutableInteractionSource interactionSource = (MutableInteractionSource) this.fifth;
                Function2 content = (Function2) this.third;
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The content lambda is stored in third but passed last, after the colors and the
                // interaction source.
                IconButtonKt.IconButton(onClick, modifier, this.flag, iconButtonColors, interactionSource, content, composer, updatedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                // Any variant outside 0 to 7 lands here, so its slots are read as SwipeListWidget
                // arguments, and ClassCastException is thrown at the first slot whose object has
                // another type.
                NewsItems newsItems = (NewsItems) this.first;
                Navigation navigation = (Navigation) this.second;
                Function0 function0 = (Function0) this.third;
                Function0 function02 = (Function0) this.fourth;
                Function1 function1 = (Function1) this.fifth;
                int ignored = SwipeListWidgetKt.a;
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SwipeListWidgetKt.SwipeListWidget(newsItems, navigation, this.flag, function0, function02, function1, composer, updatedFlags, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Variant 3 constructor. It mirrors variant 2 but takes the material3 colors before the
     * interaction source, both in its parameter list and in the slots case 3 reads.
     */
    public ComposeLambda2(ToggleableState toggleableState, Function0 function0, Modifier modifier, boolean z, androidx.compose.material3.CheckboxColors checkboxColors, MutableInteractionSource mutableInteractionSource, int i, int i2) {
        this.variant = 3;
        this.first = toggleableState;
        this.third = function0;
        this.second = modifier;
        this.flag = z;
        this.fourth = checkboxColors;
        this.fifth = mutableInteractionSource;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Variant 1 constructor. third and fourth hold the two strings, and fifth holds a boxed
     * Boolean that is passed through separately from the flag field.
     */
    public ComposeLambda2(CardShareController cardShareController, NewsItems newsItems, String str, boolean z, String str2, Boolean bool, int i, int i2) {
        this.variant = 1;
        this.first = cardShareController;
        this.second = newsItems;
        this.third = str;
        this.flag = z;
        this.fourth = str2;
        this.fifth = bool;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Generic constructor whose parameter order (first, second, flag, third, fourth, fifth)
     * matches the argument order of the case 0 and default calls. The caller must supply the
     * variant explicitly.
     */
    public ComposeLambda2(Object obj, Object obj2, boolean z, Object obj3, Object obj4, Object obj5, int i, int i2, int variant) {
        this.variant = variant;
        this.first = obj;
        this.second = obj2;
        this.flag = z;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Generic constructor with the boolean second and Modifier fourth, matching the argument order
     * of cases 4, 5 and 6. The last object must be a Function, which admits both the Function0
     * that case 4 reads and the Function3 that cases 5 and 6 read from fifth.
     */
    public ComposeLambda2(Object obj, boolean z, Object obj2, Modifier modifier, Object obj3, Function function, int i, int i2, int variant) {
        this.variant = variant;
        this.first = obj;
        this.flag = z;
        this.third = obj2;
        this.second = modifier;
        this.fourth = obj3;
        this.fifth = function;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Variant 7 constructor. The composable content is a Function2 kept in third.
     */
    public ComposeLambda2(Function0 function0, Modifier modifier, boolean z, IconButtonColors iconButtonColors, MutableInteractionSource mutableInteractionSource, Function2 function2, int i, int i2) {
        this.variant = 7;
        this.first = function0;
        this.second = modifier;
        this.flag = z;
        this.fourth = iconButtonColors;
        this.fifth = mutableInteractionSource;
        this.third = function2;
        this.changed = i;
        this.defaults = i2;
    }
}
