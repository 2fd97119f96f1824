/*
 * Packs many small callbacks into one Function0. The constructor captures a target, a payload and
 * a caseId, and invoke picks one branch by caseId. Most branches build a log message from the
 * target's tag and a detail taken from the payload. The rest forward key or motion events to an
 * AndroidComposeView, refresh accessibility bounds after a scroll, unregister an update listener,
 * resolve a Rect, or run a cache-draw build block. The caller must pair each caseId with a target
 * and payload of the matching types, because every branch casts them.
 */
package unnamed

import android.view.KeyEvent
import android.view.MotionEvent

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.compose.ui.platform.ScrollObservationScope
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.geometry.toRect

import com.google.android.play.core.appupdate.AppUpdateManager
import com.moengage.core.internal.analytics.AnalyticsHandler
import com.moengage.core.internal.data.reports.BatchHelper
import com.moengage.core.internal.model.ActivityMetaData
import com.moengage.core.internal.model.DeviceType
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.reports.BatchCreationMeta
import com.moengage.core.internal.model.reports.IntegratedModuleBatchMeta
import com.moengage.core.internal.notifier.action.ActionData
import com.moengage.core.internal.notifier.action.ActionNotifier
import com.moengage.core.internal.rest.AuthorityHandler
import com.moengage.inapp.internal.engine.BaseViewEngine
import com.moengage.inapp.internal.engine.builder.widgets.ButtonWidget
import com.moengage.inapp.internal.model.InAppWidget
import com.moengage.inapp.internal.model.Spacing
import com.moengage.inapp.internal.model.network.StatsUploadRequest
import com.moengage.inapp.internal.model.style.ButtonStyle
import com.moengage.inapp.internal.repository.remote.ApiManager
import com.moengage.pushbase.internal.action.ActionHandler
import com.moengage.pushbase.internal.repository.ActionParser
import com.moengage.pushbase.model.action.CopyAction
import com.moengage.richnotification.internal.builder.CarouselBuilder
import com.moengage.richnotification.internal.models.Card
import com.moengage.trigger.evaluator.internal.CampaignHandler
import com.moengage.trigger.evaluator.internal.CampaignModuleCache
import com.moengage.trigger.evaluator.internal.CampaignPathManager
import com.moengage.trigger.evaluator.internal.models.CampaignPathInfo
import com.moengage.trigger.evaluator.internal.models.EnrichedEvent
import com.moengage.trigger.evaluator.internal.models.EvaluationTriggerPoint

/**
 * All three values are fixed at construction, so each call to invoke on one instance runs the same
 * branch again.
 */
class LogMessageLambda4(
    val target: Any?,
    val payload: Any?,
    val caseId: Int
) : Function0<Any?> {
    /**
     * Each branch casts target and payload to the types it needs, and a mismatch throws
     * ClassCastException. A cast to a nullable type lets a null payload through, and the message
     * then prints null. A cast to a non-null type, such as ActivityMetaData or Event, throws on
     * null. Any caseId outside 0 to 28, negatives included, falls to the CarouselBuilder message.
     */
    override fun invoke(): Any? = when (caseId) {
        0 -> "${(target as ActionHandler).tag} copyAction() : Action: ${payload as CopyAction?}"

        1 -> "${(target as ActionNotifier).tag} notifyObservers() : Notifying observers - ${payload as ActionData?}"

        2 -> "${(target as ActionParser).tag} actionFromJson() : Not a supported action : ${payload as String?}"

        // Only activityName is logged, not the whole ActivityMetaData.
        3 -> "${(target as AnalyticsHandler).tag} onActivityStart() : Will try to process traffic information ${(payload as ActivityMetaData).activityName}"
        4 -> "${(target as AnalyticsHandler).tag} onEventTracked() : Will update last interaction time if required. Datapoint: ${(payload as Event).dataPoint}"
        // Whatever the dispatch returns becomes invoke's result, unlike the branches that end in
        // Unit.
        5 -> AndroidComposeView.`access$dispatchKeyEvent$s408734394`(
            target as AndroidComposeView,
            payload as KeyEvent
        )

        6 -> AndroidComposeView.`access$dispatchGenericMotionEvent$s408734394`(
            target as AndroidComposeView,
            payload as MotionEvent
        )

        // Compares the current scroll axis values with the stored ones. On any change it refreshes
        // the screen bounds of the accessibility-focused and input-focused nodes and queues scroll
        // events for the scrolled node.
        7 -> {
            val androidComposeViewAccessibilityDelegateCompat = payload as AndroidComposeViewAccessibilityDelegateCompat
            val scrollObservationScope = target as ScrollObservationScope
            val newXValue = scrollObservationScope.horizontalScrollAxisRange
            val newYValue = scrollObservationScope.verticalScrollAxisRange

            val oldXValue = scrollObservationScope.oldXValue
            val oldYValue = scrollObservationScope.oldYValue
            var dx = 0f
            // A delta is computed only when both the new range and the stored old value exist, and
            // otherwise it stays 0f. For example, a stored old X of 10f and a range now reporting
            // 25f give dx = 15f.
            if (newXValue != null && oldXValue != null) {
                dx = newXValue.value.invoke() - oldXValue
            }
            var dy = 0f
            if (newYValue != null && oldYValue != null) {
                dy = newYValue.value.invoke() - oldYValue
            }
            // With no movement on either axis nothing is refreshed, but the old values below are
            // still overwritten.
            if (dx != 0f || dy != 0f) {
                val virtualViewId = androidComposeViewAccessibilityDelegateCompat.q(scrollObservationScope.semanticsNodeId)
                val currentlyAccessibilityFocused = androidComposeViewAccessibilityDelegateCompat.i()[androidComposeViewAccessibilityDelegateCompat.accessibilityFocusedVirtualViewId]
                // Each bounds update has its own guard, so an IllegalStateException for the
                // accessibility-focused node does not stop the input-focused node from being
                // updated.
                try {
                    currentlyAccessibilityFocused?.let {
                        androidComposeViewAccessibilityDelegateCompat.currentlyAccessibilityFocusedANI?.setBoundsInScreen(
                            androidComposeViewAccessibilityDelegateCompat.boundsInScreen(it)
                        )
                    }
                } catch (e: IllegalStateException) {
                    // Ignored; the bounds are left as they were.
                }
                val currentlyFocused = androidComposeViewAccessibilityDelegateCompat.i()[androidComposeViewAccessibilityDelegateCompat.focusedVirtualViewId]
                try {
                    currentlyFocused?.let {
                        androidComposeViewAccessibilityDelegateCompat.currentlyFocusedANI?.setBoundsInScreen(
                            androidComposeViewAccessibilityDelegateCompat.boundsInScreen(it)
                        )
                    }
                } catch (e: IllegalStateException) {
                    // Ignored; the bounds are left as they were.
                }

                // The host view is invalidated whether or not the node lookup below finds a layout
                // node.
                androidComposeViewAccessibilityDelegateCompat.view.invalidate()
                val currentSemanticsNode = androidComposeViewAccessibilityDelegateCompat.i()[virtualViewId]?.semanticsNode
                val layoutNode = currentSemanticsNode?.layoutNode
                // Pending scroll events are recorded under virtualViewId only while the semantics
                // node still has a layout node, and only for the axes whose range is present.
                if (layoutNode != null) {
                    if (newXValue != null) {
                        androidComposeViewAccessibilityDelegateCompat.pendingHorizontalScrollEvents.set(
                            virtualViewId,
                            newXValue
                        )
                    }
                    if (newYValue != null) {
                        androidComposeViewAccessibilityDelegateCompat.pendingVerticalScrollEvents.set(
                            virtualViewId,
                            newYValue
                        )
                    }

                    androidComposeViewAccessibilityDelegateCompat.m(layoutNode)
                }
            }

            // The new values are saved only after the comparison, so the next call measures its
            // delta from this position. Saving them first would make every delta zero.
            if (newXValue != null) {
                scrollObservationScope.oldXValue = newXValue.value()
            }
            if (newYValue != null) {
                scrollObservationScope.oldYValue = newYValue.value()
            }
            Unit
        }

        8 -> "${(target as ApiManager).tag} appendDeviceTypeIfRequired(): Appending Device Type - ${payload as DeviceType?} to the request"
        9 -> "${(target as ApiManager).tag} appendOSTypeIfRequired(): Appending OS Type - ${payload as String?} to the request"
        // Only the statsJson of the request's stat is logged.
        10 -> "${(target as ApiManager).tag} uploadStats() : ${(payload as StatsUploadRequest).stat.statsJson}"

        // The payload may be null, and the result of unregisterListener is returned as is.
        11 -> (target as AppUpdateManager).unregisterListener(
            payload as ProducerEventSource?
        )

        12 -> "${(target as AuthorityHandler).tag} markAuthorityBlocked(): ${payload as String?}"
        13 -> "${(target as AuthorityHandler).tag} updateAuthorityFromServer(): new authorities ${payload as List<*>?}"
        14 -> "${(target as BaseViewEngine).tag} setContainerMargin(): Updated InApp Container Margin dimensions : ${payload as Spacing?}"
        15 -> "${(target as BatchHelper).tag} createAndSaveBatches() : dropping event ${(payload as BatchCreationMeta).droppedEvents} due of size limitation"
        // The payload is cast once, and the later appMeta access relies on Kotlin's smart cast
        // from that cast.
        16 -> "${(target as BatchHelper).tag} getIntegratedModuleMeta() : lastIntegratedModulesSyncVersion = ${(payload as IntegratedModuleBatchMeta).lastIntegratedModulesSyncVersion}, currentVersion =  ${payload.appMeta.versionCode}"
        // The Rect from the target function is used when it is non-null. Only when the target is
        // null or returns null does the payload decide. A detached LayoutCoordinates gives null.
        // An attached one of size 200x100 gives a Rect from (0,0) to (200,100).
        17 -> (target as Function0<*>?)?.invoke() as Rect? ?: run {
            val layoutCoordinates = payload as LayoutCoordinates
            if (!layoutCoordinates.isAttached) null
            else layoutCoordinates.size.toSize().toRect()
        }
        // These three messages put a space before the tag, unlike the other branches.
        18 -> " ${(target as ButtonWidget).tag} create() : Will create button widget: ${payload as InAppWidget?}"
        19 -> " ${(target as ButtonWidget).tag} create() : Style: ${payload as ButtonStyle?}"
        20 -> " ${(target as ButtonWidget).tag} create() : Padding: ${payload as Spacing?}"
        // The build block's own result is discarded, and the branch returns Unit.
        21 -> {
            (target as CacheDrawHolder).getBuildBlock()
                .invoke(payload as CacheDrawScope)
            Unit
        }

        // appendHandlerTag is called first on the same builder, so whatever it writes comes before
        // the payload. A null payload is appended as null.
        22 -> StringBuilder().apply {
            appendHandlerTag(
                target as CampaignHandler,
                this,
                " onEventPerformed() : processing event "
            )
            append(payload as EnrichedEvent?)
        }.toString()
        23 -> StringBuilder().apply {
            appendHandlerTag(
                target as CampaignHandler,
                this,
                " onEventPerformed() : successfully evaluated campaign - "
            )
            append(payload as LinkedHashMap<*, *>?)
        }.toString()
        24 -> StringBuilder().apply {
            appendHandlerTag(
                target as CampaignHandler,
                this,
                " updateCampaignsForEvaluation() : path built "
            )
            append(payload as Set<*>?)
        }.toString()
        // Only the campaignId of the path info is logged.
        25 -> "${(target as CampaignModuleCache).tag} addCacheForCampaignPath() : ${(payload as CampaignPathInfo).campaignId}"
        26 -> "${(target as CampaignModuleCache).tag} removeCampaignFromCache() : ${payload as String?}"
        27 -> "${(target as CampaignPathManager).tag} doesPathExistForCampaign() : triggerPoint = ${payload as EvaluationTriggerPoint?}"
        // Only the set's size is logged, and a null payload throws because the cast is non-null.
        28 -> "${(target as CampaignPathManager).tag} getLastNodesForPath() : last size = ${(payload as LinkedHashSet<*>).size}"
        else -> "${(target as CarouselBuilder).tag} buildAutoStartCarousel() : Building Card: ${payload as Card?}"
    }
}
