/*
 * Renders a clickable surface in one of two styles and picks the style by a kind code. Each public
 * constructor fixes that code, so argument order alone decides the style. Both paths build the
 * same chain in the same order: minimum interactive size, background colour from tonal elevation,
 * surface shape with border and shadow, click handling with a ripple, and then a Box that hosts
 * the content. Kind 0 uses the Material 3 helpers and may add a separate focus ripple. Every other
 * kind uses the Material helpers with their default ripple.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material3.LocalRippleThemeConfiguration
import androidx.compose.material3.RippleThemeConfiguration
import androidx.compose.material3.internal.childSemantics
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.ripple
import androidx.compose.material3.surface
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.material.minimumInteractiveComponentSize as materialMinimumInteractiveComponentSize
import androidx.compose.material.ripple as materialRipple
import androidx.compose.material.surface as materialSurface
import androidx.compose.material.surfaceColorAtElevation as materialSurfaceColorAtElevation

/**
 * Kind 0 selects the Material 3 branch, and any other value selects the Material branch. Every
 * field is only read inside invoke.
 */
class SurfaceContentLambda private constructor(
    private val kind: Int,
    private val modifier: Modifier, private val shape: Shape, private val color: Color,
    private val tonalElevation: Dp, private val border: BorderStroke?, private val shadowElevation: Dp,
    private val interactionSource: MutableInteractionSource, private val enabled: Boolean,
    private val onClick: () -> Unit, private val content: @Composable () -> Unit
) {
    /**
     * Takes the interaction source second and onClick before shadowElevation. This order maps to
     * kind 0.
     */
    constructor(
        modifier: Modifier, interactionSource: MutableInteractionSource, shape: Shape,
        color: Color, tonalElevation: Dp, border: BorderStroke?, enabled: Boolean,
        onClick: () -> Unit, shadowElevation: Dp, content: @Composable () -> Unit
    ) : this(
        0, modifier, shape, color, tonalElevation, border, shadowElevation,
        interactionSource, enabled, onClick, content
    )

    /**
     * Takes the shape second and the interaction source after shadowElevation. This order maps to
     * kind 1, so swapping the constructor in use changes the style.
     */
    constructor(
        modifier: Modifier, shape: Shape, color: Color, tonalElevation: Dp,
        border: BorderStroke?, shadowElevation: Dp,
        interactionSource: MutableInteractionSource, enabled: Boolean, onClick: () -> Unit,
        content: @Composable () -> Unit
    ) : this(
        1, modifier, shape, color, tonalElevation, border, shadowElevation,
        interactionSource, enabled, onClick, content
    )

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // Sizing comes first in the chain, so the background, border and click area below
                // are laid out within the enforced minimum bounds.
                val sizedModifier = modifier.minimumInteractiveComponentSize()
                // With an inset focus ring the focus ripple is drawn separately from the click ripple
                val focusIndication =
                    if (LocalRippleThemeConfiguration.current.focus is RippleThemeConfiguration.Focus.InsetRing) {
                        // The focus ripple passes true as its sixth argument. The click ripple
                        // below negates the same InsetRing check there, so the two settings are
                        // always opposite.
                        Modifier.indication(
                            interactionSource,
                            ripple(true, Dp.Unspecified, Color.Unspecified, shape, false, true, false, false)
                        )
                    } else {
                        Modifier
                    }
                val indicatedModifier = sizedModifier.then(focusIndication)
                // The background colour is worked out from the base colour and tonal elevation
                // before the surface modifier is built.
                val backgroundColor = surfaceColorAtElevation(color, tonalElevation)
                // The Material 3 surface helper takes the shadow in pixels. For example, a 4dp
                // shadow at density 2 becomes 8px.
                val shadowElevationPx = with(LocalDensity.current) { shadowElevation.toPx() }
                // The click modifier shares the interaction source with the focus indication, so
                // both react to the same presses and focus events.
                val props =
                    indicatedModifier
                        .surface(shape, backgroundColor, border, shadowElevationPx)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(
                                true, Dp.Unspecified, Color.Unspecified, shape, false,
                                LocalRippleThemeConfiguration.current.focus !is RippleThemeConfiguration.Focus.InsetRing,
                                false, false
                            ),
                            enabled = enabled,
                            onClick = onClick
                        )
                        .childSemantics()
                // propagateMinConstraints passes the enforced minimum size on to the content.
                // TopStart places smaller content in the top-left corner.
                Box(
                    modifier = props, contentAlignment = Alignment.TopStart,
                    propagateMinConstraints = true
                ) {
                    content()
                }
            }

            else -> {
                // The Material branch builds the same chain, but it passes no density conversion
                // and no focus-ring check.
                val sizedModifier = modifier.materialMinimumInteractiveComponentSize()
                // Unlike the Material 3 branch, the colour here also depends on the current
                // elevation overlay from the composition.
                val backgroundColor =
                    materialSurfaceColorAtElevation(color, LocalElevationOverlay.current, tonalElevation)
                // The shadow elevation is passed as Dp here and not converted to pixels.
                val surfaceModifier = sizedModifier.materialSurface(shape, backgroundColor, border, shadowElevation)
                // Uses the default ripple, with no shape or focus settings.
                val indication = materialRipple()
                val props = surfaceModifier.clickable(interactionSource, indication, enabled, onClick = onClick)
                Box(
                    modifier = props, contentAlignment = Alignment.TopStart,
                    propagateMinConstraints = true
                ) {
                    content()
                }
            }
        }
    }
}
