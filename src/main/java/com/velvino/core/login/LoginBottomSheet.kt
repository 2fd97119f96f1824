/*
 * Shows a login prompt as a modal bottom sheet that opens fully expanded and can take the whole
 * screen height, and sends the user on to the login screen. newInstance stores the navigation
 * position in the arguments, and onCreateView reads it back so the click handler can pass it to
 * LoginFragment. onCreateDialog dims the background and, once the dialog is shown, stretches the
 * sheet container to full height. Cancelling the sheet and tapping the login row each send a GA4
 * click event under "login_popup".
 */
package com.velvino.core.login

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.utils.FragmentHelper

class LoginBottomSheet : BottomSheetDialogFragment() {
    /**
     * Stays -1 until onCreateView copies the argument; the click handler only reads it on a later
     * tap, so by then it holds the stored value.
     */
    private var navPosition: Int = -1

    /**
     * Only runs on cancel (back press or tap outside); the dismiss() in the login click handler
     * does not go through onCancel, so that path logs just the "signup" event.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        GA4AnalyticsHandler.ga4ClickEvent(NdtvApplication.getApplication() .applicationContext,"login_popup","user_action","close","","")
    }
    companion object {
        fun newInstance(navPosition: Int): LoginBottomSheet {
            val fragmentNew = LoginBottomSheet()

            val bundle = Bundle()
            // The key must match the one read in onCreateView, or getInt there falls back to 0.
            bundle.putInt("navigation_position", navPosition)
            fragmentNew.arguments = bundle

            return fragmentNew
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing theme keeps whatever theme the fragment was given instead of the dialog's
        // default.
        val dialog = BottomSheetDialog(requireContext(), theme)

        if (dialog.window != null){
            // 0.8f darkens the content behind the sheet to 80% dim.
            dialog.window?.setDimAmount(0.8f)
        }
        // Resizing waits until the dialog is shown, when the fragment's view has been placed
        // inside the sheet container that setupFullHeight looks up.
        dialog.setOnShowListener { dialogInterface ->
            setupFullHeight(dialogInterface as BottomSheetDialog)
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottom_sheet_login, container, false)
        val bottomSheet = view.findViewById<CardView>(R.id.bottom_sheet)
        // BottomSheetBehavior.from throws IllegalArgumentException if the CardView's layout params
        // do not carry a BottomSheetBehavior, so the layout must declare it.
        val behavior: BottomSheetBehavior<CardView> = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With collapse skipped, dragging down from expanded hides the sheet instead of stopping
        // at the peek height.
        behavior.skipCollapsed = true // Disable collapse
        val version = view.findViewById<LinearLayout>(R.id.txv_login)
        // Dismisses the sheet first, then logs the tap and replaces the activity's R.id.container
        // with LoginFragment, tagged with the "popup" login source and added to the back stack.
        version.setOnClickListener {
            dismiss()
            GA4AnalyticsHandler.ga4ClickEvent(NdtvApplication.getApplication().applicationContext,"login_popup","user_action","signup","","")
            FragmentHelper.replaceAndAddToBackStack(
                activity, R.id.container,
                LoginFragment.newInstance(navPosition, 1, loginSource = "popup"), null
            )
        }
        // If no arguments were set, navPosition stays -1; if arguments exist without the key,
        // getInt returns 0.
        val bundle = arguments
        if (bundle != null) {
            navPosition = bundle.getInt("navigation_position")
        }
        return view
    }

    /** Lets the shown sheet take the whole height, expanded. */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        // Leaves the dialog unchanged if the sheet container is not found.
        val bottomSheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        // Assigning layoutParams again, rather than only changing height, makes the view request a
        // new layout with MATCH_PARENT.
        bottomSheet.layoutParams = bottomSheet.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
        BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
    }
}
