/*
 * Packs many different composable calls into one Function2 class. A constructor stores up to three
 * objects, two ints and a case number, and invoke(composer, Integer) later calls the matching
 * composable with those stored values. The case number fixed at construction picks the branch:
 * cases 0 through 17 each call one named composable, and any other number calls TimeInput. The
 * fields are final and invoke only reads them, so one instance can be invoked any number of times
 * with the same arguments. Each branch returns Unit.INSTANCE.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.material.ListItemKt;
import androidx.compose.material.internal.ExposedDropdownMenuPopup_androidKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.MenuDefaults;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import com.ralnodor.ndtvauto.auto.settings.SettingsActivityKt;
import com.ralnodor.ndtvauto.auto.settings.SettingsViewModel;
import com.velvino.core.ask.AskColors;
import com.velvino.core.ask.AskScreenKt;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.compose.ImmersiveCardComposeKt;
import com.velvino.core.ui.player.PlayerPool;
import com.velvino.core.ui.tiles.PaginatedNewsItemGridScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeLambdaWrapper3 implements Function2 {
    /**
     * Chosen once by the constructor and never changed. The case-specific constructors hard-code
     * it, while the generic ones accept any value without a range check.
     */
    public final int caseIndex;
    /**
     * The role of this object depends on the case. It is the Modifier in most branches, but it is
     * a String in case 1, a Function0 in cases 5 and 15, the item provider in case 7, an uncast
     * key in case 8, a Lifecycle.Event in case 9 and the MenuDefaults receiver in case 11.
     */
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Most branches cast this and secondArg to the callee's parameter types, so storing the wrong
     * type fails with ClassCastException only when invoke runs, not at construction.
     */
    public final Object thirdArg;
    /**
     * In most branches this value is ORed with 1, passed through updateChangedFlags and used as
     * the callee's changed argument. In cases 1, 4, 7 and 8 it is instead passed unchanged as an
     * ordinary int parameter.
     */
    public final int changedFlags;
    /**
     * The mirror of changedFlags. It is passed unchanged as the last argument in most branches,
     * but in cases 1, 4, 7 and 8 it is the value ORed with 1 and converted by updateChangedFlags.
     */
    public final int forcedChangedFlags;

    // Constructor for case 3
    public ComposeLambdaWrapper3(Modifier modifier, ContextMenuColors colors, Function1 function, int changedFlags, int forcedChangedFlags) {
        // The colors go to thirdArg and the function to secondArg, which is the order case 3 reads
        // them back in. Swapping either side would hand ContextMenuColumnBuilder mismatched
        // parameters.
        this.caseIndex = 3;
        this.firstArg = modifier;
        this.thirdArg = colors;
        this.secondArg = function;
        this.changedFlags = changedFlags;
        this.forcedChangedFlags = forcedChangedFlags;
    }

    // Constructor for case 7
    public ComposeLambdaWrapper3(LazyLayoutItemProvider itemProvider, Object key, int index, Object extra, int forcedChangedFlags) {
        // The index is kept in changedFlags because case 7 passes that field as a plain argument,
        // leaving forcedChangedFlags to serve as the flags.
        this.caseIndex = 7;
        this.firstArg = itemProvider;
        this.secondArg = key;
        this.changedFlags = index;
        this.thirdArg = extra;
        this.forcedChangedFlags = forcedChangedFlags;
    }

    // Generic constructor with the int ahead of the second argument
    public ComposeLambdaWrapper3(Object firstArg, int index, Object secondArg, Object thirdArg, int forcedChangedFlags, int caseIndex) {
        // The int stored in changedFlags fits the branches that pass changedFlags as an ordinary
        // argument, such as cases 4 and 8. Any caseIndex outside 0 to 17 reaches the TimeInput
        // branch.
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.changedFlags = index;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.forcedChangedFlags = forcedChangedFlags;
    }

    // Generic constructor taking the arguments in field order
    public ComposeLambdaWrapper3(Object firstArg, Object secondArg, Object thirdArg, int changedFlags, int forcedChangedFlags, int caseIndex) {
        // Stores each value in the field of the same role, unchanged. This layout suits the
        // branches that OR changedFlags with 1.
        this.caseIndex = caseIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.changedFlags = changedFlags;
        this.forcedChangedFlags = forcedChangedFlags;
    }

    // Generic constructor taking the modifier last
    public ComposeLambdaWrapper3(Object secondArg, Object thirdArg, Modifier modifier, int changedFlags, int forcedChangedFlags, int caseIndex) {
        // This overload and the next differ only in where the Modifier parameter sits. Java picks
        // one from the static argument types at the call site, and either way the Modifier lands
        // in firstArg, where most branches read it.
        this.caseIndex = caseIndex;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.firstArg = modifier;
        this.changedFlags = changedFlags;
        this.forcedChangedFlags = forcedChangedFlags;
    }

    // Generic constructor taking the modifier second
    public ComposeLambdaWrapper3(Object secondArg, Modifier modifier, Object thirdArg, int changedFlags, int forcedChangedFlags, int caseIndex) {
        // The storage is the same as the overload above; declaring the Modifier as the second
        // argument selects this one.
        this.caseIndex = caseIndex;
        this.secondArg = secondArg;
        this.firstArg = modifier;
        this.thirdArg = thirdArg;
        this.changedFlags = changedFlags;
        this.forcedChangedFlags = forcedChangedFlags;
    }

    // Constructor for case 1
    public ComposeLambdaWrapper3(int changedFlags, int forcedChangedFlags, AskColors colors, String text, Function0 function) {
        // The text is stored in firstArg even though it is declared fourth. changedFlags later
        // becomes AskIconAction's first int argument, not its flags.
        this.caseIndex = 1;
        this.changedFlags = changedFlags;
        this.firstArg = text;
        this.secondArg = colors;
        this.thirdArg = function;
        this.forcedChangedFlags = forcedChangedFlags;
    }

    // Constructor for case 13
    public ComposeLambdaWrapper3(Function2 drawerContent, Modifier modifier, Function2 content, int changedFlags, int forcedChangedFlags) {
        // The drawer content is kept in thirdArg, and case 13 passes thirdArg first to
        // PermanentNavigationDrawer, so the main content in secondArg follows the modifier.
        this.caseIndex = 13;
        this.thirdArg = drawerContent;
        this.firstArg = modifier;
        this.secondArg = content;
        this.changedFlags = changedFlags;
        this.forcedChangedFlags = forcedChangedFlags;
    }

    // The invoke method for each case
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer;
        Modifier modifier;
        ContextMenuColors contextMenuColors;
        Function2 function2;
        Function1 function1;
        DatePickerColors datePickerColors;
        String str;
        PopupPositionProvider popupPositionProvider;
        LazyLayoutPinnedItemList lazyLayoutPinnedItemList;
        Lifecycle.Event event;
        LifecycleOwner lifecycleOwner;
        NewsItems newsItems;

        // The fields are copied to locals once. Every branch casts arg1 to Composer and arg2 to
        // Integer, so a call with other types throws ClassCastException before any composable
        // runs.
        int caseIndex = this.caseIndex;
        int forcedChangedFlags = this.forcedChangedFlags;
        int changedFlags = this.changedFlags;
        Object thirdArg = this.thirdArg;
        Object firstArg = this.firstArg;
        Object secondArg = this.secondArg;

        // Worked example for the usual pattern: with changedFlags 6 and forcedChangedFlags 0, case
        // 12 calls NavHost with updateChangedFlags(7), because 6 | 1 is 7, and with 0 as the last
        // argument.
        switch (caseIndex) {
            // The three objects go to ProvidePlatformTextContextMenuToolbar in field order.
            case 0:
                modifier = (Modifier) firstArg;
                function1 = (Function1) secondArg;
                function2 = (Function2) thirdArg;
                composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                AndroidTextContextMenuToolbarProvider_androidKt.ProvidePlatformTextContextMenuToolbar(
                        modifier, function1, function2, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), forcedChangedFlags);
                return Unit.INSTANCE;

            // This branch is built by the case 1 constructor. changedFlags is passed straight
            // through as AskIconAction's first argument, while forcedChangedFlags | 1 supplies the
            // flags.
            case 1:
                str = (String) firstArg;
                AskColors askColors = (AskColors) secondArg;
                Function0 function0 = (Function0) thirdArg;
                composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                int initialIndex = AskScreenKt.INITIAL_INDEX;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(forcedChangedFlags | 1);
                AskScreenKt.AskIconAction(changedFlags, str, askColors, function0, composer, updateChangedFlags);
                return Unit.INSTANCE;

            // Here the colors come from secondArg. ContextMenuColumn takes the colors before the
            // modifier, so the field order and the call order differ.
            case 2:
                ContextMenuColors contextMenuColors1 = (ContextMenuColors) secondArg;
                modifier = (Modifier) firstArg;
                Function3 function3 = (Function3) thirdArg;
                composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                int contextMenuFlag = ContextMenuUiKt.a;
                ContextMenuUiKt.ContextMenuColumn(contextMenuColors1, modifier, function3, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), forcedChangedFlags);
                return Unit.INSTANCE;

            // The colors are read from thirdArg and the builder from secondArg, matching the case
            // 3 constructor's storage.
            case 3:
                modifier = (Modifier) firstArg;
                contextMenuColors = (ContextMenuColors) thirdArg;
                function1 = (Function1) secondArg;
                composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                int contextMenuBuilderFlag = ContextMenuUiKt.a;
                ContextMenuUiKt.ContextMenuColumnBuilder(modifier, contextMenuColors, function1, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), forcedChangedFlags);
                return Unit.INSTANCE;

            // changedFlags sits between the modifier and the function as a plain value, and the
            // flags are updateChangedFlags(forcedChangedFlags | 1).
            case 4:
                modifier = (Modifier) firstArg;
                function1 = (Function1) secondArg;
                datePickerColors = (DatePickerColors) thirdArg;
                composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                int datePickerFlag = DatePickerKt.a;
                int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(forcedChangedFlags | 1);
                DatePickerKt.DisplayModeToggleButton_iUJLfQg(modifier, changedFlags, function1, datePickerColors, composer, updateChangedFlags1);
                return Unit.INSTANCE;

            // firstArg holds a Function0 rather than a Modifier here, followed by the position
            // provider and the Function2 content.
            case 5:
                Function0 function02 = (Function0) firstArg;
                popupPositionProvider = (PopupPositionProvider) secondArg;
                function2 = (Function2) thirdArg;
                composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                int popupFlag = ExposedDropdownMenuPopup_androidKt.a;
                ExposedDropdownMenuPopup_androidKt.ExposedDropdownMenuPopup(function02, popupPositionProvider, function2, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), forcedChangedFlags);
                return Unit.INSTANCE;

            // ImmersiveCard takes the items and callback first, so the modifier from firstArg is
            // passed third.
            case 6:
                newsItems = (NewsItems) secondArg;
                Function0 function03 = (Function0) thirdArg;
                modifier = (Modifier) firstArg;
                composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                ImmersiveCardComposeKt.ImmersiveCard(newsItems, function03, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), forcedChangedFlags);
                return Unit.INSTANCE;

            // secondArg and thirdArg are passed uncast as plain objects. For example, the case 7
            // constructor called with index 5 and forcedChangedFlags 2 leads to
            // LazyLayoutItemContentFactoryKt.a(provider, key, 5, extra, composer,
            // updateChangedFlags(3)).
            case 7:
                LazyLayoutItemProvider itemProvider = (LazyLayoutItemProvider) firstArg;
                composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(forcedChangedFlags | 1);
                LazyLayoutItemContentFactoryKt.a(itemProvider, secondArg, changedFlags, thirdArg, composer, updateChangedFlags3);
                return Unit.INSTANCE;

            // firstArg is passed uncast as the first argument and changedFlags as the second,
            // while forcedChangedFlags | 1 becomes the flags.
            case 8:
                lazyLayoutPinnedItemList = (LazyLayoutPinnedItemList) secondArg;
                function2 = (Function2) thirdArg;
                composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(forcedChangedFlags | 1);
                LazyLayoutPinnableItemKt.LazyLayoutPinnableItem(firstArg, changedFlags, lazyLayoutPinnedItemList, function2, composer, updateChangedFlags2);
                return Unit.INSTANCE;

            // The event, owner and callback go to LifecycleEventEffect in field order.
            case 9:
                event = (Lifecycle.Event) firstArg;
                lifecycleOwner = (LifecycleOwner) secondArg;
                Function0 onEvent = (Function0) thirdArg;
                composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                LifecycleEffectKt.LifecycleEventEffect(event, lifecycleOwner, onEvent, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), forcedChangedFlags);
                return Unit.INSTANCE;

            // The List in secondArg comes before the Modifier in firstArg when calling
            // ListItemKt.a.
            case 10:
                composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                ListItemKt.a((List) secondArg, (Modifier) firstArg, (Function2) thirdArg, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), forcedChangedFlags);
                return Unit.INSTANCE;

            // This branch calls an instance method: firstArg is cast to MenuDefaults and used as
            // the receiver, with the PaddingValues in secondArg and the label content in thirdArg.
            case 11:
                function2 = (Function2) thirdArg;
                composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                MenuDefaults menuDefaults = MenuDefaults.INSTANCE;
                ((MenuDefaults) firstArg).DropdownMenuItemTrailingLabel((PaddingValues) secondArg, function2, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), forcedChangedFlags);
                return Unit.INSTANCE;

            // NavHost takes the controller and graph before the modifier, so firstArg is passed
            // third.
            case 12:
                modifier = (Modifier) firstArg;
                NavHostController navHostController = (NavHostController) secondArg;
                NavGraph navGraph = (NavGraph) thirdArg;
                composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                NavHostKt.NavHost(navHostController, navGraph, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), forcedChangedFlags);
                return Unit.INSTANCE;

            // The Function2 in thirdArg is passed first, then the modifier, then the content from
            // secondArg.
            case 13:
                function2 = (Function2) thirdArg;
                modifier = (Modifier) firstArg;
                Function2 content = (Function2) secondArg;
                composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                int drawerFlag = NavigationDrawerKt.a;
                NavigationDrawerKt.PermanentNavigationDrawer(function2, modifier, content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), forcedChangedFlags);
                return Unit.INSTANCE;

            // VideoNewsCard takes the items, then the PlayerPool from thirdArg, then the modifier.
            case 14:
                newsItems = (NewsItems) secondArg;
                modifier = (Modifier) firstArg;
                PlayerPool playerPool = (PlayerPool) thirdArg;
                composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                PaginatedNewsItemGridScreenKt.VideoNewsCard(newsItems, playerPool, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), forcedChangedFlags);
                return Unit.INSTANCE;

            // The Function0, Function1 and SettingsViewModel go to SettingsScreen in field order.
            case 15:
                Function0 function04 = (Function0) firstArg;
                function1 = (Function1) secondArg;
                SettingsViewModel settingsViewModel = (SettingsViewModel) thirdArg;
                composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                SettingsActivityKt.SettingsScreen(function04, function1, settingsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), forcedChangedFlags);
                return Unit.INSTANCE;

            // Case 16 uses the material3 SnackbarHost and its state type, while case 17 uses the
            // material ones. Storing the other library's state in secondArg fails the cast in
            // invoke.
            case 16:
                composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                SnackbarHostKt.SnackbarHost((SnackbarHostState) secondArg, (Modifier) firstArg, (Function3) thirdArg, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), forcedChangedFlags);
                return Unit.INSTANCE;

            case 17:
                composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                androidx.compose.material.SnackbarHostKt.SnackbarHost((androidx.compose.material.SnackbarHostState) secondArg, (Modifier) firstArg, (Function3) thirdArg, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), forcedChangedFlags);
                return Unit.INSTANCE;

            // This branch is reached by caseIndex 18 and by any other number outside 0 to 17,
            // including negative ones.
            default:
                composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                int timePickerFlag = TimePickerKt.a;
                TimePickerKt.TimeInput((TimePickerState) secondArg, (Modifier) firstArg, (TimePickerColors) thirdArg, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), forcedChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
