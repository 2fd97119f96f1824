/*
 * Routes LiveData updates from the profile screen to handlers chosen by kind, casting each value
 * to the type that update carries. Kinds 0 and 2 and any kind above 3 pass typed responses to
 * UserProfileFragment handlers. Kind 1 runs a session-expiry logout, and kind 3 shows an error
 * toast.
 */
package unnamed

import androidx.lifecycle.Observer
import com.moengage.core.MoECoreHelper
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.login.LoginFragment
import com.velvino.core.profile.UserProfileFragment
import com.velvino.core.singular.SingularEventHandler
import com.velvino.core.ui.HomeActivity
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil

/**
 * Observes the profile screen's live data; [kind] selects which update is handled.
 */
class UserProfileObserver(private val fragment: UserProfileFragment, private val kind: Int) :
    Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> com.velvino.core.profile.UserProfileFragment.handleSendOtpResponse(
                fragment,
                o as com.velvino.core.login.SendAndResendOtpResponse
            )

            1 -> {
                // Only a non-null code of 401 triggers the logout; any other code, or null, does
                // nothing.
                val integer = o as Int?
                integer?.let {
                    if (integer == 401) {
                        UiUtil.showToastL("Session expired. Please login again")
                        // The logout and analytics steps need the activity, so they are skipped
                        // when activity is null, while the stored auth and profile details below
                        // are still cleared.
                        fragment.activity?.let {
                            MoECoreHelper.logoutUser(it)
                            SingularEventHandler.unsetSingularUserId()
                            MoEAnalyticsHelper.setUserAttribute(it, "logged_in", false)
                        }
                        PreferencesManager.getInstance(fragment.context).putUserAuthDetail(null)
                        PreferencesManager.getInstance(fragment.context).putUserProfileDetail(null)
                        MarfeelAnalyticsHandler.syncUserJourney(fragment.context)
                        if (fragment.activity is HomeActivity) {
                            // The count is read once, then one pop is queued per entry, which
                            // empties the back stack before the login screen is added.
                            val backStackCount = fragment.activity?.supportFragmentManager?.backStackEntryCount!!
                            for (i in 0 until backStackCount) {
                                fragment.activity?.supportFragmentManager?.popBackStack()
                            }
                            (fragment.activity as HomeActivity).addContentFragment(
                                LoginFragment.newInstance(-1, 1, "")
                            )
                        }
                        // Resetting the value to null marks the code as handled; the kind 1 branch
                        // of this class ignores null.
                        fragment.loginViewModel.unAuthorizeSession.postValue(null)
                    }
                }
            }

            2 -> com.velvino.core.profile.UserProfileFragment.onUserProfileLoaded(
                fragment,
                o as com.velvino.core.login.GetUserProfileResponse
            )

            3 -> {
                val s = o as String?
                if (!s.isNullOrEmpty()) {
                    UiUtil.showToastL(s)
                    fragment.loginViewModel.showError.postValue(null)
                }
            }

            else -> com.velvino.core.profile.UserProfileFragment.onUpdateResponse(
                fragment,
                o as com.velvino.core.login.OnlyMessageResponse
            )
        }
    }
}
