/*
 * Supplies, on demand, one of several log lines for the configuration-change handler, each
 * prefixed with the handler's tag; the case number picks the text, and two cases read live values
 * from the global in-app cache or the handler's config-change metadata.
 */
package unnamed

import com.moengage.inapp.internal.ConfigurationChangeHandler
import com.moengage.inapp.internal.repository.InAppGlobalCache
import kotlin.jvm.internal.Lambda

/**
 * Builds the log message selected by [caseId] for [ConfigurationChangeHandler].
 */
class ConfigChangeLogMessage(
  private val handler: ConfigurationChangeHandler,
  private val caseId: Int
) : Lambda<String>(0), () -> String {
  /**
   * Cases 5 and 7 read their values when invoke runs, not when this object is created, so they
   * report state at logging time; any value outside 0 to 7 gives the exception-reset text.
   */
  override fun invoke(): String = when (caseId) {
    0 -> handler.tag + " clearGeneralInAppFromConfigCache(): Removing General InApp From Config Cache"
    1 -> handler.tag + " handleInAppsOnOrientationChange() : Dismiss & Re-render InApp if required"
    2 -> handler.tag + " handleInAppsOnOrientationChange() : Orientation of Activity is changed"
    3 -> handler.tag + " clearNudgeInAppConfigCache():"
    4 -> handler.tag + " saveLastInAppShownData() : resetting"
    5 -> handler.tag + " showInAppOnConfigurationChange() : Will try to show in-app, " +
      InAppGlobalCache.lastShownGeneralCampaign
    6 -> handler.tag + " showInAppOnConfigurationChange() : "
    7 -> handler.tag + " updateActivityData() : configChangeMeta: configChangeMeta:[" +
      handler.configChangeMeta.activityName + ", " + handler.configChangeMeta.activityOrientation + "]"
    else -> handler.tag + " updateActivityData() : exception encountered, resetting data"
  }
}
