/*
 * Compose content for a news row, picked by variant: either a video card or a small caption. The
 * video card shows a 16:9 cropped image with rounded top corners, then a title and a duration.
 * From Android 12 (API S) on, it also lays a faint blurred copy of the image behind the text and
 * uses one text colour for both lines. Older versions use separate body and duration colours and
 * draw no backdrop. invoke is the Composer-driven entry that either runs the chosen lambda or
 * skips to the end of its group.
 */
package unnamed

import android.os.Build
import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import com.velvino.core.utils.TimeUtils

/**
 * The p1 argument of invoke is ignored, so every string and image shown comes from the newsItems
 * captured here.
 */
class NewsVideoCardContent(private val newsItems: NewsItems, private val variant: Int) :
    Function3<Any?, Composer, Int, Unit> {

    /**
     * The image falls back to story_image when media_fullImage is null or empty, since
     * TextUtils.isEmpty treats both as empty. The title falls back from full_title to title in the
     * same way. A title that is still null is parsed as an empty HTML string, which renders as
     * empty text. The title is capped at 3 lines with an ellipsis.
     */
    private val authorVideoCard: @Composable () -> Unit = {
        val imageUrl =
            if (TextUtils.isEmpty(this.newsItems.media_fullImage)) this.newsItems.story_image else this.newsItems.media_fullImage

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier,
            content = {
                AsyncImage(
                    model = ImageRequest.Builder(androidx.compose.ui.platform.LocalContext.current)
                        .data(imageUrl).build(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(16f / 9f)
                        .clip(RoundedCornerShape(10.dp, 10.dp, 0.dp, 0.dp)),
                    contentScale = ContentScale.Crop,
                    placeholder = painterResource(id = R.drawable.ic_place_holder),
                    error = painterResource(id = R.drawable.ic_place_holder)
                )
                val dynamicColorUpdate = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                val colorResource =
                    if (dynamicColorUpdate)
                        colorResource(id = R.color.text_black_color) else colorResource(
                        id = R.color.body_text_1
                    )

                Box(modifier = Modifier, contentAlignment = Alignment.TopStart, content = {

                    if (dynamicColorUpdate) {
                        // Uses the same fallback as imageUrl above, so the backdrop loads the same
                        // picture as the top image.
                        val imageUrl0 =
                            if (TextUtils.isEmpty(this@NewsVideoCardContent.newsItems.media_fullImage)) this@NewsVideoCardContent.newsItems.story_image else this@NewsVideoCardContent.newsItems.media_fullImage
                        // matchParentSize sizes the backdrop to the Box that the text Column
                        // measures, so it covers just the title and duration area. The 0.25 alpha
                        // and the 25 dp blur keep it faint behind the text.
                        AsyncImage(
                            model = ImageRequest.Builder(androidx.compose.ui.platform.LocalContext.current)
                                .data(imageUrl0).build(),
                            contentDescription = null,
                            modifier = Modifier.matchParentSize()
                                .graphicsLayer {
                                }
                                .alpha(0.25f)
                                .blur(25.dp),
                            contentScale = ContentScale.Crop,
                        )
                    }

                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        modifier = Modifier,
                        content = {
                            val htmlTitle =
                                if (TextUtils.isEmpty(this@NewsVideoCardContent.newsItems.full_title)) this@NewsVideoCardContent.newsItems.title else this@NewsVideoCardContent.newsItems.full_title
                            val annotatedTitle =
                                AnnotatedString.fromHtml(
                                    htmlString = htmlTitle ?: ""
                                )
                            Text(
                                text = annotatedTitle,
                                modifier = Modifier.padding(
                                    PaddingValues(
                                        start = 8.dp,
                                        top = 6.dp,
                                        end = 8.dp,
                                        bottom = 0.dp
                                    )
                                ),
                                color = colorResource,
                                maxLines = 3,
                                overflow = TextOverflow.Ellipsis
                            )

                            Text(
                                text = TimeUtils.getVideoDuration(this@NewsVideoCardContent.newsItems.media_duration),
                                modifier = Modifier.padding(
                                    PaddingValues(
                                        start = 8.dp,
                                        top = 4.dp,
                                        end = 8.dp,
                                        bottom = 8.dp
                                    )
                                ),
                                color = if (dynamicColorUpdate) colorResource else colorResource(
                                    id = R.color.video_duration_text_color
                                ),
                                fontSize = 12.sp
                            )

                        })

                })

            }
        )
    }

    /**
     * Shows dtypeBelowText as a centred 12 sp semibold caption in the widget_title_header colour,
     * the same on every API level.
     */
    private val dtypeBelowCaption: @Composable () -> Unit = {
        Text(
            text = this.newsItems.dtypeBelowText,
            style = TextStyle(
                color = colorResource(id = R.color.widget_title_header),
                fontSize = 12.sp,
                fontFamily = FontFamily(Font(R.font.headline_font_semibold, FontWeight.SemiBold)),
                textAlign = TextAlign.Center
            )
        )
    }

    /**
     * p1 is unused; p3 is the changed mask that the composer uses to decide whether this call may
     * be skipped.
     */
    override fun invoke(p1: Any?, p2: Composer, p3: Int) {
        val `$composer` = p2
        val `$changed` = p3
        // The body may be skipped only when $changed masked with 0x11 equals 16 and the composer
        // agrees. For example, 0x10 allows a skip, while 0x11 or 0x01 report a change and request
        // execution.
        if (`$composer`.shouldExecute((`$changed` and 0x11) != 16, `$changed` and 1)) {
            // variant 0 is the author video card, any other value the widget caption below a row
            @Suppress("UNCHECKED_CAST")
            val content = (if (variant == 0) authorVideoCard else dtypeBelowCaption) as (Composer, Int) -> Unit
            // The composable lambda is called with this composer and a changed mask of 0, so it
            // gets no change bits from this call.
            content(`$composer`, 0)
        } else {
            // Skipping leaves the output of this group's previous run in place.
            `$composer`.skipToGroupEnd()
        }
    }

}
