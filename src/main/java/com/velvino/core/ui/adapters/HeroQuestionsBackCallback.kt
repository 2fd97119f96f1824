/*
 * Handles back presses while registered: a showing hero-questions popup is dismissed; otherwise
 * the callback disables itself and re-sends the press so other callbacks or the activity's default
 * handling take it.
 */
package com.velvino.core.ui.adapters

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity

class HeroQuestionsBackCallback(
    private val controller: NdtvBotFloaterController,
    private val activity: FragmentActivity
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (controller.heroQuestionsPopup?.isShowing == true) {
            controller.heroQuestionsPopup?.dismiss()
        } else {
            isEnabled = false
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
