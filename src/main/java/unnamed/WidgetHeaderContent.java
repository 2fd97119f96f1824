/*
 * Compose content lambda that maps captured header values onto
 * WidgetHeaderKt.WidgetHeader_9Dh_qBA. Nullable inputs get defaults, and font ids and text sizes
 * come from resources. The three Runnables become Function0 wrappers remembered in the composer's
 * slots. A null elevation is passed as null, a null title or subtitle becomes an empty string, and
 * a null color falls back to the widget_title_header color resource. When the composer allows
 * skipping, the whole body is skipped.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import com.velvino.core.ui.compose.WidgetHeaderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WidgetHeaderContent implements Function2 {
    public final Float elevation;
    public final String title;
    public final String subtitle;
    public final Integer color;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final Runnable tertiaryAction;
    public final Runnable secondaryAction;
    public final String label;
    public final boolean enabled;
    public final boolean highlighted;
    public final Runnable primaryAction;

    public WidgetHeaderContent(Float f, String str, String str2, Integer num, float f2, float f3, Runnable runnable, Runnable runnable2, String str3, boolean z, boolean z2, Runnable runnable3) {
        this.elevation = f;
        this.title = str;
        this.subtitle = str2;
        this.color = num;
        this.horizontalPadding = f2;
        this.verticalPadding = f3;
        this.tertiaryAction = runnable;
        this.secondaryAction = runnable2;
        this.label = str3;
        this.enabled = z;
        this.highlighted = z2;
        this.primaryAction = runnable3;
    }

    public final Object invoke(Object obj, Object obj2) {
        Dp dp;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The Integer flags decide whether the body runs. When (flags & 3) equals 2 nothing
        // changed and the composer may skip; for example, flags 2 allow skipping, while flags 1
        // force execution.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1732061362, intValue, -1, "com.velvino.core.ui.compose.bindWidgetHeaderContent.<anonymous> (WidgetHeader.kt:332)");
            }
            Float f = this.elevation;
            Function0 secondaryFunction = null;
            if (f != null) {
                // The float is used directly as a dp value, so 4f becomes 4.dp.
                dp = Dp.box_impl(Dp.constructor_impl(f.floatValue()));
            } else {
                dp = null;
            }
            String str = this.title;
            if (str == null) {
                str = "";
            }
            String str2 = this.subtitle;
            if (str2 == null) {
                str2 = "";
            }
            int i = com.velvino.core.R.font.menu_font_bold;
            int i2 = com.velvino.core.R.font.menu_font;
            // The numeric value of each dimension resource is reused as an sp size for the title
            // and subtitle.
            long titleSize = TextUnitKt.getSp(PrimitiveResources_androidKt.dimensionResource(com.velvino.core.R.dimen._20ssp, composer, 0));
            long subtitleSize = TextUnitKt.getSp(PrimitiveResources_androidKt.dimensionResource(com.velvino.core.R.dimen._11ssp, composer, 0));
            Integer colorValue = this.color;
            Color boxedColor = colorValue != null ? Color.box_impl(ColorKt.Color(colorValue.intValue())) : null;
            long colorResource;
            if (boxedColor == null) {
                // Both color branches open and close a replace group with distinct keys, so slot
                // positions stay consistent whichever source supplies the color.
                composer.startReplaceGroup(-1936324927);
                colorResource = ColorResources_androidKt.colorResource(com.velvino.core.R.color.widget_title_header, composer, 0);
                composer.endReplaceGroup();
            } else {
                colorResource = GeneralUtils.startReplaceGroupColor(composer, -1936326043, boxedColor);
            }
            PaddingValues padding = PaddingKt.PaddingValues_YgX7TsA(Dp.constructor_impl(this.horizontalPadding), Dp.constructor_impl(this.verticalPadding));
            Function0 tertiaryFunction;
            Runnable runnable = this.tertiaryAction;
            // A null Runnable yields no tertiary callback but still opens and closes an empty
            // group, so the slot layout matches the non-null case.
            if (runnable == null) {
                composer.startReplaceGroup(103715703);
                composer.endReplaceGroup();
                tertiaryFunction = null;
            } else {
                composer.startReplaceGroup(103715704);
                boolean changed = composer.changedInstance(runnable);
                Object rememberedValue = composer.rememberedValue();
                // The wrapper is rebuilt only when the Runnable instance changes or nothing was
                // remembered yet, so the same Function0 is reused across recompositions.
                if (changed || rememberedValue == Composer.Companion_2.getEmpty()) {
                    rememberedValue = new RunnableAdapter(runnable, 5);
                    composer.updateRememberedValue(rememberedValue);
                }
                tertiaryFunction = (Function0) rememberedValue;
                composer.endReplaceGroup();
            }
            Runnable runnable2 = this.secondaryAction;
            // Unlike the tertiary branch, both secondary branches share the single endReplaceGroup
            // below.
            if (runnable2 == null) {
                composer.startReplaceGroup(103782167);
            } else {
                composer.startReplaceGroup(103782168);
                boolean changed2 = composer.changedInstance(runnable2);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == Composer.Companion_2.getEmpty()) {
                    rememberedValue2 = new RunnableAdapter(runnable2, 3);
                    composer.updateRememberedValue(rememberedValue2);
                }
                secondaryFunction = (Function0) rememberedValue2;
            }
            composer.endReplaceGroup();
            Boolean highlighted = this.highlighted;
            // primaryAction is always wrapped and has no null check, unlike the other two actions.
            Runnable runnable3 = this.primaryAction;
            boolean changed3 = composer.changedInstance(runnable3);
            Object rememberedValue3 = composer.rememberedValue();
            if (changed3 || rememberedValue3 == Composer.Companion_2.getEmpty()) {
                rememberedValue3 = new RunnableAdapter(runnable3, 4);
                composer.updateRememberedValue(rememberedValue3);
            }
            Function0 primaryFunction = (Function0) rememberedValue3;
            // Passes the bold and regular font ids, the resolved sizes, color and padding, and the
            // three wrappers; the remaining null and zero arguments are fixed constants.
            WidgetHeaderKt.WidgetHeader_9Dh_qBA(null, this.label, dp, str, str2, Integer.valueOf(i), Integer.valueOf(i2), titleSize, subtitleSize, this.enabled, null, 0, null, null, colorResource, 0L, highlighted, padding, primaryFunction, secondaryFunction, tertiaryFunction, composer, 0, 0, 0, 48129);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the header from the previous composition in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
