/*
 * Runs one of many unrelated deferred callbacks when this Runnable is executed. The int kind picks
 * the branch, target is the object acted on, payload carries the data, and arg is a per-branch int
 * such as a request code, line limit or list position. The three secondary constructors take the
 * same four values in different orders and all pass them to the private one. run() then casts
 * target and payload to the types that branch expects. All four fields are immutable, so a task
 * does the same thing however often it is run.
 */
package unnamed

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.HapticFeedbackConstants
import android.widget.TextView
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.browser.auth.AuthTabCallback
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.c
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.session.c0
import androidx.profileinstaller.DeviceProfileWriter
import androidx.recyclerview.widget.RecyclerView
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.firestore.util.Logger
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.adapters.MarginsWidgetHolder
import com.velvino.core.ui.adapters.NewsListAdapter
import com.velvino.core.ui.adapters.SeeAllWidgetHolder
import com.velvino.core.ui.adapters.VoteShareWidgetHolder
import com.velvino.core.utils.ScreenshotSharer
import com.velvino.core.utils.setAndUpdateHaptics
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor

// kind selects which deferred callback this task runs
class DispatchTask private constructor(private val kind: Int, private val arg: Int, private val target: Any, private val payload: Any?) : Runnable {

    /**
     * Takes a view holder as target and a news item as payload, for kinds 13 and the default
     * branch.
     */
    constructor(arg: Int, holder: RecyclerView.ViewHolder, item: NewsItems, kind: Int) : this(kind, arg, holder, item)

    /**
     * This constructor and the next differ only in whether arg or payload comes second, so callers
     * pick one by their argument types.
     */
    constructor(target: Any, arg: Int, payload: Any?, kind: Int) : this(kind, arg, target, payload)

    constructor(target: Any, payload: Any?, arg: Int, kind: Int) : this(kind, arg, target, payload)

    /**
     * Only kind chooses the branch. A target or payload of the wrong type for that kind throws
     * ClassCastException here, not where the task was built.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val stream = (target as StreamResponseHandler).stream;
                if (Logger.isDebugEnabled()) {
                    // The argument list is built only when debug logging is on. The hex identity
                    // hash tells apart two streams of the same class.
                    Logger.debug(stream.javaClass.simpleName, "(%x) Stream received (%s): %s", System.identityHashCode(stream), arg, payload)
                };
                // arg 1 marks the first element of the stream and any other value marks a later
                // one.
                if (arg == 1) stream.onFirst(payload) else stream.onNext(payload)
            }
            1 -> (target as CollectionHandler).handleFuture(arg, payload as ListenableFuture<*>);
            // Trims the text to arg lines. The layout is null until the TextView has been laid
            // out, and then nothing is changed.
            2 -> {
                val textView = target as TextView
                val text = payload as String
                val layout = textView.layout;
                if (layout != null) {
                    val lines = layout.lineCount;
                    Log.e("TAG", "addEllipsesToTextView: $lines");
                    // Text that already fits in arg lines is left as it is.
                    if (lines > arg) {
                        val cutOff = layout.getLineEnd(arg - 1);
                        val substring = text.substring(0, (cutOff - 3).coerceAtLeast(0));
                        textView.text = substring.trim().trim() + "...";
                    }
                }
            }

            3 -> BaseActivity.maybeBreakTabReselect(target as BaseActivity, arg, payload as List<*>)
            4 -> {
                val registry = target as ActivityResultRegistry
                // A contract that could answer without launching anything has its value delivered
                // at once under request code arg.
                registry.dispatchResult(arg, (payload as ActivityResultContract.SynchronousResult<*>).value)
            }
            // Result code 0 is RESULT_CANCELED. The failed send is reported as an intent that
            // carries the intent-sender action and the exception as an extra.
            5 -> (target as ActivityResultRegistry).dispatchResult(arg, 0, Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", payload as IntentSender.SendIntentException)
            )
            6 -> (target as AuthTabCallback).onNavigationEvent(arg, payload as Bundle)
            7 -> DeviceProfileWriter.a(target as DeviceProfileWriter, arg, payload)
            8 -> {
                // The dispatcher supplies the window index and media period id, and arg is passed
                // as the final argument.
                val dispatcher = target as DrmSessionEventListener.EventDispatcher
                (payload as DrmSessionEventListener).onDrmSessionAcquired(dispatcher.windowIndex, dispatcher.mediaPeriodId, arg)
            }
            9 -> ListUpdateHandler.applyList(target as ListUpdateHandler, payload as ImmutableList<*>, arg)
            10 -> {
                // Iterating a CopyOnWriteArraySet walks a snapshot, so listeners added or removed
                // during dispatch do not break the loop.
                val listeners = target as CopyOnWriteArraySet<c>
                val event = payload as ListenerSet.Event<*>
                for (l in listeners) l.b(arg, event)
            }
            11 -> {
                val gnss = target as GnssMeasurementsListenerHolder
                // The status is delivered only if the holder still uses the same executor instance
                // that was captured in payload. If that executor was replaced after the task was
                // posted, the update is dropped.
                if (gnss.executor === payload as Executor) gnss.callback.onStatusChanged(arg)
            }
            12 -> {
                val gpsStatus = target as androidx.core.location.c
                if (gpsStatus.b === payload as Executor) gpsStatus.a.onFirstFix(arg)
            }
            13 -> {
                val holder = target as MarginsWidgetHolder
                val item = payload as NewsItems
                // The same screenshot share as the default branch, but its fallback title is
                // "Margins". arg selects the navigation title used as the brand.
                val api = ConfigManager.getInstance().getCustomApiObj("share_screenshot");
                val brand = ConfigManager.getInstance().configuration.getNavTilte(arg);
                ScreenshotSharer.shareViewScreenshot(
                    holder.itemView,
                    holder.itemView.context,
                    api,
                    brand,
                    item.title?.takeIf { it.isNotBlank() } ?: "Margins"
                );
            }
            14 -> c0.y(target as c0, payload as ListenableFuture<*>, arg)
            15 -> {
                val forwarder = target as DrmEventForwarder;
                // Here the window index and period id arrive in the pair, not from a dispatcher as
                // in kind 8.
                val pair = payload as Pair<*, *>;
                EventListeners.getDrmSessionEventListener(forwarder.eventListeners)
                    .onDrmSessionAcquired(pair.first as Int, pair.second as MediaSource.MediaPeriodId, arg)
            }
            16 -> {
                val newsAdapter = target as NewsListAdapter;
                val holder = payload as NewsListAdapter.OnePlusTwoWidgetHolder;
                setAndUpdateHaptics(holder.itemView, HapticFeedbackConstants.CONTEXT_CLICK);
                newsAdapter.onSeeAllClick(arg);
                // After the see-all click the widget's video is forced muted, the mute button is
                // synced to that state, and playback pauses.
                holder.isMute = true;
                holder.setMuteUnmute(holder.btnUnmute, holder.videoView, holder.isMute);
                holder.pauseVideo();
            }
            17 -> {
                val newsAdapter = target as NewsListAdapter;
                val holder = payload as SeeAllWidgetHolder;
                NewsListAdapter.handleSeeAllFromHolder(arg, holder, newsAdapter);
            }
            18 -> {
                val newsAdapter = target as NewsListAdapter;
                val holder = payload as NewsListAdapter.ImageOnlyWidgetHolder;
                NewsListAdapter.handleImageOnlyClick(newsAdapter, holder, arg);
            }
            19 -> {
                val newsAdapter = target as NewsListAdapter;
                val holder = payload as WidgetViewHolder;
                setAndUpdateHaptics(holder.itemView, HapticFeedbackConstants.CONTEXT_CLICK);
                newsAdapter.onSeeAllClick(arg);
            }
            20 -> {
                val newsAdapter = target as NewsListAdapter;
                val holder = payload as NewsListAdapter.NotificationWidgetHolder;
                setAndUpdateHaptics(holder.itemView, HapticFeedbackConstants.CONTEXT_CLICK);
                newsAdapter.onSeeAllClick(arg);
            }
            21 -> {
                val holder = target as NewsListAdapter.WebStoriesViewHolder;
                val payloadHolder = payload as NewsListAdapter.WebStoriesViewHolder;
                // Haptic feedback is played on the payload holder's view, but the click goes to
                // the target holder's adapter.
                setAndUpdateHaptics(payloadHolder.itemView, HapticFeedbackConstants.CONTEXT_CLICK);
                holder.adapter.onSeeAllClick(arg);
            }
            else -> {
                // Reached for every kind not listed above, including any value over 21.
                val holder = target as VoteShareWidgetHolder;
                val item = payload as NewsItems;
                val api = ConfigManager.getInstance().getCustomApiObj("share_screenshot");
                val brand = ConfigManager.getInstance().configuration.getNavTilte(arg);
                ScreenshotSharer.shareViewScreenshot(
                    holder.itemView,
                    holder.itemView.context,
                    api,
                    brand,
                    item.title?.takeIf { it.isNotBlank() } ?: "VoteShare"
                );
            }
        }
    }
}
