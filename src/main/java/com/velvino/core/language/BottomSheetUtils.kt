package com.velvino.core.language

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Sets the state of a shown bottom sheet dialog's own sheet. */
object BottomSheetUtils {
    fun setupRatio(bottomSheetDialog: BottomSheetDialog, state: Int) {
        val bottomSheet = bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        BottomSheetBehavior.from(bottomSheet).state = state
    }
}
