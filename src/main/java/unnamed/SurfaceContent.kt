/*
 * Runs the body of a Surface composable in one of two styles. It enlarges the modifier to the
 * minimum interactive size, adds the background, border and shadow, and makes it selectable with a
 * ripple. It then emits a box-layout node and composes content inside it. The style is fixed by
 * the secondary constructor that built the object. Both branches follow the Compose order: start a
 * node, create or reuse it, set its parameters and modifier, run content, and end it. When nothing
 * changed and skipping is allowed, the whole body is skipped to the group end.
 */
package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.IndicationKt
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.selection.SelectableKt
import androidx.compose.material.ElevationOverlayKt
import androidx.compose.material3.InteractiveComponentSizeKt
import androidx.compose.material3.RippleKt
import androidx.compose.material3.RippleThemeConfiguration
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.internal.ChildParentSemanticsKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

// Mode 0 builds the material3 surface content, mode 1 the material surface content.
public class SurfaceContent private constructor(
    @JvmField val mode: Int,

    @JvmField val modifier: Modifier,

    @JvmField val interactionSource: MutableInteractionSource?,

    @JvmField val shape: Shape,

    @JvmField val color: Long,

    @JvmField val tonalElevation: Float,

    @JvmField val border: BorderStroke?,

    @JvmField val shadowElevation: Float,

    @JvmField val selected: Boolean,

    @JvmField val enabled: Boolean,

    @JvmField val onClick: Function0<Unit>,

    @JvmField val content: Function2<Composer, Int, Unit>
) : Function2<Composer, Int, Unit> {

   /**
    * Builds the mode 0 variant. In this argument order interactionSource comes second and
    * shadowElevation comes just before content.
    */
   constructor(
      modifier: Modifier,
      interactionSource: MutableInteractionSource?,
      shape: Shape,
      color: Long,
      tonalElevation: Float,
      border: BorderStroke?,
      selected: Boolean,
      enabled: Boolean,
      onClick: Function0<Unit>,
      shadowElevation: Float,
      content: Function2<Composer, Int, Unit>
   ) : this(0, modifier, interactionSource, shape, color, tonalElevation, border, shadowElevation, selected, enabled, onClick, content)

   /**
    * Builds the mode 1 variant; here interactionSource follows selected, and shadowElevation
    * follows border.
    */
   constructor(
      modifier: Modifier,
      shape: Shape,
      color: Long,
      tonalElevation: Float,
      border: BorderStroke?,
      shadowElevation: Float,
      selected: Boolean,
      interactionSource: MutableInteractionSource?,
      enabled: Boolean,
      onClick: Function0<Unit>,
      content: Function2<Composer, Int, Unit>
   ) : this(1, modifier, interactionSource, shape, color, tonalElevation, border, shadowElevation, selected, enabled, onClick, content)

   override fun invoke(composer: Composer, changed: Int) {
      // Any nonzero mode runs the else branch, not only 1.
      when (this.mode) {
         0 -> {
            // The first argument is false only when the two low bits of changed equal 2. For
            // example, changed 2 lets the body be skipped, while 0, 1 or 3 run it. Bit 0 is passed
            // as the second argument.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(1508735219, changed, -1, "androidx.compose.material3.Surface.<anonymous> (Surface.kt:354)")
               }

               // The minimum interactive size comes first in the chain, so the indication and
               // decoration added below wrap the enlarged modifier.
               var sizedModifier: Modifier = InteractiveComponentSizeKt.minimumInteractiveComponentSize(this.modifier)
               val indicationModifier: Modifier
               // Only an inset-ring focus attaches a separate indication here; otherwise the no-op
               // Modifier.Companion is used. The sixth ripple argument below is the opposite of
               // this check, so exactly one of the two ripples gets true in that position.
               if (composer.consume(RippleKt.getLocalRippleThemeConfiguration()).focus is RippleThemeConfiguration.Focus.InsetRing) {
                  indicationModifier = IndicationKt.indication(Modifier.Companion, this.interactionSource, RippleKt.`ripple-Ou1YvPQ$default`(false, 0.0f, 0L, this.shape, false, true, false, false, 7, null))
               } else {
                  indicationModifier = Modifier.Companion
               }

               sizedModifier = sizedModifier.then(indicationModifier)
               val backgroundColor: Long = SurfaceKt.b(this.color, this.tonalElevation, composer)
               // shadowElevation is a dp value and is converted with the current density; for
               // example, 2.0 at density 3.0 gives 6.0 px. The else branch passes it unconverted.
               val shadowElevationPx: Float = composer.consume(CompositionLocalsKt.getLocalDensity()).`toPx-0680j_4`(this.shadowElevation)
               var surfaceModifier: Modifier = SurfaceKt.a(sizedModifier, this.shape, backgroundColor, this.border, shadowElevationPx)
               val indication: IndicationNodeFactory = RippleKt.`ripple-Ou1YvPQ$default`(false, 0.0f, 0L, this.shape, false,
                  composer.consume(RippleKt.getLocalRippleThemeConfiguration()).focus !is RippleThemeConfiguration.Focus.InsetRing,
                  false, false, 215, null)

               // selectable reports the selected state and calls onClick on click unless enabled
               // is false. interactionSource is the same one given to the indication above, so
               // both react to the same presses.
               surfaceModifier = SelectableKt.`selectable-O2vRcR0$default`(surfaceModifier, this.selected, this.interactionSource, indication, this.enabled, null, this.onClick, 16, null)
               // Only this branch adds child-parent semantics.
               surfaceModifier = ChildParentSemanticsKt.`childSemantics$default`(surfaceModifier, null, 1, null)
               // Children are placed from the top start corner, and true passes the minimum
               // constraints on to them.
               val measurePolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
               // The key hash is reduced to an Int with hashCode() before it is stored on the
               // node.
               val compositeKeyHash: Int = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
               val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
               // Composed modifiers are resolved with this composer inside composition, before the
               // node is updated.
               val materializedModifier: Modifier = ComposedModifierKt.materializeModifier(composer, surfaceModifier)
               val nodeCompanion: ComposeUiNode.Companion = ComposeUiNode.Companion
               val constructor: Function0<ComposeUiNode> = nodeCompanion.Constructor
               // Emitting a node needs an applier, and invalidApplier is called when there is
               // none.
               if (composer.applier == null) {
                  ComposablesKt.invalidApplier()
               }

               // startReusableNode must come before createNode or useNode. Each start is matched
               // by a node end after content.
               composer.startReusableNode()
               // On first composition a new node is constructed; on recomposition the existing
               // node is reused in place.
               if (composer.inserting) {
                  composer.createNode(constructor)
               } else {
                  composer.useNode()
               }

               // The updater wraps the same composer, so the parameters and modifier set below
               // apply to the node just started.
               val updater: Composer = Updater.`constructor-impl`(composer)
               CommonHelpers.setNodeParams(nodeCompanion, updater, measurePolicy, updater, localMap)
               Updater.`set-impl`(updater, materializedModifier, GeneralUtils.updateNodeModifier(nodeCompanion, updater, compositeKeyHash, updater))
               // invokeAndEndNode receives content, and traceEventEnd runs only when it returns
               // true. The else branch checks isTraceInProgress directly instead.
               if (GeneralUtils.invokeAndEndNode(composer, 0, this.content)) {
                  ComposerKt.traceEventEnd()
               }
            } else {
               // Skipping leaves the node and content emitted earlier untouched.
               composer.skipToGroupEnd()
            }
         }

         else -> {
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(1830486238, changed, -1, "androidx.compose.material.Surface.<anonymous> (Surface.kt:327)")
               }

               val sizedModifier: Modifier = androidx.compose.material.InteractiveComponentSizeKt.minimumInteractiveComponentSize(this.modifier)
               // Unlike mode 0, this branch also reads the local elevation overlay when working
               // out the background color.
               val backgroundColor: Long = androidx.compose.material.SurfaceKt.b(this.color, composer.consume(ElevationOverlayKt.getLocalElevationOverlay()), this.tonalElevation, composer)
               var surfaceModifier: Modifier = androidx.compose.material.SurfaceKt.a(sizedModifier, this.shape, backgroundColor, this.border, this.shadowElevation)
               // This ripple gets no shape or focus settings, unlike the ones in mode 0.
               val indication: IndicationNodeFactory = androidx.compose.material.RippleKt.`ripple-H2RKhps$default`(false, 0.0f, 0L, 7, null)
               surfaceModifier = SelectableKt.`selectable-O2vRcR0$default`(surfaceModifier, this.selected, this.interactionSource, indication, this.enabled, null, this.onClick, 16, null)
               val measurePolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
               // The key hash is used exactly as returned, without hashCode().
               val compositeKeyHash: Int = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
               val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
               val materializedModifier: Modifier = ComposedModifierKt.materializeModifier(composer, surfaceModifier)
               val nodeCompanion: ComposeUiNode.Companion = ComposeUiNode.Companion
               val constructor: Function0<ComposeUiNode> = nodeCompanion.Constructor
               if (composer.applier == null) {
                  ComposablesKt.invalidApplier()
               }

               composer.startReusableNode()
               if (composer.inserting) {
                  composer.createNode(constructor)
               } else {
                  composer.useNode()
               }

               val updater: Composer = Updater.`constructor-impl`(composer)
               val setCompositeKeyHash: Function2<*, *, *> = ComposeNodeHelpers.applyNodeParams(nodeCompanion, updater, measurePolicy, updater, localMap)
               // The key hash is written only on first insert or when the remembered value
               // differs. For example, a remembered 42 with a current hash of 42 skips the write.
               if (updater.inserting || updater.rememberedValue() != compositeKeyHash) {
                  ComposeNodeHelpers.updateCompositeKeyHash(compositeKeyHash, updater, compositeKeyHash, setCompositeKeyHash)
               }

               Updater.`set-impl`(updater, materializedModifier, nodeCompanion.SetModifier)
               // Content is composed after the node's parameters and modifier are set and before
               // endNode, so its children attach to this node.
               this.content.invoke(composer, 0)
               composer.endNode()
               // This check pairs the trace end with the start above, which ran only while tracing
               // was in progress.
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd()
               }
            } else {
               composer.skipToGroupEnd()
            }
         }
      }
   }
}
