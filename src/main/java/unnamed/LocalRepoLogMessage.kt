/*
 * Builds a push repository log line from the entry's tag, a method name picked by option, and the
 * reason. Option 0 names getCampaignPayloadForCampaignId, 1 names getTemplatePayload, and any
 * other value names getTemplatePayloadCursor. A null reason is appended as the text null.
 */
package unnamed

import com.moengage.pushbase.internal.repository.local.LocalRepositoryImpl

public class LocalRepoLogMessage (private val entry: LocalRepositoryImpl, private val reason: String?, private val option: Int) : () -> String {
    override fun invoke(): String {
        val context: java.lang.StringBuilder
        if (this.option == 0) {
            context = StringBuilder()
            return context.append(this.entry.tag).append(" getCampaignPayloadForCampaignId() : ").append(this.reason).toString()
        } else if (this.option == 1) {
            context = StringBuilder()
            return context.append(this.entry.tag).append(" getTemplatePayload() : ").append(this.reason).toString()
        } else {
            context = StringBuilder()
            return context.append(this.entry.tag).append(" getTemplatePayloadCursor() : ").append(this.reason).toString()
        }
    }
}
