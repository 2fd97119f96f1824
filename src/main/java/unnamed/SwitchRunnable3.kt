package unnamed

import androidx.media3.common.VideoSize
import com.amazon.device.ads.DTBAdRequest
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.adapters.VoteShareWidgetHolder
import com.velvino.core.ui.adapters.WebPageHolder
import com.velvino.core.video.videoplayerutil.VideoFragment

// Runs one of several deferred calls, selected by [kind], on [target] with [argument].
class SwitchRunnable3(
    val target: Any?, val argument: Any?, val kind: Int
) : Runnable {
    override fun run() {
        // Each kind casts target and argument to fixed types. A mismatched pair throws
        // ClassCastException when run, not when built. A kind without a branch does nothing. (The
        // library kinds that shared this class come from their own libraries.)
        when (this.kind) {
            9 -> {
                VideoFragment.onAdRequestLoaded(this.target as VideoFragment, argument as DTBAdRequest)
                return
            }

            10 -> {
                (this.target as VideoFragment).handleVideoSize(argument as VideoSize)
                return
            }

            19 -> {
                VoteShareWidgetHolder.setReadButtonVisibility(
                    this.target as VoteShareWidgetHolder,
                    argument as NewsItems
                )
                return
            }

            22 -> {
                val webPageHolder = this.target as WebPageHolder
                val argumentHolder = argument as WebPageHolder
                // The target holder's method puts corners on the argument holder's layout and web
                // view. The two holders may be the same object.
                webPageHolder.applyRoundedCorners(
                    argumentHolder.bigWebViewLayout
                )
                webPageHolder.applyRoundedCorners(argumentHolder.webView)
            }
        }
    }
}
