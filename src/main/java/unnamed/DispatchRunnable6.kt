/*
 * Packs a deferred call into one Runnable. Each constructor stores an opcode plus up to four
 * values in target and arg1 to arg3, and run casts those slots back and forwards them to the
 * chosen method. Which slot holds which value depends on the constructor used, so a caller must
 * place each value where run's cast for that opcode expects it. Most opcodes forward straight to a
 * single call, while opcodes 14, 15, 18, 20, 23, 24, 27 and 28 do their work inline. Instances
 * share no state except through the objects they carry, such as the AtomicInteger counter that
 * lets a batch of runnables cooperate in opcodes 15 and 20.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.media3.common.MediaItem
import androidx.media3.common.util.ConditionVariable
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.Log
import androidx.media3.exoplayer.hls.HlsInterstitialsAdsLoader
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.BasePreloadManager
import androidx.media3.exoplayer.source.preload.PreloadException
import androidx.media3.session.IMediaController
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaSession
import androidx.media3.session.legacy.MediaSessionCompat
import com.amazon.aps.shared.util.APSNetworkManager
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV2V4
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.base.Predicate
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.core.Query
import com.moengage.core.Properties
import com.moengage.core.config.LogConfig
import com.moengage.core.config.NetworkDataSecurityConfig
import com.moengage.core.internal.ComplianceHelper
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.cards.CardManager
import com.moengage.core.internal.global.GlobalCache
import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.inapp.InAppManager
import com.moengage.core.internal.initialisation.EnvironmentHandler
import com.moengage.core.internal.initialisation.InitialisationHandler
import com.moengage.core.internal.integrations.MoEIntegrationHelper
import com.moengage.core.internal.logger.RemoteLogManager
import com.moengage.core.internal.logger.isDebuggerLoggingEnabled
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.logging.DebuggerLogConfig
import com.moengage.core.internal.model.logging.RemoteLogSource
import com.moengage.core.internal.model.remoteconfig.RemoteLogConfig
import com.moengage.core.internal.push.PushManager
import com.moengage.core.internal.push.pushamp.PushAmpManager
import com.moengage.core.internal.remoteconfig.RemoteConfig
import com.moengage.core.internal.remoteconfig.RemoteConfigHandler
import com.moengage.core.internal.rtt.RttManager
import com.moengage.core.internal.storage.EncryptionHandler
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.core.internal.utils.currentMillis
import com.moengage.core.internal.utils.hasPartnerIntegration
import com.moengage.core.model.SdkState
import com.moengage.firebase.internal.FcmController
import com.moengage.inapp.internal.InAppInstanceProvider
import com.moengage.inapp.internal.ViewBuilder
import com.moengage.inapp.internal.model.testinapp.TestInAppCampaignData
import com.moengage.inapp.listeners.SelfHandledAvailableListener
import com.moengage.richnotification.internal.builder.CarouselBuilder
import com.moengage.richnotification.internal.repository.ImageManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.nativedetail.io.NativeVideoUtils
import com.velvino.core.nativedetail.ui.NativeDetailFragment
import com.velvino.core.nativedetail.ui.embeds.NativeFullScreenVideoDisplayActivity
import com.velvino.core.ui.adapters.HorizontalCardItemViewHolder
import com.velvino.core.ui.adapters.NdtvBotWidgetHolder
import com.velvino.core.utils.UrlUtils
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONObject
import androidx.media3.session.legacy.MediaBrowserServiceCompat.Result as MediaResult

/** Runnable that runs one of several deferred tasks, chosen by [opcode]. */
class DispatchRunnable6 : Runnable {
    /**
     * Slots whose meaning depends on opcode. run casts each one to the type its branch needs, so a
     * value of the wrong type fails with ClassCastException only when run executes, not at
     * construction.
     */
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?
    val opcode: Int
    /**
     * Usually the receiver or first argument of the forwarded call, but opcode 9 passes it as the
     * third argument.
     */
    val target: Any?

    constructor(
        stub: androidx.media3.session.j0,
        atomicInteger: AtomicInteger?,
        immutableList: ImmutableList<*>?,
        arrayList: ArrayList<*>?,
        settableFuture: SettableFuture<*>?
    ) {
        // Fixed to opcode 15. target is the shared completion counter, arg1 holds the items, arg2
        // holds their bitmap futures in the same order, and arg3 is the future that receives the
        // finished list.
        this.opcode = 15
        this.target = atomicInteger
        this.arg1 = immutableList
        this.arg2 = arrayList
        this.arg3 = settableFuture
    }

    constructor(context: Context?, fcmController: FcmController?, str: String?, str2: String?) {
        // Slots are chosen so that run's opcode 6 call gets the context, then the controller, then
        // both strings in their original order.
        this.opcode = 6
        this.target = context
        this.arg3 = fcmController
        this.arg1 = str
        this.arg2 = str2
    }

    constructor(context: Context?, sdkInstance: SdkInstance?, str: String?, properties: Properties?) {
        // run reads the SdkInstance from target and hands arg2, arg1 and arg3 to trackEvent. All
        // three are cast as non-null, so a null in any of them throws when run executes rather
        // than here.
        this.opcode = 25
        this.target = sdkInstance
        this.arg2 = context
        this.arg1 = str
        this.arg3 = properties
    }

    constructor(j: Int, str: String?, obj: Any?, obj2: Any?, obj3: Any?) {
        // Unlike the next constructor, the String goes to arg1 and the three objects go to target,
        // arg2 and arg3. Kotlin picks this overload when the second argument is statically typed
        // as a String.
        this.opcode = j
        this.target = obj
        this.arg2 = obj2
        this.arg3 = obj3
        this.arg1 = str
    }

    constructor(j: Int, obj: Any?, obj2: Any?, obj3: Any?, obj4: Any?) {
        // General form: the values land in target, arg1, arg2 and arg3 in parameter order.
        this.opcode = j
        this.target = obj
        this.arg1 = obj2
        this.arg2 = obj3
        this.arg3 = obj4
    }

    override fun run() {
        when (this.opcode) {
            // Opcodes 0 to 5, 7 and 8 pass target first and then arg1 to arg3 in order to the
            // named static helper.
            0 -> APSNetworkManager.a(this.target as APSNetworkManager, this.arg1 as String?, this.arg2 as String?, this.arg3 as String?)
            1 -> BasePreloadManager.d(this.target as BasePreloadManager, this.arg1 as MediaItem, this.arg2 as Predicate<PreloadStatusControl?>?, this.arg3 as PreloadException?)
            2 -> BasePreloadManager.e(this.target as BasePreloadManager, this.arg1 as MediaSource, this.arg2 as Predicate<PreloadStatusControl?>?, this.arg3 as PreloadException?)
            3 -> CarouselBuilder.a(this.target as CarouselBuilder, this.arg1 as String, this.arg2 as ImageManager, this.arg3 as IntArray)
            4 -> androidx.media3.session.a_2.a(this.target as androidx.media3.session.a_2, this.arg1 as AtomicBoolean?, this.arg2 as SessionResultHolder?, this.arg3 as AtomicBoolean?)
            5 -> DefaultScheduler.b(this.target as DefaultScheduler, this.arg1 as TransportContext?, this.arg2 as TransportScheduleCallback?, this.arg3 as EventInternal?)
            // The Context sits in target and the controller in arg3, matching the four-argument
            // constructor above.
            6 -> FcmController.a(this.target as Context?, this.arg3 as FcmController, this.arg1 as String?, this.arg2 as String?)
            7 -> FirestoreClient.e(this.target as FirestoreClient, this.arg1 as Query?, this.arg2 as MutableList<Target>?, this.arg3 as TaskCompletionSource<*>?)
            8 -> HlsInterstitialsAdsLoader.a(this.target as HlsInterstitialsAdsLoader, this.arg1 as Map<*, *>?, this.arg2 as Long?, this.arg3 as AdsLoaderCallback?)
            // The slots are crossed here: arg1 is the Context and arg3 the NewsItems, while target
            // and arg2 are both passed in as holders.
            9 -> HorizontalCardItemViewHolder.shareScreenshot(
                this.arg1 as Context, this.arg3 as NewsItems?, this.target as HorizontalCardItemViewHolder?, this.arg2 as HorizontalCardItemViewHolder?
            )
            // A new ViewBuilder is built on every run from the Context in target and the
            // SdkInstance in arg1.
            10 -> ViewBuilder(this.target as Context, this.arg1 as SdkInstance).showTriggeredInApp(this.arg2 as Map<*, *>, this.arg3 as SelfHandledAvailableListener)
            // The controller is looked up on every run from the SdkInstance, then given the
            // context, the campaign data and the JSON payload.
            11 -> InAppInstanceProvider.getControllerForInstance(this.target as SdkInstance).startTestInAppSession(this.arg1 as Context, this.arg2 as TestInAppCampaignData, this.arg3 as JSONObject)
            12 -> {
                // The Runnable in arg1 is passed last here but second for opcode 13, so each
                // billing wrapper's call has its own argument order.
                InAppPurchaseBillingClientWrapperV2V4.c(this.target as InAppPurchaseBillingClientWrapperV2V4, this.arg2 as InAppPurchaseUtils.IAPProductType?, this.arg3 as MutableList<*>?, this.arg1 as Runnable)
            }
            13 -> InAppPurchaseBillingClientWrapperV5V7.b(this.target as InAppPurchaseBillingClientWrapperV5V7, this.arg1 as Runnable, this.arg2 as InAppPurchaseUtils.IAPProductType?, this.arg3 as ArrayList<QueryPurchaseHistoryParams?>?)
            14 -> {
                // Opcode 14 initialises an SdkInstance step by step. Storage, the debugger logger
                // and the environment are set up before any repository access below.
                val instance = this.target as SdkInstance
                val context = this.arg1 as Context
                val handler = this.arg2 as InitialisationHandler
                val state = this.arg3 as SdkState?
                instance.logger.log(3, message = InitialisationLogMessage(handler, 0))
                // Storage is set up with the application context, not the context that was passed
                // in. requireNonNull throws at once if that context is null.
                EncryptionHandler(Objects.requireNonNull<Context>(context.getApplicationContext()), instance).setUpStorage()
                val manager = RemoteLogManager
                manager.setupLogger(context, instance, RemoteLogSource.SDK_DEBUGGER)
                EnvironmentHandler().setupEnvironment(context, instance)
                val networkDataSecurityConfig: NetworkDataSecurityConfig = instance.initConfig.networkRequestConfig.networkDataSecurityConfig
                if (networkDataSecurityConfig.isEncryptionEnabled) {
                    // A test-environment instance stores the debug key and any other instance
                    // stores the release key. Nothing is stored when encryption is off.
                    val key = if (instance.instanceMeta.isTestEnvironment) networkDataSecurityConfig.encryptionEncodedDebugKey else networkDataSecurityConfig.encryptionEncodedReleaseKey
                    CoreInstanceProvider.getRepositoryForInstance(context, instance).storeNetworkDataEncryptionKey(key)
                }
                if (state != null) {
                    ComplianceHelper(instance).updateSdkState(context, state)
                }

                val provider = CoreInstanceProvider
                // The instance is marked initialised here, before remote config and module setup,
                // and marked again after them further down.
                provider.getCacheForInstance(instance).instanceState.updateInitializationState(true)
                // Any failure while loading or applying config is logged and swallowed, so
                // platform info, config sync and module initialisation still run.
                try {
                    instance.logger.log(message = InitialisationLogMessage(handler, 4))
                    var config: RemoteConfig = RemoteConfigHandler().loadConfig(context, instance)
                    val debuggerLogConfig: DebuggerLogConfig = provider.getRepositoryForInstance(context, instance).debuggerLogConfig
                    // Whether debugger logging is active is decided against the current time in
                    // milliseconds.
                    val debuggerLoggingEnabled = isDebuggerLoggingEnabled(debuggerLogConfig, currentMillis())
                    val logger = instance.logger
                    if (debuggerLoggingEnabled) {
                        logger.log(message = InitialisationLogMessage(handler, 5))
                        // While debugger logging is active, its level replaces the remote log
                        // level and remote logging is forced on. Otherwise the remote settings are
                        // written back as the debugger config, with -1L as the last value.
                        config = config.copy(logConfig = RemoteLogConfig(debuggerLogConfig.logLevel, true))
                    } else {
                        logger.log(message = InitialisationLogMessage(handler, 6))
                        provider.getRepositoryForInstance(context, instance).storeDebuggerLogConfig(DebuggerLogConfig(config.logConfig.logLevel, config.logConfig.isLoggingEnabled, -1L))
                    }
                    instance.updateRemoteConfig(config)
                    val remoteConfig = instance.remoteConfig
                    // The remote-config logger is set up only after updateRemoteConfig, so it
                    // reads the config as merged above.
                    if (remoteConfig.logConfig.isLoggingEnabled) {
                        manager.setupLogger(context, instance, RemoteLogSource.REMOTE_CONFIG)
                    }
                    val z = provider.getRepositoryForInstance(context, instance).isDebugLogEnabled
                    if (z) {
                        // A stored debug-log flag replaces the init log config with LogConfig(5,
                        // true), overriding whatever the caller configured.
                        instance.initConfig.log = LogConfig(5, true)
                    }
                } catch (e: Throwable) {
                    instance.logger.log(1, e, message = InitialisationLogMessage(handler, 7))
                }
                try {
                    GlobalCache.setPlatformInfo(CoreUtils.getPlatformInfoMeta(context))
                    instance.logger.log(message = InitialisationLogMessage(handler, 14))
                } catch (e2: Throwable) {
                    instance.logger.log(1, e2, message = InitialisationLogMessage(handler, 15))
                }
                // Config sync is skipped for instances with a partner integration. Otherwise it
                // uses the sync interval from the remote config that was just updated.
                if (!hasPartnerIntegration(instance)) {
                    try {
                        instance.logger.log(message = InitialisationLogMessage(handler, 12))
                        CoreInstanceProvider.getControllerForInstance(instance).syncConfig(context, instance.remoteConfig.syncInterval)
                    } catch (e3: Throwable) {
                        instance.logger.log(1, e3, message = InitialisationLogMessage(handler, 13))
                    }
                }
                // The modules are initialised in this fixed order once config is in place. These
                // calls sit outside any try, so an exception here propagates out of run and skips
                // the final block.
                RttManager.initialise(context, instance)
                InAppManager.initialise(context, instance)
                PushManager.initialise(context, instance)
                PushAmpManager.initialise(context, instance)
                CardManager.initialise(context, instance)
                try {
                    instance.logger.log(message = InitialisationLogMessage(handler, 8))
                    val provider1 = CoreInstanceProvider
                    provider1.getCacheForInstance(instance).instanceState.updateInitializationState(true)
                    provider1.getDeviceIdHandlerForInstance(context, instance).onInitialised()
                    // The follow-up work is posted to the main thread as a DispatchRunnable4 with
                    // 19 as its third argument, only after the device id handler has been
                    // notified.
                    GlobalResources.mainThread.post(DispatchRunnable4(instance, handler, 19))
                } catch (e4: Throwable) {
                    instance.logger.log(1, e4, message = InitialisationLogMessage(handler, 11))
                }
            }
            15 -> {
                val atomicInteger = this.target as AtomicInteger
                // Every runnable in the batch increments the shared counter, and only the one that
                // brings it exactly to the item count builds the result. For example, three items
                // give counts 1, 2 and 3, and only the third run proceeds. With an empty list the
                // count starts at 1 and never matches, so arg3 is never set here.
                if (atomicInteger.incrementAndGet() == (this.arg1 as ImmutableList<*>).size) {
                    val arrayList = ArrayList<Any?>()
                    var i = 0
                    // The loop walks the futures list but indexes the items list with the same i,
                    // so the futures list must not be longer than the items list.
                    while (i < (this.arg2 as ArrayList<*>).size) {
                        val listenableFuture = (this.arg2 as ArrayList<*>)[i] as ListenableFuture<*>?
                        var bitmap: Bitmap? = null
                        // A null, cancelled or failed future leaves the bitmap null, and the item
                        // is still added. Futures.getDone requires the future to be already done,
                        // or it throws.
                        if (listenableFuture != null) {
                            try {
                                bitmap = Futures.getDone(listenableFuture) as Bitmap?
                            } catch (e5: CancellationException) {
                                Log.d("MLSLegacyStub", "Failed to get bitmap", e5)
                            } catch (e6: ExecutionException) {
                                Log.d("MLSLegacyStub", "Failed to get bitmap", e6)
                            }
                        }
                        arrayList.add(androidx.media3.session.h.b((this.arg1 as ImmutableList<*>)[i] as MediaItem, bitmap))
                        i++
                    }
                    (this.arg3 as SettableFuture<ArrayList<*>?>).set(arrayList)
                    return
                }
                return
            }
            // Opcodes 16 and 17 move the String from arg1 to the last argument position.
            16 -> androidx.media3.session.j0.i(this.target as androidx.media3.session.j0?, this.arg2 as MediaSession.ControllerInfo?, this.arg3 as Bundle?, this.arg1 as String?)
            17 -> androidx.media3.session.j0.m(this.target as androidx.media3.session.j0?, this.arg2 as MediaSession.ControllerInfo?, this.arg3 as MediaResult<*>?, this.arg1 as String?)
            18 -> {
                // Any outcome other than a non-null LibraryResult with result code 0 leads to k1
                // being called with this controller and string.
                val stub = this.target as androidx.media3.session.k0
                val listenableFuture2 = this.arg2 as ListenableFuture<*>
                val controllerInfo = this.arg3 as MediaSession.ControllerInfo?
                val str = this.arg1 as String?
                val result = androidx.media3.session.k0.l1(listenableFuture2) as LibraryResult<*>?
                if (result == null || result.resultCode != 0) {
                    stub.k1(controllerInfo, str)
                }
            }
            19 -> androidx.media3.session.m0.f(this.target as androidx.media3.session.m0?, this.arg1 as ListenableFuture<*>?, this.arg2 as androidx.media3.session.l0?, this.arg3 as MediaSession?)
            20 -> {
                val holder = this.target as MediaSessionHolder
                // Uses the same counting scheme as opcode 15, with different slots: arg1 is the
                // counter, arg2 the items, arg3 the bitmap futures, and target the holder whose
                // session receives the queue.
                if ((this.arg1 as AtomicInteger?)!!.incrementAndGet() == (this.arg2 as ArrayList<*>).size) {
                    val arrayList2 = ArrayList<MediaSessionCompat.QueueItem>()
                    var i2 = 0
                    while (i2 < (this.arg3 as ArrayList<*>?)!!.size) {
                        // As in opcode 15, a missing or failed bitmap future still yields a queue
                        // item, just without a bitmap.
                        val listenableFuture4 = (this.arg3 as ArrayList<*>)[i2] as ListenableFuture<*>?
                        var bitmap2: Bitmap? = null
                        if (listenableFuture4 != null) {
                            try {
                                bitmap2 = Futures.getDone(listenableFuture4) as Bitmap?
                            } catch (e9: CancellationException) {
                                Log.d("MediaSessionLegacyStub", "Failed to get bitmap", e9)
                            } catch (e10: ExecutionException) {
                                Log.d("MediaSessionLegacyStub", "Failed to get bitmap", e10)
                            }
                        }
                        val mediaItem = (this.arg2 as ArrayList<*>)[i2] as MediaItem?

                        arrayList2.add(MediaSessionCompat.QueueItem(androidx.media3.session.h.j(mediaItem, bitmap2), (if (i2 == -1) -1 else i2.toLong()).toLong()))
                        i2++
                    }

                    // The queue is set once, with all items, by the run that completes the batch.
                    // Earlier runs in the batch change nothing.
                    androidx.media3.session.y0.M(holder.mediaSession).setQueue(arrayList2)
                }
            }
            21 -> androidx.media3.session.a1.d(this.target as androidx.media3.session.a1, this.arg1 as AtomicReference<CharSequence?>, this.arg2 as MediaSession.ControllerInfo, this.arg3 as ConditionVariable)
            22 -> androidx.media3.session.h1.h(this.target as androidx.media3.session.h1?, this.arg1 as MediaSession.ControllerInfo?, this.arg2 as androidx.media3.session.t0?, this.arg3 as IMediaController?)
            23 -> {
                // Opcode 23 completes resultFuture on every path. If l0 returns true the consumer
                // is skipped and the result is null, and if the consumer throws the future
                // completes exceptionally instead.
                val session = this.target as androidx.media3.session.t0
                val resultFuture = this.arg1 as SettableFuture<Any?>
                val consumer = this.arg2 as Consumer<ListenableFuture<*>>
                val sourceFuture = this.arg3 as ListenableFuture<*>
                if (session.l0()) {
                    resultFuture.set(null)
                    return
                }
                try {
                    consumer.accept(sourceFuture)
                    resultFuture.set(null)
                } catch (e: Throwable) {
                    resultFuture.setException(e)
                }
            }
            24 -> {
                // The callback runs only while l0 returns false, and its first argument comes from
                // a0 on the same session.
                val session = this.target as androidx.media3.session.t0
                val callback = this.arg1 as androidx.media3.session.d1
                val controllerInfo = this.arg2 as MediaSession.ControllerInfo
                val list = this.arg3 as MutableList<*>?
                if (!session.l0()) {
                    callback.b(session.a0(), controllerInfo, list)
                }
            }
            // The argument order is set by the opcode 25 constructor: the Context comes from arg2,
            // the String from arg1 and the Properties from arg3.
            25 -> CoreInstanceProvider.getControllerForInstance(this.target as SdkInstance).trackEvent(this.arg2 as Context, this.arg1 as String, this.arg3 as Properties)
            26 -> MoEIntegrationHelper.b(this.target as MoEIntegrationHelper, this.arg1 as String, this.arg2 as JSONObject, this.arg3 as SdkInstance)
            27 -> {
                // The video URL is built from the id extracted from the URL string in arg1, the
                // fragment's activity and the string in arg2. The video is then played into the
                // FrameLayout taken from arg3.
                val nativeDetailFragment = this.target as NativeDetailFragment
                val webview = this.arg3 as FrameLayout
                NativeDetailFragment.videoState
                nativeDetailFragment.playVideo(UrlUtils.getVideoUrl(NativeVideoUtils.getNdtvVideoIdFromUrl(this.arg1 as String?), nativeDetailFragment.activity, this.arg2 as String?), true, webview)
                return
            }
            28 -> {
                // The three views in arg1 to arg3 are set to View.GONE (8) before
                // addNewVideoFragment runs.
                NativeFullScreenVideoDisplayActivity.VIDEO_ID
                (this.arg1 as View).visibility = 8
                (this.arg2 as View).visibility = 8
                (this.arg3 as View).visibility = 8
                (this.target as NativeFullScreenVideoDisplayActivity).addNewVideoFragment()
            }
            else -> NdtvBotWidgetHolder.showBotPopup(this.target as NdtvBotWidgetHolder?, this.arg1 as PopupWindow?, this.arg2 as FrameLayout?, this.arg3 as View?)
        }
    }
}
