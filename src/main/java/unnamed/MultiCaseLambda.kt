/*
 * Packs many unrelated one-argument callbacks into one function object. The constructor's kind
 * picks which branch invoke runs, and first and second hold that branch's captured values, cast on
 * every call to the types the branch expects. The branches cover text input setup and teardown,
 * popup positioning, frame-callback removal, layout-node modifier updates, drawing with a borrowed
 * draw context, media-scope registrations, interop touch dispatch and window-position reporting.
 * If kind does not match the stored values or the argument, the cast throws.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.input.InputManager
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.adaptive.`MediaQuery_androidKt$obtainUiMediaScope$2$1$invoke$$inlined$onDispose$1`
import androidx.compose.ui.adaptive.`MediaQuery_androidKt$obtainUiMediaScope$2$1$listener$1`
import androidx.compose.ui.adaptive.`MediaQuery_androidKt$obtainUiMediaScope$3$1$invoke$$inlined$onDispose$1`
import androidx.compose.ui.adaptive.`MediaQuery_androidKt$obtainUiMediaScope$4$1$invoke$$inlined$onDispose$1`
import androidx.compose.ui.adaptive.`MediaQuery_androidKt$obtainUiMediaScope$4$1$receiver$1`
import androidx.compose.ui.adaptive.UiMediaScopeImpl
import androidx.compose.ui.adaptive.isDocked
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInteropFilter
import androidx.compose.ui.input.pointer.`PointerInteropFilter$pointerInputFilter$1`
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidPlatformTextInputSession
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.AndroidUiFrameClock
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.`AndroidPopup_androidKt$Popup$4$1$invoke$$inlined$onDispose$1`
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupPositionProvider
import androidx.core.content.ContextCompat
import com.cyratra.android.TBLClassicComposeDeeperDiveUnit
import com.cyratra.android.utils.TBLLogger

/**
 * kind is fixed at construction; branches 0 to 4 ignore p1, and the others cast it to their own
 * type.
 */
class MultiCaseLambda(
		private val first: Any?,
		private val second: Any?,
		private val kind: Int,
) : (Any?) -> Any? {
	/**
	 * Any kind outside 0 to 10, negatives included, falls to the else branch, which treats p1 as
	 * layout coordinates.
	 */
	override fun invoke(p1: Any?): Any? = when (kind) {
		// The holder is released before input stops on the session's service, and the branch's
		// value is whatever stopInput returns.
		1 -> {
			(first as ObserverSetHolder).release()
			(second as AndroidPlatformTextInputSession).textInputService.stopInput()
		}
		// The new holder is the result, built from the request and a DispatchLambda of kind 0 over
		// the session.
		0 -> ObserverSetHolder(
				first as PlatformTextInputMethodRequest,
				DispatchLambda(second as AndroidPlatformTextInputSession, 0))
		2 -> {
			val popup = first as PopupLayout
			// The provider is set before updatePosition, so the recomputed position uses the new
			// provider.
			popup.setPositionProvider(second as PopupPositionProvider)
			popup.updatePosition()
			`AndroidPopup_androidKt$Popup$4$1$invoke$$inlined$onDispose$1`()
		}
		// The branch's value is whatever the dispatcher's removeFrameCallback returns.
		3 -> (first as AndroidUiDispatcher).removeFrameCallback(second as UiFrameCallback)
		// This is the same removal, but it goes straight to the clock's choreographer.
		4 -> (first as AndroidUiFrameClock).choreographer.removeFrameCallback(second as UiFrameCallback)
		// The incoming modifier comes first and the captured one is chained after it, so p1 =
		// padding and second = background give padding.then(background).
		5 -> {
			(first as LayoutNode).modifier = (p1 as Modifier).then(second as Modifier)
			Unit
		}
		6 -> {
			// Draw into the target scope using the source scope's draw context, then restore the target's own context.
			val source = p1 as DrawScope
			val target = first as DrawScope
			val d1 = source.drawContext.density
			val d2 = source.drawContext.layoutDirection
			val d3 = source.drawContext.canvas
			val d4 = source.drawContext.size
			val d5 = source.drawContext.graphicsLayer
			val op = second as DrawScope.() -> Unit
			// All five target fields are read before any is overwritten, because the finally block
			// must put exactly these values back.
			val t1 = target.drawContext.density
			val t2 = target.drawContext.layoutDirection
			val t3 = target.drawContext.canvas
			val t4 = target.drawContext.size
			val t5 = target.drawContext.graphicsLayer
			target.drawContext.density = d1
			target.drawContext.layoutDirection = d2
			target.drawContext.canvas = d3
			target.drawContext.size = d4
			target.drawContext.graphicsLayer = d5
			d3.save()
			try {
				// op runs with target as receiver, so its draw calls go through target's context,
				// which now holds source's canvas, size and layer.
				op(target)
			} finally {
				// The canvas save/restore pair brackets op, and finally restores the canvas and
				// all five fields even when op throws.
				d3.restore()
				target.drawContext.density = t1
				target.drawContext.layoutDirection = t2
				target.drawContext.canvas = t3
				target.drawContext.size = t4
				target.drawContext.graphicsLayer = t5
			}
		}
		7 -> {
			val scope = p1 as DisposableEffectScope
			val im = first as InputManager
			val listener = `MediaQuery_androidKt$obtainUiMediaScope$2$1$listener$1`(second as UiMediaScopeImpl, im)
			// The listener is registered on a main-looper handler and then updated once, so the
			// first update does not wait for a device event.
			im.registerInputDeviceListener(listener, Handler(Looper.getMainLooper()))
			listener.update()
			// The returned object is built from the same InputManager and listener that were just
			// registered.
			`MediaQuery_androidKt$obtainUiMediaScope$2$1$invoke$$inlined$onDispose$1`(im, listener)
		}
		8 -> {
			val scope = p1 as DisposableEffectScope
			val impl = second as UiMediaScopeImpl
			val view = first as View
			// A listener of kind 1 over impl and view is added to the view's tree observer, and
			// the returned object gets that same view and listener.
			val listener = UiMediaLayoutListener(impl, view, 1)
			view.viewTreeObserver.addOnGlobalLayoutListener(listener)
			`MediaQuery_androidKt$obtainUiMediaScope$3$1$invoke$$inlined$onDispose$1`(view, listener)
		}
		9 -> {
			val scope = p1 as DisposableEffectScope
			val intentFilter = IntentFilter(Intent.ACTION_DOCK_EVENT)
			val impl = second as UiMediaScopeImpl
			val receiver = `MediaQuery_androidKt$obtainUiMediaScope$4$1$receiver$1`(impl)
			val context = first as Context
			// registerReceiver returns the current sticky dock intent, if one exists, and isDocked
			// of that result sets impl.docked at registration rather than at the next broadcast.
			impl.docked = ContextCompat.registerReceiver(context, receiver, intentFilter, ContextCompat.RECEIVER_EXPORTED).isDocked()
			`MediaQuery_androidKt$obtainUiMediaScope$4$1$invoke$$inlined$onDispose$1`(context, receiver)
		}
		10 -> {
			// A down event decides whether the rest of the gesture is dispatched to the view.
			val event = p1 as MotionEvent
			val interopFilter = second as PointerInteropFilter
			// actionMasked 0 is ACTION_DOWN; the filter's answer to it is recorded as Dispatching
			// or NotDispatching.
			if (event.actionMasked == 0) {
				val state = first as `PointerInteropFilter$pointerInputFilter$1`
				state.state = when (interopFilter.onTouchEvent(event)) {
					true -> PointerDispatchState.Dispatching
					false -> PointerDispatchState.NotDispatching
				}
			} else {
				// Later events still reach the filter, but their return value leaves the recorded
				// state unchanged.
				interopFilter.onTouchEvent(event)
			}
			Unit
		}
		else -> {
			val coords = p1 as LayoutCoordinates
			val offset = coords.positionInWindow()
			// Passes the bottom edge in window coordinates to the float state: a top at y 120 with
			// height 300 gives 420.
			TBLClassicComposeDeeperDiveUnit.`_access$GetDeeperDiveComposeView$lambda$10`(
					second as MutableState<Float>,
					offset.y + coords.size.height)
			val intoRoot = coords.boundsInRoot()
			// voffs is the overlaps result for the window and root bounds of the same coordinates,
			// and it is forwarded to the manager below.
			val voffs = coords.boundsInWindow().overlaps(intoRoot)
			val webUnit = (first as TBLClassicComposeDeeperDiveUnit).webUnit
			val manager = webUnit?.webViewManager
			// If either the web unit or its manager is null, only a debug line is logged and
			// nothing is notified.
			if (webUnit == null || manager == null) {
				TBLLogger.d(
						TBLClassicComposeDeeperDiveUnit.TAG,
						"notifyExternalRectsForComposableUnit skipped: webUnit or webViewManager is null"
				)
			} else {
				manager.notifyExternalRectsForComposableUnit(voffs)
			}
		}
	}
}
