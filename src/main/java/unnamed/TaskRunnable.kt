/*
 * Runnable that picks its work by an integer kind and reads its inputs from three untyped fields
 * whose meaning depends on that kind. Kind 0 chains an async function after a finished input
 * future into a settable result future, kind 1 runs a runnable and then completes a future with a
 * value, and kind 5 records a share click and shares a web view screenshot.
 */
package unnamed

import androidx.media3.common.util.Util

import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.adapters.WebPageHolder
import com.velvino.core.utils.ScreenshotSharer

import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

public class TaskRunnable : Runnable {
    /**
     * Builds kind 1, which runs runnable and then completes future with value.
     */
    constructor(future: SettableFuture<*>, runnable: Runnable, value: Any?) {
        this.kind = 1
        this.first = future
        this.second = runnable
        this.third = value
    }

    /**
     * Argument order differs from field order: the first argument goes to second and the second
     * to first.
     */
    constructor(second: Any?, first: Any?, kind: Int, third: Any?) {
        this.kind = kind
        this.second = second
        this.first = first
        this.third = third
    }

    @JvmField
    val kind: Int

    /**
     * For kind 0, first is the result future, second the input future and third the AsyncFunction;
     * for kind 5, first is the news item, and second and third are web page holders.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @Suppress("UNCHECKED_CAST")
    public override fun run() {
        // A kind without a branch does nothing. (The library kinds that shared this class come
        // from their own libraries.)
        when (this.kind) {
            0 -> {
                val future = this.second as ListenableFuture<*>
                val resultFuture = this.first as SettableFuture<Any?>
                val function = this.third as AsyncFunction<Any?, Any?>
                val i = Util.SDK_INT
                val inputValue: Any?
                try {
                    // getDone requires the input to be done already; if it is not, the
                    // IllegalStateException lands in the RuntimeException branch and fails the
                    // result.
                    inputValue = Futures.getDone(future)
                } catch (e: CancellationException) {
                    resultFuture.cancel(false)
                    return
                } catch (e: ExecutionException) {
                    // The failure is unwrapped so the result fails with the input's own cause,
                    // falling back to the wrapper when the cause is null.
                    val cause = e.cause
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
                    // resultFuture then mirrors outputFuture; anything thrown by apply or
                    // setFuture fails resultFuture instead.
                    val outputFuture = function.apply(inputValue)
                    resultFuture.setFuture(outputFuture)
                } catch (e: Throwable) {
                    resultFuture.setException(e)
                }
            }
            1 -> {
                val future = this.first as SettableFuture<Any?>
                val runnable = this.second as Runnable
                Util.SDK_INT
                try {
                    // A future cancelled before this runs skips the runnable entirely; a throw
                    // from the runnable fails the future instead of setting third.
                    if (!future.isCancelled()) {
                        runnable.run()
                        future.set(this.third)
                    }
                } catch (e: Throwable) {
                    future.setException(e)
                }
            }
            5 -> {
                val holder = this.second as WebPageHolder
                val newsItem = this.first as NewsItems?
                val webView = (this.third as WebPageHolder).webView
                WebPageHolder.DEFAULT_VALUE
                val api = ConfigManager.getInstance().getCustomApiObj("share_screenshot")
                val navTitle = ConfigManager.getInstance().configuration.getNavTilte(holder.position)
                // The analytics click is sent only when there is a news item; the screenshot share
                // happens either way, using the share_screenshot API object from ConfigManager.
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
        }
    }
}
