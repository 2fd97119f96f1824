package com.velvino.core.language

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.databinding.BottomSheetIconChangeBinding
import com.velvino.core.utils.AppIconChangeHelper
import com.velvino.core.utils.PreferencesManager

/**
 * Offers the launcher icon of the reader's language. "Update" shows the new icon and switches it;
 * either answer keeps the sheet from being offered again.
 */
class IconChangeBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetIconChangeBinding.inflate(inflater, container, false)
        PreferencesManager.getInstance(requireContext()).setAppIconChangeBottomSheetVisible(true)
        updateIconView(binding.iconAsPerLanguage)
        binding.updateAppIcon.setOnClickListener {
            onUpdateIcon(binding.rectLayout, binding.secLayout, binding.iconAsPerLanguage1)
        }
        binding.iconNotChange.setOnClickListener { dismiss() }
        binding.done.setOnClickListener { dismiss() }
        return binding.root
    }

    fun updateIconView(icon: ImageView) {
        AppIconChangeHelper.changeAppIconAccordingToLang(
            requireContext(), icon, "@mipmap/ic_launcher_", R.mipmap.ic_launcher, false
        )
    }

    /**
     * The buttons give way to the new icon, sliding in. The first change only marks the consent;
     * a later one switches the launcher icon right after this click. Without an activity the
     * click does nothing, not even the analytics event.
     */
    private fun onUpdateIcon(btnContainer: LinearLayout, languageLayout: ConstraintLayout, layoutMain: ImageView) {
        val activityContext = activity ?: return
        val slideRightAnim = AnimationUtils.loadAnimation(activityContext, R.anim.slide_right_in)
        btnContainer.visibility = View.GONE
        languageLayout.visibility = View.VISIBLE
        // The duration is set after loading, so the animation resource's own duration is replaced.
        slideRightAnim.duration = 150L
        languageLayout.startAnimation(slideRightAnim)
        updateIconView(layoutMain)
        val prefs = PreferencesManager.getInstance(activityContext)
        prefs.setAppIconChange(true)
        if (prefs.isFirstTimeLangChange() == 0) {
            prefs.setFirstTimeLangChange(1)
        } else {
            Handler(Looper.getMainLooper()).postDelayed({ AppIconChangeHelper.changeAppIcon(requireActivity(), "") }, 0L)
        }
        GA4AnalyticsHandler.ga4ClickEvent(activityContext, "icon_change", "icon_consent", "Yes", "", "")
    }
}
