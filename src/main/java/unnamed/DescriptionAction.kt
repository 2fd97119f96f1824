/*
 * One callable that does one of several small jobs chosen by kind: it rebuilds a regex match as a
 * key=value string, sets a spoken description on a semantics node, or binds a video into a
 * thumbnail container. Only kind 0 returns a string; every other kind returns Unit.
 */
package unnamed

import android.widget.FrameLayout
import android.widget.ImageView

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.media3.ui.PlayerView

import com.velvino.core.R
import com.velvino.core.utils.GifMpFourUtil

import kotlin.text.MatchResult

class DescriptionAction(
    private val value: String,
    private val extra: String?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            // Keeps the first capture group and appends value=extra; for example, group "?a&" with
            // value "b" and extra "1" gives "?a&b=1", and a null extra prints as "null".
            0 -> return "${(receiver as MatchResult).groupValues[1]}$value=$extra"
            1 -> {
                (receiver as SemanticsPropertyReceiver).contentDescription = "$value, $extra"
            }
            2 -> {
                (receiver as SemanticsPropertyReceiver).contentDescription = "$value, $extra"
            }
            3 -> {
                (receiver as SemanticsPropertyReceiver).contentDescription = "$value, $extra"
            }
            4 -> {
                val r = receiver as SemanticsPropertyReceiver
                // Polite asks accessibility services to announce the new description without
                // interrupting current speech.
                r.liveRegion = LiveRegionMode.Polite
                r.contentDescription = "$value, $extra"
            }
            else -> {
                val container = receiver as FrameLayout
                // The tag remembers which source is bound, so a repeat call with the same value
                // does not recreate the player.
                if (container.getTag(R.id.thumb_video_layout) != value) {
                    container.setTag(R.id.thumb_video_layout, value)
                    // A null extra becomes an empty stream type.
                    val streamType = extra ?: ""
                    val imageView = container.findViewById<ImageView>(R.id.item_thumbnail)
                    val playerView = container.findViewById<PlayerView>(R.id.thumb_video_layout)
                    GifMpFourUtil.createVideoPlayer(value, streamType, imageView, playerView)
                }
            }
        }
        return Unit
    }
}
