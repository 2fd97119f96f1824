/*
 * Holds up to five captured values and, when invoked, runs one of five deferred actions picked by
 * tag. Tag 0 builds a state holding a date input validation result. Tag 1 creates a
 * DateRangeValidator, and tag 2 opens a single short video in its own screen. Tag 3 logs a widget
 * click and sets a loading flag, and any other tag shows an ask bottom sheet. Each branch casts
 * the slots to the types it needs, so callers must pair each tag with values of matching types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material3.DateInputValidator
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.material3.internal.DateInputFormat
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.media3.exoplayer.ExoPlayer
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.Api
import com.velvino.core.config.model.NewsItems
import com.velvino.core.utils.PreferencesManager
import java.io.Serializable
import java.util.Locale
import kotlin.ranges.IntRange

/**
 * position is reused by every branch: it is the message argument to the validator in tag 0 and a
 * position or index elsewhere.
 */
class SwitchFunction0(
    private val position: Int,
    private val tag: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
) : Function0<Any> {

    /**
     * Fixes tag 0 and reorders the arguments: the state goes into the fourth slot and the locale
     * into the fifth, which is where branch 0 reads them.
     */
    constructor(
        validator: DateInputValidator,
        calendarModel: CalendarModel,
        dateInputFormat: DateInputFormat,
        locale: Locale,
        position: Int,
        state: MutableState<*>,
    ) : this(position, 0, validator, calendarModel, dateInputFormat, state, locale)

    /**
     * Passes tag through unchanged and stores newsItem in the fifth slot, after fourth.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Serializable?,
        position: Int,
        newsItem: NewsItems?,
        fourth: Any?,
        tag: Int,
    ) : this(position, tag, first, second, third, fourth, newsItem)

    override fun invoke(): Any {
        when (tag) {
            0 -> {
                val defaultErrorMessage = position
                val dateInputValidator = first as DateInputValidator
                val calendarModel = second as CalendarModel
                val dateInputFormat = third as DateInputFormat
                val locale = fifth as java.util.Locale
                val state = fourth as MutableState<TextFieldValue>

                // The state is created once per invocation and only gets a validator result when
                // the field has text; for empty text it holds "".
                return mutableStateOf(
                    if (state.value.text.length > 0) {
                        // The text is parsed with the format's pattern without delimiters and the
                        // given locale. The parse result goes to the validator together with
                        // position as the message argument.
                        val parsedDate =
                            calendarModel.parse(
                                state.value.text,
                                dateInputFormat.patternWithoutDelimiters,
                                locale,
                            )
                        dateInputValidator.validate_XivgLIo(
                            parsedDate,
                            defaultErrorMessage,
                            locale,
                        )
                    } else {
                        ""
                    },
                )
            }
            1 -> {
                val position = position
                val startDateMillis = first as Long?
                val endDateMillis = second as Long?
                val yearRange = third as IntRange
                val selectableDates = fourth as SelectableDates
                val locale = fifth as java.util.Locale

                // Argument order differs from slot order: locale comes first and position fifth.
                return DateRangeValidator(
                    locale,
                    startDateMillis,
                    endDateMillis,
                    yearRange,
                    position,
                    selectableDates,
                )
            }
            2 -> {
                val exoPlayer = first as ExoPlayer
                val context = second as android.content.Context
                val newsItem = third as NewsItems

                val mutableSelectedPositionState = fourth as MutableState<Int>

                val mutableShowShortsState = fifth as MutableState<Boolean>


                // The selected-position counter is bumped by one before the player is paused and
                // the screen is launched.
                mutableSelectedPositionState.value = mutableSelectedPositionState.value + 1


                // The playback position is read before pausing and sent as play_position, so the
                // new screen receives the point where playback stopped.
                val currentPosition = exoPlayer.currentPosition
                exoPlayer.pause()


                // The fifth state's current value is saved as the shorts-muted preference before
                // launching.
                val isMuted = mutableShowShortsState.value
                PreferencesManager.getInstance(context).setShortsMuted(isMuted)


                val intent = android.content.Intent(context, com.velvino.core.shorts.ui.ShortsPlayActivity::class.java)

                // A one-element list, which is why selected_pos is always 0.
                val list = ArrayList<NewsItems>().apply { add(newsItem) }
                intent.putParcelableArrayListExtra("news_list", list)

                // Always start at index 0 because the list only has 1 item
                intent.putExtra("selected_pos", 0)

                intent.putExtra("navigation_position", position)
                // A null id is sent as "".
                intent.putExtra("item_id", newsItem.id ?: "")


                intent.putExtra("is_single_shorts_video", true)


                intent.putExtra("shorts_video", true)


                intent.putExtra("play_position", currentPosition)

                context.startActivity(intent)
                return Unit
            }
            3 -> {
                val context = first as android.content.Context
                val onItemClick = second as NewsItems?
                val title = third as String

                val newsItem = fifth as NewsItems
                val isLoading = fourth as MutableState<Boolean>
                val clickedItemIndex = position
                // Arguments alternate between keys and values. A null item gives an empty
                // screen_name. The widget position is one-based: index 2 is sent as "3".
                GA4AnalyticsHandler.ga4ClickEvent(
                    context,
                    "widget_click",
                    "screen_name",
                    onItemClick?.title ?: "",
                    "widget_title",
                    title,
                    "widget_position",
                    (clickedItemIndex + 1).toString(),
                    newsItem.domain,
                    newsItem.link,
                )
                // The loading flag is set only after the event call returns.
                isLoading.value = true
                return Unit
            }
            else -> {
                val viewHolder = first as com.velvino.core.ui.adapters.VerticalCardViewHolder
                val parsedApiObj = second as Api
                val firstSnippet = third as kotlin.jvm.internal.Ref.ObjectRef<String>
                val openNewsItem = fifth as NewsItems
                val sourceTag = fourth as String
                val currentWidgetPosition = position
                // The ObjectRef is read at invocation time, so the latest value assigned to it is
                // used, not the value it had when this object was built.
                val firstDisplayableSnippet = firstSnippet.element
                viewHolder.showAskBottomSheet(
                    parsedApiObj,
                    firstDisplayableSnippet,
                    currentWidgetPosition,
                    openNewsItem,
                    sourceTag,
                )
                return Unit
            }
        }
    }
}
