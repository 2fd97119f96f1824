/*
 * Holds many small, unrelated coroutine bodies in one suspend lambda class, and the integer `kind`
 * picks which body runs. `target` and `extra` carry two captured values, and their types depend on
 * `kind`. `create` builds a new instance of the same kind from those captures. For kinds 1, 5, 8,
 * 24 and the final branch, `create` stores the coroutine's argument into `target` after
 * construction. `invoke` calls `create` and immediately runs `invokeSuspend` with a successful
 * `Unit`. Every body returns its value directly without suspending.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.material3.DrawerPredictiveBackState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.edit
import androidx.datastore.core.Data
import androidx.datastore.preferences.core.MutablePreferences
import androidx.lifecycle.EmittedSource
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.google.android.gms.internal.ads.zzgat
import com.google.android.gms.internal.ads.zzgav
import com.google.android.gms.internal.ads.zzgax
import com.google.android.gms.internal.ads.zzgay
import com.ralnodor.ndtvauto.auto.data.config.ConfigLocalCache
import com.ralnodor.ndtvauto.auto.data.remote.AutoConfigDto
import com.ralnodor.ndtvauto.auto.media.session.PlaybackOrchestrator
import com.ralnodor.ndtvauto.auto.settings.SettingsUiState
import com.ralnodor.ndtvauto.auto.settings.SettingsViewModel
import com.velvino.core.config.model.NewsItems
import com.velvino.core.config.model.UserInfo
import com.velvino.core.mediaplayer.services.MediaPlayerService
import com.velvino.core.provider.util.ContentProviderUtils
import com.velvino.core.quiz.ui.QuizLoginFormFragment
import com.velvino.core.quiz.ui.SurveyFragment
import com.velvino.core.ui.authordetail.shouldLoadNextPage
import com.velvino.core.ui.authordetail.viewmodel.AuthorVideoListViewModel
import com.velvino.core.ui.comments.ui.CommentsFragment
import com.velvino.core.ui.compose.isVideoLatched
import com.velvino.core.ui.compose.readBooleanState
import com.velvino.core.ui.compose.setVideoLatched
import com.velvino.core.ui.compose.updateTickerState
import com.velvino.core.ui.tiles.ListItemsViewModel
import com.velvino.core.ui.tiles.shouldLoadMore
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import okhttp3.Response

/** Suspend lambda whose body is selected by [kind]. */
class TaggedSuspendLambda private constructor(
    val kind: Int,
    var target: Any?,
    val extra: Any?,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Kind 23 keeps the mutable state as `target` and the read-only state as `extra`, which is the
     * reverse of the parameter order.
     */
    constructor(state: State<*>, state1: MutableState<*>, completion: Continuation<*>?) :
        this(23, state1, state, completion)

    constructor(target: Any?, extra: Any?, completion: Continuation<*>?, kind: Int) :
        this(kind, target, extra, completion)

    /**
     * Used by kinds whose `target` is not known until `create` receives the coroutine argument.
     */
    constructor(extra: Any?, completion: Continuation<*>?, kind: Int) :
        this(kind, null, extra, completion)

    /**
     * The `else` branch covers kind 25 and any unlisted kind, and always casts `extra` to `zzgat`.
     * Kind 23 goes through the dedicated constructor, which swaps the arguments back into place.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (kind) {
        0 -> TaggedSuspendLambda(target as AuthorVideoListViewModel, extra as State<*>, completion, 0)
        1 -> TaggedSuspendLambda(extra as ReceiveChannel<*>, completion, 1).also { it.target = value }
        2 -> TaggedSuspendLambda(target as CommentsFragment, extra as UserInfo, completion, 2)
        3 -> TaggedSuspendLambda(target as ConfigLocalCache, extra as AutoConfigDto, completion, 3)
        4 -> TaggedSuspendLambda(target as MediatorLiveData<Any?>, extra as LiveData<Any?>, completion, 4)
        5 -> TaggedSuspendLambda(extra as androidx.datastore.core.State<*>, completion, 5).also { it.target = value }
        6 -> TaggedSuspendLambda(target as LiveData<Any?>, extra as LiveDataObserverLambda, completion, 6)
        7 -> TaggedSuspendLambda(target as LiveData<Any?>, extra as Observer<Any?>, completion, 7)
        8 -> TaggedSuspendLambda(extra as Function1<MutablePreferences, Unit>, completion, 8).also { it.target = value }
        9 -> TaggedSuspendLambda(target as MediaPlayerService, extra as Uri, completion, 9)
        10 -> TaggedSuspendLambda(target as DrawerState, extra as DrawerPredictiveBackState, completion, 10)
        11 -> TaggedSuspendLambda(target as Context, extra as String, completion, 11)
        12 -> TaggedSuspendLambda(target as List<*>, extra as MutableState<*>, completion, 12)
        13 -> TaggedSuspendLambda(target as ListItemsViewModel, extra as State<*>, completion, 13)
        14 -> TaggedSuspendLambda(target as PlaybackOrchestrator, extra as String, completion, 14)
        15 -> TaggedSuspendLambda(target as QuizLoginFormFragment, extra as Response, completion, 15)
        16 -> TaggedSuspendLambda(target as QuizLoginFormFragment, extra as Exception, completion, 16)
        17 -> TaggedSuspendLambda(target as Function1<String, Unit>, extra as MutableState<*>, completion, 17)
        18 -> TaggedSuspendLambda(target as SettingsViewModel, extra as Context, completion, 18)
        19 -> TaggedSuspendLambda(target as SurveyFragment, extra as Response, completion, 19)
        20 -> TaggedSuspendLambda(target as SurveyFragment, extra as Exception, completion, 20)
        21 -> TaggedSuspendLambda(target as Context, extra as NewsItems, completion, 21)
        22 -> TaggedSuspendLambda(
            target as SwipeToDismissBoxState,
            extra as Function1<SwipeToDismissBoxValue, Unit>,
            completion,
            22,
        )

        23 -> TaggedSuspendLambda(extra as State<*>, target as MutableState<*>, completion)
        24 -> TaggedSuspendLambda(extra as String, completion, 24).also { it.target = value }
        else -> TaggedSuspendLambda(extra as zzgat, completion, 25).also { it.target = value }
    }
    /**
     * Kind 1 passes its argument uncast. Kinds 5, 8, 24 and 25 cast it to the type their body
     * later reads from `target`. All other kinds expect a `CoroutineScope`, which `create` does
     * not keep.
     */
    override fun invoke(value: Any?, completion: Any?): Any? = when (kind) {
        5 -> (create(value as androidx.datastore.core.State<*>, completion as Continuation<Any?>) as TaggedSuspendLambda).invokeSuspend(Result.success(Unit))
        8 -> (create(value as MutablePreferences, completion as Continuation<Any?>) as TaggedSuspendLambda).invokeSuspend(Result.success(Unit))
        1 -> (create(value, completion as Continuation<Any?>) as TaggedSuspendLambda).invokeSuspend(Result.success(Unit))
        24 -> (create(value as zzgax, completion as Continuation<Any?>) as TaggedSuspendLambda).invokeSuspend(Result.success(Unit))
        25 -> (create(value as zzgax, completion as Continuation<Any?>) as TaggedSuspendLambda).invokeSuspend(Result.success(Unit))
        else -> (create(value as CoroutineScope, completion as Continuation<Any?>) as TaggedSuspendLambda).invokeSuspend(Result.success(Unit))
    }
    override fun invokeSuspend(result: Result<Any?>) = when (kind) {
        0 -> {
            // Loads the next page only when `shouldLoadNextPage` approves the observed list state.
            if (shouldLoadNextPage(extra as State<*>)) (target as AuthorVideoListViewModel).loadNextPage()
            Unit
        }
        // Returns the received element when it is non-null. Otherwise it reports through
        // `ErrorMessages.fail` with the channel and yields null.
        1 -> target ?: run {
            ErrorMessages.fail(extra as ReceiveChannel<*>, 46, "null element found in ")
            null
        }
        2 -> (target as CommentsFragment).post(extra as UserInfo)
        3 -> {
            // Serialises the DTO with the cache's Gson instance and stores the JSON under
            // "config_json". The core-ktx `edit` defaults to `apply`, so the write is
            // asynchronous.
            val json = (target as ConfigLocalCache).gson.toJson(extra as AutoConfigDto)
            (target as ConfigLocalCache).prefs.edit {
                putString("config_json", json)
            }
        }
        // Registers `extra` as a mediator source that copies every emitted value into the
        // mediator. It returns an `EmittedSource` wrapping both, which the caller can dispose
        // later to detach the source.
        4 -> {
            val result = target as MediatorLiveData<Any?>
            val extra = this.extra as LiveData<Any?>
            result.addSource(extra) { result.value = it }
            EmittedSource(extra, result)
        }
        // Yields true only when `target` is `Data` and its version is not newer than `extra`'s.
        // Example: versions 3 and 5 give true, while 6 and 5 give false.
        5 -> (target as androidx.datastore.core.State<*>) is Data<*> &&
            ((target as androidx.datastore.core.State<*>).version <= (extra as androidx.datastore.core.State<*>).version)
        // LiveData requires observer registration and removal on the main thread.
        6 -> (target as LiveData<Any?>).observeForever(extra as LiveDataObserverLambda)
        7 -> (target as LiveData<Any?>).removeObserver(extra as Observer<Any?>)
        8 -> {
            (extra as Function1<MutablePreferences, Unit>).invoke(target as MutablePreferences)
            Unit
        }
        // `submit().get()` blocks the calling thread until the bitmap loads or the request fails.
        // Glide forbids this call on the main thread.
        9 -> Glide.with(target as MediaPlayerService)
            .applyDefaultRequestOptions((target as MediaPlayerService).glideOptions)
            .asBitmap()
            .load(extra as Uri)
            .submit()
            .get()
        10 -> {
            // The predictive-back state is cleared only once the drawer has finished closing.
            if ((target as DrawerState).isClosed) (extra as DrawerPredictiveBackState).clear()
            Unit
        }
        11 -> Toast.makeText(target as Context, extra as String, 0).show()
        12 -> updateTickerState(extra as MutableState<*>, target as List<*>)
        13 -> {
            if (shouldLoadMore(extra as State<*>)) (target as ListItemsViewModel).loadNextPage()
            Unit
        }
        // Stops playback only when a player exists, holds items, and its current media id differs
        // from `extra`. Example: current "a" with `extra` "b" records and stops, while `extra` "a"
        // leaves playback alone.
        14 -> (target as PlaybackOrchestrator).run {
            val player = player
            when {
                player == null -> Unit
                player.mediaItemCount == 0 -> Unit
                player.currentMediaItem?.mediaId == (extra as String) -> Unit
                else -> {
                    // Recording happens before `stop()` so the item being replaced is still
                    // current.
                    recentsRecorder.recordCurrent(true)
                    player.stop()
                    Unit
                }
            }
        }
        // `body()` may be null, in which case `onSuccess` receives null. An OkHttp body can be
        // read only once.
        15 -> (target as QuizLoginFormFragment).onSuccess((extra as Response).body()?.string())
        16 -> (target as QuizLoginFormFragment).onError(extra as Exception)
        // Hands the current destination's screen name to the navigation callback.
        17 -> (target as Function1<String, Unit>).invoke((extra as MutableState<SettingsDestination>).value.screenName)
        // Compare-and-set loop: if another writer changed the state between the read and
        // `compareAndSet`, it rereads and retries. It recomputes the whole copy on each attempt,
        // including the app version, config lookups and voice preference. A null cached config
        // leaves the three config-derived fields null.
        18 -> (target as SettingsViewModel)._uiState.let { state ->
            do {
                val current = state.value as SettingsUiState
            } while (
                !state.compareAndSet(
                    current,
                    current.copy(
                        appVersion = (target as SettingsViewModel).readAppVersion(extra as Context),
                        tncUrl = (target as SettingsViewModel).configRepository.cachedConfig()
                            ?.customApiUrl("Terms_and_Conditions"),
                        privacyUrl = (target as SettingsViewModel).configRepository.cachedConfig()
                            ?.customApiUrl("Privacy_Policy"),
                        disclaimerText = (target as SettingsViewModel).configRepository.cachedConfig()?.disclaimerText,
                        selectedVoiceId = (target as SettingsViewModel).preferences.selectedVoiceId(),
                    ),
                )
            )
        }
        19 -> (target as SurveyFragment).onSuccess((extra as Response).body()?.string())
        20 -> (target as SurveyFragment).onError(extra as Exception)
        // Returns whatever `IsItemRead` reports for this item id in the given context.
        21 -> ContentProviderUtils.IsItemRead(
            target as Context,
            (extra as NewsItems).id,
        )
        22 -> {
            // The callback fires with the dismiss direction only after the swipe has settled
            // somewhere other than `Settled`.
            if ((target as SwipeToDismissBoxState).settledValue != SwipeToDismissBoxValue.Settled) {
                (extra as Function1<SwipeToDismissBoxValue, Unit>).invoke(
                    (target as SwipeToDismissBoxState).dismissDirection,
                )
            }
            Unit
        }
        23 -> {
            // Acts as a one-way latch: it only ever sets the flag to true, and only while the
            // observed boolean state is true and the flag is not already set.
            if (readBooleanState(extra as State<Boolean>) && !isVideoLatched(target as MutableState<Boolean>)) {
                setVideoLatched(target as MutableState<Boolean>, true)
            }
            Unit
        }
        // Passes `target`'s `zzbp()` result, cast to `zzgav`, to `zzgay.zza`. It then calls `zzd`
        // with that builder's `zzb()` and the string `extra`, and returns the builder's `zza()`.
        24 -> zzgay.zza((target as zzgax).zzbp() as zzgav).apply {
            zzd(zzb(), extra as String)
        }.zza()
        else -> zzgay.zza((target as zzgax).zzbp() as zzgav).apply {
            // Same pattern as kind 24, but calls `zzc` with `zzb()`, `extra`'s `zza()` and `extra`
            // itself.
            zzc(zzb(), (extra as zzgat).zza(), extra as zzgat)
        }.zza()
    }
}
