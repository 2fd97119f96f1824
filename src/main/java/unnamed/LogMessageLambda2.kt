/*
 * Produces one of six diagnostic log messages on demand, picked by kind, which also fixes the
 * types that owner and payload must have. The owner's tag starts each message, and the int value
 * and payload fill in the details. The string is only assembled when invoke runs. Every branch
 * casts owner and payload, so a kind that does not match the stored objects fails with a
 * ClassCastException at invoke time, not at construction.
 */
package unnamed

import android.util.DisplayMetrics
import android.view.KeyEvent
import com.moengage.core.internal.data.events.EventHandler
import com.moengage.core.internal.data.reports.ReportsHandler
import com.moengage.core.internal.model.Event
import com.moengage.inapp.internal.Evaluator
import com.moengage.inapp.internal.engine.HtmlViewEngine
import com.moengage.inapp.internal.html.InAppWebView
import com.moengage.inapp.internal.model.meta.CampaignMeta
import com.moengage.richnotification.internal.builder.TemplateHelper

class LogMessageLambda2 : Function0<String> {
    private val owner: Any
    private val value: Int
    private val payload: Any?
    private val kind: Int

    /**
     * Used for key event messages; the event becomes the payload, so kinds 2 and 3 can cast it
     * back.
     */
    constructor(owner: Any, value: Int, event: KeyEvent, kind: Int) {
        this.kind = kind
        this.owner = owner
        this.value = value
        this.payload = event
    }

    constructor(owner: Any, payload: Any?, value: Int, kind: Int) {
        this.owner = owner
        this.value = value
        this.payload = payload
        this.kind = kind
    }

    /**
     * Any kind outside 0 to 4 falls to the last branch, which prints the payload's width and the
     * value as height. Example: kind 1 with an event named purchase and value 120 yields the tag
     * followed by " trackEvent() : Can't track purchase size of 120".
     */
    override fun invoke(): String = when (kind) {
        0 -> {
            val builder = StringBuilder()
            builder.append((this.owner as Evaluator).tag)
                .append(" isCampaignEligibleForDisplay() : Cannot show campaign: ")
            val meta = this.payload as CampaignMeta
            builder.append(meta.campaignId).append(" current screen orientation: ")
            builder.append(this.value)
                .append(" supported orientations : ")
                .append(meta.supportedOrientations)
                .append(" reason: in-app is not supported on current orientation.")
            builder.toString()
        }
        1 -> (this.owner as EventHandler).tag +
            " trackEvent() : Can't track " +
            (this.payload as Event).name +
            " size of " +
            this.value
        2 -> (this.owner as HtmlViewEngine).tag +
            " handleBackPress() : onKey() : " +
            this.value +
            " " +
            (this.payload as KeyEvent).action
        3 -> (this.owner as InAppWebView).tag +
            " onKeyDown() : Keycode: " +
            this.value +
            ", event: " +
            (this.payload as KeyEvent)
        4 -> (this.owner as ReportsHandler).tag +
            " addRetryReason() : existing retryReasons: " +
            (this.payload as String) +
            ", responseCode: " +
            this.value
        else -> (this.owner as TemplateHelper).tag +
            " scaleBitmap() : Scaled dimensions: width: " +
            (this.payload as DisplayMetrics).widthPixels +
            " height: " +
            this.value
    }
}
