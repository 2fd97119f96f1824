/*
 * Builds the body of a toggleable surface as a composable lambda, for either the Material3 or the
 * Material library, chosen by kind. Each public constructor fixes kind. When invoked, it either
 * skips the group or builds one modifier chain from minimum touch size, surface styling, ripple
 * and toggle handling. It then emits a reusable layout node with a Box measure policy and hands
 * control to content inside it. Both branches follow the same node order: create or reuse the
 * node, set the measure policy and locals, set the modifier, then run content.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.IndicationKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.selection.ToggleableKt
import androidx.compose.material.ElevationOverlayKt
import androidx.compose.material3.InteractiveComponentSizeKt
import androidx.compose.material3.RippleKt
import androidx.compose.material3.RippleThemeConfiguration
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.internal.ChildParentSemanticsKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt

/**
 * Every field is captured once at construction and read on each recomposition. The kind value is 0
 * for the Material3 branch, and any other value takes the Material branch.
 */
class SurfaceContentLambda2 private constructor(
    val kind: Int,
    val modifier: Modifier,
    val shape: Shape,
    val containerColor: Long,
    val tonalElevation: Float,
    val border: BorderStroke?,
    val shadowElevation: Float,
    val checked: Boolean,
    val interactionSource: MutableInteractionSource,
    val enabled: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
    val content: (Composer, Int) -> Unit
) : (Composer, Int) -> Unit {

    // Material3 surface content
    constructor(
        modifier: Modifier,
        interactionSource: MutableInteractionSource,
        shape: Shape,
        containerColor: Long,
        tonalElevation: Float,
        border: BorderStroke?,
        checked: Boolean,
        enabled: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        shadowElevation: Float,
        content: (Composer, Int) -> Unit
    ) : this(
        0,
        modifier,
        shape,
        containerColor,
        tonalElevation,
        border,
        shadowElevation,
        checked,
        interactionSource,
        enabled,
        onCheckedChange,
        content
    )

    // Material surface content
    constructor(
        modifier: Modifier,
        shape: Shape,
        containerColor: Long,
        tonalElevation: Float,
        border: BorderStroke?,
        shadowElevation: Float,
        checked: Boolean,
        interactionSource: MutableInteractionSource,
        enabled: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        content: (Composer, Int) -> Unit
    ) : this(
        1,
        modifier,
        shape,
        containerColor,
        tonalElevation,
        border,
        shadowElevation,
        checked,
        interactionSource,
        enabled,
        onCheckedChange,
        content
    )

    /**
     * p1 is the composer and p2 holds the change flags passed in by the caller.
     */
    override fun invoke(p1: Composer, p2: Int): Unit = when (kind) {
        0 -> {
            val composer = p1
            val changed = p2
            // The composer may skip only when the low two bits of changed equal 2. For example,
            // changed 2 passes false with bit 0, so shouldExecute may return false; changed 1
            // passes true.
            if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                // Tracing starts only while a trace is in progress, so untraced compositions pay
                // nothing for it.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -1839065134,
                        changed,
                        -1,
                        "androidx.compose.material3.Surface.<anonymous> (Surface.kt:489)"
                    )
                }
                // Enlarges the surface to the minimum interactive size before any styling is
                // added.
                val minSizeModifier = InteractiveComponentSizeKt.minimumInteractiveComponentSize(modifier)

                // A ripple indication is added here only when the focus configuration is
                // InsetRing. Otherwise plain Modifier is used, so then() adds nothing.
                val rippleModifier =
                    if (composer.consume(RippleKt.getLocalRippleThemeConfiguration()).focus is RippleThemeConfiguration.Focus.InsetRing) {
                        IndicationKt.indication(
                            Modifier,
                            interactionSource,
                            RippleKt.`ripple_Ou1YvPQ$default`(
                                false,
                                0f,
                                0L,
                                shape,
                                false,
                                true,
                                false,
                                false,
                                7,
                                null
                            )
                        )
                    } else Modifier
                val toggleableModifier = minSizeModifier.then(rippleModifier)

                // The result of SurfaceKt.b, computed from containerColor and tonalElevation, is
                // passed only as the third argument of SurfaceKt.a.
                val jsonObject =
                    SurfaceKt.b(containerColor, tonalElevation, composer)

                // Converts shadowElevation from Dp to pixels with the current density. For
                // example, 4 dp at density 2.0 gives 8 px.
                val absoluteElevationInPx =
                    composer.consume(CompositionLocalsKt.getLocalDensity()).toPx_0680j_4(shadowElevation)

                val otherSelectableModifier =
                    SurfaceKt.a(
                        toggleableModifier,
                        shape,
                        jsonObject,
                        border,
                        absoluteElevationInPx
                    )

                // The sixth ripple argument is true only when the focus configuration is not
                // InsetRing, the opposite of the condition checked above. The toggle uses checked,
                // enabled and onCheckedChange.
                val toggleableModifier2 = ToggleableKt.`toggleable_O2vRcR0$default`(
                    otherSelectableModifier,
                    checked,
                    interactionSource,
                    RippleKt.`ripple_Ou1YvPQ$default`(
                        false,
                        0f,
                        0L,
                        shape,
                        false,
                        !(composer.consume(RippleKt.getLocalRippleThemeConfiguration()).focus is RippleThemeConfiguration.Focus.InsetRing),
                        false,
                        false,
                        215,
                        null
                    ),
                    enabled,
                    null,
                    onCheckedChange,
                    16,
                    null
                )

                // Wraps the toggleable chain with childSemantics, using its default arguments.
                val otherSurfaceKt =
                    ChildParentSemanticsKt.`childSemantics$default`(
                        toggleableModifier2,
                        null,
                        1,
                        null
                    )
                // Builds a Box measure policy with TopStart alignment and true as its second
                // argument.
                val measurePolicy =
                    BoxKt.maybeCachedBoxMeasurePolicy(
                        Alignment.TopStart,
                        true
                    )

                // Reduces the current composite key hash to its hashCode, which is later given to
                // updateNodeModifier.
                val hashCode = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val localCompositionLocalMap =
                    composer.getCurrentCompositionLocalMap()
                val materializedModifier =
                    ComposedModifierKt.materializeModifier(
                        composer,
                        otherSurfaceKt
                    )
                // If the composer has no applier, invalidApplier is called before any node work
                // starts.
                val constructor = ComposeUiNode.Companion.getConstructor()
                if (composer.getApplier() == null) ComposablesKt.invalidApplier()
                composer.startReusableNode()
                // A new node is created only while inserting; on recomposition the existing node
                // is reused.
                if (composer.getInserting()) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                // Wraps the same composer for node updates; it is passed twice to both helpers
                // below.
                val changedComposer = Updater.constructor_impl(composer)
                // Hands over the measure policy and the current composition locals so that the
                // node reflects them.
                CampaignLogger.setNodeParams(
                    ComposeUiNode.Companion,
                    changedComposer,
                    measurePolicy,
                    changedComposer,
                    localCompositionLocalMap
                )
                // Sets the materialized modifier, using the update step that updateNodeModifier
                // returns for the key hash.
                Updater.set_impl_2(
                    changedComposer,
                    materializedModifier,
                    updateNodeModifier(
                        ComposeUiNode.Companion,
                        changedComposer,
                        hashCode,
                        changedComposer
                    )
                )
                // Runs content with changed 0 through invokeAndEndNode. traceEventEnd is called
                // only when that call returns true.
                if (invokeAndEndNode(composer, 0, content)) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                // Skipping leaves the previously emitted node and its content unchanged.
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            val composer = p1
            val changed = p2
            if (composer.shouldExecute((changed and 0x3) != 0x2, changed and 0x1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        1698162493,
                        changed,
                        -1,
                        "androidx.compose.material.Surface.<anonymous> (Surface.kt:440)"
                    )
                }
                // The Material branch applies its own minimum-size rule to the modifier and uses
                // no InsetRing check.
                val toggleableModifier =
                    androidx.compose.material.InteractiveComponentSizeKt.minimumInteractiveComponentSize(modifier)

                // Reads the elevation overlay from composition locals and passes it to SurfaceKt.b
                // with the color and tonal elevation.
                val localElevationOverlay = composer.consume(ElevationOverlayKt.getLocalElevationOverlay())
                val jsonObject =
                    androidx.compose.material.SurfaceKt.b(
                        containerColor,
                        localElevationOverlay,
                        tonalElevation,
                        composer
                    )
                // Unlike the Material3 branch, shadowElevation goes to SurfaceKt.a unconverted,
                // with no density step.
                val otherSubscription =
                    androidx.compose.material.SurfaceKt.a(
                        toggleableModifier,
                        shape,
                        jsonObject,
                        border,
                        shadowElevation
                    )
                // The ripple is built with default arguments only.
                val otherNavUrlSpec =
                    androidx.compose.material.RippleKt.`ripple_H2RKhps$default`(false, 0f, 0L, 7, null)
                // Same toggle setup as the Material3 branch, but with the default ripple built
                // above.
                val ipsUrl =
                    ToggleableKt.`toggleable_O2vRcR0$default`(
                        otherSubscription,
                        checked,
                        interactionSource,
                        otherNavUrlSpec,
                        enabled,
                        null,
                        onCheckedChange,
                        16,
                        null
                    )
                val measurePolicy =
                    BoxKt.maybeCachedBoxMeasurePolicy(
                        Alignment.TopStart,
                        true
                    )
                // The raw composite key hash is kept here. It is compared with the remembered
                // value below and applied when they differ.
                val currentCompositeKeyHash =
                    ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
                val localCompositionLocalMap =
                    composer.getCurrentCompositionLocalMap()
                val materializedModifier =
                    ComposedModifierKt.materializeModifier(
                        composer,
                        ipsUrl
                    )
                val constructor = ComposeUiNode.Companion.getConstructor()
                if (composer.getApplier() == null) ComposablesKt.invalidApplier()
                composer.startReusableNode()
                if (composer.getInserting()) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                // Wraps the composer for node updates. setNodeParamsAndGetUpdate returns the
                // update step that is applied to the key hash.
                val changedComposer = Updater.constructor_impl(composer)
                val setMeasurePolicy =
                    AnalyticsUtils.setNodeParamsAndGetUpdate(
                        ComposeUiNode.Companion,
                        changedComposer,
                        measurePolicy,
                        changedComposer,
                        localCompositionLocalMap
                    )
                // Applies the hash on first insertion or when it differs from the remembered one.
                // A recomposition with an unchanged hash skips this write.
                if (changedComposer.getInserting() || changedComposer.rememberedValue() != currentCompositeKeyHash) {
                    AnalyticsUtils.applyCompositeKeyHash(
                        currentCompositeKeyHash,
                        changedComposer,
                        currentCompositeKeyHash,
                        setMeasurePolicy
                    )
                }
                // Sets the modifier with the standard setter, not an update step derived from the
                // hash as in the Material3 branch.
                Updater.set_impl_2(
                    changedComposer,
                    materializedModifier,
                    ComposeUiNode.Companion.getSetModifier()
                )
                // Runs content inside the node, then closes the node. The trace ends only if one
                // is still in progress.
                content(composer, 0)
                composer.endNode()
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
