/*
 * Holds the arguments of one of three composable calls and replays that call when invoked with a
 * Composer in p1. Each public constructor fixes kind and places its values into the shared fields,
 * so first, data and extra mean different things for each kind. Kinds 0 and 1 re-call an embedded
 * external surface or a streak tooltip with the captured arguments. Kind 2 reads changed flags
 * from p2 and draws a widget header for a news item, keeping two callbacks in remembered slots.
 */
package unnamed

import android.app.Activity
import androidx.compose.foundation.AndroidExternalSurface_androidKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.unit.TextUnitKt
import androidx.compose.ui.unit.dp
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.compose.JumbleGameScreenKt
import com.velvino.core.ui.compose.WidgetHeaderKt

/** Several composable bodies in one class; [kind] selects the body that runs. */
class WidgetComposableLambda private constructor(
    private val kind: Int,
    private val value: Long,
    private val flag: Boolean,
    private val first: Any?,
    private val data: Any?,
    private val extra: Any?,
    private val changedFlags: Int,
    private val flags: Int,
) : Function2<Any?, Any?, Unit> {

    /**
     * Kind 0: first holds the modifier, data the float array and extra the callback.
     */
    constructor(modifier: Modifier?, flag: Boolean, value: Long, data: FloatArray?, extra: Function1<*, *>?, changedFlags: Int, flags: Int) : this(0, value, flag, modifier, data, extra, changedFlags, flags)

    /**
     * Kind 1: data holds the text, extra the horizontal alignment and first the modifier.
     */
    constructor(data: String?, value: Long, flag: Boolean, horizontal: Alignment.Horizontal?, modifier: Modifier?, changedFlags: Int, flags: Int) : this(1, value, flag, modifier, data, horizontal, changedFlags, flags)

    /**
     * Kind 2: first holds the news items, data the string passed to the header and extra the
     * activity.
     */
    constructor(newsItems: NewsItems?, flag: Boolean, data: String?, value: Long, extra: Activity?, changedFlags: Int, flags: Int) : this(2, value, flag, newsItems, data, extra, changedFlags, flags)

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            // Kinds 0 and 1 ignore p2 and pass changedFlags with its lowest bit set through
            // updateChangedFlags; for changedFlags = 4 the input is 5.
            0 -> AndroidExternalSurface_androidKt.AndroidEmbeddedExternalSurface_sv6N_fY(
                first as Modifier?,
                flag,
                value,
                data as FloatArray?,
                extra as Function1<Any?, Unit>?,
                p1 as Composer?,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1),
                flags,
            )
            1 -> JumbleGameScreenKt.StreakInfoTooltip_8V94_ZQ(
                data as String?,
                value,
                flag,
                extra as Alignment.Horizontal?,
                first as Modifier?,
                p1 as Composer?,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1),
                flags,
            )
            else -> {
                // The cast assumes first is a non-null NewsItems, so kind 2 throws otherwise.
                val newsItems = first as NewsItems
                val act = extra as Activity?
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1398318866, changed, -1, "com.velvino.core.ui.adapters.LiveBlogParentAdapter.CardVH.bind.<anonymous> (LiveBlogParentAdapter.kt:163)")
                    }
                    val resolveWidgetLogoHeight = WidgetHeaderKt.resolveWidgetLogoHeight(newsItems.widgetheight, flag)
                    val title = newsItems.title
                    // A null title becomes an empty header title.
                    val headerTitle = title ?: ""
                    val menuFontBold = R.font.menu_font_bold
                    // Uses the smaller _14ssp dimension when flag is true and _20ssp otherwise,
                    // converted to sp.
                    val dimensionResource = TextUnitKt.getSp(PrimitiveResources_androidKt.dimensionResource(if (flag) R.dimen._14ssp else R.dimen._20ssp, composer, 0))
                    val paddingHorizontal = PaddingValues(start = 12.dp, end = 12.dp)
                    var remember = composer.rememberedValue()
                    // This slot is filled once and never replaced, so the same callback is kept
                    // across recompositions.
                    if (remember == Composer.Empty) {
                        remember = HeaderCallbackLambda(6)
                        composer.updateRememberedValue(remember)
                    }
                    val obj = remember as Function0<Unit>
                    // Uses non-short-circuit or so every changed check runs and records its slot
                    // each time; with ||, a true first check would skip the other checks' slots.
                    val changedInstance = composer.changedInstance(newsItems) or composer.changedInstance(act) or composer.changed(changedFlags) or composer.changed(flags)
                    var remember2 = composer.rememberedValue()
                    // Rebuilds the action callback when the news items, activity or either flag
                    // word changed, or on first composition.
                    if (changedInstance || remember2 == Composer.Empty) {
                        remember2 = WidgetActionCallback(changedFlags, flags, act, newsItems)
                        composer.updateRememberedValue(remember2)
                    }
                    val onAction = remember2 as Function0<Unit>
                    // The header gets data, the resolved logo height in dp, the title, bold menu
                    // font, chosen text size, 12 dp side padding and both callbacks.
                    WidgetHeaderKt.WidgetHeader_9Dh_qBA(
                        null,
                        data as String?,
                        resolveWidgetLogoHeight.dp,
                        headerTitle,
                        "",
                        menuFontBold,
                        null,
                        dimensionResource,
                        0L,
                        false,
                        null,
                        0,
                        null,
                        null,
                        value,
                        0L,
                        false,
                        paddingHorizontal,
                        obj,
                        onAction,
                        null,
                        composer,
                        24576,
                        114819072,
                        0,
                        1097537,
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                        return
                    }
                    return
                }
                composer.skipToGroupEnd()
            }
        }
    }
}
