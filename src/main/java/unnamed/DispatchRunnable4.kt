/*
 * Packs a target, an argument and a case number into one Runnable, so many unrelated posted
 * callbacks can share one class. run() switches on id, casts target and argument to the types that
 * case expects, and calls into them. The id is fixed at construction, so an instance always takes
 * the same branch, and the object holds no mutable state. The caller must pair each id with
 * objects of the matching classes.
 */
package unnamed

import android.app.Activity
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Intent
import android.location.Location
import android.util.Log
import android.view.HapticFeedbackConstants
import android.view.MenuItem
import android.view.View
import android.webkit.WebView

import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ima.ImaServerSideAdInsertionMediaSource
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.embedding.SplitInfo

import com.amazon.device.ads.DTBAdRequest
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.LoadBundleTask
import com.google.firebase.firestore.LoadBundleTaskProgress
import com.google.firebase.firestore.OnProgressListener
import com.google.firebase.firestore.auth.User
import com.google.firebase.firestore.bundle.BundleMetadata
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.local.LocalStore
import com.google.firebase.messaging.ImageDownload
import com.google.protobuf.ByteString
import com.microsoft.clarity.k.G
import com.moengage.core.MoEngage
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.global.GlobalCache
import com.moengage.core.internal.initialisation.InitialisationHandler
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.accountMetaForInstance
import com.moengage.core.internal.utils.hasPartnerIntegration
import com.moengage.firebase.listener.OnFcmRegistrationCompleteListener
import com.moengage.inapp.internal.ConfigurationChangeHandler
import com.moengage.pushbase.model.TokenRegistrationResult
import com.moengage.richnotification.internal.IntentActionHandler
import com.velvino.core.livetv.ui.LiveTvActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.HomeFragment
import com.velvino.core.ui.adapters.FeaturedHolder
import com.velvino.core.utils.setAndUpdateHaptics
import com.velvino.core.video.videoplayerutil.InfiniteInlineVideoPlayer

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.android.HandlerContext

// Runs one of several deferred callbacks, chosen by id
class DispatchRunnable4(
    private val target: Any?,
    private val argument: Any?,
    private val id: Int
) : Runnable {

    /**
     * Every branch casts with as, so a target or argument of the wrong class throws
     * ClassCastException when run. Generic casts such as ArrayList<SplitInfo> check only the outer
     * class, which is why unchecked-cast warnings are suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (id) {
            0 -> {
                ExtensionEmbeddingBackend.SplitListenerWrapper.a(
                    target as ExtensionEmbeddingBackend.SplitListenerWrapper,
                    argument as ArrayList<SplitInfo>
                )
            }
            1 -> {
                (target as com.google.firebase.messaging.b).a(argument as Intent)
            }
            2 -> {
                val listener = target as OnFcmRegistrationCompleteListener
                // A failure inside the listener is caught and logged at level 1, so it does not
                // propagate out of run().
                try {
                    listener.onComplete(argument as TokenRegistrationResult)
                } catch (t: Throwable) {
                    Logger.print(
                        1,
                        t,
                        message = FcmListenerErrorMessage.INSTANCE
                    )
                }
            }
            3 -> {
                // The holder is cast before the null check, so the argument must be a
                // FeaturedHolder even when no listener is set; with a null listener the click is
                // ignored.
                val listener = target as BaseFragment.OnFeaturedWidgetClickListener?
                val holder = argument as FeaturedHolder
                if (listener != null) {
                    // Order here: haptic feedback first, then the click is reported with the
                    // holder's position, and only after the listener returns is the holder's video
                    // paused.
                    setAndUpdateHaptics(holder.itemView, HapticFeedbackConstants.CONTEXT_CLICK)
                    listener.onFeaturedLogoClick(holder.position)
                    holder.pauseVideo()
                }
            }
            4 -> {
                FirebaseFirestore.a(target as FirebaseFirestore, argument as TaskCompletionSource<Void>)
            }
            5 -> {
                FirestoreClient.j(target as FirestoreClient, argument as TaskCompletionSource<Void>)
            }
            6 -> {
                FirestoreClient.n(target as FirestoreClient, argument as List<Nothing>)
            }
            7 -> {
                FirestoreClient.p(target as FirestoreClient, argument as User)
            }
            8 -> {
                // Hands the violation to the policy's own listener, and nothing is thrown here,
                // unlike case 9.
                val policy = target as FragmentStrictMode.Policy
                val violation = argument as Violation
                policy.listener.onViolation(violation)
            }
            9 -> {
                val tag = target as String
                val violation = argument as Violation
                // Logs under the FragmentStrictMode tag, then rethrows the violation, which
                // propagates out of run() to whatever executes this runnable.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $tag", violation)
                throw violation
            }
            10 -> {
                G.b(target as WebView, argument as G)
            }
            11 -> {
                HandlerContext.c(target as CancellableContinuation<Unit>, argument as HandlerContext)
            }
            12 -> {
                CallbackHost.deliver(target as CallbackHost, argument as CallbackPayload)
            }
            13 -> {
                HomeFragment.scrollTabIntoView(target as HomeFragment, argument as View)
            }
            14 -> {
                // The media source is read from the TimelineCallback target, and the timeline is
                // passed along with it.
                ImaServerSideAdInsertionMediaSource.m((target as TimelineCallback).mediaSource, argument as Timeline)
            }
            15 -> {
                val download = target as ImageDownload
                val taskCompletionSource = argument as TaskCompletionSource<Any>
                // blockingDownload runs on whichever thread executes this runnable. Its result, or
                // any Exception it throws, completes the task, while an Error is not caught and
                // propagates.
                try {
                    taskCompletionSource.setResult(download.blockingDownload())
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }
            16 -> {
                ConfigurationChangeHandler.getInstance().showInAppOnConfigurationChange(
                    target as Activity,
                    argument as SdkInstance
                )
            }
            17 -> {
                InfiniteInlineVideoPlayer.onAdRequestTimeout(
                    target as InfiniteInlineVideoPlayer,
                    argument as DTBAdRequest
                )
            }
            18 -> {
                val sdkInstance = target as SdkInstance
                val builder = argument as MoEngage.Builder
                // Application lifecycle callbacks are registered only when the instance has no
                // partner integration; otherwise this case does nothing.
                if (!sdkInstance.hasPartnerIntegration()) {
                    CoreInstanceProvider.getControllerForInstance(sdkInstance)
                        .registerApplicationCallbacks(builder.application)
                }
            }
            19 -> {
                val sdkInstance = target as SdkInstance
                val handler = argument as InitialisationHandler
                try {
                    // Message ids 9 and 10 are passed with the handler to distinguish the attempt
                    // log from the failure log.
                    Logger.print(message = InitialisationLogMessage(handler, 9))
                    // The initialised listener is looked up by instance id, and if none is
                    // registered the safe call skips onInitialised. Any throwable from the lookup
                    // or the callback goes to the instance's own logger instead of escaping.
                    GlobalCache.getSdkInitialisedListener(
                        sdkInstance.instanceMeta.instanceId
                    )
                        ?.onInitialised(accountMetaForInstance(sdkInstance))
                } catch (t: Throwable) {
                    sdkInstance.logger.log(
                        1,
                        t,
                        message = InitialisationLogMessage(handler, 10)
                    )
                }
            }
            20 -> {
                IntentActionHandler.b(target as SdkInstance, argument as IntentActionHandler)
            }
            21 -> {
                val jobService: JobService = target as JobInfoSchedulerService
                val params = argument as JobParameters
                // Passing false tells JobScheduler the job is finished and should not be
                // rescheduled.
                jobService.jobFinished(params, false)
            }
            22 -> {
                TaskRunner.runTask(target as TaskRunner, argument as Runnable)
            }
            23 -> {
                LiveTvActivity.handleMenuItem(
                    target as MenuItem,
                    argument as LiveTvActivity
                )
            }
            24 -> {
                LoadBundleTask.a(target as LoadBundleTask, argument as OnProgressListener<LoadBundleTaskProgress>)
            }
            25 -> {
                val progress = argument as LoadBundleTaskProgress
                (target as ProgressListenerEntry).listener.onProgress(progress)
            }
            26 -> {
                LocalStore.h(target as LocalStore, argument as BundleMetadata)
            }
            27 -> {
                LocalStore.p(target as LocalStore, argument as ByteString)
            }
            28 -> {
                val listener = target as ExecutorLocationListener
                val locationDelegate = listener.delegate
                // When the listener has no delegate, the batch of locations is dropped without
                // notice.
                if (locationDelegate != null) {
                    locationDelegate.listener.onLocationChanged(argument as List<Location>)
                }
            }
            else -> {
                // Every id outside 0 to 28, negative ones included, lands here and delivers a
                // single Location rather than a list. A wrong id therefore fails on the Location
                // cast, not on a missing branch.
                val listener = target as ExecutorLocationListener
                val locationDelegate = listener.delegate
                if (locationDelegate != null) {
                    locationDelegate.listener.onLocationChanged(argument as Location)
                }
            }
        }
    }
}
