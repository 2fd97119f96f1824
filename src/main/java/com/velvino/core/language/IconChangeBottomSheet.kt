package com.velvino.core.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velvino.core.R
import com.velvino.core.databinding.BottomSheetIconChangeBinding
import com.velvino.core.utils.AppIconChangeHelper
import com.velvino.core.utils.PreferencesManager
import unnamed.ClickActionHandler

/**
 * Offers the launcher icon of the reader's language. "Update" shows the new icon and switches it
 * (ClickActionHandler 1); either answer keeps the sheet from being offered again.
 */
class IconChangeBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetIconChangeBinding.inflate(inflater, container, false)
        PreferencesManager.getInstance(requireContext()).setAppIconChangeBottomSheetVisible(true)
        updateIconView(binding.iconAsPerLanguage)
        binding.updateAppIcon.setOnClickListener(
            ClickActionHandler(1, this, binding.rectLayout, binding.secLayout, binding.iconAsPerLanguage1)
        )
        binding.iconNotChange.setOnClickListener { dismiss() }
        binding.done.setOnClickListener { dismiss() }
        return binding.root
    }

    fun updateIconView(icon: ImageView) {
        AppIconChangeHelper.changeAppIconAccordingToLang(
            requireContext(), icon, "@mipmap/ic_launcher_", R.mipmap.ic_launcher, false
        )
    }
}
