/*
 * Holds five captured values and, when run, performs one of many deferred jobs picked by tag.
 * These jobs include running a block and publishing its outcome to LiveData and a future, and
 * warming text measurement inside a snapshot. Other tags chain an async session command, apply
 * edge-to-edge bar styles, forward or cancel futures, or await a user before initialising a
 * client. The rest show in-app campaigns, delegate to session and popup helpers, fetch one JSON
 * key and wake a waiting thread, or share a screenshot. Slot types differ per branch, and a
 * mismatched tag throws a ClassCastException on the cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.os.Trace
import androidx.activity.SystemBarStyle
import androidx.compose.ui.text.resolveDefaults
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.util.ConditionVariable
import androidx.media3.session.MediaController
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import androidx.work.Operation
import androidx.work.Tracer
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.InAppController
import com.moengage.inapp.internal.ViewBuilder
import com.moengage.inapp.internal.model.CampaignPayload
import com.moengage.inapp.internal.model.meta.InAppCampaign
import com.moengage.inapp.listeners.SelfHandledAvailableListener
import com.velvino.core.config.model.Api
import com.velvino.core.ui.adapters.NdtvBotFloaterController
import com.velvino.core.utils.ScreenshotSharer
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicReference

class SwitchRunnable2(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val tag: Int,
) : Runnable {

    /**
     * Fixes tag 11 and swaps two arguments: block is stored in the second slot and label in the
     * third, matching the casts in branch 11.
     */
    constructor(
        tracer: Tracer,
        label: String,
        block: Function0<*>,
        liveData: MutableLiveData<*>,
        completer: CallbackToFutureAdapter.Completer<*>,
    ) : this(tracer, block, label, liveData, completer, 11)

    override fun run() {
        when (tag) {
            11 -> {
                val tracer = first as Tracer
                val workSpec = third as String
                val runnable = second as () -> Unit
                val liveData = fourth as MutableLiveData<Operation.State>
                val completer = fifth as CallbackToFutureAdapter.Completer<Operation.State>
                // isEnabled is read once, so beginSection and endSection stay paired even if
                // tracing is toggled while the block runs.
                val isEnabled = tracer.isEnabled
                try {
                    if (isEnabled) {
                        tracer.beginSection(workSpec)
                    }
                    try {
                        // Any Throwable from the block is recorded, not rethrown: the LiveData
                        // gets a FAILURE state and the completer gets the exception. On success
                        // both get SUCCESS. postValue hands the value to the main thread, while
                        // the completer is set on the current thread.
                        runnable()
                        liveData.postValue(Operation.SUCCESS)
                        completer.set(Operation.SUCCESS)
                    } catch (e: Throwable) {
                        liveData.postValue(Operation.State.FAILURE(e))
                        completer.setException(e)
                    }
                } finally {
                    if (isEnabled) {
                        tracer.endSection()
                    }
                }
            }
            0 -> {
                val textStyle = first as androidx.compose.ui.text.TextStyle
                val density = fourth as androidx.compose.ui.unit.Density
                val layoutDirection = second as androidx.compose.ui.unit.LayoutDirection
                val text = third as String
                val fontFamilyResolver = fifth as androidx.compose.ui.text.font.FontFamily.Resolver

                // The section is closed in the outer finally, so it ends even when measurement or
                // snapshot apply throws.
                Trace.beginSection("BackgroundTextMeasurement")
                try {
                    // Measurement runs inside a mutable snapshot made current for this thread. The
                    // previous snapshot is restored in finally, whatever happens.
                    val snapshot = androidx.compose.runtime.snapshots.Snapshot.takeMutableSnapshot()
                    try {
                        val previous = snapshot.makeCurrent()
                        try {
                            // Trigger text measurement logic
                            androidx.compose.ui.text.ParagraphIntrinsics(
                                text,
                                textStyle.resolveDefaults(layoutDirection),
                                kotlin.collections.emptyList(),
                                density,
                                fontFamilyResolver,
                            ).apply {
                                // These reads only force the intrinsic widths to be computed; the
                                // values are discarded.
                                maxIntrinsicWidth
                                minIntrinsicWidth
                            }
                        } finally {
                            snapshot.restoreCurrent(previous)
                        }
                    } catch (e: Throwable) {
                        // On failure the snapshot is disposed without being applied, and the error
                        // propagates.
                        snapshot.dispose()
                        throw e
                    }
                    try {
                        // check() throws if applying the snapshot failed. The snapshot is disposed
                        // either way.
                        snapshot.apply().check()
                    } finally {
                        snapshot.dispose()
                    }
                } finally {
                    Trace.endSection()
                }
            }
            1 -> {
                val owner = first as androidx.media3.session.a_2
                val command = second as androidx.media3.session.ConnectedControllersManager.AsyncCommand
                val executing = third as java.util.concurrent.atomic.AtomicBoolean
                val resultHolder = fourth as SessionResultHolder
                val continueRunning = fifth as java.util.concurrent.atomic.AtomicBoolean
                // When the command's future completes, a SwitchRunnable built with tag 4 and the
                // same owner, flags and result holder runs directly on the completing thread.
                command.run().addListener(
                    SwitchRunnable(4, owner, executing, resultHolder, continueRunning),
                    com.google.common.util.concurrent.MoreExecutors.directExecutor(),
                )
            }
            2 -> {
                val edgeToEdge = first as EdgeToEdgeBase
                val statusBarStyle = second as SystemBarStyle
                val navigationBarStyle = third as SystemBarStyle
                val activity = fourth as androidx.activity.ComponentActivity
                val view = fifth as android.view.View
                // Dark mode is detected separately for each bar style from the view's resources.
                edgeToEdge.setUp(
                    statusBarStyle,
                    navigationBarStyle,
                    activity.window,
                    view,
                    statusBarStyle.detectDarkMode(view.resources),
                    navigationBarStyle.detectDarkMode(view.resources),
                )
            }
            3 -> run {
                val task = first as DelegatingFuture<*, *>
                val output = second as com.google.common.util.concurrent.SettableFuture<Any>
                val previous = third as com.google.common.util.concurrent.ListenableFuture<Any>
                val outputView = fourth as com.google.common.util.concurrent.ListenableFuture<*>
                val state = fifth as TaskStateReference

                // If the task is already done, the output simply mirrors the previous future and
                // the cancellation check is skipped.
                if (task.isDone) {
                    output.setFuture(previous)
                    return@run
                }
                if (outputView.isCancelled) {
                    // The state moves from NOT_RUN to CANCELLED at most once, so only the caller
                    // that wins the compare-and-set cancels the task, and never after it has
                    // started. false means no interrupt.
                    if (state.compareAndSet(TaskRunState.NOT_RUN, TaskRunState.CANCELLED)) {
                        task.cancel(false)
                    }
                }
            }
            4 -> {
                val client = first as com.google.firebase.firestore.core.FirestoreClient
                val source = second as com.google.android.gms.tasks.TaskCompletionSource<com.google.firebase.firestore.auth.User>
                val context = third as android.content.Context
                val componentProvider = fourth as com.google.firebase.firestore.core.ComponentProvider
                val metadataProvider = fifth as com.google.firebase.firestore.remote.GrpcMetadataProvider
                // Tasks.await blocks this thread until the user task completes. Interruption or
                // task failure is passed to Fail.fail, and then the client is not set up.
                try {
                    val user =
                        com.google.android.gms.tasks.Tasks.await(source.task)
                    client.u(context, user, componentProvider, metadataProvider)
                } catch (e: InterruptedException) {
                    Fail.fail(e)
                } catch (e: ExecutionException) {
                    Fail.fail(e)
                }
            }
            // A new ViewBuilder is built for every run from the captured context and instance.
            5 -> {
                val context = first as android.content.Context
                val sdkInstance = second as SdkInstance
                val campaign = third as InAppCampaign
                val payload = fourth as CampaignPayload
                val listener = fifth as SelfHandledAvailableListener?
                ViewBuilder(context, sdkInstance).showDelayInApp(campaign, payload, listener)
            }
            6 -> {
                val controller = first as InAppController
                val context = second as android.content.Context
                val campaign = third as InAppCampaign
                val payload = fourth as CampaignPayload
                val listener = fifth as SelfHandledAvailableListener?
                InAppController.a(controller, context, campaign, payload, listener)
            }
            7 -> {
                val sessionImpl = first as androidx.media3.session.j0
                val resultRef = second as AtomicReference<*>
                val controllerInfo = third as MediaSession.ControllerInfo
                val params = fourth as MediaLibraryService.LibraryParams?
                val conditionVariable = fifth as ConditionVariable
                androidx.media3.session.j0.q(sessionImpl, resultRef, controllerInfo, params, conditionVariable)
            }
            8 -> {
                val owner = first as androidx.media3.session.m0
                val session = second as MediaSession
                val action = third as String
                val extras = fourth as android.os.Bundle
                val controller = fifth as MediaController
                androidx.media3.session.m0.e(owner, session, action, extras, controller)
            }
            9 -> {
                val anchor = first as android.view.View
                val popupWindow = second as android.widget.PopupWindow
                val firstLocation = third as IntArray
                val secondLocation = fourth as IntArray
                val controller = fifth as NdtvBotFloaterController
                NdtvBotFloaterController.positionPopup(anchor, popupWindow, firstLocation, secondLocation, controller)
            }
            10 -> {
                val url = first as java.net.URL
                val result = second as kotlin.jvm.internal.Ref.ObjectRef<String>
                val key = third as String
                val lock = fourth as java.util.concurrent.locks.ReentrantLock
                val condition = fifth as java.util.concurrent.locks.Condition
                val connection = com.google.firebase.perf.network.FirebasePerfUrlConnection.instrument(url.openConnection()) as java.net.HttpURLConnection
                try {
                    // The whole response body is read as UTF-8 text through an 8192-char buffer.
                    val response =
                        java.io.BufferedReader(
                            java.io.InputStreamReader(
                                connection.inputStream,
                                kotlin.text.Charsets.UTF_8,
                            ),
                            8192,
                        ).readText()
                    connection.inputStream.close()
                    val json = org.json.JSONObject(response)
                    // optString yields "" when the key is absent, so a successful parse always
                    // writes a non-null value into the shared ref.
                    result.element = json.optString(key)
                } catch (e: Exception) {
                    // Any read or parse error is only logged at debug level, with a fixed text
                    // when the message is null, and result is left unchanged.
                    android.util.Log.d(
                        com.facebook.internal.security.OidcSecurityUtil::class.java.name,
                        e.message ?: "Error getting public key",
                    )
                } finally {
                    // After disconnecting, the condition is signalled under its lock, so one
                    // waiting thread wakes whether the fetch succeeded or failed.
                    connection.disconnect()
                    lock.lock()
                    try {
                        condition.signal()
                    } finally {
                        lock.unlock()
                    }
                }
            }

            else -> {
                val view = first as android.view.View
                val context = second as android.content.Context
                val name = third as String
                val api = fourth as Api
                val source = fifth as String
                // The steps run in order: capture, save, build the share Uri, share. An exception
                // at any step skips the rest and is only printed.
                try {
                    val screenshot = ScreenshotSharer.captureView(view)

                    val savedImage = ScreenshotSharer.saveImage(context, screenshot, name)

                    val shareUri = ScreenshotSharer.createShareUri(context, savedImage)

                    ScreenshotSharer.share(shareUri, context, api, source)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
