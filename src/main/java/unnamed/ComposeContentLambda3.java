/*
 * Replays one of seven composable calls with arguments captured when the object was built. kind
 * selects the target, first and second hold the two object arguments, visible holds the boolean
 * one, and changedFlags holds the caller's change bits. Each call to invoke casts the stored
 * objects to the types its branch expects and passes along the composer it was given. It derives
 * the flags from changedFlags rather than from the incoming changed value. The four constructors
 * differ only in which kind they fix and how they map their parameters onto first and second.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.material3.LabelKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Region;
import com.velvino.core.ui.adapters.ComparisonMapData;
import com.velvino.core.ui.compose.ComparisonMapWidgetKt;
import com.velvino.core.ui.compose.DemographicDataListKt;
import com.velvino.core.ui.compose.FilterChipWithMenuKt;
import com.velvino.core.ui.compose.HangmanGameScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The fields are positional, so which of first or second carries a given argument depends on kind;
 * the constructors and the switch branches must agree on that mapping.
 */
public final class ComposeContentLambda3 implements Function2 {
    public final int kind;
    public final Object first;
    public final boolean visible;
    public final Object second;
    /**
     * These are the change bits of the original call; every branch ORs in 1 before handing them to
     * updateChangedFlags, so a stored 6 becomes 7.
     */
    public final int changedFlags;

    public ComposeContentLambda3(Object second, Object first, boolean visible, int changedFlags, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.visible = visible;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The changed argument is only unboxed and its value dropped, so a non-Integer argument
        // fails the cast before any composable runs.
        int i = this.kind;
        int y = this.changedFlags;
        Object onFavoriteClick = this.first;
        Object onQuestionMarkClick = this.second;
        boolean updateChangedFlags = this.visible;
        switch (i) {
            // Kind 0: second is the Modifier and first is the Function0, passed in that order
            // ahead of visible.
            case 0:
                Modifier modifier2 = (Modifier) onQuestionMarkClick;
                Function0 function0 = (Function0) onFavoriteClick;
                Composer composer2 = (Composer) composer;
                ((Integer) changed).intValue();
                AndroidSelectionHandles_androidKt.SelectionHandleIcon(modifier2, function0, updateChangedFlags, composer2, RecomposeScopeImplKt.updateChangedFlags(y | 1));
                Unit unit = Unit.INSTANCE;
                return unit;
            // Kind 1: the comparison data comes from second and the news item from first.
            case 1:
                ComparisonMapData comparisonData = (ComparisonMapData) onQuestionMarkClick;
                NewsItems newsItem = (NewsItems) onFavoriteClick;
                Composer composerP = (Composer) composer;
                ((Integer) changed).intValue();
                ComparisonMapWidgetKt.ComparisonMapWidget(comparisonData, newsItem, updateChangedFlags, composerP, RecomposeScopeImplKt.updateChangedFlags(y | 1));
                return Unit.INSTANCE;
            // Kind 2 is built by the Region constructor; the row receives visible between the
            // region and the modifier, so the argument order differs from the field order.
            case 2:
                Region region = (Region) onFavoriteClick;
                Modifier modifier4 = (Modifier) onQuestionMarkClick;
                Composer composer3 = (Composer) composer;
                ((Integer) changed).getClass();
                DemographicDataListKt.DemographicDataRow(region, updateChangedFlags, modifier4, composer3, RecomposeScopeImplKt.updateChangedFlags(y | 1));
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            // Kind 3 is built by the String constructor; the filter text travels in second and the
            // callback in first.
            case 3:
                String filter = (String) onQuestionMarkClick;
                Function0 function02 = (Function0) onFavoriteClick;
                Composer composer4 = (Composer) composer;
                ((Integer) changed).intValue();
                FilterChipWithMenuKt.FilterRow(filter, updateChangedFlags, function02, composer4, RecomposeScopeImplKt.updateChangedFlags(y | 1));
                Unit unit3 = Unit.INSTANCE;
                return unit3;
            // Kind 4 is built by the two-Function0 constructor; first is the play-again callback
            // and second is the home callback, so swapping them at construction swaps which
            // callback goes where.
            case 4:
                Function0 onPlayAgain = (Function0) onFavoriteClick;
                Function0 onHome = (Function0) onQuestionMarkClick;
                Composer composerP2 = (Composer) composer;
                ((Integer) changed).intValue();
                HangmanGameScreenKt.LosePanel(updateChangedFlags, onPlayAgain, onHome, composerP2, RecomposeScopeImplKt.updateChangedFlags(y | 1));
                return Unit.INSTANCE;
            // Kind 5: the tooltip state is in second and the interaction source in first, with
            // visible passed ahead of both.
            case 5:
                TooltipState tooltipState = (TooltipState) onQuestionMarkClick;
                MutableInteractionSource interactionSource = (MutableInteractionSource) onFavoriteClick;
                Composer composerP3 = (Composer) composer;
                ((Integer) changed).intValue();
                LabelKt.a(updateChangedFlags, tooltipState, interactionSource, composerP3, RecomposeScopeImplKt.updateChangedFlags(y | 1));
                return Unit.INSTANCE;
            // Any kind other than 0 through 5 reaches this branch, which expects second to be a
            // ResolvedTextDirection and first to be a TextFieldSelectionManager.
            default:
                ResolvedTextDirection handleDirection = (ResolvedTextDirection) onQuestionMarkClick;
                TextFieldSelectionManager manager = (TextFieldSelectionManager) onFavoriteClick;
                Composer composer5 = (Composer) composer;
                ((Integer) changed).intValue();
                TextFieldSelectionManagerKt.TextFieldSelectionHandle(updateChangedFlags, handleDirection, manager, composer5, RecomposeScopeImplKt.updateChangedFlags(y | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind 2; the region goes to first and the modifier to second, matching the casts in
     * that branch.
     */
    public ComposeContentLambda3(Region region, boolean visible, Modifier modifier, int changedFlags) {
        this.kind = 2;
        this.first = region;
        this.visible = visible;
        this.second = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 4; the first callback parameter becomes first and the second becomes second.
     */
    public ComposeContentLambda3(boolean visible, Function0 function0, Function0 function02, int changedFlags) {
        this.kind = 4;
        this.visible = visible;
        this.first = function0;
        this.second = function02;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 3; the string goes to second, not first.
     */
    public ComposeContentLambda3(String str, boolean visible, Function0 function0, int changedFlags) {
        this.kind = 3;
        this.second = str;
        this.visible = visible;
        this.first = function0;
        this.changedFlags = changedFlags;
    }

    /**
     * General form with visible leading; it uses the same field mapping as the other general
     * constructor, and only the parameter order differs.
     */
    public ComposeContentLambda3(boolean visible, Object second, Object first, int changedFlags, int kind) {
        this.kind = kind;
        this.visible = visible;
        this.second = second;
        this.first = first;
        this.changedFlags = changedFlags;
    }
}
