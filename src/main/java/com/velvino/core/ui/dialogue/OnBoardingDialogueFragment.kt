/*
 * Shows a full-screen dialog whose web page lets the user pick an app language, and turns taps on
 * the page's custom-scheme links into app actions. newInstance puts the page URL into the
 * arguments. onCreate reads that URL and sets the theme that onCreateDialog's window uses, and
 * onCreateView loads the URL into the web view. Link taps go through shouldOverrideUrlLoading,
 * which either closes the dialog and keeps the stored language, or saves a new language, clears
 * notifications and language-bound preferences, and relaunches the host activity in a fresh task.
 * GA4 and Comscore events are sent on launch and for each language outcome.
 */
package com.velvino.core.ui.dialogue

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import com.velvino.core.R
import com.velvino.core.analytics.ComscoreHandler
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.io.viewmodel.BreakingSSELiveData
import com.velvino.core.ui.BaseActivity
import com.velvino.core.utils.LocaleHelper
import com.velvino.core.utils.LocaleManager
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.saveEditionName
import com.velvino.core.utils.setWebViewDarkMode
import com.velvino.core.views.VideoEnabledWebview
import java.util.regex.Pattern
import unnamed.DialogKeyListener

class OnBoardingDialogueFragment : DialogFragment() {

    /**
     * Page to load. It is set only from the "url_string" argument, so it stays null unless the
     * fragment was built through newInstance or given that argument by hand; onCreateView then
     * throws at loadUrl.
     */
    private var mUrl: String? = null

    private lateinit var webView: VideoEnabledWebview

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreateDialog reads this theme through theme, so the call must run before the dialog is
        // created, which the fragment lifecycle ensures.
        setStyle(STYLE_NORMAL, R.style.OnBoardingFullScreenTheme)

        arguments?.let {
            mUrl = it.getString("url_string")
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), theme)
        val window = dialog.window
        window?.apply {
            // Window features must be requested before the dialog gets its content view, so this
            // is done right after construction.
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawableResource(R.color.background)
            // With the translucent and no-limits flags cleared, the window stays inside the system
            // bars and paints their backgrounds itself.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        return dialog
    }

    companion object {
        /**
         * This is the way to supply the URL that onCreateView dereferences with !!.
         */
        fun newInstance(url: String): OnBoardingDialogueFragment {
            val args = Bundle().apply {
                putString("url_string", url)
            }
            return OnBoardingDialogueFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Reports the language code to GA4 and Comscore. It is called in each branch of the link
     * handler that ends a selection: the close link, the same language and a new language.
     */
    private fun sendLanguageSelectionGA(language: String) {
        GA4AnalyticsHandler.ga4ClickEvent(
            requireContext(),
            "default_language_selection",
            "selected_language", language,
            "", ""
        )
        ComscoreHandler.notifyEvent("ns_category", language)
    }

    @SuppressLint("AddJavascriptInterface", "SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.onboarding_dialog, container, false)
        GA4AnalyticsHandler.pushGA4ListScreenView(
            requireContext(),
            "Onboard Launch",
            "OnBoardingDialogueFragment",
            "Onboard Launch", "", false, ""
        )
        // Zoom controls are built in but hidden while zoom support is off. JavaScript and cookies,
        // including third-party cookies, are enabled for the page.
        webView = view.findViewById(R.id.webView)
        webView.setMixedContentAllowed(true)
        webView.setCookiesEnabled(true)
        webView.setThirdPartyCookiesEnabled(true)
        webView.settings.setBuiltInZoomControls(true)
        webView.settings.setDisplayZoomControls(false)
        webView.settings.setJavaScriptEnabled(true)
        webView.settings.loadsImagesAutomatically = true
        webView.settings.setSupportZoom(false)
        webView.setBackgroundColor(requireContext().getColor(R.color.author_drawable_color_2))
        webView.setWebViewDarkMode()
        webView.loadUrl(mUrl!!)
        webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A null request becomes the string "null". That string is non-empty and holds no
                // scheme link, so with a BaseActivity host it reaches the plain dismiss below.
                val urls = request?.url.toString()
                LogUtils.LOGD("shouldOverrideUrlLoading", "shouldOverrideUrlLoading is called:$urls")
                // Only navigations whose hit test reports a known element type (above 0,
                // UNKNOWN_TYPE) are handled. All others are swallowed by the final return true.
                if (view != null && view.hitTestResult != null && view.hitTestResult.type > 0) {
                    if (!TextUtils.isEmpty(urls)) {
                        val isCloseLangOptScreen = urls.contains("ndtv://closelang")
                        if (isCloseLangOptScreen) {
                            // The close link keeps the stored language, reports it and asks the
                            // host to add navigation. The dismiss is posted 500 ms later on the
                            // main thread.
                            if (activity != null && activity is BaseActivity) {
                                val selectedLang = PreferencesManager.getInstance(
                                    requireContext()
                                ).language
                                sendLanguageSelectionGA(selectedLang)
                                LocaleHelper()
                                (activity as BaseActivity).addNavigation(true)
                            }
                            Handler(Looper.getMainLooper()).postDelayed({ dismiss() }, 500)
                            return true
                        }
                        // Any other link is acted on only for a BaseActivity host. For any other
                        // host nothing happens and the dialog stays open.
                        if (activity is BaseActivity) {
                            if (urls.contains("ndtv://")) {
                                // Example: the scheme prefix followed by "hi" splits into an empty
                                // string and "hi", giving size 2 and language "hi". The bare
                                // prefix splits into two empty strings, the trailing one is
                                // dropped, the size is 1, and only the dismiss below runs.
                                val splitUrl = urls.split(
                                    Pattern.compile("ndtv://").toRegex()
                                ).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                                if (splitUrl.size > 1 && activity != null) {
                                    val language = splitUrl[1]
                                    val currentLanguage = PreferencesManager.getInstance(activity).language
                                    // Picking the language that is already stored is handled like
                                    // the close link, with no restart.
                                    if (currentLanguage == language) {
                                        sendLanguageSelectionGA(language)
                                        if (activity != null && activity is BaseActivity) {
                                            LocaleHelper()
                                            (activity as BaseActivity).addNavigation(true)
                                        }
                                        Handler(Looper.getMainLooper()).postDelayed(
                                            { dismiss() },
                                            500
                                        )
                                        return true
                                    }
                                    // A new language and its locale are persisted before the
                                    // restart so that the relaunched activity starts with them.
                                    sendLanguageSelectionGA(language)
                                    PreferencesManager.getInstance(activity).language = language
                                    LocaleManager.setNewLocale(activity!!, language)
                                    PreferencesManager.getInstance(activity).setEditionAbb("url")
                                    saveEditionName(activity!!)

                                    // The receiver is unregistered and every posted notification
                                    // is cancelled before the task is rebuilt.
                                    BreakingSSELiveData.getInstance().unRegisterReceiver()
                                    val manager =
                                        activity?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                                    manager.cancelAll()
                                    PreferencesManager.getInstance(activity!!)
                                        .resetPreferencesOnLanguageSwitch(true)
                                    // Reuses the host's own launch intent with its extras wiped,
                                    // so only language_change and an empty "Notification Hub"
                                    // extra reach the restarted activity. NEW_TASK together with
                                    // CLEAR_TASK finishes the existing task and starts it fresh.
                                    val i = activity!!.intent
                                    i.replaceExtras(Bundle())
                                    i.putExtra("language_change", true)
                                    PreferencesManager.getInstance(context)
                                        .setTimeOfLangChange(System.currentTimeMillis())
                                    PreferencesManager.getInstance(activity)
                                        .setAppIconChangeBottomSheetVisible(false)
                                    i.putExtra("Notification Hub", "")
                                    startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))


                                }
                            }
                            // Reached for non-close links on a BaseActivity host, including after
                            // the restart has been started. It dismisses at once, without the 500
                            // ms delay.
                            dismiss()
                        }
                    }
                }
                // Always returns true, so the web view never follows a link itself; every
                // navigation ends here or at an earlier return true.
                return true
            }
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // Installed again on each resume, once onCreateDialog has created the dialog.
        dialog!!.setOnKeyListener(DialogKeyListener())
    }

    override fun onStart() {
        super.onStart()
        // Set the dialog to be full screen
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

}
