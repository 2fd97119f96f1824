package unnamed

import com.ralnodor.ndtvauto.auto.settings.SettingsDestination
import com.velvino.core.utils.UiUtil

/**
 * Selects its behaviour by id. Each branch casts argument to the type that branch expects, so a
 * mismatched argument throws ClassCastException. Ids with no branch return 1.0F.
 */
class MultiCaseFunction1(val id: Int) : Function1<Any?, Any?> {
  public operator override fun invoke(argument: Any?): Any? {
    when (id) {
      6 -> {
        val category: String = argument as String
        return when {
          // First matching key wins. An unknown key falls back to SettingsDestination.List instead
          // of failing.
          category == SettingsDestination.OpenSourceLicenses.key -> SettingsDestination.OpenSourceLicenses
          category == SettingsDestination.Terms.key -> SettingsDestination.Terms
          category == SettingsDestination.Privacy.key -> SettingsDestination.Privacy
          else -> SettingsDestination.List
        }
      }
      9 -> {
        UiUtil.showToastS(argument as String)
        return Unit
      }
    }
    // Any id without its own branch ends here. (The library ids that shared this class come from
    // their own libraries.)
    return 1.0F
  }
}
