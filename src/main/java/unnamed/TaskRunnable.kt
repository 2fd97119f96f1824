package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebSettings
import android.widget.LinearLayout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ComposeView
import androidx.media3.common.Format
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpConfig
import androidx.webkit.internal.WebViewFeatureInternal
import androidx.webkit.internal.WebViewGlueCommunicator
import androidx.work.WorkerParameters
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncherImpl

import com.facebook.bolts.CancellationToken
import com.facebook.bolts.TaskCompletionSource
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.moengage.core.internal.logger.Logger
import com.moengage.pushbase.listener.TokenAvailableListener
import com.moengage.pushbase.model.PushService
import com.moengage.pushbase.model.Token
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.adapters.VerticalCardViewHolder
import com.velvino.core.ui.adapters.WebPageHolder
import com.velvino.core.utils.ScreenshotSharer
import com.pubmatic.sdk.webrendering.dsa.POBDsaHtmlContent

import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

/**
 * One runnable that switches on kind between unrelated jobs. first, second and third hold that
 * job's arguments and are cast per kind, so the constructor arguments must match the kind.
 */
public class TaskRunnable : Runnable {
    /**
     * Builds kind 1, which runs c and then completes b with d.
     */
    constructor(b: SettableFuture<*>, c: Runnable, d: Any?) {
        this.kind = 1
        this.first = b
        this.second = c
        this.third = d
    }

    /**
     * Argument order differs from field order: o goes to second and o1 goes to first.
     */
    constructor(o: Any?, o1: Any?, i: Int, o2: Any?) {
        this.kind = i
        this.second = o
        this.first = o1
        this.third = o2
    }

    @JvmField
    val kind: Int

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @Suppress("UNCHECKED_CAST")
    public override fun run() {
        // Any kind other than 0 through 10, including negative values, falls to the else branch.
        when (this.kind) {
            0 -> {
                val future = this.second as ListenableFuture<*>
                val resultFuture = this.first as SettableFuture<Any?>
                val function = this.third as AsyncFunction<Any?, Any?>
                val i = Util.SDK_INT
                val inputValue: Any?
                try {
                    // getDone requires the input future to be finished already. If it is not, the
                    // IllegalStateException is caught below and fails resultFuture.
                    inputValue = Futures.getDone(future)
                } catch (e: CancellationException) {
                    // A cancelled input cancels the result without interrupting it.
                    resultFuture.cancel(false)
                    return
                } catch (e: ExecutionException) {
                    val cause = e.cause
                    // Unwraps the cause so the result fails with the original error. The wrapper
                    // is kept only when it has no cause.
                    resultFuture.setException(if (cause == null) e else cause)
                    return
                } catch (e: RuntimeException) {
                    resultFuture.setException(e)
                    return
                } catch (e: Error) {
                    resultFuture.setException(e)
                    return
                }
                try {
                    // The future returned by function is chained into resultFuture. A throw from
                    // apply fails the result instead.
                    val det = function.apply(inputValue)
                    resultFuture.setFuture(det)
                } catch (e: Throwable) {
                    resultFuture.setException(e)
                }
            }
            1 -> {
                val future = this.first as SettableFuture<Any?>
                val runnable = this.second as Runnable
                Util.SDK_INT
                try {
                    // A cancelled future skips the runnable. Otherwise third becomes the value
                    // only after run returns normally.
                    if (!future.isCancelled()) {
                        runnable.run()
                        future.set(this.third)
                    }
                } catch (e: Throwable) {
                    future.setException(e)
                }
            }
            2 -> {
                val listeners = this.second as Set<TokenAvailableListener>
                val token = this.first as String
                val service = this.third as PushService
                try {
                    for (l in listeners) {
                        // Each listener is guarded separately, so one that throws does not stop
                        // the rest from being notified.
                        try {
                            l.onTokenAvailable(Token(token, service))
                        } catch (e: Throwable) {
                            Logger.print(1, e, null, TokenLogMessage)
                        }
                    }
                } catch (e: Throwable) {
                    Logger.print(1, e, null, NotifyTokenAvailableMessage)
                }
            }
            3 -> {
                val viewGroup = this.first as LinearLayout
                val composeView = this.second as ComposeView
                // Sizes are synced before the view is shown and given content.
                VerticalCardViewHolder.syncLayoutSize(composeView, viewGroup)
                composeView.setVisibility(View.VISIBLE)
                composeView.setContent(
                    composableLambdaInstance(
                        -206362640,
                        true,
                        ComposableContentLambda(this.third, 16)
                    ) as @Composable () -> Unit
                )
            }
            4 -> {
                VideoRendererEventListener.EventDispatcher.h(
                    this.second as VideoRendererEventListener.EventDispatcher,
                    this.first as Format,
                    this.third as DecoderReuseEvaluation
                )
            }
            5 -> {
                val holder = this.second as WebPageHolder
                val newsItem = this.first as NewsItems?
                val webView = (this.third as WebPageHolder).webView
                WebPageHolder.DEFAULT_VALUE
                val api = ConfigManager.getInstance().getCustomApiObj("share_screenshot")
                val navTitle = ConfigManager.getInstance().configuration.getNavTilte(holder.position)
                // The analytics event needs a news item, but the screenshot is shared either way.
                if (newsItem != null) {
                    GA4AnalyticsHandler.ga4ClickEvent(
                        webView.context,
                        "share",
                        "sharenative",
                        newsItem.title,
                        "widget_link",
                        newsItem.link,
                        newsItem.domain,
                        newsItem.link
                    )
                }
                ScreenshotSharer.shareViewScreenshot(
                    webView,
                    webView.context,
                    api,
                    navTitle,
                    "Share",
                    true
                )
            }
            6 -> {
                val startUpConfig = this.second as WebViewStartUpConfig
                val startUpCallback = this.first as WebViewCompat.WebViewStartUpCallback
                val context = this.third as Context
                WebViewCompat.a
                WebViewGlueCommunicator.getWebViewClassLoader()
                // Either branch ends with the callback being delivered. The fallback path always
                // posts it to the main looper.
                if (WebViewFeatureInternal.ASYNC_WEBVIEW_STARTUP.isSupportedByWebView()) {
                    WebViewGlueCommunicator.getFactory()
                        .startUpWebView(startUpConfig, StartUpCallbackWrapper(startUpCallback, 13))
                } else {
                    if (startUpConfig.shouldRunUiThreadStartUpTasks()) {
                        // Called only for its side effect, and the returned string is discarded.
                        WebSettings.getDefaultUserAgent(context.applicationContext)
                    }
                    Handler(Looper.getMainLooper())
                        .post(StartUpCallbackPoster(startUpCallback, 7))
                }
            }
            7 -> {
                val launcher = this.second as WorkLauncherImpl
                val startStopToken = this.first as StartStopToken
                val runtimeExtras = this.third as WorkerParameters.RuntimeExtras
                WorkLauncherImpl.a(launcher, startStopToken, runtimeExtras)
            }
            8 -> {
                com.microsoft.clarity.g.b0.a(
                    this.second as () -> Boolean,
                    this.first as (Any) -> Any?,
                    this.third as () -> Boolean
                )
            }
            9 -> {
                val token = this.second as CancellationToken?
                val source = this.first as TaskCompletionSource<Any?>
                val callable = this.third as Callable<Any?>
                // A cancellation requested before the call means the callable never runs.
                if (token != null && token.isCancellationRequested) {
                    source.setCancelled()
                } else {
                    try {
                        source.setResult(callable.call())
                    } catch (e: CancellationException) {
                        source.setCancelled()
                    } catch (e: Exception) {
                        source.setError(e)
                    }
                }
            }
            10 -> {
                POBDsaHtmlContent.c(
                    this.second as String,
                    this.first as POBDsaHtmlContent,
                    this.third as POBDsaHtmlContent.OnContentListener
                )
            }
            else -> {
                POBDsaHtmlContent.b(
                    this.second as Context,
                    this.first as POBDsaHtmlContent,
                    this.third as POBDsaHtmlContent.OnContentListener
                )
            }
        }
    }
}
