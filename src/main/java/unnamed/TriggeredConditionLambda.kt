/*
 * Builds a tagged log message naming the primary or secondary triggered-condition builder and its
 * filters.
 */
package unnamed

import com.moengage.trigger.evaluator.internal.CampaignPathManager
import org.json.JSONArray

class TriggeredConditionLambda(
  private val campaignPathManager: CampaignPathManager,
  private val filtersJson: JSONArray,
  private val conditionType: Int,
) : () -> Any {
  /**
   * Only 0 selects primary; any other value selects secondary.
   */
  override fun invoke(): Any = when (conditionType) {
        0 -> {
            "${campaignPathManager.tag} buildPrimaryTriggeredCondition() : filters = $filtersJson"
        }
        else -> {
            "${campaignPathManager.tag} buildSecondaryTriggeredCondition() : filters = $filtersJson"
        }
    }
}
