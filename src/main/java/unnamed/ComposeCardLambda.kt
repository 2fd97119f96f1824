/*
 * Packs the arguments of one of two composable calls into a function value that takes a Composer
 * and an Int flag word. taskId picks the branch: 0 forwards the stored arguments to a floating
 * action button, and any other value draws a card widget header from a NewsItems model. The
 * generic arg slots hold different things in each branch. The two public constructors fill them,
 * and invoke casts them back. The two Long colours and the two Ints are used by both branches.
 */
package unnamed

import android.app.Activity
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.FloatingActionButtonElevation
import androidx.compose.material.FloatingActionButtonKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.adapters.TabtasticParentAdapter
import com.velvino.core.ui.compose.WidgetHeaderKt

/**
 * Only the two public constructors call this one, and each fixes what every arg slot holds; a
 * taskId that does not match its slot layout would make the casts in invoke fail.
 */
public class ComposeCardLambda private constructor(
    val taskId: Int,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val arg5: Any?,
    val arg6: Any?,
    val backgroundColor: Long,
    val contentColor: Long,
    val intArg1: Int,
    val intArg2: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Card header variant with taskId 1: arg1 to arg6 hold the model, label, holder, activity, tag
     * and subTag, and intArg1 and intArg2 go into the header click action and are checked for
     * changes.
     */
    constructor(
        widgetModel: NewsItems,
        label: String?,
        backgroundColor: Long,
        contentColor: Long,
        cardHolder: TabtasticParentAdapter.CardVH,
        activity: Activity?,
        intArg1: Int,
        intArg2: Int,
        tag: String?,
        subTag: String?
    ) : this(1, widgetModel, label, cardHolder, activity, tag, subTag, backgroundColor, contentColor, intArg1, intArg2)

    /**
     * Floating action button variant with taskId 0: intArg1 carries the caller's changed flags and
     * intArg2 its defaults mask, and both are handed back to FloatingActionButton on invoke.
     */
    constructor(
        onClick: Function0<Unit>,
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        shape: Shape,
        backgroundColor: Long,
        contentColor: Long,
        elevation: FloatingActionButtonElevation,
        content: Function2<*, *, *>,
        changed: Int,
        defaults: Int
    ) : this(0, onClick, modifier, interactionSource, shape, elevation, content, backgroundColor, contentColor, changed, defaults)

    /**
     * composable is the current Composer; type is the Int flag word from the runtime, and only the
     * card branch reads it.
     */
    override fun invoke(composable: Any?, type: Any?): Any? {
        return when (taskId) {
            0 -> {
                val composer = composable as Composer
                // Sets bit 0 of the stored flags before the runtime adjusts them, e.g. stored 6
                // becomes 7.
                val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1 or intArg1)
                FloatingActionButtonKt.FloatingActionButton_bogVsAg(
                    arg1 as Function0<Unit>,
                    arg2 as Modifier,
                    arg3 as MutableInteractionSource?,
                    arg4 as Shape,
                    backgroundColor,
                    contentColor,
                    arg5 as FloatingActionButtonElevation,
                    arg6 as Function2<Composer, Int, Unit>,
                    composer,
                    updateChangedFlags,
                    intArg2
                )
                Unit
            }
            else -> {
                val widgetModel = arg1 as NewsItems
                val label = arg2 as String?
                val cardHolder = arg3 as TabtasticParentAdapter.CardVH
                val activity = arg4 as Activity?
                val tag = arg5 as String?
                val subTag = arg6 as String?

                val composer = composable as Composer

                val type3 = type as Int
                // (type and 3) != 2 tells the composer whether inputs may have changed: type 2
                // gives false and allows a skip, while 0 or 3 gives true; bit 0 is passed as the
                // second argument.
                if (composer.shouldExecute((type3 and 3) != 2, type3 and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Trace events are only emitted while a trace is active, and the
                        // traceEventEnd below closes this one.
                        ComposerKt.traceEventStart(
                            259450689,
                            type3,
                            -1,
                            "com.velvino.core.ui.adapters.TabtasticParentAdapter.CardVH.bind.<anonymous> (TabtasticParentAdapter.kt:153)"
                        )
                    }

                    // The mask 2 marks the second argument as defaulted, so the false passed here
                    // is not the value used for the logo height.
                    val logoHeight = WidgetHeaderKt.`resolveWidgetLogoHeight$default`(
                        widgetModel.widgetheight,
                        false,
                        2,
                        null
                    )
                    // A null title or subtitle becomes an empty string, so the header always gets
                    // text.
                    val title = widgetModel.title ?: ""
                    val subtitle = widgetModel.subtitle ?: ""
                    val menuFontBold = com.velvino.core.R.font.menu_font_bold
                    val menuFont = com.velvino.core.R.font.menu_font
                    // Both text sizes read dimension resources in the current composition and
                    // convert the value to sp.
                    val titleSize = TextUnitKt.getSp(
                        PrimitiveResources_androidKt.dimensionResource(
                            com.velvino.core.R.dimen._20ssp,
                            composer,
                            0
                        )
                    )
                    val subtitleSize = TextUnitKt.getSp(
                        PrimitiveResources_androidKt.dimensionResource(
                            com.velvino.core.R.dimen._11ssp,
                            composer,
                            0
                        )
                    )
                    // Zero padding on every side.
                    val values: PaddingValues = PaddingKt.PaddingValues_0680j_4(Dp.constructor_impl(0.0F))

                    // Composer.Empty marks an empty slot; the first click action has no inputs, so
                    // it is stored once and reused on later recompositions.
                    var remembered = composer.rememberedValue()
                    if (remembered === Composer.Empty) {
                        remembered = DefaultAction(27)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<Unit>

                    // Plain or, not ||, so every changed call runs on each pass and the composer
                    // records every input; with ||, a true result would skip the later checks.
                    val changed = composer.changedInstance(cardHolder) or
                        composer.changedInstance(activity) or
                        composer.changed(intArg1) or
                        composer.changed(intArg2) or
                        composer.changed(tag) or
                        composer.changed(subTag)
                    var remembered1 = composer.rememberedValue()
                    // The header action is rebuilt when any captured input changed or nothing is
                    // stored yet, so it never keeps a stale holder, activity or tag.
                    if (changed || remembered1 === Composer.Empty) {
                        val action = CardHeaderAction(cardHolder, activity, intArg1, intArg2, tag, subTag, 2)
                        composer.updateRememberedValue(action)
                        remembered1 = action
                    }
                    val onHeaderClick = remembered1 as Function0<Unit>

                    // The label and the stored colours pass through unchanged; the four trailing
                    // Ints are fixed flag words for the header's parameters.
                    WidgetHeaderKt.WidgetHeader_9Dh_qBA(
                        null,
                        label,
                        Dp.box_impl(logoHeight),
                        title,
                        subtitle,
                        menuFontBold,
                        menuFont,
                        titleSize,
                        subtitleSize,
                        false,
                        null,
                        0,
                        null,
                        null,
                        backgroundColor,
                        contentColor,
                        false,
                        values,
                        onClick,
                        onHeaderClick,
                        null,
                        composer,
                        0,
                        114819072,
                        0,
                        1064449
                    )

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // When skipping, the group's previous output is kept as it is.
                    composer.skipToGroupEnd()
                }

                Unit
            }
        }
    }
}
