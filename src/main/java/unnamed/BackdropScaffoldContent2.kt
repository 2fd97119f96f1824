/*
 * Composes a backdrop scaffold's front layer and snackbar area for the given constraints and back
 * layer height. The front layer is a Surface whose modifier chain is nested scroll, then draggable
 * anchors, then anchored dragging, then semantics, driven by draggableState and scaffoldState. The
 * revealed height computed first feeds the anchor builder and later decides the snackbar's bottom
 * padding. After the Surface, a Box node aligned to the bottom centre is emitted, and the snackbar
 * host is composed into it with the scaffold's snackbar host state.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material.AnchoredDraggableKt
import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BackdropValue
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SurfaceKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Lays out the front layer surface and, below it, the snackbar host.
 * The snackbar host is padded by the header height while the backdrop is fully revealed.
 */
class BackdropScaffoldContent2(
  val headerHeightPx: Float,
  val stickyFrontLayer: Boolean,
  val gesturesEnabled: Boolean,
  val scaffoldState: BackdropScaffoldState,
  val draggableState: AnchoredDraggableState<BackdropValue>,
  val scope: CoroutineScope,
  val frontLayerShape: Shape,
  val frontLayerBackgroundColor: Long,
  val frontLayerContentColor: Long,
  val frontLayerElevation: Float,
  val headerHeight: Float,
  val peekHeightPx: Float,
  val peekHeight: Float,
  val frontLayerContent: Function2<Composer, Int, Unit>,
  val frontLayerScrimColor: Long,
  val snackbarHost: Function3<SnackbarHostState, Composer, Int, Unit>
) : Function4<Constraints, Float, Composer, Int, Unit> {
  override fun invoke(constraints: Constraints, backLayerHeight: Float, composer: Composer, changed: Int) {
    // dirty merges the caller's change bits with fresh comparisons. When the caller left the
    // constraints bits (mask 6) unset, composer.changed adds 4 if the constraints differ from the
    // previous composition, or 2 if they match.
    var dirty = if ((changed and 6) == 0) {
      (if (composer.changed(constraints.unbox_impl())) 4 else 2) or changed
    } else {
      changed
    }
    // The same check runs for backLayerHeight in bits 0x30: it adds 32 when the value changed and
    // 16 when it did not.
    if ((changed and 0x30) == 0) {
      dirty = dirty or (if (composer.changed(backLayerHeight)) 32 else 16)
    }
    // The body runs when shouldExecute accepts the dirty bits; otherwise the else branch skips the
    // whole group and keeps what was composed before.
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-323178911, dirty, -1,
          "androidx.compose.material.BackdropScaffold.<anonymous>.<anonymous> (BackdropScaffold.kt:398)")
      }
      // The height is held in a Ref, so BackdropAnchorsBuilder receives the holder rather than a
      // copy of the number.
      val revealedHeight = Ref.FloatRef()
      val fullHeight = Constraints.getMaxHeight_impl(constraints.unbox_impl()).toFloat()
      revealedHeight.element = fullHeight - headerHeightPx
      // Example: a max height of 2000 px and a header of 150 px give 1850. With a sticky front
      // layer and a 600 px back layer, the value drops to 600.
      if (stickyFrontLayer) revealedHeight.element = kotlin.comparisons.minOf(revealedHeight.element, backLayerHeight)
      // The scaffoldState nested scroll connection is wired in only when gestures are enabled.
      val nestedScrollCompat = if (gesturesEnabled) {
        NestedScrollModifierKt.`nestedScroll$default`(Modifier.Companion_2,
          scaffoldState.`getNestedScrollConnection$material`(), null, 2, null)
      } else {
        Modifier.Companion_2
      }
      val orientation = Orientation.Vertical
      val anchors = BackdropAnchorsBuilder(peekHeightPx, scaffoldState, revealedHeight)
      // Anchors are registered on the modifier before anchoredDraggable is applied to it, and drag
      // enablement follows gesturesEnabled.
      val draggable = AnchoredDraggableKt.`anchoredDraggable$default`(
        AnchoredDraggableKt.draggableAnchors(nestedScrollCompat, draggableState, orientation, anchors),
        draggableState, orientation, gesturesEnabled, false, null, false, 56, null)
      // The semantics lambda is rebuilt only when scaffoldState or scope changes, or on first
      // composition when nothing has been remembered yet.
      val invalid = composer.changed(scaffoldState) or composer.changedInstance(scope)
      var semanticsProperties = composer.rememberedValue()
      if (invalid || semanticsProperties == Composer.Companion_2.getEmpty()) {
        semanticsProperties = StateScopeLambda(scaffoldState, scope, 9)
        composer.updateRememberedValue(semanticsProperties)
      }
      @Suppress("UNCHECKED_CAST")
      val semantics = SemanticsModifierKt.`semantics$default`(draggable, false,
        semanticsProperties as Function1<SemanticsPropertyReceiver, Unit>, 1, null)
      val frontLayer = ComposableLambdaKt.rememberComposableLambda(356452509, true,
        BackdropFrontLayerContent(peekHeight, frontLayerContent, frontLayerScrimColor, gesturesEnabled, scaffoldState, scope),
        composer, 54)
      // The drag chain with semantics becomes the Surface modifier, so dragging and semantics
      // cover the whole front layer.
      @Suppress("UNCHECKED_CAST")
      SurfaceKt.Surface_F_jzlyU(semantics, frontLayerShape, frontLayerBackgroundColor, frontLayerContentColor, null,
        frontLayerElevation, frontLayer as Function2<Composer, Int, Unit>, composer, 1572864, 16)
      // Header padding applies only when the backdrop is revealed and the sticky cap did not lower
      // the height. In the example above, 1850 matches and pads by headerHeight, while 600 does
      // not and gives zero.
      val paddingBottom = if (scaffoldState.isRevealed() &&
        revealedHeight.element == Constraints.getMaxHeight_impl(constraints.unbox_impl()) - headerHeightPx) {
        headerHeight
      } else {
        Dp.constructor_impl(0.0f)
      }
      val snackbarModifier = PaddingKt.`padding_qDBjuR0$default`(Modifier.Companion_2, 0.0f, 0.0f, 0.0f, paddingBottom, 7, null)
      val measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion_2.getBottomCenter(), false)
      val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
      val localMap = composer.getCurrentCompositionLocalMap()
      val materialized = ComposedModifierKt.materializeModifier(composer, snackbarModifier)
      val nodeCompanion = ComposeUiNode.Companion_2
      val factory = nodeCompanion.getConstructor()
      if (composer.getApplier() == null) {
        ComposablesKt.invalidApplier()
      }
      composer.startReusableNode()
      // A new node is created on first insertion; on later compositions the existing node is
      // reused.
      if (composer.getInserting()) {
        composer.createNode(factory)
      } else {
        composer.useNode()
      }
      val updater = Updater.constructor_impl(composer)
      val setCompositeKeyHash = ComposeNodeHelper.applyMeasurePolicyAndLocals(nodeCompanion, updater, measurePolicy, updater, localMap)
      // The composite key hash is written only on insertion or when it differs from the stored
      // value.
      if (updater.getInserting() || updater.rememberedValue() != compositeKeyHash) {
        ComposeNodeHelper.applyCompositeKeyHash(compositeKeyHash, updater, compositeKeyHash, setCompositeKeyHash)
      }
      Updater.set_impl_2(updater, materialized, nodeCompanion.getSetModifier())
      // The host is composed inside the Box node, between the node setup above and endNode.
      snackbarHost.invoke(scaffoldState.getSnackbarHostState(), composer, 0)
      composer.endNode()
      // This closes the trace section opened above when tracing was on.
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
