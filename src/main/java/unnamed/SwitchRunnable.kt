package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.AudioTrack
import android.os.Bundle
import android.os.Handler
import android.view.ActionMode
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import androidx.browser.auth.AuthTabCallback
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider
import androidx.compose.foundation.text.contextmenu.internal.TextActionModeCallback
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentTransitionImpl
import androidx.fragment.app.SpecialEffectsController
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioTrackAudioOutput
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import androidx.media3.exoplayer.source.preload.BasePreloadManager
import androidx.recyclerview.widget.RecyclerView
import com.amazon.aps.ads.util.adview.ApsAdViewImpl
import com.amazon.aps.shared.util.ApsAsyncUtil
import com.amazon.aps.shared.util.ApsResult
import com.amazon.device.ads.DTBAdRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.target.AppWidgetTarget
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.base.Predicate
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.core.AsyncEventListener
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.moengage.core.internal.ComplianceHelper
import com.moengage.core.internal.CoreController
import com.moengage.core.internal.lifecycle.ActivityLifecycleHandler
import com.moengage.core.internal.model.ActivityMetaData
import com.moengage.core.internal.model.ComplianceType
import com.moengage.core.internal.model.SdkStatus
import com.moengage.core.listeners.UserDeletionListener
import com.moengage.core.model.AppStatus
import com.moengage.inapp.internal.ActionHandler
import com.moengage.inapp.listeners.OnClickActionListener
import com.moengage.inapp.model.ClickData
import com.moengage.trigger.evaluator.internal.CampaignHandler
import com.moengage.trigger.evaluator.internal.models.EvaluationTriggerPoint
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.compose.updateSnappedState
import com.velvino.core.video.videoplayerutil.DaiVideoPlayer
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.Semaphore
import kotlin.jvm.internal.Ref

// Runs one of several deferred tasks, chosen by [opcode], on the three stored arguments.
class SwitchRunnable : Runnable {
    /**
     * Each value from 0 to 28 has its own branch. Any other value falls through to the last
     * branch, which expects an InAppDisplayErrorHandler as target.
     */
    val opcode: Int
    val target: Any?
    val payload: Any?
    val extra: Any?

    constructor(target: Any?, payload: Any?, opcode: Int, extra: Any?) : super() {
        this.opcode = opcode
        this.target = target
        this.payload = payload
        this.extra = extra
    }

    /**
     * Builds an opcode 16 task. The scope is not stored: the RecyclerView becomes target, the view
     * becomes payload and the state becomes extra.
     */
    constructor(
        scope: DisposableEffectScope?,
        recyclerView: RecyclerView?,
        view: View?,
        mutableState: MutableState<*>?
    ) : this(recyclerView, view, 16, mutableState)

    /**
     * Each branch casts the three fields to the types it needs. So an opcode paired with the wrong
     * arguments fails here with a ClassCastException, not at construction.
     */
    override fun run() {
        when (this.opcode) {
            0 -> ActionHandler.a(target as OnClickActionListener?, payload as ClickData?, extra as ActionHandler?)
            1 -> ActivityLifecycleHandler.a(target as ActivityLifecycleHandler?, payload as Context?, extra as ActivityMetaData?)
            2 -> {
                val wrapper = target as androidx.media3.exoplayer.source.ads.a_2?
                val periodId = payload as MediaSource.MediaPeriodId?
                val error = extra as IOException?
                val adsMediaSource = wrapper!!.a
                // Passes the ad group and ad index of the failed period, so the prepare error is
                // reported against that ad.
                AdsMediaSource.f(adsMediaSource).handlePrepareError(adsMediaSource, periodId!!.adGroupIndex, periodId.adIndexInAdGroup, error)
            }
            3 -> {
                val provider = target as AndroidTextContextMenuToolbarProvider?
                val callback = payload as TextActionModeCallback
                val session = extra as ActionModeSession?
                val mode: ActionMode? = provider!!.view.startActionMode(TextActionModeCallbackAdapter(callback), 1)
                // A null mode means no action mode was started. Closing the session then keeps it
                // from staying open with no mode behind it.
                if (mode == null) {
                    session!!.close()
                }
            }
            4 -> {
                // The view is added only if it has no parent and the group holds no view with this
                // tag. This makes repeated runs harmless and avoids the exception addView throws
                // for a view that already has a parent.
                if ((target as View?)!!.parent == null && (payload as ViewGroup?)!!.findViewWithTag<View?>(extra as String?) == null) {
                    payload.addView(target)
                    // Asks for insets to be dispatched again, so the newly attached view receives
                    // window insets.
                    ViewCompat.requestApplyInsets(target)
                }
            }
            5 -> ApsAdViewImpl.b(target as ApsAdViewImpl?, payload as String?, extra as ValueCallback<*>?)
            6 -> {
                // A null listener is skipped without error. The result and extra are passed
                // through unchanged.
                val apsExecutionListener = target as ApsAsyncUtil.ApsExecutionListener<Any?>?
                val result = payload as ApsResult?
                apsExecutionListener?.onExecutionCompleted(result, extra)
            }
            7 -> AsyncEventListener.a(target as AsyncEventListener?, payload, extra as FirebaseFirestoreException?)
            8 -> {
                val runnable = target as Runnable?
                val errors = payload as Array<Throwable?>?
                val semaphore = extra as Semaphore?
                try {
                    // A failure is stored in slot 0 instead of being rethrown, so the waiting side
                    // can read it. The permit is released after success or a caught failure, so
                    // the waiter is not left blocked.
                    runnable!!.run()
                } catch (e: Throwable) {
                    errors!![0] = e
                }
                semaphore!!.release()
            }
            9 -> {
                // The Task returned by call() is chained on the executor into the completion
                // source. A failure inside call() fails the source directly. Non-Exception
                // throwables are wrapped because setException accepts only an Exception.
                val callable = target as Callable<*>?
                val executor = payload as Executor?
                val taskCompletionSource = extra as TaskCompletionSource<Any?>?
                try {
                    (callable!!.call() as Task<Any?>).continueWith(executor!!, TaskContinuationListener(taskCompletionSource!!))
                } catch (e: Exception) {
                    taskCompletionSource!!.setException(e)
                } catch (e: Throwable) {
                    taskCompletionSource!!.setException(IllegalStateException("Unhandled throwable in callTask.", e))
                }
            }
            10 -> AudioRendererEventListener.EventDispatcher.i(target as AudioRendererEventListener.EventDispatcher?, payload as Format?, extra as DecoderReuseEvaluation?)
            11 -> AudioTrackAudioOutput.a(target as AudioTrack?, payload as Handler?, extra as ListenerSet<*>?)
            12 -> BaseActivity.launchVideoDetail(target as BaseActivity?, payload as String?, extra as String?)
            13 -> BasePreloadManager.b(target as BasePreloadManager<*>?, payload as MediaItem?, extra as MediaSource?)
            14 -> BasePreloadManager.a(target as BasePreloadManager<*>?, payload as MediaItem?, extra as Predicate<*>?)
            15 -> {
                // FutureTarget.get() blocks until the bitmap is loaded, so this branch must not
                // run on the main thread. Load failures are only printed, and the finally block
                // clears both targets either way.
                val context = target as Context
                val url = payload as String?
                val appWidgetTarget = extra as AppWidgetTarget?
                var futureTarget: FutureTarget<Bitmap>? = null
                try {
                    // The bitmap is cut with corners of radius 8 pixels. ALL caches both the
                    // source data and the transformed result on disk.
                    futureTarget = Glide.with(context).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).transform(RoundedCorners(8)).load(url).dontAnimate().submit()
                    appWidgetTarget!!.onResourceReady(futureTarget!!.get(), null)
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    Glide.with(context).clear(futureTarget)
                    Glide.with(context).clear(appWidgetTarget)
                }
            }
            16 -> {
                val recyclerView = target as RecyclerView?
                updateSnappedState(payload as View?, extra as MutableState<Boolean>?, recyclerView)
            }
            17 -> {
                val handler = target as CampaignHandler?
                val key = payload as String
                val triggerPoint = extra as EvaluationTriggerPoint
                // Key and trigger point come from non-null casts, so a null in either throws
                // before evaluation.
                handler!!.evaluateHasNotExecutedCampaign(key, triggerPoint)
            }
            18 -> ComplianceHelper.c(target as ComplianceHelper?, payload as Context?, extra as ComplianceType?)
            19 -> (target as ComplianceHelper?)!!.f(payload as Context, extra as SdkStatus?, false)
            20 -> {
                val biConsumer = target as BiConsumer<String?, ConfigContainer?>?
                val key = payload as String?
                val configContainer = extra as ConfigContainer?
                val charset = ConfigGetParameterHandler.FRC_BYTE_ARRAY_ENCODING
                biConsumer!!.accept(key, configContainer)
            }
            21 -> CoreController.b(target as CoreController?, payload as Context?, extra as UserDeletionListener?)
            22 -> CoreController.c(target as CoreController?, payload as Context?, extra as AppStatus?)
            23 -> CrashlyticsCore.h(target as CrashlyticsCore?, payload as Throwable?, extra as MutableMap<String?, String?>?)
            24 -> (target as AuthTabCallback?)!!.onExtraCallback(payload as String?, extra as Bundle?)
            25 -> {
                // The preroll runs only while the flag is still false. The ad request is stopped
                // before playback starts.
                if (!(target as Ref.BooleanRef?)!!.element) {
                    (payload as DTBAdRequest?)!!.stop()
                    (extra as DaiVideoPlayer?)!!.playPrerollAd()
                }
            }
            26 -> {
                val group = target as ViewGroup?
                val view = payload as View?
                val effect = extra as androidx.fragment.app.c?
                group!!.endViewTransition(view)
                effect!!.a().operation.completeEffect(effect)
            }
            27 -> androidx.fragment.app.h.a(target as SpecialEffectsController.Operation?, payload as SpecialEffectsController.Operation?, extra as androidx.fragment.app.h?)
            // Writes the view's on-screen bounds into the given Rect.
            28 -> (target as FragmentTransitionImpl?)!!.getBoundsOnScreen(payload as View?, extra as Rect?)
            else -> (target as InAppDisplayErrorHandler?)!!.displayCallbacks.displayErrorEncountered(payload as InAppMessage?, extra as FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason?)
        }
    }
}
