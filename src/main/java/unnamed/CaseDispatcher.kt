/*
 * Routes many unrelated callback interfaces through one holder. Each override casts the three
 * captured values to the types its callback needs, then either forwards them to a static helper or
 * does the work inline. Where one interface serves several uses, caseId picks the branch, and any
 * unmatched caseId falls to the last branch. The object keeps no mutable state of its own.
 * Correctness rests on the creator pairing each caseId with values of matching types, because a
 * mismatch only shows up as a ClassCastException when the callback fires.
 */
package unnamed

import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.os.CancellationSignal
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.Player
import androidx.media3.common.Rating
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.hls.HlsInterstitialsAdsLoader
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.session.IMediaSession
import androidx.media3.session.MediaBrowser
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.transition.Transition
import androidx.work.DirectExecutor

import com.android.volley.Response
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.datatransport.runtime.EncodedPayload
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.database.collection.ImmutableSortedMap
import com.google.firebase.firestore.local.LocalStore
import com.google.firebase.firestore.local.TargetData
import com.google.firebase.firestore.model.SnapshotVersion
import com.google.firebase.firestore.remote.FirestoreChannel
import com.google.firebase.firestore.remote.RemoteEvent
import com.google.firebase.firestore.util.Supplier
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.installations.InstallationTokenResult
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.engine.BaseViewEngine
import com.velvino.core.Photos.io.PhotosManager
import com.velvino.core.R
import com.velvino.core.config.model.Albums
import com.velvino.core.config.model.Section
import com.velvino.core.config.model.UserInfo
import com.velvino.core.share.GooglePlusHelper
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.HomeFragment
import com.velvino.core.utils.checkIfDarkMode

import io.grpc.CallCredentials
import io.grpc.ClientCall

import java.io.IOException
import java.net.HttpURLConnection
import java.util.ArrayList
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Shared callback holder: [caseId] selects which callback body runs with the three captured values.
 */
@Suppress("UNCHECKED_CAST")
class CaseDispatcher(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val caseId: Int,
    @JvmField val third: Any?
) : OnApplyWindowInsetsListener, Continuation<Any?, Any?>, SynchronizationGuard.CriticalSection<Any?>,
    OnCompleteListener<Any?>, CancellationSignal.OnCancelListener, Consumer<Any>,
    TabLayoutMediator.TabConfigurationStrategy, CallbackToFutureAdapter.Resolver<Any?>, Supplier<Any?>,
    PlayerEventSink, ListenerSet.Event<Any>, androidx.media3.session.x0, OnSuccessListener<Any?>,
    Response.Listener<Any?>, Deferred.DeferredHandler<Any?>, ResultSink {

    @Throws(RemoteException::class)
    override fun a(session: IMediaSession, seq: Int) {
        val controller = first as androidx.media3.session.c0
        // Sends one request to the remote session, using the controller's b field and the given
        // sequence number. Case 19 sets a rating for a media id, with the Rating serialised to a
        // Bundle. Every other caseId is sent as a custom command with its extras bundle.
        when (caseId) {
            19 -> {
                val mediaId = second as String
                val rating = third as Rating
                session.setRatingWithMediaId(controller.b, seq, mediaId, rating.toBundle())
                return
            }
            else -> {
                val command = second as SessionCommand
                val bundle = third as Bundle
                session.onCustomCommand(controller.b, seq, command.toBundle(), bundle)
                return
            }
        }
    }

    override fun accept(o: Any) {
        // Each case calls one listener o with values captured at creation, and caseId decides the
        // listener type. Case 11 hands the asset list, the pair and the listener to a static
        // helper on the captured HLS object.
        when (caseId) {
            11 -> {
                androidx.media3.exoplayer.hls.b.c(
                    first as androidx.media3.exoplayer.hls.b,
                    second as HlsInterstitialsAdsLoader.AssetList,
                    third as Pair<*, *>,
                    o as HlsInterstitialsAdsLoader.Listener
                )
                return
            }
            17 -> {
                val browserCallback = first as androidx.media3.session.s
                val query = second as String
                // Only the size of this list reaches the listener, as the result count, and the
                // library params argument is null.
                val results = third as List<*>
                (o as MediaBrowser.Listener).onSearchResultChanged(browserCallback.a.U(), query, results.size, null)
                return
            }
            18 -> {
                val browserCallback = first as androidx.media3.session.x
                val parentId = second as String
                // Int.MAX_VALUE is passed as the child count, and the extras are wrapped into
                // freshly built LibraryParams.
                val extras = third as Bundle
                (o as MediaBrowser.Listener).onChildrenChanged(
                    browserCallback.d.U(), parentId, Int.MAX_VALUE,
                    MediaLibraryService.LibraryParams.Builder().setExtras(extras).build()
                )
                return
            }
            else -> {
                // Any other caseId reports discarded upstream data. periodId may be null and is
                // passed through unchanged, and the window index is read from the dispatcher.
                val dispatcher = first as MediaSourceEventListener.EventDispatcher
                val periodId = second as MediaSource.MediaPeriodId?
                val loadData = third as MediaLoadData
                (o as MediaSourceEventListener).onUpstreamDiscarded(dispatcher.windowIndex, periodId, loadData)
                return
            }
        }
    }

    /**
     * Turns each row of an events query into a PersistedEvent appended to the captured list and
     * returns null, so the result lives in the list. The setters show the fixed column positions:
     * 0 id, 1 transport name, 2 event millis, 3 uptime millis, 4 encoding name, 5 inline payload,
     * 6 code, 7 inline flag, 8 product id, 9 pseudonymous id, 10 and 11 experiment id blobs.
     */
    override fun apply(o: Any?): Any? {
        val eventStore = first as SQLiteEventStore
        val events = second as ArrayList<PersistedEvent>
        val transportContext = third as TransportContext
        val cursor = o as Cursor
        while (cursor.moveToNext()) {
            val eventId = cursor.getLong(0)
            // A non-zero column 7 means the payload bytes sit in column 5 of this row. Zero means
            // they are spread over rows of event_payloads.
            val hasInlinePayload = cursor.getInt(7) != 0
            val builder = EventInternal.builder().setTransportName(cursor.getString(1))
                .setEventMillis(cursor.getLong(2)).setUptimeMillis(cursor.getLong(3))
            if (hasInlinePayload) {
                val encoding = SQLiteEventStore.i(cursor.getString(4))
                val blob = cursor.getBlob(5)
                builder.setEncodedPayload(EncodedPayload(encoding, blob))
            } else {
                // Payload is stored in chunks; join them in sequence order.
                val encoding = SQLiteEventStore.i(cursor.getString(4))
                // Queries the chunks for this event through the store's database handle, ordered
                // by sequence_num. The order matters because the bytes are joined exactly as
                // returned.
                val payloadCursor = eventStore.d()
                    .query("event_payloads", arrayOf("bytes"), "event_id = ?", arrayOf(eventId.toString()),
                        null, null, "sequence_num")
                val bytes = try {
                    val chunks = ArrayList<ByteArray>()
                    // Works in two passes: first collect the chunks and sum their sizes, then copy
                    // them into one array of exactly that size. For example, chunks of 3 and 5
                    // bytes give an 8-byte array, with the second chunk starting at offset 3. No
                    // chunk rows yields an empty payload.
                    var totalLength = 0
                    while (payloadCursor.moveToNext()) {
                        val blob = payloadCursor.getBlob(0)
                        chunks.add(blob)
                        totalLength += blob.size
                    }
                    val joined = ByteArray(totalLength)
                    var offset = 0
                    for (index in 0 until chunks.size) {
                        val chunk = chunks[index]
                        System.arraycopy(chunk, 0, joined, offset, chunk.size)
                        offset += chunk.size
                    }
                    joined
                } finally {
                    payloadCursor.close()
                }
                builder.setEncodedPayload(EncodedPayload(encoding, bytes))
            }
            // Optional columns are set only when they are not SQL NULL, so otherwise the builder
            // keeps its defaults.
            if (!cursor.isNull(6)) {
                builder.setCode(cursor.getInt(6))
            }
            if (!cursor.isNull(8)) {
                builder.setProductId(cursor.getInt(8))
            }
            if (!cursor.isNull(9)) {
                builder.setPseudonymousId(cursor.getString(9))
            }
            if (!cursor.isNull(10)) {
                builder.setExperimentIdsClear(cursor.getBlob(10))
            }
            if (!cursor.isNull(11)) {
                builder.setExperimentIdsEncrypted(cursor.getBlob(11))
            }
            // Every row is wrapped with the same captured transport context.
            events.add(PersistedEvent.create(eventId, transportContext, builder.build()))
        }
        return null
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (caseId) {
            // Case 13 runs function on the executor and returns debugTag as the future's
            // description object. The same AtomicBoolean is passed to both the cancellation
            // listener and the runnable, so they share one flag.
            13 -> {
                val executor = first as Executor
                val debugTag = second as String
                val function = third as Function0<*>
                val cancelled = AtomicBoolean(false)
                // DirectExecutor runs the listener on whichever thread cancels the future.
                completer.addCancellationListener(FlagCancellationRunnable(cancelled, 0), DirectExecutor.INSTANCE)
                executor.execute(AsyncFunctionRunnable(cancelled, completer, function, 0))
                return debugTag
            }
            else -> {
                // Any other caseId launches a coroutine in a scope built from context with the
                // given start mode. The launched Job is returned as the future's description
                // object.
                val context = first as CoroutineContext
                val start = second as CoroutineStart
                val futureBlock = third as Function2<*, *, *>
                // context[Job] is null when the context holds no Job, and it is passed as is to
                // the cancellation listener.
                val job = context[Job]
                completer.addCancellationListener(CancellationRunnable(job, 23), DirectExecutor.INSTANCE)
                return CoroutineScope(context).launch(
                    start = start,
                    block = CompleterCoroutineBlock(futureBlock, completer, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }

    /**
     * Forwards the command and extras to a static method on the captured object, together with the
     * controller that made the call.
     */
    override fun c(info: MediaSession.ControllerInfo) {
        androidx.media3.session.y0.j(first as androidx.media3.session.y0, second as SessionCommand, third as Bundle, info)
    }

    override fun execute(): Any? {
        // Runs inside the store's critical section, handing the scheduler, context and event to
        // the scheduler's static helper. It returns null because there is no result.
        DefaultScheduler.a(first as DefaultScheduler, second as TransportContext, third as EventInternal)
        return null
    }

    override fun get(): Any? {
        val localStore = first as LocalStore
        // Case 15 applies a remote event at a snapshot version. Any other caseId passes a sorted
        // map and target data to a different static helper on the same LocalStore.
        return when (caseId) {
            15 -> LocalStore.g(localStore, second as RemoteEvent, third as SnapshotVersion)
            else -> LocalStore.j(localStore, second as ImmutableSortedMap<*, *>, third as TargetData)
        }
    }

    override fun handle(provider: Provider<Any?>) {
        // Runs once the deferred analytics connector provider becomes available, passing it along
        // with the captured registrar, string and listener.
        AnalyticsListenerRegistrar.onConnectorAvailable(
            first as AnalyticsListenerRegistrar, second as String,
            third as AnalyticsConnector.AnalyticsConnectorListener, provider
        )
    }

    override fun invoke(o: Any) {
        // Notifies a player listener of a position discontinuity. The old and new positions come
        // from each state's session position info, and the reason code is the captured one.
        val oldState = first as ControllerState
        val newState = second as ControllerState
        val reason = third as Int
        (o as Player.Listener).onPositionDiscontinuity(
            oldState.playerInfo.sessionPositionInfo.positionInfo,
            newState.playerInfo.sessionPositionInfo.positionInfo, reason
        )
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Delegates inset handling to the view engine's static helper, which receives the
        // container layout and SDK instance along with the view and insets.
        return BaseViewEngine.a(first as BaseViewEngine, second as RelativeLayout, third as SdkInstance, view, insets)
    }

    override fun onCancel() {
        // When first is non-null, only that Runnable runs. Otherwise the transition is cancelled
        // first and the third Runnable runs after it.
        val cancelAction = first as Runnable?
        if (cancelAction == null) {
            (second as Transition).cancel()
            (third as Runnable).run()
            return
        }
        cancelAction.run()
    }

    override fun onComplete(task: Task<Any?>) {
        when (caseId) {
            // Case 5 ignores the completed task's value and passes the two captured tasks and the
            // metadata applier to a static handler.
            5 -> {
                TokenMetadataApplier.onTokensReady(first as Task<*>, second as CallCredentials.MetadataApplier, third as Task<*>)
                return
            }
            // Case 6 starts a streaming call once the call task finishes. task.result throws if
            // that task did not succeed.
            6 -> {
                val channel = first as FirestoreChannel
                val calls = second as Array<ClientCall<Any?, Any?>>
                val observer = third as StreamObserver
                val call = task.result as ClientCall<Any?, Any?>
                // The call goes into slot 0 of the shared array before start, so the listener
                // built from the same array can already reach it. Then the observer hears that the
                // stream is open, and one message is requested.
                calls[0] = call
                call.start(StreamingCallListener(channel, observer, calls), channel.b())
                observer.onStreamOpened()
                calls[0].request(1)
                return
            }
            // Case 7 sends the single request message held in third. It starts the call, asks for
            // one response, sends, then half-closes to end client messages.
            7 -> {
                val channel = first as FirestoreChannel
                val listener = second as FirestoreChannel.StreamingListener<*>
                val call = task.result as ClientCall<Any?, Any?>
                call.start(com.google.firebase.firestore.remote.e(listener, call), channel.b())
                call.request(1)
                call.sendMessage(third)
                call.halfClose()
                return
            }
            // Case 8 follows the same start, send and half-close order, but requests up to two
            // messages, and the listener reports through the TaskCompletionSource.
            8 -> {
                val channel = first as FirestoreChannel
                val source = second as TaskCompletionSource<*>
                val call = task.result as ClientCall<Any?, Any?>
                call.start(UnaryCallListener(channel, source), channel.b())
                call.request(2)
                call.sendMessage(third)
                call.halfClose()
                return
            }
            else -> {
                // Any other caseId forwards the finished task, together with the helper, context
                // and user info array, to the helper's static handler.
                GooglePlusHelper.onUserInfoTaskComplete(
                    first as GooglePlusHelper, second as Context, third as Array<UserInfo>, task
                )
                return
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Builds a custom view for the tab at position from sections. Icon tabs load a channel
        // icon; otherwise the tab shows a title image or, if there is none, plain text.
        val fragment = first as HomeFragment
        val sections = second as List<*>
        val externalTabs = third as BooleanArray
        val view = fragment.layoutInflater.inflate(R.layout.custom_tab_layout, null)
        val icon = view.findViewById<ImageView>(R.id.icon)
        val title = view.findViewById<TextView>(R.id.tabTitle)
        val titleImage = view.findViewById<ImageView>(R.id.tabImage)
        if (fragment.showIconTabs) {
            icon.visibility = View.VISIBLE
            title.visibility = View.GONE
            titleImage.visibility = View.GONE
            // In icon mode the custom view is attached only while the fragment is added and has an
            // activity. Otherwise the tab keeps its default view.
            if (fragment.activity != null && fragment.isAdded && !fragment.isDetached) {
                // The dark-mode icon is used only when dark mode is on and channelIconDM is
                // non-empty; otherwise channelIcon is used.
                val iconUrl = if (checkIfDarkMode(fragment.requireActivity())
                    && !TextUtils.isEmpty((sections[position] as Section).channelIconDM)
                ) (sections[position] as Section).channelIconDM else (sections[position] as Section).channelIcon
                Glide.with(fragment.requireActivity()).load(iconUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(icon)
                tab.setCustomView(view)
            }
            return
        }
        icon.visibility = View.GONE
        // Title images follow the same rule: titleImageDM in dark mode when present, else
        // titleImageLM. titleImageLM is also used when there is no activity.
        val titleImageUrl = if (fragment.activity != null && checkIfDarkMode(fragment.requireActivity())
            && !TextUtils.isEmpty((sections[position] as Section).titleImageDM)
        ) {
            (sections[position] as Section).titleImageDM
        } else {
            (sections[position] as Section).titleImageLM
        }
        if (!TextUtils.isEmpty(titleImageUrl)) {
            titleImage.visibility = View.VISIBLE
            title.visibility = View.GONE
            // Flags a tab whose section type equals external, ignoring case, in the shared array.
            // Positions past the array's end are skipped instead of failing: with 4 flags,
            // position 5 is not recorded.
            if (position < externalTabs.size && !TextUtils.isEmpty((sections[position] as Section).type)
                && (sections[position] as Section).type.equals("external", ignoreCase = true)
            ) {
                externalTabs[position] = true
            }
            // This image load also checks that the activity is not destroyed, which the icon path
            // does not. The custom view is set either way.
            if (fragment.activity != null && !fragment.requireActivity().isDestroyed && fragment.isAdded && !fragment.isDetached) {
                Glide.with(fragment.requireActivity()).load(titleImageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(titleImage)
            }
        } else {
            // With no title image URL, the text title shows instead.
            title.text = (sections[position] as Section).title
            titleImage.visibility = View.GONE
            title.visibility = View.VISIBLE
        }
        tab.setCustomView(view)
    }

    override fun onResponse(o: Any?) {
        // Passes the parsed albums, with the listener, manager and string, to the manager's static
        // response handler.
        PhotosManager.onAlbumsResponse(
            first as BaseFragment.PhotoAlbumDownloadListner, second as PhotosManager, third as String, o as Albums
        )
    }

    override fun onSuccess(o: Any?) {
        // Cases 24 and 25 log an in-app message error reason or dismiss type, and o is the
        // nullable String the task produced. Any other caseId forwards the rollouts handler, task
        // and subscriber.
        when (caseId) {
            24 -> {
                MetricsLoggerClient.b(
                    first as MetricsLoggerClient, second as InAppMessage,
                    third as FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason, o as String?
                )
                return
            }
            25 -> {
                MetricsLoggerClient.a(
                    first as MetricsLoggerClient, second as InAppMessage,
                    third as FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType, o as String?
                )
                return
            }
            else -> {
                val handler = first as RolloutsStateSubscriptionsHandler
                val task = second as Task<*>
                val subscriber = third as RolloutsStateSubscriber
                RolloutsStateSubscriptionsHandler.a(handler, task, subscriber)
                return
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        when (caseId) {
            // Case 1 opens the realtime connection only when both installation tasks succeeded.
            // The token task is checked first, so when both fail only the token error is reported.
            1 -> {
                val client = first as ConfigRealtimeHttpClient
                val tokenTask = second as Task<*>
                val installationIdTask = third as Task<*>
                val connectionTask: Task<HttpURLConnection>
                if (!tokenTask.isSuccessful) {
                    connectionTask = Tasks.forException(FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for config update listener connection.",
                        tokenTask.exception))
                } else if (!installationIdTask.isSuccessful) {
                    connectionTask = Tasks.forException(FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for config update listener connection.",
                        installationIdTask.exception))
                } else {
                    // An IOException while opening or configuring the connection becomes a failed
                    // Task instead of being thrown from the continuation.
                    val connection = try {
                        val openedConnection = client.d().openConnection() as HttpURLConnection
                        val token = (tokenTask.result as InstallationTokenResult).token
                        client.setRequestParams(openedConnection, installationIdTask.result as String, token)
                        openedConnection
                    } catch (e: IOException) {
                        return Tasks.forException<HttpURLConnection>(FirebaseRemoteConfigClientException("Failed to open HTTP stream connection",
                            e))
                    }
                    connectionTask = Tasks.forResult(connection)
                }
                return connectionTask
            }
            2 -> {
                // Case 2 mirrors the finished task into source. trySet leaves a source that was
                // already completed elsewhere as it is.
                val source = first as TaskCompletionSource<Any?>
                val flag = second as AtomicBoolean
                val tokenSource = third as CancellationTokenSource
                val exception = task.exception
                if (task.isSuccessful) {
                    source.trySetResult(task.result)
                } else if (exception != null) {
                    source.trySetException(exception)
                } else if (flag.getAndSet(true)) {
                    tokenSource.cancel()
                }
                // Returns a completed null Task in every branch of this case, so the chain
                // continues.
                return Tasks.forResult<Any?>(null)
            }
            else -> return FirebaseRemoteConfig.d(first as FirebaseRemoteConfig, second as Task<*>, third as Task<*>)
        }
    }
}
