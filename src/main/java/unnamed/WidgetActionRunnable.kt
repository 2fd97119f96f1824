/*
 * Holds one of seven small actions in a Function0, chosen by mode and run through invoke. Three
 * constructors set mode, an Int and two untyped arguments; invoke casts the arguments to the types
 * that mode expects, so a mismatched general-constructor call fails only when invoked. The three
 * widget modes log an analytics click and then post three delayed tasks to the main looper, while
 * the others trigger haptics, build serial descriptors, call into an HTTP/2 connection or run a
 * regex search.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.adapters.ComparisonMapAdapter
import com.velvino.core.ui.adapters.MarginsWidgetHolder
import com.velvino.core.ui.adapters.VoteShareWidgetHolder
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor
import okhttp3.internal.http2.Header
import okhttp3.internal.http2.Http2Connection

class WidgetActionRunnable : Function0<Any?> {
    /**
     * Values 0 to 5 select a specific branch, and any other value falls through to the vote-share
     * branch.
     */
    val mode: Int
    val intArg: Int
    val firstArg: Any?
    val secondArg: Any?

    constructor(intArg: Int, firstArg: String, secondArg: EnumDescriptor?) {
        // Fixed to mode 2, so intArg is the number of enum entries to describe.
        this.mode = 2
        this.intArg = intArg
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * General constructor in which the caller chooses the mode and must pass argument types that
     * match it.
     */
    constructor(firstArg: Any?, intArg: Int, secondArg: Any?, mode: Int) {
        this.mode = mode
        this.intArg = intArg
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    constructor(firstArg: kotlin.text.Regex, secondArg: CharSequence, intArg: Int) {
        // Fixed to mode 5, with intArg used as the search start index.
        this.mode = 5
        this.intArg = intArg
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    // mode picks which of the captured actions runs
    @OptIn(InternalSerializationApi::class)
    override operator fun invoke(): Any? {
        when (this.mode) {
            0 -> {
                // Region comparison card: the analytics parameters mark the share as regions and
                // set every other widget field to NA.
                val holder = firstArg as ComparisonMapAdapter.CardVH
                val regionItem = secondArg as NewsItems
                GA4AnalyticsHandler.ga4ClickEvent(
                    holder.itemView.getContext(),
                    "electionnative",
                    "",
                    mapOf<String, String>(
                        kotlin.Pair<String, String>("widgetshare", "regions"),
                        kotlin.Pair<String, String>("widgetmore", "NA"),
                        kotlin.Pair<String, String>("widgettabs", "NA"),
                        kotlin.Pair<String, String>("widgetfilter", "NA"),
                        kotlin.Pair<String, String>("widgettooltip", "NA")
                    ),
                    ""
                )
                // The delays of 10, 20 and 100 ms make the three tasks run on the main thread in
                // that order after invoke returns.
                Handler(Looper.getMainLooper()).postDelayed(DelayedPlayTask(holder, 1), 10L)
                Handler(Looper.getMainLooper()).postDelayed(DelayedViewAction(this.intArg, holder, 6), 20L)
                Handler(Looper.getMainLooper()).postDelayed(RunnableCallable(regionItem, holder, 10), 100L)
                return Unit
            }

            // Plays the haptic type given by intArg, then runs the stored callback.
            1 -> {
                (firstArg as HapticFeedback).performHapticFeedback(HapticFeedbackType(this.intArg))
                (this.secondArg as Function0<Unit>).invoke()
                return Unit
            }

            2 -> {
                val prefix = firstArg as String
                val enumDesc = secondArg as EnumDescriptor
                // Each index from 0 until intArg names one object descriptor; for prefix Color and
                // elements RED, GREEN this gives Color.RED and Color.GREEN, so intArg must not
                // exceed the enum's element count.
                return Array<SerialDescriptor?>(this.intArg) { i ->
                    buildSerialDescriptor(
                        serialName = "$prefix.${enumDesc.getElementName(i)}",
                        kind = StructureKind.OBJECT
                    )
                }
            }

            // Passes the connection, the Int and the header list on and returns whatever the call
            // returns.
            3 -> return Http2Connection.a((this.firstArg as Http2Connection), this.intArg, (this.secondArg as List<Header>))
            4 -> {
                // Margins widget: same analytics event as the region branch but with share set to
                // margins, followed by its own three tasks.
                val holder = firstArg as MarginsWidgetHolder
                val item = secondArg as NewsItems
                GA4AnalyticsHandler.ga4ClickEvent(
                    holder.itemView.getContext(),
                    "electionnative",
                    "",
                    mapOf<String, String>(
                        kotlin.Pair<String, String>("widgetshare", "margins"),
                        kotlin.Pair<String, String>("widgetmore", "NA"),
                        kotlin.Pair<String, String>("widgettabs", "NA"),
                        kotlin.Pair<String, String>("widgetfilter", "NA"),
                        kotlin.Pair<String, String>("widgettooltip", "NA")
                    ),
                    ""
                )
                // The 10, 20 and 100 ms delays order the three margins tasks, and the middle one
                // also receives intArg and the item.
                Handler(Looper.getMainLooper()).postDelayed(MarginsRunnable(holder, 0), 10L)
                Handler(Looper.getMainLooper()).postDelayed(DispatchTask(this.intArg, holder, item, 13), 20L)
                Handler(Looper.getMainLooper()).postDelayed(MarginsRunnable(holder, 1), 100L)
                return Unit
            }

            // Returns the first match at or after intArg, or null if there is none; a start index
            // below 0 or beyond the input length throws IndexOutOfBoundsException.
            5 -> return (firstArg as Regex).find(
                input = (this.secondArg as CharSequence),
                startIndex = this.intArg
            )

            else -> {
                // Vote-share widget: logs share as votes, then posts three tasks at 10, 20 and 100
                // ms, passing the item to the later two.
                val holder = firstArg as VoteShareWidgetHolder
                val item = secondArg as NewsItems
                GA4AnalyticsHandler.ga4ClickEvent(
                    holder.itemView.getContext(),
                    "electionnative",
                    "",
                    mapOf<String, String>(
                        kotlin.Pair<String, String>("widgetshare", "votes"),
                        kotlin.Pair<String, String>("widgetmore", "NA"),
                        kotlin.Pair<String, String>("widgettabs", "NA"),
                        kotlin.Pair<String, String>("widgetfilter", "NA"),
                        kotlin.Pair<String, String>("widgettooltip", "NA")
                    ),
                    ""
                )
                Handler(Looper.getMainLooper()).postDelayed(StartUpCallbackPoster(holder, 6), 10L)
                Handler(Looper.getMainLooper()).postDelayed(DispatchTask(this.intArg, holder, item, 22), 20L)
                Handler(Looper.getMainLooper()).postDelayed(SwitchRunnable3(holder, item, 19), 100L)
                return Unit
            }
        }
    }
}
