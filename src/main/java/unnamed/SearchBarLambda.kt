/*
 * Emits one of two composable bodies, chosen by variant. Variant 0 supplies the stored
 * ViewConfiguration as the local view configuration and renders a remembered
 * SelectionHandleContent built from the colour, flag, modifier and offset provider. Variant 1
 * renders search input content with a remembered FocusRequester. When flag is set, that content
 * sits inside a full-size box with a clickable scrim whose alpha follows the state's progress;
 * otherwise the content is called directly. It then launches a focus effect keyed on Unit and a
 * keyboard effect keyed on the state's target value.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.SearchBarValue
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

// Composable lambda body shared by two call sites; variant picks the one that runs.
class SearchBarLambda : Function2<Any?, Any?, Any?> {
    /**
     * 0 selects the selection-handle body and any other value the search-bar body; the two
     * constructors set 0 and 1.
     */
    @JvmField
    val variant: Int
    /**
     * Holds a ViewConfiguration for variant 0 and a SearchBarState for variant 1. extra and
     * content likewise hold a Modifier and an OffsetProvider, or the dismiss callback and the
     * input content.
     */
    @JvmField
    val target: Any?
    @JvmField
    val color: Long
    /**
     * In variant 1 it decides whether the scrim box is drawn; in variant 0 it is only passed to
     * SelectionHandleContent.
     */
    @JvmField
    val flag: Boolean
    @JvmField
    val extra: Any?
    @JvmField
    val content: Any?

    constructor(configuration: ViewConfiguration, color: Long, flag: Boolean, modifier: Modifier, provider: OffsetProvider) {
        variant = 0
        target = configuration
        this.color = color
        this.flag = flag
        extra = modifier
        content = provider
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val configuration = target as ViewConfiguration
                val modifier = extra as Modifier
                val provider = content as OffsetProvider
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1365123137, changed, -1,
                            "androidx.compose.foundation.text.selection.SelectionHandle.<anonymous> (AndroidSelectionHandles.android.kt:85)"
                        )
                    }
                    // The handle content is obtained through rememberComposableLambda, so one
                    // lambda instance is kept across recompositions. Because it runs inside this
                    // provider, it sees the configuration supplied here.
                    CompositionLocalKt.CompositionLocalProvider(
                        LocalViewConfiguration.provides(configuration),
                        ComposableLambdaKt.rememberComposableLambda(
                            1260045569, true,
                            SelectionHandleContent(color, flag, modifier, provider), composer, 54
                        ) as Function2<*, *, *>,
                        composer,
                        ProvidedValue.`$stable` or 0x30
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val state = target as SearchBarState
                val onDismiss = extra as () -> Unit
                val inputContent = content as Function3<Any?, Any?, Any?, Any?>
                val composer = p1 as Composer
                val changed = p2 as Int
                // Both calls of inputContent pass 6 as their changed flags, whichever branch runs.
                val contentFlags = 6
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -757931804, changed, -1,
                            "androidx.compose.material3.ExpandedDockedSearchBarImpl.<anonymous> (SearchBar.kt:855)"
                        )
                    }
                    // Remembered without keys, so one FocusRequester lives as long as this slot,
                    // and both the content and the focus effect use that same instance.
                    var rememberedRequester = composer.rememberedValue()
                    if (rememberedRequester === Composer.Empty) {
                        rememberedRequester = FocusRequester()
                        composer.updateRememberedValue(rememberedRequester)
                    }
                    val requester = rememberedRequester as FocusRequester
                    // The two branches open replace groups with different keys, so toggling flag
                    // drops the other branch's slots instead of reusing them.
                    if (flag) {
                        composer.startReplaceGroup(-903201356)
                        val color = this.color
                        val alpha = Color(color).alpha
                        // The scrim scales the stored colour's own alpha by progress, e.g. alpha
                        // 0.4 at progress 0.5 gives 0.2, and progress 0 makes the scrim fully
                        // transparent.
                        val scrimAlpha = state.progress * alpha
                        val scrimModifier = Modifier.fillMaxSize()
                            .background(Color(color).copy(alpha = scrimAlpha))
                            .clickable(onClick = onDismiss)
                        // The offset lambda captures the state and is rebuilt only when the state
                        // object changes.
                        val stateChanged = composer.changed(state)
                        var offset = composer.rememberedValue()
                        if (stateChanged || offset === Composer.Empty) {
                            offset = SearchBarStateLambda(state, 1)
                            composer.updateRememberedValue(offset)
                        }
                        val offsetModifier = scrimModifier.offset(offset as Density.() -> IntOffset)
                        // Inlined Box(offsetModifier) { inputContent(requester) }
                        val policy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                        val keyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                        val materialized = ComposedModifierKt.materializeModifier(composer, offsetModifier)
                        val nodeCompanion = ComposeUiNode.Companion
                        val constructor = nodeCompanion.Constructor
                        // A node can only be emitted with an applier present; otherwise
                        // invalidApplier is called.
                        if (composer.applier == null) {
                            ComposablesKt.invalidApplier()
                        }
                        // On first composition a layout node is created; on recomposition the
                        // existing one is reused. Policy, locals, modifier and key hash are
                        // written before the content is emitted as its children, and endNode
                        // closes it.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        val nodeComposer = Updater.constructor_impl(composer)
                        ComposeNodeSetup.setPolicyAndLocals(nodeCompanion, nodeComposer, policy, nodeComposer, localMap)
                        Updater.set_impl_2(
                            nodeComposer, materialized,
                            ComposeNodeKeys.setCompositeKeyHash(nodeCompanion, nodeComposer, keyHash, nodeComposer)
                        )
                        inputContent.invoke(requester, composer, contentFlags)
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-902784561)
                        inputContent.invoke(requester, composer, contentFlags)
                        composer.endReplaceGroup()
                    }
                    val unit = Unit
                    // Remembered without keys and launched under Unit, so the focus effect starts
                    // once when this body enters composition and recomposition does not restart
                    // it.
                    var focusEffect = composer.rememberedValue()
                    if (focusEffect === Composer.Empty) {
                        focusEffect = FocusRequesterEffect(requester, null, 1)
                        composer.updateRememberedValue(focusEffect)
                    }
                    EffectsKt.LaunchedEffect(unit, focusEffect as Function2<*, *, *>, composer, 6)
                    val controller: SoftwareKeyboardController? = composer.consume(LocalSoftwareKeyboardController)
                    val targetValue: SearchBarValue = state.targetValue
                    // The keyboard lambda is rebuilt when the state or the keyboard controller
                    // changes. LaunchedEffect restarts only when targetValue changes, so a new
                    // lambda alone does not relaunch the effect.
                    val effectInputsChanged = composer.changed(state) or composer.changed(controller)
                    var keyboardEffect = composer.rememberedValue()
                    if (effectInputsChanged || keyboardEffect === Composer.Empty) {
                        keyboardEffect = SearchBarKeyboardEffect(state, controller, null, 0)
                        composer.updateRememberedValue(keyboardEffect)
                    }
                    EffectsKt.LaunchedEffect(targetValue, keyboardEffect as Function2<*, *, *>, composer, 0)
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * Builds variant 1. onDismiss is stored in extra and becomes the scrim's click handler.
     */
    constructor(flag: Boolean, color: Long, state: SearchBarState, onDismiss: Function0<*>, content: Function3<*, *, *, *>) {
        variant = 1
        this.flag = flag
        this.color = color
        target = state
        extra = onDismiss
        this.content = content
    }
}
