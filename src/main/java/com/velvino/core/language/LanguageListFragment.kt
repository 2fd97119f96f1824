/*
 * Shows the language list from the cached language config, or downloads the config when the cache
 * has no languages. onCreate reads the arguments that newInstance stored, and onViewCreated picks
 * the cache or a download. The download callback stores the config and its version, reads the list
 * back from preferences and fills the RecyclerView. onResume titles the host activity and sends a
 * GA4 screen view once the list is loaded; onStop turns the back button off again for the settings
 * entry.
 */
package com.velvino.core.language

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.LanguageConfigApis
import com.velvino.core.config.model.Navigation
import com.velvino.core.databinding.FragmentLanguageListBinding
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.PreferencesManager
import java.util.HashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.LogMessageBuilder

/**
 * Lists the languages of the language config, cached or downloaded when missing; a tap on another
 * language asks to switch in the language sheet.
 */
class LanguageListFragment : BaseFragment() {
    private var mNavigationPosition = 0
    private var isFromSettings: Boolean = false
    private var isOnPauseCalled = false
    private var mNavigation: Navigation? = null
    private var mSectionTitle: String? = null
    private var mNavTitle: String? = null
    private var deepLinkedLanguageID: String? = null

    private var _binding: FragmentLanguageListBinding? = null
    /**
     * Each entry is a map read by key: "abb" is matched against the saved language and "title"
     * goes into the analytics label.
     */
    var mLanguageList: List<HashMap<String, String>>? = null
    /**
     * Started when a download begins and stopped on either the reply or the failure.
     */
    var myTrace: Trace? = null

    fun downloadLanguageConfig(context: Context) {
        // Without an "appurls" custom api nothing is downloaded and no trace is started.
        val api = ConfigManager.getInstance().getCustomApiObj("appurls")
        api?.let {
            LogUtils.LOGD("LanguageListFragment", " Downloading *********LanguageConfig*********" + api + ".url")
            myTrace =
                FirebasePerformance.getInstance().newTrace("language_config_download_time_start")
            myTrace?.start()

            // An empty url sends no request.
            if (!TextUtils.isEmpty(api.url))
                RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
                    .getLanguageConfig(api.url!!)
                    .enqueue(object : Callback<LanguageConfigApis?> {
                        override fun onResponse(
                            call: Call<LanguageConfigApis?>,
                            response: Response<LanguageConfigApis?>
                        ) {
                            // The version is read from the "appurls" api again at reply time and
                            // saved next to the config.
                            val sharedPrefsApi = ConfigManager.getInstance().getCustomApiObj("appurls")
                            if (sharedPrefsApi != null) {
                                PreferencesManager.getInstance(context)
                                    .saveLanguageConfigVersion(sharedPrefsApi.getAdsVersionFloat())
                            }
                            PreferencesManager.getInstance(context).saveLanguageConfig(response.body())
                            // The list is taken from the config read back from preferences, so the
                            // screen shows what was stored.
                            val result = PreferencesManager.getInstance(context).languageConfig
                            mLanguageList = result?.getLanguages()
                            // A null or empty list keeps the preferred language layout hidden;
                            // otherwise the layout is shown and the adapter is set.
                            if (mLanguageList != null && mLanguageList!!.isNotEmpty()) {
                                _binding!!.preferredLanguageLayout.visibility = View.VISIBLE
                                showLanguages()
                            } else {
                                _binding!!.preferredLanguageLayout.visibility = View.GONE
                            }
                            myTrace?.stop()
                        }

                        override fun onFailure(
                            call: Call<LanguageConfigApis?>,
                            t: Throwable
                        ) {
                            LogMessageBuilder.logMessage("Download failed :", t.message, "LanguageConfig")
                            myTrace?.stop()
                        }
                    })
        }
    }

    private fun showLanguages() {
        _binding!!.languageList.layoutManager = LinearLayoutManager(activity)
        // With no activity the adapter is null and the list stays empty.
        _binding!!.languageList.adapter = activity?.let {
            LanguageListAdapter(it, childFragmentManager, mLanguageList!!, deepLinkedLanguageID)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment was made without arguments, so the fragment
        // must come from newInstance.
        mNavigationPosition = requireArguments().getInt("navigation_position")
        isFromSettings = requireArguments().getBoolean("is_from_settings")
        // Bundle.getString returns the default for a missing or null value, so a null id from
        // newInstance becomes "".
        deepLinkedLanguageID = requireArguments().getString("deep_linked_language_id", "")
        mNavigation = ConfigManager.getInstance().getNavigation(mNavigationPosition)
        mSectionTitle = requireArguments().getString("section_name", "")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLanguageListBinding.inflate(inflater, container, false)
        if (activity != null) {
            (activity as BaseActivity).hideLangLogo()
        }
        return _binding!!.root
    }

    override fun onResume() {
        super.onResume()
        if (mNavigation != null) {
            val navTitle: String? = mNavigation!!.title
            if (!TextUtils.isEmpty(navTitle) && activity != null && activity is BaseActivity) {
                mNavTitle = navTitle
                // A section title, when present, wins over the navigation title.
                if (!TextUtils.isEmpty(mSectionTitle)) {
                    activity?.title = mSectionTitle
                } else {
                    activity?.title = mNavTitle
                }
                // The back button is turned on only for the settings entry; onStop turns it off
                // for the same case.
                if (isFromSettings) (activity as BaseActivity?)!!.enableBackButton(true)
                activity?.invalidateOptionsMenu()
            }
        }
        // Reset here, so the screen view below is sent with false.
        isOnPauseCalled = false

        // On a first open that downloads, the list is still null at this resume, so the screen
        // view waits for a later resume.
        if (activity != null && mLanguageList != null && mLanguageList!!.isNotEmpty()) {
            val languageAbb: String? = PreferencesManager.getInstance(activity).language
            // Matches the saved language code ignoring case, e.g. a saved "EN" finds the entry
            // whose "abb" is "en"; with no match the title is "".
            val languageTitle: String? = mLanguageList!!.firstOrNull {
                it["abb"].equals(languageAbb, ignoreCase = true)
            }?.get("title") ?: ""
            // E.g. navigation "Settings", section "Language" and title "Hindi" give "Settings -
            // Language - Hindi"; without a section the label is "Settings - Hindi".
            val gaLabel: String = if (!TextUtils.isEmpty(mSectionTitle)) {
                mNavTitle + " - " + mSectionTitle + " - " + languageTitle
            } else {
                mNavTitle + " - " + languageTitle
            }
            GA4AnalyticsHandler.pushGA4ListScreenView(
                activity,
                gaLabel,
                GA4AnalyticsHandler.KEYS.SCREEN_NAME_LANGUAGE_LISTING,
                if (!TextUtils.isEmpty(mSectionTitle)) mSectionTitle else mNavTitle,
                "",
                isOnPauseCalled,
                ""
            )
        }
    }

    override fun onStop() {
        super.onStop()
        if (activity != null && activity is BaseActivity && isFromSettings) {
            (activity as BaseActivity?)!!.enableBackButton(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cached language config is used first; a download starts only when it is missing or
        // has no languages.
        mLanguageList = PreferencesManager.getInstance(context).languageConfig?.getLanguages()
        if (mLanguageList == null || mLanguageList!!.isEmpty()) {
            // Hidden until the download's reply has languages to show.
            _binding!!.preferredLanguageLayout.visibility = View.GONE
            downloadLanguageConfig(requireContext())
        } else {
            showLanguages()
        }
    }

    companion object {
        /**
         * The bundle keys must match the ones onCreate reads.
         */
        fun newInstance(
            navigationPos: Int,
            isFromSettings: Boolean,
            deepLinkedLanguageId: String?,
            sectionTitle: String?
        ): LanguageListFragment {
            val bundle = Bundle()
            val fragment = LanguageListFragment()
            bundle.putInt("navigation_position", navigationPos)
            bundle.putBoolean("is_from_settings", isFromSettings)
            bundle.putString("deep_linked_language_id", deepLinkedLanguageId)
            bundle.putString("section_name", sectionTitle)
            fragment.arguments = bundle
            return fragment
        }
    }
}
