/*
 * Shows a confirmation sheet for three kinds of request, chosen by the "type" argument: switching
 * edition, logging out or deleting the account, or switching language or channel. newInstance
 * packs name, code and type into the fragment arguments, and onCreateView copies them into fields.
 * The same type then picks both the prompt text and the branch that applyChoice runs on confirm.
 * Edition and language confirmations write to PreferencesManager, send GA4 and Comscore events,
 * and go through restartHome, which relaunches HomeActivity in a cleared task. Logout and delete
 * confirmations only call the listener given to setOnConfirmClickListener.
 */
package com.velvino.core.language

import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velvino.core.R
import com.velvino.core.analytics.ComscoreHandler
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.io.viewmodel.BreakingSSELiveData
import com.velvino.core.logout.OnLogoutConfirmClick
import com.velvino.core.ui.HomeActivity
import com.velvino.core.utils.AppIconChangeHelper
import com.velvino.core.utils.LocaleManager
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.saveEditionName

class LanguageSelectionBottomSheet : BottomSheetDialogFragment() {
    /**
     * Reading this lateinit before setOnConfirmClickListener has been called throws, so logout and
     * delete_account sheets must get a listener before their confirm button is pressed.
     */
    private lateinit var confirmClickListener: OnLogoutConfirmClick
    private var name: String? = null
    /**
     * Stays empty if the sheet has no arguments; an empty code falls to the else branch of the
     * when below.
     */
    private var code: String = ""
    private var type: String? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        // setupRatio runs in the show listener, so the dialog's sheet already exists when it is
        // applied.
        bottomSheetDialog.setOnShowListener { dialogInterface ->
            BottomSheetUtils.setupRatio(
                dialogInterface as BottomSheetDialog,
                BottomSheetBehavior.STATE_EXPANDED
            )
        }
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view: View = inflater.inflate(R.layout.language_selection_bottom_sheet, container, false)
        // The "code" key must hold a non-null string, or the !! throws; newInstance always puts
        // the code it is given.
        if (arguments != null) {
            name = requireArguments().getString("author_name")
            code = requireArguments().getString("code")!!
            type = requireArguments().getString("type")
        }

        // init the bottom sheet behavior
        val bottomSheetBehavior = BottomSheetBehavior.from(view.findViewById<LinearLayout>(R.id.bottom_sheet))
        // change the state of the bottom sheet
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // skip the collapsed state when hiding
        bottomSheetBehavior.skipCollapsed = true

        val message: AppCompatTextView = view.findViewById(R.id.message)
        val yes: AppCompatTextView = view.findViewById(R.id.confirm)
        val no: AppCompatTextView = view.findViewById(R.id.cancel)

        // The checks here run in the same order as in applyChoice (edition, then logout or
        // delete_account, then the language case), so the text shown always matches the action
        // taken.
        if (!TextUtils.isEmpty(type) && type.equals("edition")){

            // For an edition switch, the wording follows the saved app language rather than the
            // code argument.
            val isHindi = PreferencesManager.getInstance(activity).getLanguage().equals("hi");
            if (isHindi) {
                message.text = "NDTV के " + name + " एडिशन पर स्विच करे"
                yes.text = "ठीक है"
                no.text = "रद्द करें"
            } else {
                message.text = "Switching to NDTV's $name Edition"
                yes.text = "Ok"
                no.text = "Cancel"
            }

        } else if(!TextUtils.isEmpty(type) && (type.equals("logout") || type.equals("delete_account"))) {
            // For logout and delete_account, the name argument carries the whole message to
            // display.
            message.text = name
            yes.text = "Yes"
            no.text = "No"
        } else{
            // The code picks the prompt language: "hi", "mp" and "rj" get Hindi text, while "en",
            // any other value and the empty default get English.
            when (code) {
                "en" -> {
                    // The condition compares two fixed strings, so the same message is chosen on
                    // every run.
                    message.text = if ("ndtv".equals("cricketen", true)) {
                        "Would you like to use $name as your primary language?"
                    } else {
                        "Would you like to use $name as your primary channel?"
                    }
                    yes.text = "Ok"
                    no.text = "Cancel"
                }
                "hi" -> {
                    message.text = if ("ndtv".equals("cricketen", true)) {
                        "क्या आप ऐप पर अपनी प्राथमिक भाषा के रूप में $name का उपयोग करना चाहेंगे?"
                    } else {
                        "क्या आप ऐप पर अपने प्राथमिक चैनल के रूप में $name का उपयोग करना चाहेंगे?"
                    }
                    yes.text = "ठीक है"
                    no.text = "रद्द करें"
                }
                "mp" -> {
                    message.text = ("क्या आप ऐप पर अपने प्राथमिक चैनल के रूप में $name का उपयोग करना चाहेंगे?")
                    yes.text = "ठीक है"
                    no.text = "रद्द करें"
                }
                "rj" -> {
                    message.text = ("क्या आप ऐप पर अपने प्राथमिक चैनल के रूप में $name का उपयोग करना चाहेंगे?")
                    yes.text = "ठीक है"
                    no.text = "रद्द करें"
                }
                else -> {
                    message.text = "Would you like to use $name as your primary channel?"
                    yes.text = "Ok"
                    no.text = "Cancel"
                }
            }
        }

        yes.setOnClickListener {
            // The sheet passes itself in, because applyChoice is in the companion object and reads
            // this instance's private fields.
            applyChoice(this)
        }
        // Cancel only closes the sheet, with no preference change and no listener call.
        no.setOnClickListener { v: View? ->
            dismiss()
        }
        return view
    }

    fun setOnConfirmClickListener(onConfirmClickListener: OnLogoutConfirmClick) {
        this.confirmClickListener = onConfirmClickListener
    }

    companion object {
        /**
         * Values go into the arguments Bundle rather than straight into fields, so they can be
         * read again when the fragment is recreated; the keys must match the ones read in
         * onCreateView.
         */
        fun newInstance(name: String?, code: String, type: String?) = LanguageSelectionBottomSheet().apply {
            arguments = Bundle().apply {
                putString("author_name", name)
                putString("code", code)
                putString("type", type)
            }
        }

        @JvmStatic
        fun applyChoice(languageChoiceBottomSheet: LanguageSelectionBottomSheet){
            if (!TextUtils.isEmpty(languageChoiceBottomSheet.type) && languageChoiceBottomSheet.type.equals("edition")){
                // An edition switch forces the language to "en". For example, with a saved
                // language of "hi" the language becomes "en" and the restart uses "en" with the
                // locale changed; if the language is already "en", the restart passes the edition
                // code and leaves the locale alone.
                var isLangChange: Boolean = false;
                if (PreferencesManager.getInstance(languageChoiceBottomSheet.activity).getLanguage() != "en"){
                    PreferencesManager.getInstance(languageChoiceBottomSheet.activity).setLanguage("en")
                    isLangChange = true;
                }
                PreferencesManager.getInstance(languageChoiceBottomSheet.requireActivity()).setEditionAbb(languageChoiceBottomSheet.code)
                PreferencesManager.getInstance(languageChoiceBottomSheet.requireActivity()).setEditionName(languageChoiceBottomSheet.name)
                GA4AnalyticsHandler.ga4ClickEvent(
                    languageChoiceBottomSheet.requireActivity(),
                    "edition_switch",
                    "edition",
                    languageChoiceBottomSheet.name,
                    "",
                    ""
                )
                // Comscore gets the edition code here, while the language branch below sends the
                // newly saved language.
                ComscoreHandler.notifyEvent("ns_category", languageChoiceBottomSheet.code)
                languageChoiceBottomSheet.dismiss()
                if (isLangChange) {
                    restartHome(languageChoiceBottomSheet.requireActivity(), "en", true)
                } else {
                    restartHome(languageChoiceBottomSheet.requireActivity(), languageChoiceBottomSheet.code, false)
                }
            }  else if(!TextUtils.isEmpty(languageChoiceBottomSheet.type) && (languageChoiceBottomSheet.type.equals("logout") || languageChoiceBottomSheet.type.equals("delete_account"))) {
                // The listener runs before dismiss, so it still sees a live sheet.
                languageChoiceBottomSheet.confirmClickListener.onConfirm();
                languageChoiceBottomSheet.dismiss()
            } else {
                // The language is saved before the edition abbreviation, the edition name and the
                // events, so the Comscore call below reads the new value.
                PreferencesManager.getInstance(languageChoiceBottomSheet.requireActivity()).setLanguage(languageChoiceBottomSheet.code)
                PreferencesManager.getInstance(languageChoiceBottomSheet.activity).setEditionAbb("url")
                saveEditionName(languageChoiceBottomSheet.requireContext());
                GA4AnalyticsHandler.ga4ClickEvent(
                    languageChoiceBottomSheet.requireActivity(),
                    "language_switch",
                    "channel",
                    languageChoiceBottomSheet.name,
                    "",
                    ""
                )
                ComscoreHandler.notifyEvent(
                    "ns_category",
                    PreferencesManager.getInstance(languageChoiceBottomSheet.activity).getLanguage()
                )
                languageChoiceBottomSheet.dismiss()
                // This branch always passes true, so restartHome always applies the new locale for
                // a language switch.
                restartHome(languageChoiceBottomSheet.requireActivity(), languageChoiceBottomSheet.code, true)
            }
        }

        /**
         * Resets the app around a new language or edition and relaunches home; isVernacular
         * controls both the locale change and what resetPreferencesOnLanguageSwitch is told.
         */
        fun restartHome(activity: FragmentActivity, languageCode: String, isVernacular: Boolean){
            if (isVernacular) {
                LocaleManager.setNewLocale(activity, languageCode);
            }
            val notificationManager =
                activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Removes every notification the app has posted.
            notificationManager.cancelAll()
            PreferencesManager.getInstance(activity).resetPreferencesOnLanguageSwitch(isVernacular)
            val homeActivityIntent = Intent(activity, HomeActivity::class.java)
            // replaceExtras(Bundle()) leaves the intent with no extras, so only the two extras
            // added next reach HomeActivity.
            homeActivityIntent.replaceExtras(Bundle())
            homeActivityIntent.putExtra("language_change", true)
            homeActivityIntent.putExtra("Notification Hub", "")
            AppIconChangeHelper.setDefaultIcon(activity)
            // The current time in milliseconds is stored as the moment of the switch.
            PreferencesManager.getInstance(activity).setTimeOfLangChange(System.currentTimeMillis());
            PreferencesManager.getInstance(activity).setAppIconChangeBottomSheetVisible(false)
            // The breaking-news receiver is unregistered before the activity finishes.
            BreakingSSELiveData.getInstance().unRegisterReceiver()
            activity.finish()
            // FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_CLEAR_TASK clears the existing task, so
            // HomeActivity starts as the root of a fresh back stack.
            activity.startActivity(homeActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }
}
