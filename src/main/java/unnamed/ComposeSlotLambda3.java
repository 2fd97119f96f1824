/*
 * Implements a Compose lambda of (Composer, changed flags) with two bodies, chosen by which
 * constructor set kind. Kind 0 draws a snackbar's inner layout through one of four SnackbarKt
 * functions. The choice depends on whether an action slot is enabled and present, and on a library
 * flag. Kind 1 draws a card's widget header from a NewsItems, a subtitle string and a CardVH. Both
 * bodies share the skip check, optional trace bracketing and Unit result. The shared fields hold
 * different types per kind, so each cast in invoke must match the constructor used.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ComposeMaterial3Flags;
import androidx.compose.material3.SnackbarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import com.velvino.core.R;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.adapters.StrongHoldParentAdapter;
import com.velvino.core.ui.compose.WidgetHeaderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeSlotLambda3 implements Function2 {
    /**
     * Set to 0 by the snackbar constructor and 1 by the header constructor; invoke sends any value
     * other than 0 down the header path.
     */
    public final int kind;
    /**
     * Action slot (Function2) in kind 0, where null selects the second pair of SnackbarKt calls;
     * in kind 1 a String passed as WidgetHeader's second argument.
     */
    public final Object leading;
    public final Object content;
    public final Object extra;
    /**
     * In kind 0, true together with a non-null action picks the first pair of SnackbarKt calls. In
     * kind 1 it selects the first resource in each dimension pair and is passed to
     * resolveWidgetLogoHeight.
     */
    public final boolean flag;
    public final Object trailing;
    /**
     * Both colors are forwarded unchanged: as the two long arguments of each SnackbarKt call, and
     * as WidgetHeader's fifteenth and sixteenth arguments.
     */
    public final long primaryColor;
    public final long secondaryColor;

    public ComposeSlotLambda3(String str, NewsItems newsItems, boolean z, String str2, long j, long j2, StrongHoldParentAdapter.CardVH cardVH) {
        this.kind = 1;
        this.leading = str;
        this.content = newsItems;
        this.flag = z;
        this.trailing = str2;
        this.primaryColor = j;
        this.secondaryColor = j2;
        this.extra = cardVH;
    }

    public ComposeSlotLambda3(boolean z, Function2 action, Function2 body, Function2 dismissAction, TextStyle textStyle, long j, long j2) {
        this.kind = 0;
        this.flag = z;
        this.leading = action;
        this.content = body;
        this.trailing = dismissAction;
        this.extra = textStyle;
        this.primaryColor = j;
        this.secondaryColor = j2;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Low two bits of the changed mask equal to 2 let shouldExecute allow a skip. For
                // example, intValue 2 gives (2 & 3) == 2 and may skip, while 3 gives 3 and forces
                // drawing. When skipped, skipToGroupEnd keeps the composer's slot position in
                // step.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Tracing calls run only while a trace is active, and each traceEventStart is
                    // matched by traceEventEnd after the body.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(969655473, intValue, -1, "androidx.compose.material3.Snackbar.<anonymous>.<anonymous> (Snackbar.kt:122)");
                    }
                    // Each branch opens its own replace group with a distinct key, so switching
                    // between layouts replaces the old slots instead of reusing them. Every
                    // startReplaceGroup must close with endReplaceGroup in the same branch.
                    if (this.flag && ((Function2) this.leading) != null) {
                        composer.startReplaceGroup(-168989686);
                        // Both variants take identical arguments: content, action, dismiss action,
                        // text style and the two colors.
                        if (ComposeMaterial3Flags.isSnackbarStylingFixEnabled) {
                            composer.startReplaceGroup(-943674714);
                            SnackbarKt.c((Function2) this.content, (Function2) this.leading, (Function2) this.trailing, (TextStyle) this.extra, this.primaryColor, this.secondaryColor, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-943213248);
                            SnackbarKt.a((Function2) this.content, (Function2) this.leading, (Function2) this.trailing, (TextStyle) this.extra, this.primaryColor, this.secondaryColor, composer, 0);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-168956728);
                        if (ComposeMaterial3Flags.isSnackbarStylingFixEnabled) {
                            composer.startReplaceGroup(-942652489);
                            SnackbarKt.d((Function2) this.content, (Function2) this.leading, (Function2) this.trailing, (TextStyle) this.extra, this.primaryColor, this.secondaryColor, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-942207887);
                            SnackbarKt.b((Function2) this.content, (Function2) this.leading, (Function2) this.trailing, (TextStyle) this.extra, this.primaryColor, this.secondaryColor, composer, 0);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1327638338, intValue2, -1, "com.velvino.core.ui.adapters.StrongHoldParentAdapter.CardVH.renderWidgetHeader.<anonymous> (StrongHoldParentAdapter.kt:355)");
                    }
                    float resolveWidgetLogoHeight = WidgetHeaderKt.resolveWidgetLogoHeight(((NewsItems) this.content).widgetheight, this.flag);
                    String str = ((NewsItems) this.content).title;
                    // A null title or subtitle becomes an empty string, so WidgetHeader always
                    // gets non-null text.
                    if (str == null) {
                        str = "";
                    }
                    String str2 = (String) this.trailing;
                    if (str2 == null) {
                        str2 = "";
                    }
                    StrongHoldParentAdapter.CardVH cardVH = (StrongHoldParentAdapter.CardVH) this.extra;
                    // dimensionResource yields a Dp value that getSp reinterprets as sp, so text
                    // size follows the number in the chosen resource.
                    long titleSize = TextUnitKt.getSp(PrimitiveResources_androidKt.dimensionResource(this.flag ? R.dimen._14ssp : R.dimen._20ssp, composer2, 0));
                    long subtitleSize = TextUnitKt.getSp(PrimitiveResources_androidKt.dimensionResource(this.flag ? R.dimen._10ssp : R.dimen._11ssp, composer2, 0));
                    PaddingValues padding = PaddingKt.PaddingValues_0680j_4(Dp.constructor_impl(0.0F));
                    // The header callback is stored in the composition and rebuilt only when
                    // cardVH is a different instance or nothing is stored yet. Recompositions
                    // therefore pass the same Function0 instance.
                    boolean changedInstance = composer2.changedInstance(cardVH);
                    Object rememberedValue = composer2.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new HeroViewerDismissLambda(cardVH, 24);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    WidgetHeaderKt.WidgetHeader_9Dh_qBA(
                            null, (String) this.leading, Dp.box_impl(resolveWidgetLogoHeight), str, str2,
                            Integer.valueOf(R.font.menu_font_bold), Integer.valueOf(R.font.menu_font),
                            titleSize,
                            subtitleSize,
                            false, null, 0, null, null, this.primaryColor, this.secondaryColor, null,
                            padding,
                            (Function0) rememberedValue, null, null, composer2, 0, 12582912, 0, 1654273);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
