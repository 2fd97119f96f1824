package unnamed

import android.view.View
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.livetv.ui.LiveTvHomeFragment

/**
 * The live TV screen's clicks, chosen by mode: 0 opens the schedule sheet, 1 (the blocked-channel
 * image) opens the "livetv_blocked_locales" page in the app.
 */
class LiveTvClickListener(val fragment: LiveTvHomeFragment, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (mode == 0) {
            LiveTvHomeFragment.showScheduleBottomSheet(fragment)
            return
        }
        val blockedLocales = ConfigManager.getInstance().getCustomApiObj("livetv_blocked_locales") ?: return
        fragment.showInAppContent(blockedLocales.url)
    }
}
