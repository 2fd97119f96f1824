/*
 * Shows layout_registration as a bottom-sheet dialog that opens fully expanded and logs a GA4
 * "close" event when the user cancels it. newInstance stores a navigation position in the fragment
 * arguments, and onCreateView reads it back into navPosition. Expansion is applied in two places:
 * to the dialog's own design_bottom_sheet container once the dialog is shown, and to the CardView
 * in the inflated layout.
 */
package com.velvino.core.login

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler

class RegistrationBottomSheet : BottomSheetDialogFragment() {

    /**
     * Stays -1 only when the fragment has no arguments. If arguments exist but lack the key,
     * getInt returns 0.
     */
    private var navPosition: Int = -1

    companion object {
        fun newInstance(navPosition: Int): RegistrationBottomSheet {
            val fragment = RegistrationBottomSheet()
            val args = Bundle()
            // The position goes in arguments rather than a constructor because arguments are
            // restored when the system recreates the fragment.
            args.putInt("navigation_position", navPosition)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // onCancel runs for back presses and outside taps, not for a direct dismiss() call, so
        // those closes are not logged.
        GA4AnalyticsHandler.ga4ClickEvent(
            NdtvApplication.getApplication().applicationContext,
            "login_popup",
            "user_action",
            "close",
            "",""
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)

        dialog.window?.setDimAmount(0.8f)

        // Open the sheet fully once it is shown
        dialog.setOnShowListener { shownDialog ->
            val bottomSheet = (shownDialog as BottomSheetDialog)
                .findViewById<View>(com.velvino.core.R.id.design_bottom_sheet)
            // If the container is not found, the sheet keeps its default state.
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.layout_registration, container, false)
        val bottomSheet = view.findViewById<CardView>(R.id.bottom_sheet)
        // BottomSheetBehavior.from throws unless bottom_sheet's layout params carry a
        // BottomSheetBehavior, as they do inside a CoordinatorLayout.
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // A downward drag from expanded then goes straight to hidden instead of stopping at
        // collapsed.
        behavior.skipCollapsed = true

        arguments?.let {
            navPosition = it.getInt("navigation_position")
        }
        return view
    }
}
