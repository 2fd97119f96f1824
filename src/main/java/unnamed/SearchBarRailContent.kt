/*
 * Provides two composables used by search bar and navigation rail containers.
 * SearchBarInputFieldContent forwards its parameters to the Material 3 search input field,
 * stretched to full width and coloured from the search bar colours. ModalWideNavigationRailContent
 * builds a graphics-layer block from the animation and the predictive back state and remembers it.
 * It then passes the layered modifier, with its other parameters, to c.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.RailPredictiveBackState
import androidx.compose.material3.SearchBarColors
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.WideNavigationRailColors
import androidx.compose.material3.c
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer

// Input field shown inside both the full-screen and the docked search bar.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SearchBarInputFieldContent(
    colors: SearchBarColors,
    query: String,
    onQueryChange: (String) -> Unit,
    onSearch: (String) -> Unit,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    enabled: Boolean,
    placeholder: @Composable (() -> Unit)?,
    leadingIcon: @Composable (() -> Unit)?,
    trailingIcon: @Composable (() -> Unit)?,
    interactionSource: MutableInteractionSource?,
) {
    // The arguments are positional, so their order must match InputField's parameter order. Only
    // the modifier and the input field colours are chosen here rather than passed through.
    SearchBarDefaults.InputField(
        query,
        onQueryChange,
        onSearch,
        expanded,
        onExpandedChange,
        Modifier.fillMaxWidth(),
        enabled,
        placeholder,
        leadingIcon,
        trailingIcon,
        colors.inputFieldColors,
        interactionSource,
    )
}

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
internal fun ModalWideNavigationRailContent(
    animatable: Animatable<Float, AnimationVector1D>,
    predictiveBackState: RailPredictiveBackState,
    expanded: Boolean,
    hideOnCollapse: Boolean,
    colors: WideNavigationRailColors,
    shape: Shape,
    header: @Composable (() -> Unit)?,
    windowInsets: WindowInsets,
    verticalArrangement: Arrangement.Vertical,
    contentPadding: PaddingValues,
    content: @Composable () -> Unit,
) {
    // layer transform driven by the animation and the predictive back progress
    val layerBlock = remember(animatable, predictiveBackState, expanded) {
        // Remembering on these three keys keeps the same block while they are unchanged and builds
        // a new one when any of them changes.
        RailLayerLambda(animatable, predictiveBackState, expanded, 9)
    }
    // The second argument is always true, whatever expanded is. hideOnCollapse and the remaining
    // parameters are passed through unchanged.
    c(
        Modifier.graphicsLayer(layerBlock),
        true,
        hideOnCollapse,
        colors,
        shape,
        header,
        windowInsets,
        verticalArrangement,
        contentPadding,
        content,
    )
}
