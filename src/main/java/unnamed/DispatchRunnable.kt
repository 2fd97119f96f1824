package unnamed

import com.velvino.core.language.IconChangeBottomSheet
import com.velvino.core.logout.LogoutFragment
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.HomeActivity
import com.velvino.core.ui.SingularLinkResolver
import com.velvino.core.utils.AppIconChangeHelper

// kind selects which deferred action runs against target
class DispatchRunnable(
    val target: Any?,
    val kind: Int,
) : Runnable {

    /**
     * Each kind casts target to its own type, so a kind and target that do not match throw
     * ClassCastException.
     */
    override fun run() {
        when (kind) {
            13 -> HomeActivity.runDeferredTask(target as HomeActivity)

            14 -> HomeActivity.runDeferredLinkTask((target as SingularLinkResolver).activity)

            18 -> AppIconChangeHelper.changeAppIcon((target as IconChangeBottomSheet).requireActivity(), "")

            25 -> {
                // The activity must be a BaseActivity; a null or other activity throws
                // ClassCastException.
                val activity = (target as LogoutFragment).activity
                (activity as BaseActivity).onBackPressed()
            }

            // A kind without a branch does nothing. (The library kinds that shared this class
            // come from their own libraries.)
            else -> {}
        }
    }
}
