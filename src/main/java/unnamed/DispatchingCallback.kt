package unnamed

import android.database.Cursor
import android.view.View

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.tooling.SnapshotObserver
import androidx.compose.runtime.snapshots.tooling.a
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.core.widget.NestedScrollView
import androidx.credentials.playservices.controllers.identitycredentials.signalcredentialstate.SignalCredentialStateController
import androidx.media3.common.util.BackgroundThreadStateHandler
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.container.ReorderingBufferQueue
import androidx.media3.datasource.cache.CacheWriter
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.offline.ProgressiveDownloader
import androidx.media3.exoplayer.source.BundledExtractorsAdapter
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor
import androidx.media3.extractor.ts.SeiReader
import androidx.navigationevent.OnBackCompletedFallback

import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.search.SearchBar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.common.base.CharMatcher
import com.google.common.base.Splitter
import com.google.common.collect.ImmutableList
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.core.ViewSnapshot
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import com.moengage.pushbase.internal.activity.PermissionActivity
import com.moengage.pushbase.internal.permission.notifyListeners
import com.moengage.pushbase.internal.permission.onPermissionDenied
import com.moengage.pushbase.internal.permission.onPermissionGranted
import com.velvino.core.Photos.dto.PhotoFeed
import com.velvino.core.Photos.io.PhotosManager
import com.velvino.core.quiz.ui.SurveyFragment
import com.velvino.core.search.viewmodel.SearchFragmentViewModel
import com.velvino.core.shorts.ui.ShortsPlayActivity
import com.velvino.core.ui.BaseFragment

import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

import java.io.IOException
import java.nio.file.attribute.FileAttribute

import kotlinx.coroutines.CompletableDeferred

// One instance serves one callback; kind selects the branch where several share a method.
class DispatchingCallback(
    val target: Any?,
    val kind: Int
) : OnBackCompletedFallback,
    ActivityResultCallback<Any?>,
    Response.Listener<Any?>,
    Response.ErrorListener,
    FlowableOnSubscribe<Any?>,
    ProgramaticContextualTriggers.Listener,
    CacheWriter.ProgressListener,
    ProgressiveMediaExtractor.Factory,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    CallbackTarget,
    CursorFunction,
    AccessibilityManagerCompat.TouchExplorationStateChangeListener,
    TabLayoutMediator.TabConfigurationStrategy,
    ReorderingBufferQueue.OutputConsumer,
    OnApplyWindowInsetsListener,
    OnSuccessListener<Any?>,
    ObserverHandle,
    SplitStrategy,
    BackgroundThreadStateHandler.StateChangeListener<Any?>,
    Consumer<Any?>,
    NestedScrollView.OnScrollChangeListener,
    OnCompleteListener<Any?>,
    FileAttributeSupplier {

    /**
     * Kind 20 splits on a CharMatcher target; any other kind treats target as a SplitPattern and
     * splits on the matcher it builds for the sequence.
     */
    override fun iterator(splitter: Splitter, sequence: CharSequence): Iterator<*> {
        return when (kind) {
            20 -> {
                val charMatcher = target as CharMatcher
                SplittingIterator(splitter, sequence, charMatcher, 0)
            }

            else -> {
                val matcher = (target as SplitPattern).matcher(sequence)
                SplittingIterator(splitter, sequence, matcher, 2)
            }
        }
    }

    /**
     * Kind 23 hands each cue to the SubtitleExtractor, and any other kind collects it into the
     * list builder. Both branches cast to CuesWithTiming, so another value type throws
     * ClassCastException.
     */
    override fun accept(value: Any?) {
        when (kind) {
            23 -> {
                val extractor = target as SubtitleExtractor
                SubtitleExtractor.a(extractor, value as CuesWithTiming)
            }

            else -> {
                val builder = target as ImmutableList.Builder<Any?>
                builder.add(value as CuesWithTiming)
            }
        }
    }

    /**
     * Groups cursor rows into target. Column 0 is the long key, and columns 1 and 2 build a
     * TransportContext added to that key's set. An empty cursor leaves the map untouched, and the
     * result is always null.
     */
    override fun apply(value: Any?): Any? {
        var set: MutableSet<TransportContext>?
        val entriesById = target as HashMap<Any?, Any?>
        val cursor = value as Cursor
        val ignored = SQLiteEventStore.a

        while (cursor.moveToNext()) {
            val id = cursor.getLong(0)
            set = entriesById[id] as MutableSet<TransportContext>?

            if (set == null) {
                set = HashSet()
                entriesById[id] = set
            }

            val transportContext = TransportContext(
                cursor.getString(1), cursor.getString(2)
            )
            set.add(transportContext)
        }

        return null
    }

    override fun consume(positionUs: Long, data: ParsableByteArray) {
        SeiReader.a(target as SeiReader, positionUs, data)
    }

    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        return RandomTrackSelection.Factory.a(target as RandomTrackSelection.Factory, definition)
    }

    override fun createProgressiveMediaExtractor(playerId: PlayerId): ProgressiveMediaExtractor {
        val extractorsFactory = target as ExtractorsFactory
        val ignored = ProgressiveMediaSource.Factory.a
        return BundledExtractorsAdapter(extractorsFactory)
    }

    override fun dispose() {
        a(target as SnapshotObserver)
    }

    /**
     * Only kind 28 yields an attribute; every other kind throws, keeping target as the cause.
     */
    override fun get(): FileAttribute<*> {
        return when (kind) {
            28 -> target as AclFileAttribute
            else -> {
                val exception = target as IOException
                throw IOException("Could not find user", exception)
            }
        }
    }

    /**
     * Kind 8 passes the provider on as it arrives, null included.
     */
    override fun handle(provider: Provider<Any?>?) {
        when (kind) {
            8 -> ProxyAnalyticsConnector.a(target as ProxyAnalyticsConnector, provider)

            else -> {
                val listener = target as CrashlyticsRemoteConfigListener
                // The provider is dereferenced with !!, so a null provider throws
                // NullPointerException before any registration.
                val remoteConfig = provider!!.get() as FirebaseRemoteConfigInterop
                remoteConfig.registerRolloutsStateSubscriber("firebase", listener)
                Logger.getLogger().d("Registering RemoteConfig Rollouts subscriber")
            }
        }
    }

    override fun onActivityResult(value: Any?) {
        val activity = target as PermissionActivity
        val granted = value as Boolean
        val tag = PermissionActivity.b

        try {
            // Listeners hear the result before the granted or denied handling runs.
            notifyListeners(granted)

            if (granted) {
                com.moengage.core.internal.logger.Logger.Companion.print(
                    message = PermissionLogMessage(activity, 7)
                )
                val context = activity.applicationContext
                onPermissionGranted(context, activity.intent.extras)
            } else {
                com.moengage.core.internal.logger.Logger.Companion.print(
                    message = PermissionLogMessage(activity, 8)
                )
                val context = activity.applicationContext
                onPermissionDenied(context, activity.intent.extras)
            }

            com.moengage.core.internal.logger.Logger.Companion.print(
                message = PermissionLogMessage(activity, 9)
            )
            // Reached only if every step above succeeds. After a caught throwable the error is
            // logged and the activity is left open.
            activity.finish()
        } catch (e: Throwable) {
            com.moengage.core.internal.logger.Logger.Companion.print(
                1,
                e,
                message = PermissionLogMessage(activity, 10)
            )
        }
    }

    override fun onApplyWindowInsets(view: View?, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            17 -> ShortsPlayActivity.applyInsetsToView(
                target as ShortsPlayActivity,
                view,
                insets
            )

            else -> ViewTaskRunner.applyInsets(target as ViewTaskRunner, insets)
        }

        // The same insets object is returned unchanged, whichever kind ran.
        return insets
    }

    override fun onBackCompletedFallback() {
        val fallbackOnBackPressed = (target as OnBackPressedDispatcher).fallbackOnBackPressed
        // A dispatcher without a fallback makes this a no-op.
        fallbackOnBackPressed?.run()
    }

    override fun onComplete(task: Task<Any?>) {
        val deferred = target as CompletableDeferred<Any?>
        // The exception is checked first, then cancellation, and task.result is read last. Reading
        // the result of a failed or canceled task throws.
        val exception = task.exception

        if (exception == null) {
            if (task.isCanceled) {
                deferred.cancel()
                return
            }

            deferred.complete(task.result)
            return
        }

        deferred.completeExceptionally(exception)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        SearchFragmentViewModel.configureTab(target as SearchFragmentViewModel, tab, position)
    }

    override fun onErrorResponse(error: VolleyError?) {
        val listener = target as BaseFragment.OnDownloadFailedListner?
        val companion = PhotosManager.Companion
        // A null listener drops the error without any call.
        listener?.onDownloadFailed(error)
    }

    override fun onEventTrigger(trigger: String?) {
        (target as FlowableEmitter<Any?>).onNext(trigger)
    }

    override fun onProgress(requestLength: Long, bytesAlreadyCached: Long, newBytesCached: Long) {
        // Only requestLength and bytesAlreadyCached are forwarded; newBytesCached is not used.
        ProgressiveDownloader.a(target as ProgressiveDownloader, requestLength, bytesAlreadyCached)
    }

    override fun onResponse(response: Any?) {
        val listener = target as BaseFragment.PhotoFeedDownloadListener?
        val photoFeed = response as PhotoFeed?
        val companion = PhotosManager.Companion

        // The listener is called only when both it and the feed are non-null.
        if (listener != null && photoFeed != null) {
            listener.onPhotoFeedDownloaded(photoFeed)
        }
    }

    override fun onScrollChange(
        view: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Only vertical positions are forwarded; horizontal scroll values are ignored.
        SurveyFragment.handleScrollChange(
            target as SurveyFragment,
            view,
            scrollY,
            oldScrollY
        )
    }

    override fun onStateChanged(oldState: Any?, newState: Any?) {
        BuilderRegistry.handleStateChange(target as BuilderRegistry, oldState as BuilderEntry, newState as BuilderEntry)
    }

    override fun onSuccess(value: Any?) {
        SignalCredentialStateController.`$r8$lambda$8j3IRezhVACEvG39T8XlexhzcMY`(target as CredentialStateCallback, value)
    }

    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        val searchBar = target as SearchBar
        val ignored = SearchBar.h
        // Touch-mode focusability follows touch exploration: on when enabled, off when disabled.
        searchBar.setFocusableInTouchMode(enabled)
    }

    override fun subscribe(emitter: FlowableEmitter<Any?>) {
        ProgrammaticContextualTriggerFlowableModule.a(
            target as ProgrammaticContextualTriggerFlowableModule,
            emitter
        )
    }

    /**
     * Assumes the task succeeded, since task.result throws for a failed task. Its value must be a
     * ViewSnapshot or the cast throws.
     */
    override fun then(task: Task<Any?>): Any? {
        val query = target as Query
        val firestore = query.b

        return QuerySnapshot(
            Query(query.a, firestore),
            task.result as ViewSnapshot,
            firestore
        )
    }
}
