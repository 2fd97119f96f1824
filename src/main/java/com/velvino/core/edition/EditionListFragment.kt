/*
 * Shows a list of editions from a language config, which is read from preferences or downloaded
 * when preferences hold none, and reports a list screen view to analytics. onCreate reads the
 * navigation position, settings flag and section title from the arguments that newInstance puts
 * into a Bundle. onViewCreated then either fills the RecyclerView with an EditionListAdapter or,
 * when the stored config has no editions, hides the layout and calls downloadLanguageConfig. The
 * download callback saves the response, reads it back and fills the same list, while onResume sets
 * the activity title and sends an analytics label built from mEditionList.
 */
package com.velvino.core.edition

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
import com.velvino.core.config.model.Editions
import com.velvino.core.config.model.LanguageConfigApis
import com.velvino.core.config.model.Navigation
import com.velvino.core.databinding.FragmentEditionListBinding
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.PreferencesManager
import java.util.Objects
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.LogMessageBuilder

class EditionListFragment : BaseFragment() {
    /**
     * Index passed to ConfigManager.getNavigation in onCreate; it stays 0 until the arguments are
     * read.
     */
    private var mNavigationPosition = 0
    /**
     * When true, onResume turns the activity back button on and onStop turns it off again.
     */
    private var isFromSettings: Boolean = false
    /**
     * Passed to pushGA4ListScreenView; onResume sets it to false just before that call.
     */
    private var isOnPauseCalled = false
    private var mNavigation: Navigation? = null
    /**
     * Section title from the arguments; when non-empty it is used as the activity title instead of
     * the navigation title and is added to the analytics label.
     */
    private var mSectionTitle: String? = null
    private var mNavTitle: String? = null

    private var _binding: FragmentEditionListBinding? = null
    /**
     * Editions shown in the list, set in onViewCreated or in the download callback, and read by
     * onResume to find the title of the saved edition.
     */
    var mEditionList: MutableList<Editions>? = null
    /**
     * Started before the request and stopped in both onResponse and onFailure, so it times the
     * download whether it succeeds or fails.
     */
    var myTrace: Trace? = null

    /**
     * Fetches the language config from the url of the "appurls" custom api object; no request is
     * made when that object is absent or its url is empty.
     */
    fun downloadLanguageConfig(context: Context) {
        val api = ConfigManager.getInstance().getCustomApiObj("appurls")
        api?.let {
            LogUtils.LOGD("LanguageListFragment", " Downloading *********LanguageConfig*********" + api + ".url")
            myTrace =
                FirebasePerformance.getInstance().newTrace("language_config_download_time_start")
            myTrace?.start()

            // This check guards the !! on api.url below.
            if (!TextUtils.isEmpty(api.url))
                RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
                    .getLanguageConfig(api.url!!)
                    .enqueue(object : Callback<LanguageConfigApis?> {
                        override fun onResponse(
                            call: Call<LanguageConfigApis?>,
                            response: Response<LanguageConfigApis?>
                        ) {
                            LogUtils.LOGD(
                                "LanguageConfig",
                                "Response config :" + response.message() + " : " + response.body()
                            )
                            // The "appurls" object is looked up again when the response arrives,
                            // and its ads version is stored as the language config version only if
                            // it is still present.
                            val sharedPrefsApi = ConfigManager.getInstance().getCustomApiObj("appurls")
                            if (sharedPrefsApi != null) {
                                PreferencesManager.getInstance(context)
                                    .saveLanguageConfigVersion(sharedPrefsApi.getAdsVersionFloat())
                            }
                            // The body is saved even when it is null, then read back from
                            // preferences, so the list is built from the same stored value that
                            // onViewCreated reads.
                            PreferencesManager.getInstance(context).saveLanguageConfig(response.body())

                            val result =
                                PreferencesManager.getInstance(context).languageConfig
                            if (result != null) {
                                mEditionList = result.getEditions()
                                // A null or empty edition list hides the language layout rather
                                // than showing an empty list.
                                if (mEditionList != null && mEditionList!!.isNotEmpty()) {
                                    _binding!!.preferredLanguageLayout.visibility = View.VISIBLE
                                    val layoutManager = LinearLayoutManager(
                                        activity
                                    )
                                    _binding!!.editionList.setLayoutManager(layoutManager)
                                    // The adapter is built only while the fragment has an
                                    // activity; otherwise setAdapter receives null.
                                    _binding!!.editionList.setAdapter(
                                        activity?.let {
                                            EditionListAdapter(
                                                it, Objects.requireNonNull(
                                                    childFragmentManager
                                                ), mEditionList
                                            )
                                        })
                                } else {
                                    _binding!!.preferredLanguageLayout.visibility = View.GONE
                                }
                            } else {
                                _binding!!.preferredLanguageLayout.visibility = View.GONE
                            }
                            // Stopped after the list is built, so the trace also covers saving and
                            // reading back the config.
                            myTrace?.stop()
                        }

                        override fun onFailure(
                            call: Call<LanguageConfigApis?>,
                            t: Throwable
                        ) {
                            // On failure the fragment only logs and stops the trace; the layout
                            // stays hidden as onViewCreated left it.
                            LogMessageBuilder.logMessage("Download failed :", t.message, "LanguageConfig")
                            myTrace?.stop()
                        }
                    })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment was created without arguments, so instances
        // should come from newInstance.
        mNavigationPosition = requireArguments().getInt("navigation_position")
        isFromSettings = requireArguments().getBoolean("is_from_settings")

        // Supplies the title used in onResume; when this is null the activity title is left
        // unchanged.
        mNavigation = ConfigManager.getInstance().getNavigation(mNavigationPosition)

        // A missing key or a stored null both give the empty string here.
        mSectionTitle = requireArguments().getString("section_name", "")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditionListBinding.inflate(inflater, container, false)
        // The cast throws a ClassCastException if the host activity is not a BaseActivity.
        if (activity != null) {
            (activity as BaseActivity).hideLangLogo()
        }
        return _binding!!.root
    }

    override fun onResume() {
        super.onResume()
        if (mNavigation != null) {
            val navTitle: String? = mNavigation!!.title
            // The title and back button are updated only when the navigation title is non-empty
            // and the host is a BaseActivity.
            if (!TextUtils.isEmpty(navTitle) && activity != null && activity is BaseActivity) {
                mNavTitle = navTitle
                if (!TextUtils.isEmpty(mSectionTitle)) {
                    activity?.title = mSectionTitle
                } else {
                    activity?.title = mNavTitle
                }
                if (isFromSettings) (activity as BaseActivity?)!!.enableBackButton(true)
                activity?.invalidateOptionsMenu()
            }
        }
        isOnPauseCalled = false

        // Analytics is sent only once editions are loaded, so a resume that happens before the
        // download finishes sends nothing.
        if (activity != null && mEditionList != null && mEditionList!!.isNotEmpty()) {
            var editionName: String? = mNavTitle

            val editionAbb: String? = PreferencesManager.getInstance(activity).editionAbb
            var editionTitle: String? = ""

            // Finds the title of the edition whose abb matches the saved editionAbb, ignoring
            // case; if none match, the title stays "".
            for (edition in mEditionList!!) {
                if (edition?.abb.equals(editionAbb, ignoreCase = true)) {
                    editionTitle = edition?.title
                    break
                }
            }
            val gaLabel: String
            // Example: with nav title "News", section "Sports" and edition "English", the label is
            // "News - Sports - English" and editionName is "Sports"; with no section it is "News -
            // English" and editionName is "News".
            if (!TextUtils.isEmpty(mSectionTitle)) {
                gaLabel = mNavTitle + " - " + mSectionTitle + " - " + editionTitle
                editionName = mSectionTitle

            } else {
                gaLabel = mNavTitle + " - " + editionTitle
            }

            GA4AnalyticsHandler.pushGA4ListScreenView(
                activity,
                gaLabel,
                "EditionListFragment",
                editionName,
                "",
                isOnPauseCalled,
                ""
            )
        }
    }

    override fun onStop() {
        super.onStop()
        // Undoes the enableBackButton(true) made in onResume for screens opened from settings.
        if (activity != null && activity is BaseActivity && isFromSettings) {
            (activity as BaseActivity?)!!.enableBackButton(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The stored config is used first; a download starts only when it is absent or has no
        // editions.
        val result =
            PreferencesManager.getInstance(context).languageConfig
        if (result != null) {
            mEditionList = result.getEditions()
            if (mEditionList == null || mEditionList!!.isEmpty()) {
                _binding!!.preferredLanguageLayout.visibility = View.GONE
                requireContext()?.let { downloadLanguageConfig(it) }
            } else {
                val layoutManager = LinearLayoutManager(activity)
                _binding!!.editionList.layoutManager = layoutManager
                _binding!!.editionList.adapter = EditionListAdapter(
                    Objects.requireNonNull(
                        requireActivity()
                    ),
                    Objects.requireNonNull(childFragmentManager),
                    Objects.requireNonNull(mEditionList)
                )
            }
        } else {
            _binding!!.preferredLanguageLayout.visibility = View.GONE
            requireContext()?.let { downloadLanguageConfig(it) }
        }
    }

    companion object {
        private val TAG: String = EditionListFragment::class.java.name

        /**
         * Puts the three argument keys that onCreate reads into the fragment's Bundle.
         */
        fun newInstance(
            navigationPos: Int,
            isFromSettings: Boolean,
            sectionTitle: String?
        ): EditionListFragment {
            val bundle = Bundle()
            val fragment = EditionListFragment()
            bundle.putInt("navigation_position", navigationPos)
            bundle.putBoolean("is_from_settings", isFromSettings)
            bundle.putString("section_name", sectionTitle)
            fragment.arguments = bundle
            return fragment
        }
    }
}
