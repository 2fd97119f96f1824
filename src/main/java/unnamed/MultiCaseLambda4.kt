/*
 * Bundles many one-argument callbacks into one class. caseId picks the behaviour, and captured
 * holds the single object that behaviour needs, cast to the type that case expects. The cases
 * cover visibility checks, self-safe toString, painter and canvas drawing, resuming a
 * continuation, semantics, graphics-layer setup, session serialization, error reporting, view
 * cleanup, scroll notification, task bookkeeping, vector invalidation and composition disposal. A
 * captured value or argument of the wrong type for the chosen case throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.Composition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.d
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.VectorComponent
import androidx.compose.ui.layout.LayoutBoundsHolder
import androidx.compose.ui.layout.OnVisibilityChangedNode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.spatial.RelativeLayoutBounds

import com.moengage.core.internal.analytics.trafficSourceToJson
import com.moengage.core.internal.collection.Data
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.executor.TaskHandlerImpl
import com.moengage.core.internal.model.analytics.UserSession
import com.cyratra.android.TBLClassicComposeDeeperDiveUnit
import com.cyratra.android.TBLClassicComposeUnit
import com.cyratra.android.TBLClassicUnit
import com.cyratra.android.tblweb.TBLWebUnit
import com.cyratra.android.tblweb.TBLWebViewManager

import kotlin.Result

import kotlinx.coroutines.CancellableContinuationImpl

import org.json.JSONObject

class MultiCaseLambda4(@JvmField val captured: Any?, @JvmField val caseId: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when (this.caseId) {
      0 -> {
        val relativeLayoutBounds = p1 as RelativeLayoutBounds
        val onVisibilityChangedNode = captured as OnVisibilityChangedNode
        // Refreshes lastViewport from the current viewport before the check, so checkVisibility
        // compares the new layout bounds against an up-to-date viewport; a null holder stores
        // null.
        val boundsHolder: LayoutBoundsHolder? = onVisibilityChangedNode.viewportBounds
        val bounds = if (boundsHolder != null) boundsHolder.bounds else null
        onVisibilityChangedNode.lastViewport = bounds
        onVisibilityChangedNode.checkVisibility(onVisibilityChangedNode.minFractionVisible, relativeLayoutBounds, onVisibilityChangedNode.lastViewport)
        return Unit
      }
      // Guards against self-reference: an element that is the captured container prints as (this)
      // instead of recursing, and a null p1 prints as null.
      1 -> return if (p1 === captured) "(this)" else p1.toString()
      2 -> {
        val drawScope = p1 as DrawScope
        val painter = captured as Painter
        // with(painter) brings Painter's DrawScope extension onDraw into scope so it can run on
        // drawScope.
        with(painter) { drawScope.onDraw() }
        return Unit
      }
      3 -> {
        val canvas = p1 as Canvas
        @Suppress("UNCHECKED_CAST")
        val drawBlock = captured as Function2<Any?, Any?, Any?>
        // The second argument to drawBlock is always null here.
        drawBlock.invoke(canvas, null)
        return Unit
      }
      4 -> {
        @Suppress("UNCHECKED_CAST")
        val cont = captured as CancellableContinuationImpl<Any?>
        // Resumes the waiting continuation, with p1 as its successful value.
        cont.resumeWith(Result.success(p1))
        return Unit
      }
      // Same self-reference guard as case 1.
      5 -> return if (p1 === captured) "(this)" else p1.toString()
      6 -> {
        (p1 as SemanticsPropertyReceiver).role = captured as Role
        return Unit
      }
      7 -> {
        (p1 as SemanticsPropertyReceiver).contentDescription = captured as String
        return Unit
      }
      8 -> {
        val graphicsLayerScope = p1 as GraphicsLayerScope
        val shadowGraphicsLayerElement = captured as ShadowGraphicsLayerElement
        // Elevation is a Dp, and toPx inside the layer scope converts it with that scope's
        // density; for example, 4.dp at density 2.5 becomes 10f.
        graphicsLayerScope.shadowElevation = with(graphicsLayerScope) { shadowGraphicsLayerElement.elevation.toPx() }
        graphicsLayerScope.shape = shadowGraphicsLayerElement.shape
        graphicsLayerScope.clip = shadowGraphicsLayerElement.clip
        graphicsLayerScope.ambientShadowColor = shadowGraphicsLayerElement.ambientColor
        graphicsLayerScope.spotShadowColor = shadowGraphicsLayerElement.spotColor
        return Unit
      }
      9 -> {
        val layerScope = p1 as GraphicsLayerScope
        val layerModifier = captured as d
        // Copies each listed layer property from the captured object onto the scope, so the layer
        // reflects those values as of this run.
        layerScope.scaleX = layerModifier.scaleX
        layerScope.scaleY = layerModifier.scaleY
        layerScope.alpha = layerModifier.alpha
        layerScope.translationX = layerModifier.translationX
        layerScope.translationY = layerModifier.translationY
        layerScope.shadowElevation = layerModifier.shadowElevation
        layerScope.rotationX = layerModifier.rotationX
        layerScope.rotationY = layerModifier.rotationY
        layerScope.rotationZ = layerModifier.rotationZ
        layerScope.cameraDistance = layerModifier.cameraDistance
        layerScope.transformOrigin = layerModifier.transformOrigin
        layerScope.shape = layerModifier.shape
        layerScope.clip = layerModifier.clip
        layerScope.renderEffect = layerModifier.renderEffect
        layerScope.ambientShadowColor = layerModifier.ambientShadowColor
        layerScope.spotShadowColor = layerModifier.spotShadowColor
        layerScope.compositingStrategy = layerModifier.compositingStrategy
        layerScope.blendMode = layerModifier.blendMode
        layerScope.colorFilter = layerModifier.colorFilter
        return Unit
      }
      10 -> {
        val data = p1 as Data
        val session = captured as UserSession
        // Writes the session id and start time. source is added only when trafficSourceToJson
        // returns a non-null object, so a session with no convertible source has no source key.
        data.put("sessionId", session.sessionId)
        data.put("startTime", session.startTime)
        val jsonObject: JSONObject? = trafficSourceToJson(session.source)
        if (jsonObject != null) {
          data.put("source", jsonObject)
        }
        return Unit
      }
      11 -> {
        val throwable = p1 as Throwable
        val errorReporter = captured as ErrorReporter
        // Passes the throwable to the captured reporter and returns Unit.
        errorReporter.report(throwable)
        return Unit
      }
      12 -> {
        val unit = captured as TBLClassicComposeDeeperDiveUnit
        // Detaches the unit from its parent when needed, and returns the unit itself rather than
        // Unit.
        TBLClassicComposeDeeperDiveUnit.`_access$removeFromParentIfNeeded`(unit)
        return unit
      }
      13 -> {
        val unit: TBLClassicUnit = p1 as TBLClassicComposeUnit
        // Notifies only while a scroll is in progress; a missing web unit or web view manager
        // skips the call.
        if ((captured as ScrollableState).isScrollInProgress) {
          val webUnit: TBLWebUnit? = unit.getTBLWebUnit()
          val webViewManager: TBLWebViewManager? = if (webUnit != null) webUnit.getWebViewManager() else null
          if (webViewManager != null) {
            webViewManager.onScrollChanged()
          }
        }
        return Unit
      }
      14 -> {
        val job = p1 as Job
        val taskHandlerImpl = captured as TaskHandlerImpl
        // Logs first, then drops the job's tag from runningTasks, so the log entry is written
        // while the task is still listed as running.
        taskHandlerImpl.logger.log(message = TaskLogMessage(taskHandlerImpl, job, 2))
        taskHandlerImpl.runningTasks.remove(job.tag)
        return Unit
      }
      15 -> {
        // Invalidates the captured vector component.
        VectorComponent.`_access$doInvalidate`(captured as VectorComponent)
        return Unit
      }
      else -> {
        val effectScope = p1 as DisposableEffectScope
        val composition = captured as Composition
        // Any caseId outside 0 to 15 lands here. It returns the effect's dispose result, so when
        // the effect leaves, the composition is disposed.
        return effectScope.onDispose { composition.dispose() }
      }
    }
  }
}
