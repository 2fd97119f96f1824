/*
 * Builds repository log messages only when invoke is called. caseId selects a fixed method-name
 * suffix, and invoke passes the receiver, a new StringBuilder and that suffix to
 * LogTagUtils.appendRepositoryTag, then returns whatever that call produces. The receiver and
 * caseId are fixed at construction, so one instance always yields the same message text.
 */
package unnamed

import com.moengage.inapp.internal.repository.local.LocalRepositoryImpl

/**
 * caseId values 0 to 28 each map to their own suffix. Any other value, including a negative one,
 * falls to the else branch and yields the getTestInAppDataPoints suffix.
 */
class LocalRepositoryLogSupplier(@JvmField val receiver: LocalRepositoryImpl, @JvmField val caseId: Int) : Lambda<Any?>(0), Function0<Any?> {
  override fun invoke(): Any? {
    // Each branch allocates its own StringBuilder, so repeated or concurrent invoke calls never
    // share a buffer.
    when (this.caseId) {
      0 -> {
        val builder = StringBuilder()
        return LogTagUtils.appendRepositoryTag(this.receiver, builder, " addOrUpdateInApp() : ")
      }
      1 -> {
        val builder = StringBuilder()
        return LogTagUtils.appendRepositoryTag(this.receiver, builder, " addTestInAppEvent(): ")
      }
      2 -> {
        val builder = StringBuilder()
        return LogTagUtils.appendRepositoryTag(this.receiver, builder, " campaignsEligibleForDeletion() : ")
      }
      3 -> {
        val builder = StringBuilder()
        // Case 3 adds descriptive text after the clearTestInAppSession name, while case 4 stops at
        // the separator.
        return LogTagUtils.appendRepositoryTag(this.receiver, builder, " clearTestInAppSession(): Clearing Test InApp Data")
      }
      4 -> {
        val builder = StringBuilder()
        return LogTagUtils.appendRepositoryTag(this.receiver, builder, " clearTestInAppSession(): ")
      }
      5 -> {
        val builder = StringBuilder()
        return LogTagUtils.appendRepositoryTag(this.receiver, builder, " deleteExpiredCampaigns() : ")
      }
      6 -> {
        val builder = StringBuilder()
        return LogTagUtils.appendRepositoryTag(this.receiver, builder, " deleteExpiredCampaignsFromDb() :")
      }
      7 -> {
        val builder = StringBuilder()
        return LogTagUtils.appendRepositoryTag(this.receiver, builder, " deleteStatById() : ")
      }
      8 -> {
        val builder = StringBuilder()
        // Cases 8 and 9 split the same way for deleteTestInAppData: one carries a description and
        // the other ends at the separator.
        return LogTagUtils.appendRepositoryTag(this.receiver, builder, " deleteTestInAppData(): Deleting Test InApp Data")
      }
      9 -> {
        val builder = StringBuilder()
        return LogTagUtils.appendRepositoryTag(this.receiver, builder, " deleteTestInAppData(): ")
      }
      10 -> {
        val builder = StringBuilder()
        // Cases 10 and 12 both name deleteInteractionData; only case 10 carries the extra text.
        return LogTagUtils.appendRepositoryTag(this.receiver, builder, " deleteInteractionData() : Deleting datapoints")
      }
      11 -> {
        val builder = StringBuilder()
        // The method name in this case's text differs from its descriptive part, so the logged
        // text names deleteTestInAppEvents.
        return LogTagUtils.appendRepositoryTag(this.receiver, builder, " deleteTestInAppEvents() : Deleting TestInApp Data Point Failed")
      }
      12 -> {
        val builder = StringBuilder()
        return LogTagUtils.appendRepositoryTag(this.receiver, builder, " deleteInteractionData() : ")
      }
      13 -> {
        val builder = StringBuilder()
        return LogTagUtils.appendRepositoryTag(this.receiver, builder, " getAllActiveCampaigns() : ")
      }
      14 -> {
        val builder = StringBuilder()
        return LogTagUtils.appendRepositoryTag(this.receiver, builder, " getAllCampaignIds() : ")
      }
      15 -> {
        val builder = StringBuilder()
        return LogTagUtils.appendRepositoryTag(this.receiver, builder, " getAllCampaigns() : ")
      }
      16 -> {
        val builder = StringBuilder()
        // Cases 16, 17 and 18 produce identical text, so the message alone cannot tell these three
        // apart in a log.
        return LogTagUtils.appendRepositoryTag(this.receiver, builder, " getBatchedData() : ")
      }
      17 -> {
        val builder = StringBuilder()
        return LogTagUtils.appendRepositoryTag(this.receiver, builder, " getBatchedData() : ")
      }
      18 -> {
        val builder = StringBuilder()
        return LogTagUtils.appendRepositoryTag(this.receiver, builder, " getBatchedData() : ")
      }
      19 -> {
        val builder = StringBuilder()
        return LogTagUtils.appendRepositoryTag(this.receiver, builder, " getCampaignById() : ")
      }
      20 -> {
        val builder = StringBuilder()
        return LogTagUtils.appendRepositoryTag(this.receiver, builder, " getGeneralCampaigns() : ")
      }
      21 -> {
        val builder = StringBuilder()
        // Cases 21 and 23 both yield the selfHandledCampaigns suffix.
        return LogTagUtils.appendRepositoryTag(this.receiver, builder, " selfHandledCampaigns() : ")
      }
      22 -> {
        val builder = StringBuilder()
        return LogTagUtils.appendRepositoryTag(this.receiver, builder, " getPushPermissionRequestCount() : ")
      }
      23 -> {
        val builder = StringBuilder()
        return LogTagUtils.appendRepositoryTag(this.receiver, builder, " selfHandledCampaigns() : ")
      }
      24 -> {
        val builder = StringBuilder()
        // Cases 24 and 25 give the same getStats text, and cases 26 and 27 likewise share
        // getStoredCampaigns.
        return LogTagUtils.appendRepositoryTag(this.receiver, builder, " getStats() : ")
      }
      25 -> {
        val builder = StringBuilder()
        return LogTagUtils.appendRepositoryTag(this.receiver, builder, " getStats() : ")
      }
      26 -> {
        val builder = StringBuilder()
        return LogTagUtils.appendRepositoryTag(this.receiver, builder, " getStoredCampaigns() : ")
      }
      27 -> {
        val builder = StringBuilder()
        return LogTagUtils.appendRepositoryTag(this.receiver, builder, " getStoredCampaigns() : ")
      }
      28 -> {
        val builder = StringBuilder()
        // Case 28 is the only getDataPoints message, and it reports an empty cursor.
        return LogTagUtils.appendRepositoryTag(this.receiver, builder, " getDataPoints() : Empty Cursor")
      }
      else -> {
        val builder = StringBuilder()
        // This is the fallback for every caseId outside 0 to 28.
        return LogTagUtils.appendRepositoryTag(this.receiver, builder, " getTestInAppDataPoints() : ")
      }
    }
  }
}
