package com.velvino.core.ui

import android.app.Activity
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.search.ui.SearchFragment

/**
 * The screens the listings' top-nav icons open: the beeps audio section and search.
 */
object FragmentRouter {

    /**
     * Opens the first section of type "audio" in the config's navigations.
     */
    @JvmStatic
    fun navigateToBeepsAudio(activity: Activity?, isFromDeeplink: Boolean) {
        val baseActivity = activity as? BaseActivity ?: return
        val navigations = ConfigManager.getInstance().configuration?.navigationList ?: return
        navigations.forEachIndexed { navPos, navigation ->
            navigation.getSections()?.forEachIndexed { secPos, section ->
                if ("audio".equals(section.type, ignoreCase = true)) {
                    baseActivity.onNavigationItemSelected(navPos, secPos, navPos, navigation.title,
                        null, null, null, isFromDeeplink)
                    return
                }
            }
        }
    }

    /**
     * Opens the search screen over the current navigation.
     */
    @JvmStatic
    fun navigateToSearch(activity: Activity?, isFromFavourites: Boolean) {
        val baseActivity = activity as? BaseActivity ?: return
        baseActivity.addContentFragment(
            SearchFragment.newInstance("", isFromFavourites, "", baseActivity.mNavigationPos, 0, false)
        )
    }
}
