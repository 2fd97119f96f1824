package unnamed

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.RelativeLayout
import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.lifecycle.Lifecycle
import androidx.media3.common.VideoSize
import androidx.media3.common.util.WakeLockManager
import androidx.media3.common.util.WifiLockManager
import androidx.media3.exoplayer.CodecParameters
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.room.TransactionExecutor
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpResult
import androidx.window.area.RearDisplaySessionImpl
import androidx.window.area.WindowAreaControllerImpl
import androidx.work.impl.StartStopToken
import androidx.work.impl.background.greedy.TimeLimiter
import com.amazon.device.ads.DTBAdRequest
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.FacebookSdk
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.appevents.codeless.`ViewIndexer$schedule$indexingTask$1`
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.perf.transport.TransportManager
import com.moengage.core.internal.UserIdentificationHandler
import com.moengage.inapp.internal.InAppInstanceProvider
import com.moengage.inapp.internal.ViewHandler
import com.moengage.inapp.internal.engine.builder.nudges.VideoNudgeBuilder
import com.moengage.inapp.internal.model.configmeta.InAppConfigMeta
import com.moengage.inapp.internal.model.testinapp.TestInAppEventTrackingData
import com.moengage.inapp.internal.testinapp.TestInAppEventProcessor
import com.moengage.inapp.internal.toInAppConfigMeta
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.adapters.VoteShareWidgetHolder
import com.velvino.core.ui.adapters.WebPageHolder
import com.velvino.core.video.videoplayerutil.VideoFragment
import com.cyratra.android.tblweb.TBLWebViewPreloader
import java.util.concurrent.atomic.AtomicBoolean

// Runs one of several deferred calls, selected by [kind], on [target] with [argument].
class SwitchRunnable3(
    val target: Any?, val argument: Any?, val kind: Int
) : Runnable {
    /**
     * This constructor always uses kind 17, so the argument reaches ViewIndexer.a as a nullable
     * String.
     */
    constructor(target: ViewIndexer?, argument: String?) : this(target, argument, 17)

    override fun run() {
        // Each kind casts target and argument to fixed types. A mismatched pair throws
        // ClassCastException when run, not when built. Any kind outside 0 to 28 falls through to
        // the FacebookSdk call.
        when (this.kind) {
            0 -> {
                TBLWebViewPreloader.a(this.target as TBLWebViewPreloader, argument as String)
                return
            }

            1 -> {
                TestInAppEventProcessor.a(
                    this.target as TestInAppEventProcessor,
                    argument as TestInAppEventTrackingData
                )
                return
            }

            2 -> {
                RunnableDispatcher.dispatch(this.target as RunnableDispatcher, argument as Runnable)
                return
            }

            3 -> {
                TimeLimiter.a(this.target as TimeLimiter, argument as StartStopToken)
                return
            }

            4 -> {
                val runnable = this.target as Runnable
                val executor = argument as TransactionExecutor
                // scheduleNext sits in finally so the executor still moves on to its next task
                // when this one throws.
                try {
                    runnable.run()
                } finally {
                    executor.scheduleNext()
                }
            }

            5 -> {
                val transportManager = this.target as TransportManager
                // Payload and state travel together in one PendingEvent because only one argument
                // slot exists.
                val pendingEvent = argument as PendingEvent
                transportManager.e(
                    pendingEvent.payload,
                    pendingEvent.state
                )
            }

            6 -> {
                TrustedWebActivityServiceConnectionPool.a(
                    this.target as TrustedWebActivityServiceConnectionPool,
                    argument as Uri
                )
                return
            }

            7 -> {
                UserIdentificationHandler.a(
                    this.target as UserIdentificationHandler,
                    argument as Context
                )
                return
            }

            8 -> {
                UserMetadata.b(
                    this.target as UserMetadata,
                    argument as List<*>
                )
                return
            }

            9 -> {
                VideoFragment.onAdRequestLoaded(this.target as VideoFragment, argument as DTBAdRequest)
                return
            }

            10 -> {
                (this.target as VideoFragment).handleVideoSize(argument as VideoSize)
                return
            }

            11 -> {
                val builder = this.target as VideoNudgeBuilder
                val view = argument as RelativeLayout
                // Every step is wrapped, so a failure while dismissing or reporting is only logged
                // and never escapes run().
                try {
                    builder.widgetBuilderMeta.sdkInstance.logger.log(1) {
                        "${builder.tag}: ad loading timer timeout."
                    }
                    val viewHandler: ViewHandler = InAppInstanceProvider.getControllerForInstance(
                        builder.widgetBuilderMeta.sdkInstance
                    ).getViewHandler()
                    val configMeta: InAppConfigMeta = builder.widgetBuilderMeta.payload.toInAppConfigMeta(
                        builder.widgetBuilderMeta.sdkInstance
                    )
                    builder.widgetBuilderMeta.sdkInstance.logger.log {
                        "${builder.tag}: removing ad view, sending aborted report."
                    }
                    // The view is dismissed first. If dismissal throws, the failure stat below is
                    // not recorded.
                    viewHandler.dismissInApp(
                        builder.widgetBuilderMeta.context,
                        configMeta,
                        view
                    )
                    InAppInstanceProvider.getDeliveryLoggerForInstance(
                        builder.widgetBuilderMeta.sdkInstance
                    ).updateStatForCampaign(
                        builder.widgetBuilderMeta.payload,
                        "IMP_VDO_LOAD_FLR"
                    )
                    return
                } catch (t: Throwable) {
                    builder.widgetBuilderMeta.sdkInstance.logger.log(1, t) {
                        "${builder.tag}: ad loading timer onFinish() : "
                    }
                    return
                }
            }

            12 -> {
                VideoRendererEventListener.EventDispatcher.i(
                    this.target as VideoRendererEventListener.EventDispatcher,
                    argument as String
                )
                return
            }

            13 -> {
                VideoRendererEventListener.EventDispatcher.f(
                    this.target as VideoRendererEventListener.EventDispatcher,
                    argument as VideoSize
                )
                return
            }

            14 -> {
                VideoRendererEventListener.EventDispatcher.b(
                    this.target as VideoRendererEventListener.EventDispatcher,
                    argument as Exception
                )
                return
            }

            15 -> {
                VideoRendererEventListener.EventDispatcher.k(
                    this.target as VideoRendererEventListener.EventDispatcher,
                    argument as CodecParameters
                )
                return
            }

            16 -> {
                // The nullable cast lets a null task through to ViewIndexer.b.
                ViewIndexer.b(
                    this.target as ViewIndexer,
                    argument as `ViewIndexer$schedule$indexingTask$1`?
                )
                return
            }

            17 -> {
                ViewIndexer.a(this.target as ViewIndexer, argument as String?)
                return
            }

            18 -> {
                ViewTransition.a(
                    this.target as ViewTransition,
                    argument as Array<View?>
                )
                return
            }

            19 -> {
                VoteShareWidgetHolder.setReadButtonVisibility(
                    this.target as VoteShareWidgetHolder,
                    argument as NewsItems
                )
                return
            }

            20 -> {
                WakeLockManager.b(
                    this.target as WakeLockManager,
                    argument as AtomicBoolean
                )
                return
            }

            21 -> {
                LockFlagHandler.update(this.target as LockFlagHandler, argument as AtomicBoolean)
                return
            }

            22 -> {
                val webPageHolder = this.target as WebPageHolder
                val webPageHolder2 = argument as WebPageHolder
                // The target holder's method puts corners on the argument holder's layout and web
                // view. The two holders may be the same object.
                webPageHolder.applyRoundedCorners(
                    webPageHolder2.bigWebViewLayout
                )
                webPageHolder.applyRoundedCorners(webPageHolder2.webView)
            }

            23 -> {
                (this.target as WebViewCompat.WebViewStartUpCallback).onSuccess(argument as WebViewStartUpResult)
                return
            }

            24 -> {
                WifiLockManager.b(
                    this.target as WifiLockManager,
                    argument as AtomicBoolean
                )
                return
            }

            25 -> {
                WifiLockReleaser.release(
                    this.target as WifiLockReleaser,
                    argument as AtomicBoolean
                )
                return
            }

            26 -> {
                WindowAreaControllerImpl.RearDisplaySessionConsumer.a(
                    this.target as WindowAreaControllerImpl.RearDisplaySessionConsumer,
                    argument as RearDisplaySessionImpl
                )
                return
            }

            27 -> {
                val binder = this.target as LifecycleBinder
                val lifecycle = argument as Lifecycle
                // Only an unbound binder is bound and added as an observer. Otherwise this kind
                // does nothing.
                if (!LifecycleBinder.isBound(binder)) {
                    LifecycleBinder.bind(binder, lifecycle)
                    lifecycle.addObserver(binder)
                }
            }

            28 -> {
                (this.target as AccessTokenManager).b(
                    argument as AccessToken.AccessTokenRefreshCallback?
                )
                return
            }

            else -> FacebookSdk.a(this.target as Context, argument as String?)
        }
    }
}
