package unnamed

import android.location.Location
import androidx.activity.FullyDrawnReporter
import androidx.core.util.Consumer
import androidx.fragment.app.FragmentManager
import androidx.media3.common.util.Log
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.PlayerMessage
import androidx.media3.exoplayer.hls.HlsSampleStreamWrapper
import androidx.media3.session.MediaController
import androidx.window.layout.WindowLayoutInfo
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.firebase.firestore.local.IndexBackfiller
import com.google.firebase.firestore.local.LruGarbageCollector
import com.google.firebase.firestore.util.Logger
import com.google.firebase.inappmessaging.internal.ForegroundNotifier
import com.google.firebase.installations.FirebaseInstallations
import com.moengage.inapp.internal.InAppController
import com.moengage.inapp.internal.html.HtmlJavaScriptInterface
import com.moengage.inapp.internal.model.actions.DismissAction
import com.moengage.inapp.model.enums.ActionType
import com.moengage.richnotification.internal.IntentActionHandler
import com.velvino.core.language.IconChangeBottomSheet
import com.velvino.core.logout.LogoutFragment
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.HomeActivity
import com.velvino.core.ui.HomeFragment
import com.velvino.core.ui.SingularLinkResolver
import com.velvino.core.utils.AppIconChangeHelper
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.Job
import java.util.concurrent.Future

// kind selects which deferred action runs against target
class DispatchRunnable(
    val target: Any?,
    val kind: Int,
) : Runnable {

    /**
     * This builds kind 2 with message as the target.
     */
    constructor(internalPlayer: androidx.media3.exoplayer.n, message: PlayerMessage) : this(message, 2)

    /**
     * Each kind casts target to its own type, so a kind and target that do not match throw
     * ClassCastException.
     */
    override fun run() {
        when (kind) {

            0 -> ActionRunner2.runTask(target as ActionRunner2)

            1 -> androidx.media3.exoplayer.l.d(target as androidx.media3.exoplayer.l)

            2 -> {
                val message = target as PlayerMessage
                // An ExoPlaybackException is logged and passed to ErrorHandler rather than thrown
                // out of run.
                try {
                    androidx.media3.exoplayer.n.l(message)
                } catch (e: ExoPlaybackException) {
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    ErrorHandler.handle(e)
                }
            }

            // An empty feature list is delivered.
            3 -> (target as Consumer<WindowLayoutInfo>).accept(
                WindowLayoutInfo(listOf()),
            )

            4 -> (target as FirebaseInstallations).d(false)

            5 -> (target as Disposable).dispose()

            6 -> ForegroundNotifier.a(target as ForegroundNotifier)

            7 -> {
                for (listener in (target as FragmentManager).d) {
                    listener.onBackStackChangeCancelled()
                }
            }

            8 -> FullyDrawnReporter.a(target as FullyDrawnReporter)

            // Passing false lets a task that is already running finish rather than interrupting
            // it.
            9 -> (target as Future<*>).cancel(false)

            10 -> (target as androidx.mediarouter.media.j).Y()

            11 -> androidx.mediarouter.media.g.b(target as androidx.mediarouter.media.g)

            12 -> (target as HlsSampleStreamWrapper.Callback).onPrepared()

            13 -> HomeActivity.runDeferredTask(target as HomeActivity)

            14 -> HomeActivity.runDeferredLinkTask((target as SingularLinkResolver).activity)

            15 -> HomeFragment.runDeferredTask(target as HomeFragment)

            16 -> HomeFragment.runDeferredUpdate((target as HomeFragmentTask).fragment, false)

            17 -> (target as HtmlJavaScriptInterface).a(DismissAction(ActionType.DISMISS))

            18 -> AppIconChangeHelper.changeAppIcon((target as IconChangeBottomSheet).requireActivity(), "")

            19 -> InAppController.b(target as InAppController)

            20 -> {
                val scheduler = target as IndexBackfiller.Scheduler
                // The count of written documents is logged before scheduler.a is called.
                Logger.debug("IndexBackfiller", "Documents written: %s", scheduler.`this$0`.backfill())
                scheduler.a(IndexBackfiller.c())
            }

            21 -> IntentActionHandler.a(target as IntentActionHandler)

            22 -> QueuedTask.runTask(target as QueuedTask)

            // A null target is allowed and does nothing.
            23 -> (target as Job?)?.cancel(null)

            24 -> {
                val tracker = target as LocationTracker
                // The current request is cleared before the null location is delivered.
                tracker.currentRequest = null
                tracker.onLocationChanged(null as Location?)
            }

            25 -> {
                // The activity must be a BaseActivity; a null or other activity throws
                // ClassCastException.
                val activity = (target as LogoutFragment).activity
                (activity as BaseActivity).onBackPressed()
            }

            26 -> {
                val scheduler = target as LruGarbageCollector.GCScheduler
                LruGarbageCollector.GCScheduler.a(scheduler)
            }

            27 -> (target as MainThreadDisposable).onDispose()

            28 -> MaterialTimePicker.g(target as MaterialTimePicker)

            else -> (target as MediaController).release()
        }
    }
}
