/*
 * Serves as one Function2 for many composable restart callbacks. Each instance stores up to three
 * captured arguments, the caller's changed flags and a kind number. invoke treats p0 as the
 * Composer, casts the captured arguments back to their types and calls the composable that kind
 * selects. The Integer in p1 is only cast and unboxed, so a null or non-Integer second argument
 * throws before any call, but its value is never used. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material.AlertDialogKt;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.BackdropValue;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.material3.MenuDefaults;
import androidx.compose.material3.MenuKt;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.TimePickerDialogKt;
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistry;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.compose.NavBackStackEntryProviderKt;

import com.velvino.core.ask.AskArticle;
import com.velvino.core.ask.AskAttachment;
import com.velvino.core.ask.AskColors;
import com.velvino.core.ask.AskMarkdownTextKt;
import com.velvino.core.ask.AskScreenKt;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.ChooseLayoutBottomSheetKt;
import com.velvino.core.ui.compose.OnePlusSubItemViewKt;
import com.velvino.core.ui.compose.SwipeListWidgetKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Instances never change after construction. A kind that does not match the stored argument types
 * fails with ClassCastException only when invoke runs, not when the object is built.
 */
public final class ComposableInvoker3 implements Function2 {
    /**
     * Picks the switch branch: 0 to 28 each have their own branch, and any other value reaches the
     * time picker layout in the default branch.
     */
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    /**
     * Changed-flags mask captured from the original call, replayed with bit 0 set on every invoke.
     */
    public final int flags;

    /**
     * Stores the objects in parameter order as arg0, arg1 and arg2, with i as flags and i2 as
     * kind.
     */
    public ComposableInvoker3(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.flags = i;
    }

    /**
     * The second parameter lands in arg2 and the Function third parameter in arg1, so a caller
     * passing (x, y, fn) gets arg1 = fn and arg2 = y.
     */
    public ComposableInvoker3(Object obj, Object obj2, Function function, int i, int i2) {
        this.kind = i2;
        this.arg0 = obj;
        this.arg2 = obj2;
        this.arg1 = function;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = this.kind;
        int i2 = this.flags;
        Object obj = this.arg2;
        Object obj2 = this.arg1;
        Object obj3 = this.arg0;
        switch (i) {
            case 0:
                LifecycleOwner p02 = (LifecycleOwner) obj3;
                kotlin.jvm.functions.Function1 p12 = (kotlin.jvm.functions.Function1) obj2;
                kotlin.jvm.functions.Function0 p22 = (kotlin.jvm.functions.Function0) obj;
                // Bit 0 is ORed in before updateChangedFlags, so flags 6 become
                // updateChangedFlags(7). The getClass call on p1 only forces the Integer cast and
                // null check.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ((Integer) p1).getClass();
                AccessibilityServiceStateProvider_androidKt.a(p02, p12, p22, (Composer) p0, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                ColumnScope columnScope = (ColumnScope) obj3;
                kotlin.jvm.functions.Function2 function2 = (kotlin.jvm.functions.Function2) obj2;
                kotlin.jvm.functions.Function2 function22 = (kotlin.jvm.functions.Function2) obj;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ((Integer) p1).intValue();
                int i3 = AlertDialogKt.a;
                // Both Function2 slots are passed in stored order, arg1 then arg2.
                AlertDialogKt.AlertDialogBaselineLayout(columnScope, function2, function22, (Composer) p0, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                OffsetProvider offsetProvider = (OffsetProvider) obj3;
                Alignment alignment = (Alignment) obj2;
                kotlin.jvm.functions.Function2 p32 = (kotlin.jvm.functions.Function2) obj;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ((Integer) p1).intValue();
                // Offset provider, alignment and content go in as stored: arg0, arg1, arg2.
                AndroidSelectionHandles_androidKt.HandlePopup(offsetProvider, alignment, p32, (Composer) p0, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                AnnotatedString annotatedString = (AnnotatedString) obj3;
                AskColors askColors = (AskColors) obj;
                kotlin.jvm.functions.Function1 p33 = (kotlin.jvm.functions.Function1) obj2;
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ((Integer) p1).getClass();
                // Order differs from storage: arg2 supplies the colors as the second argument and
                // arg1 the click handler as the third, which matches the swapped constructor
                // overload.
                AskMarkdownTextKt.clickableAnswerText(annotatedString, askColors, p33, (Composer) p0, updateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                List p04 = (List) obj3;
                kotlin.jvm.functions.Function1 p13 = (kotlin.jvm.functions.Function1) obj2;
                AskColors p23 = (AskColors) obj;
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ((Integer) p1).intValue();
                int i4 = AskScreenKt.INITIAL_INDEX;
                // Again arg2 goes second and arg1 third, so the list, colors and callback reach
                // AskRelatedContent in its own parameter order.
                AskScreenKt.AskRelatedContent(p04, p23, p13, (Composer) p0, updateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                AskAttachment p05 = (AskAttachment) obj3;
                AskColors p14 = (AskColors) obj2;
                kotlin.jvm.functions.Function0 p24 = (kotlin.jvm.functions.Function0) obj;
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ((Integer) p1).getClass();
                int i5 = AskScreenKt.INITIAL_INDEX;
                // Stored order: attachment, colors, then the Function0 action.
                AskScreenKt.AskAttachmentCard(p05, p14, p24, (Composer) p0, updateChangedFlags6);
                return Unit.INSTANCE;
            case 6:
                AskArticle p06 = (AskArticle) obj3;
                AskColors p15 = (AskColors) obj2;
                kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) obj;
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ((Integer) p1).intValue();
                int i6 = AskScreenKt.INITIAL_INDEX;
                // Stored order: article, colors, then the Function0 action.
                AskScreenKt.AskArticleCard(p06, p15, function0, (Composer) p0, updateChangedFlags7);
                return Unit.INSTANCE;
            case 7:
                BackdropValue backdropValue = (BackdropValue) obj3;
                kotlin.jvm.functions.Function2 p34 = (kotlin.jvm.functions.Function2) obj2;
                kotlin.jvm.functions.Function2 p42 = (kotlin.jvm.functions.Function2) obj;
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ((Integer) p1).intValue();
                int i7 = BackdropScaffoldKt.a;
                // The backdrop value and both Function2 slots are passed as stored.
                BackdropScaffoldKt.a(backdropValue, p34, p42, (Composer) p0, updateChangedFlags8);
                return Unit.INSTANCE;
            case 8:
                androidx.compose.runtime.ProvidableCompositionLocal providableCompositionLocal = (androidx.compose.runtime.ProvidableCompositionLocal) obj3;
                kotlin.jvm.functions.Function5 function5 = (kotlin.jvm.functions.Function5) obj2;
                kotlin.jvm.functions.Function2 function23 = (kotlin.jvm.functions.Function2) obj;
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ((Integer) p1).intValue();
                // The composition local, a Function5 and the content Function2 are passed in
                // stored order.
                androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt.ProvideBasicTextContextMenu(providableCompositionLocal, function5, function23, (Composer) p0, updateChangedFlags9);
                return Unit.INSTANCE;
            case 9:
                Modifier p07 = (Modifier) obj3;
                String str = (String) obj;
                kotlin.jvm.functions.Function1 p16 = (kotlin.jvm.functions.Function1) obj2;
                int updateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ((Integer) p1).intValue();
                // arg2 must hold the String passed second, and arg1 the Function1 passed third;
                // swapped slots would fail the String cast.
                CanvasKt.Canvas(p07, str, p16, (Composer) p0, updateChangedFlags10);
                return Unit.INSTANCE;
            case 10:
                String str2 = (String) obj3;
                kotlin.jvm.functions.Function1 function1 = (kotlin.jvm.functions.Function1) obj2;
                kotlin.jvm.functions.Function0 function02 = (kotlin.jvm.functions.Function0) obj;
                int updateChangedFlags11 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ((Integer) p1).intValue();
                int i8 = ChooseLayoutBottomSheetKt.stable;
                // Stored order: string, Function1, then Function0.
                ChooseLayoutBottomSheetKt.ChooseLayoutSheetContent(str2, function1, function02, (Composer) p0, updateChangedFlags11);
                return Unit.INSTANCE;
            case 11:
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) obj3;
                // Unlike the other branches, bit 0 is ORed after updateChangedFlags, so flags 6
                // give updateChangedFlags(6) | 1. arg1 and arg2 are handed on uncast as the
                // lambda's two parameters.
                int updateChangedFlags12 = RecomposeScopeImplKt.updateChangedFlags(i2) | 1;
                ((Integer) p1).getClass();
                composableLambdaImpl.invoke(obj2, obj, (Composer) p0, updateChangedFlags12);
                return Unit.INSTANCE;
            case 12:
                Modifier modifier = (Modifier) obj3;
                TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) obj2;
                kotlin.jvm.functions.Function2 function24 = (kotlin.jvm.functions.Function2) obj;
                int updateChangedFlags13 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ((Integer) p1).getClass();
                // Modifier, selection manager and content are passed as stored.
                CoreTextFieldKt.a(modifier, textFieldSelectionManager, function24, (Composer) p0, updateChangedFlags13);
                return Unit.INSTANCE;
            case 13:
                TextContextMenuSession p08 = (TextContextMenuSession) obj3;
                TextContextMenuDataProvider p17 = (TextContextMenuDataProvider) obj2;
                kotlin.jvm.functions.Function0 function03 = (kotlin.jvm.functions.Function0) obj;
                int updateChangedFlags14 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ((Integer) p1).intValue();
                int i9 = DefaultTextContextMenuDropdownProvider_androidKt.a;
                // Session, data provider and dismiss callback are passed in stored order.
                DefaultTextContextMenuDropdownProvider_androidKt.c(p08, p17, function03, (Composer) p0, updateChangedFlags14);
                return Unit.INSTANCE;
            case 14:
                android.view.View view = (android.view.View) obj3;
                Density density = (Density) obj2;
                kotlin.jvm.functions.Function0 function04 = (kotlin.jvm.functions.Function0) obj;
                int updateChangedFlags15 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ((Integer) p1).intValue();
                // View, Density and callback are passed as stored.
                ExposedDropdownMenu_androidKt.a(view, density, function04, (Composer) p0, updateChangedFlags15);
                return Unit.INSTANCE;
            case 15:
                SaveableStateEffect saveableStateEffect = (SaveableStateEffect) obj3;
                kotlin.jvm.functions.Function2 function25 = (kotlin.jvm.functions.Function2) obj;
                int updateChangedFlags16 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ((Integer) p1).getClass();
                // arg1 goes in uncast as the first argument, and arg2 as the Function2 content.
                saveableStateEffect.SaveableStateProvider(obj2, function25, (Composer) p0, updateChangedFlags16);
                return Unit.INSTANCE;
            case 16:
                LifecycleOwner p09 = (LifecycleOwner) obj3;
                LifecycleResumePauseEffectScope p43 = (LifecycleResumePauseEffectScope) obj;
                kotlin.jvm.functions.Function1 p18 = (kotlin.jvm.functions.Function1) obj2;
                int updateChangedFlags17 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ((Integer) p1).intValue();
                // The scope comes from arg2 and is passed second; the Function1 in arg1 is passed
                // third.
                LifecycleEffectKt.a(p09, p43, p18, (Composer) p0, updateChangedFlags17);
                return Unit.INSTANCE;
            case 17:
                LifecycleOwner p010 = (LifecycleOwner) obj3;
                LifecycleStartStopEffectScope p44 = (LifecycleStartStopEffectScope) obj;
                kotlin.jvm.functions.Function1 p19 = (kotlin.jvm.functions.Function1) obj2;
                int updateChangedFlags18 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ((Integer) p1).intValue();
                // Same slot order as the previous branch, with the start/stop scope taken from
                // arg2.
                LifecycleEffectKt.b(p010, p44, p19, (Composer) p0, updateChangedFlags18);
                return Unit.INSTANCE;
            case 18:
                MenuDefaults menuDefaults = (MenuDefaults) obj3;
                kotlin.jvm.functions.Function2 p35 = (kotlin.jvm.functions.Function2) obj2;
                kotlin.jvm.functions.Function2 p45 = (kotlin.jvm.functions.Function2) obj;
                int updateChangedFlags19 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ((Integer) p1).getClass();
                MenuDefaults menuDefaults2 = MenuDefaults.INSTANCE;
                // Called on the MenuDefaults held in arg0, with both Function2 slots in stored
                // order.
                menuDefaults.LabelWithSupportingText(p35, p45, (Composer) p0, updateChangedFlags19);
                return Unit.INSTANCE;
            case 19:
                kotlin.jvm.functions.Function2 function26 = (kotlin.jvm.functions.Function2) obj3;
                Modifier modifier2 = (Modifier) obj2;
                kotlin.jvm.functions.Function2 function27 = (kotlin.jvm.functions.Function2) obj;
                int updateChangedFlags20 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ((Integer) p1).intValue();
                float f = MenuKt.ExpandedScaleTarget;
                // Stored order: Function2, Modifier, Function2.
                MenuKt.e(function26, modifier2, function27, (Composer) p0, updateChangedFlags20);
                return Unit.INSTANCE;
            case 20:
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj3;
                SaveableStateHolder saveableStateHolder = (SaveableStateHolder) obj2;
                kotlin.jvm.functions.Function2 p36 = (kotlin.jvm.functions.Function2) obj;
                int updateChangedFlags21 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ((Integer) p1).intValue();
                // Back stack entry, saveable state holder and content are passed as stored.
                NavBackStackEntryProviderKt.LocalOwnersProvider(navBackStackEntry, saveableStateHolder, p36, (Composer) p0, updateChangedFlags21);
                return Unit.INSTANCE;
            case 21:
                NewsItems p011 = (NewsItems) obj3;
                kotlin.jvm.functions.Function0 function05 = (kotlin.jvm.functions.Function0) obj;
                kotlin.jvm.functions.Function0 function06 = (kotlin.jvm.functions.Function0) obj2;
                int updateChangedFlags22 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ((Integer) p1).intValue();
                // arg2 supplies the second argument and arg1 the third, so the two Function0
                // callbacks are swapped relative to storage.
                OnePlusSubItemViewKt.OnePlusSubItemView(p011, function05, function06, (Composer) p0, updateChangedFlags22);
                return Unit.INSTANCE;
            case 22:
                RetainedValuesStoreRegistry retainedValuesStoreRegistry = (RetainedValuesStoreRegistry) obj3;
                kotlin.jvm.functions.Function2 function28 = (kotlin.jvm.functions.Function2) obj;
                int updateChangedFlags23 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ((Integer) p1).getClass();
                // arg1 goes in uncast as the first argument, and arg2 as the Function2 content.
                retainedValuesStoreRegistry.LocalRetainedValuesStoreProvider(obj2, function28, (Composer) p0, updateChangedFlags23);
                return Unit.INSTANCE;
            case 23:
                ExpressionLambda expressionLambda = (ExpressionLambda) obj3;
                kotlin.jvm.functions.Function2 function29 = (kotlin.jvm.functions.Function2) obj;
                int updateChangedFlags24 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ((Integer) p1).getClass();
                // Same shape as the registry branch: arg1 uncast first, arg2 as content.
                expressionLambda.SaveableStateProvider(obj2, function29, (Composer) p0, updateChangedFlags24);
                return Unit.INSTANCE;
            case 24:
                Function2 function210 = (Function2) obj3;
                kotlin.jvm.functions.Function2 function211 = (kotlin.jvm.functions.Function2) obj2;
                PaddingValues paddingValues = (PaddingValues) obj;
                int updateChangedFlags25 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ((Integer) p1).intValue();
                int i10 = SegmentedButtonKt.a;
                SegmentedButtonKt.a(function210, function211, paddingValues, (Composer) p0, updateChangedFlags25);
                return Unit.INSTANCE;
            case 25:
                SnackbarData data = (SnackbarData) obj3;
                Modifier modifier3 = (Modifier) obj2;
                Function3 function3 = (Function3) obj;
                int updateChangedFlags26 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ((Integer) p1).getClass();
                // Takes the Material 3 SnackbarData; the next branch has the same shape for the
                // Material SnackbarData type.
                SnackbarHostKt.a(data, modifier3, function3, (Composer) p0, updateChangedFlags26);
                return Unit.INSTANCE;
            case 26:
                androidx.compose.material.SnackbarData data2 = (androidx.compose.material.SnackbarData) obj3;
                Modifier modifier4 = (Modifier) obj2;
                Function3 function32 = (Function3) obj;
                int updateChangedFlags27 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ((Integer) p1).getClass();
                androidx.compose.material.SnackbarHostKt.a(data2, modifier4, function32, (Composer) p0, updateChangedFlags27);
                return Unit.INSTANCE;
            case 27:
                ColumnScope p112 = (ColumnScope) obj3;
                String str3 = (String) obj2;
                kotlin.jvm.functions.Function0 p210 = (kotlin.jvm.functions.Function0) obj;
                int updateChangedFlags28 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ((Integer) p1).intValue();
                int i11 = SwipeListWidgetKt.DEFAULT_INDEX;
                // Stored order: column scope, label string, click callback.
                SwipeListWidgetKt.SeeAllPill(p112, str3, p210, (Composer) p0, updateChangedFlags28);
                return Unit.INSTANCE;
            case 28:
                TextLinkScope textLinkScope = (TextLinkScope) obj3;
                int updateChangedFlags29 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ((Integer) p1).getClass();
                // arg0 is the receiver. arg2 is cast to Object[] and passed first, and arg1 as the
                // Function1 second.
                textLinkScope.c((Object[]) obj, (kotlin.jvm.functions.Function1) obj2, (Composer) p0, updateChangedFlags29);
                return Unit.INSTANCE;
            default:
                kotlin.jvm.functions.Function2 function212 = (kotlin.jvm.functions.Function2) obj3;
                kotlin.jvm.functions.Function2 function213 = (kotlin.jvm.functions.Function2) obj2;
                Function3 function33 = (Function3) obj;
                int updateChangedFlags30 = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
                ((Integer) p1).intValue();
                // Any kind not matched above lands here, so a kind outside 0 to 28 is treated as
                // the time picker layout.
                TimePickerDialogKt.TimePickerCustomLayout(function212, function213, function33, (Composer) p0, updateChangedFlags30);
                return Unit.INSTANCE;
        }
    }
}
