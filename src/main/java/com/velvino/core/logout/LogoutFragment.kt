/*
 * Shows the signed-in account screen: a greeting, links to profile, favourites, contact and
 * account deletion, and a logout action. Logout and delete both open a confirmation bottom sheet
 * that calls back onConfirm. The isDeleteClick flag, set just before the sheet opens, decides
 * whether the view model deletes the account or logs out. When the view model posts a message
 * response, the fragment clears stored credentials on an IO coroutine and resets the analytics
 * user to guest. It then shows the message, redirects to the default section and finishes the
 * activity one second later. Lifecycle callbacks set the host activity's title and back button,
 * and hide its search and indicator views.
 */
package com.velvino.core.logout

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.fragment.app.viewModels
import com.moengage.core.MoECoreHelper
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.velvino.core.R
import com.velvino.core.util.FirebaseAnalyticsHelper
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Navigation
import com.velvino.core.databinding.FragmentLogoutBinding
import com.velvino.core.language.LanguageSelectionBottomSheet
import com.velvino.core.login.LoginFragmentViewModel
import com.velvino.core.nativedetail.ui.Detailactiivity
import com.velvino.core.profile.UserProfileFragment
import com.velvino.core.search.ui.SearchFragment
import com.velvino.core.singular.SingularEventHandler
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.HomeActivity
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.FragmentHelper
import com.velvino.core.utils.NetworkUtil
import com.velvino.core.utils.PreferencesManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LogoutFragment : BaseFragment(), View.OnClickListener, OnLogoutConfirmClick {

    /**
     * Runs the suspend credential-clearing call off the main thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO)
    val viewModel: LoginFragmentViewModel by viewModels()
    private var mNavigation: Navigation? = null
    private var mNavigationPosition: Int = 0
    private var isFromSettings: Boolean = false
    /**
     * True when the delete sheet was opened last, false after the logout sheet; onConfirm reads it
     * to pick the action.
     */
    private var isDeleteClick: Boolean = false

    private var _binding: FragmentLogoutBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was built without arguments; newInstance always
        // supplies both keys.
        mNavigationPosition = requireArguments().getInt("navigation_position")
        isFromSettings = requireArguments().getBoolean("is_from_settings")
        mNavigation = ConfigManager.getInstance().getNavigation(mNavigationPosition)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLogoutBinding.inflate(inflater, container, false)
        val view = binding.root
        // The language logo stays hidden while this screen is shown.
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity).hideLangLogo()
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        if (activity != null && activity is BaseActivity) {
            // Turns the back button off again when leaving, undoing what onResume enabled for the
            // settings entry point.
            if (isFromSettings)
                (activity as BaseActivity?)?.enableBackButton(false)
        }
    }

    override fun onResume() {
        super.onResume()
        if (activity != null && activity is BaseActivity) {
            val mAppBarScroller = activity?.findViewById<FrameLayout>(R.id.indicatorLayout)
            mAppBarScroller?.visibility = View.GONE
            (context as BaseActivity?)!!.setTitle(getString(R.string.my_account))
            // The back button is shown when opened from settings or hosted in Detailactiivity, for
            // example true/any host gives true, and false/HomeActivity gives false.
            if (isFromSettings || activity is Detailactiivity) (activity as BaseActivity?)!!.enableBackButton(
                true
            )
            else (activity as BaseActivity?)!!.enableBackButton(false)
            // Forces the activity to rebuild its options menu for this screen.
            requireActivity().invalidateOptionsMenu()
            (activity as BaseActivity?)!!.hideSearchTextView()
        }
        if(activity is Detailactiivity)
            (activity as Detailactiivity).hideIndicatorLayout()
        if (activity != null && activity is HomeActivity) {
            (activity as HomeActivity).hideLatestStoryPill()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val verifyOtpResponse =
            PreferencesManager.getInstance(context).userAuthDetail
        // With no stored user, the name view keeps its layout state; a user with an empty full
        // name hides it instead.
        if (verifyOtpResponse?.user != null) {
            // The result is the hello text, a space, then the name, e.g. "Hello " + "Asha".
            val helloString = "${getString(R.string.hello)} "
            if (!TextUtils.isEmpty(verifyOtpResponse.user.fullName)) {
                binding.txtName.text = helloString + verifyOtpResponse.user.fullName
            } else binding.txtName.visibility = View.GONE
        }
        binding.myProfile.setOnClickListener(this)
        binding.contactUs.setOnClickListener(this)
        binding.deleteAccount.setOnClickListener(this)
        binding.myFavourites.setOnClickListener(this)
        viewModel.onlyMsgResLiveData.observe(viewLifecycleOwner) { onlyMsgResponse ->
            if (onlyMsgResponse != null) {
                // Posting null means a later redelivery of the same value, for example after the
                // view is recreated, will not repeat the logout steps. postValue is applied later,
                // so this handler still runs to the end.
                viewModel.onlyMsgResLiveData.postValue(null)
                // Null when the fragment is detached, in which case credential clearing is
                // skipped.
                val managerSource: CredentialManager? = context?.let {
                    CredentialManager.create(it)
                }
                managerSource?.let {
                    coroutineScope.launch {
                        try {
                            // Any exception from clearing is caught inside the coroutine and does
                            // not reach the rest of this handler.
                            managerSource.clearCredentialState(ClearCredentialStateRequest())
                        } catch (e: Exception) {
                        }
                    }
                }
                // Resets the analytics identity: logs the user out, unsets the user id and marks
                // logged_in as false.
                activity?.let {
                    MoECoreHelper.logoutUser(it)
                    SingularEventHandler.unsetSingularUserId()
                    MoEAnalyticsHelper.setUserAttribute(it, "logged_in", false);
                }
                if (activity != null) {
                    val instance = FirebaseAnalyticsHelper.getInstance(activity)
                    // Pushes an empty user id with the "guest" label so later events are not tied
                    // to the old account.
                    instance?.pushUserId(requireContext(), "", "guest")
                    if (activity != null && activity is BaseActivity) {
                        (activity as BaseActivity).showNetworkDialogue(onlyMsgResponse.message)
                        (activity as BaseActivity).redirectOnDefaultSec()
                    }
                    // After 1000 ms the activity is checked again, since the fragment may have
                    // been detached during the delay.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (activity != null && activity is BaseActivity) (activity as BaseActivity).finish()
                    }, 1000)
                }
                viewModel.onlyMsgResLiveData.postValue(null)
            }
        }
        // Observed only so the view model can deliver errors; nothing is shown here.
        viewModel.showError.observe(viewLifecycleOwner) { }
        // An unauthorized session sends the user to the default section without finishing the
        // activity.
        viewModel.unAuthorizeSession.observe(viewLifecycleOwner) {
            if (it) {
                if (activity != null && activity is BaseActivity) (activity as BaseActivity).redirectOnDefaultSec()
            }
        }

        binding.logout.setOnClickListener {
            showLogoutDialog(this)
        }
    }

    override fun onClick(v: View?) {
        // Dispatches on the view id; the four ids are the ones registered in onViewCreated.
        when (v?.id) {
            R.id.my_profile -> {
                // Adds to the back stack, so pressing back returns to this screen.
                FragmentHelper.replaceAndAddToBackStack(
                    context as BaseActivity,
                    R.id.container,
                    UserProfileFragment.newInstance(mNavigationPosition, isFromSettings),
                    null
                )
            }

            R.id.delete_account -> {
                if (activity != null) {
                    // Set before the sheet is shown so that onConfirm calls onAccountDelete rather
                    // than onLogout.
                    isDeleteClick = true
                    val languageSheet = LanguageSelectionBottomSheet
                        .newInstance(
                            getString(R.string.are_you_sure_you_want_to_delete_the_account),
                            "delete account dialog",
                            "delete_account"

                        )
                    languageSheet?.setOnConfirmClickListener(this)
                    languageSheet.show(childFragmentManager, "ModalBottomSheet")
                }
            }

            R.id.contact_us -> {
                if (activity != null) {
                    val subject = getString(R.string.contact_us_subject)
                    // Without a connection the tap does nothing.
                    if (NetworkUtil.isInternetOn(activity)) {
                        ApplicationUtils.postFeedBack(true, subject, activity, "contact@app.example")
                    }
                }
            }

            R.id.my_favourites -> {
                // The title falls back to an empty string when ConfigManager has no instance.
                val title =
                    if (ConfigManager.getInstance() != null) ConfigManager.getInstance().configuration.getNavTilte(
                        mNavigationPosition
                    ) else ""
                // Stays empty unless the configuration exists; otherwise it is built from section
                // 0 of this navigation position.
                var webURL = ""
                if (ConfigManager.getInstance() != null) {
                    if (ConfigManager.getInstance().configuration != null) {
                        val mNavigation: Navigation? =
                            ConfigManager.getInstance().getNavigation(mNavigationPosition)
                        val section =
                            ConfigManager.getInstance().getSection(0, mNavigationPosition)
                        webURL = ConfigManager.getInstance().configuration.getWebUrl(
                            section,
                            mNavigation
                        )
                    }
                }
                // The index of the navigation entry of type "favourite", passed on so the search
                // screen shows favourites.
                val navPos =
                    ConfigManager.getInstance().getNavigationIndexBasedOnType("favourite")
                val searchFragment =
                    SearchFragment.newInstance(title, true, webURL, navPos, 0, true)
                FragmentHelper.replaceAndAddToBackStack(
                    context as BaseActivity,
                    R.id.container,
                    searchFragment,
                    ""
                )
            }
        }
    }

    override fun onConfirm() {
        // Returns early so a delete confirmation never also triggers a logout.
        if (isDeleteClick) {
            viewModel.onAccountDelete(activity)
            return
        }
        viewModel.onLogout(activity)
    }

    companion object {
        private val TAG = LogoutFragment::class.java.name
        /**
         * Stores the two keys that onCreate reads back with requireArguments.
         */
        fun newInstance(navigationPos: Int, isFromSettings: Boolean): LogoutFragment {
            val bundle = Bundle()
            val myRoutineFragment = LogoutFragment()
            bundle.putInt("navigation_position", navigationPos)
            bundle.putBoolean("is_from_settings", isFromSettings)
            myRoutineFragment.arguments = bundle
            return myRoutineFragment
        }
        /**
         * Kept in the companion and given the fragment explicitly; it does nothing when the
         * fragment has no activity.
         */
        private fun showLogoutDialog(it : LogoutFragment){
            if (it.activity != null) {

                    // Resets the flag so that confirming this sheet logs out, even after the
                    // delete sheet was opened earlier.
                    it.isDeleteClick = false
                    val languageSheet = it.activity?.let { it1 -> LanguageSelectionBottomSheet
                        .newInstance(
                            it.getString(R.string.are_you_sure_you_want_to_logout),
                            "logout dialog",
                            "logout"
                        )
                    }
                    languageSheet?.setOnConfirmClickListener(it)
                    languageSheet?.show(it.childFragmentManager, "ModalBottomSheet")
                }

        }
    }
}
