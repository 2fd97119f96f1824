package unnamed

import android.view.View
import com.velvino.core.settings.ui.VideoSettingsFragment
import com.velvino.core.utils.PreferencesManager

/**
 * The rows of the video settings. Kind 0 picks background audio (stored 2), kind 1 picture in
 * picture (stored 1), both for subscribers; kind 2 is a non-subscriber's tap, which opens the
 * subscription screen.
 */
class SettingsClickListener(private val fragment: VideoSettingsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0, 1 -> {
                PreferencesManager.getInstance(fragment.requireActivity()).writeBPToPreference(if (kind == 0) 2 else 1)
                fragment.updateImageVisibility()
            }
            else -> VideoSettingsFragment.openAdsFreeFragment(fragment)
        }
    }
}
