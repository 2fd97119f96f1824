/*
 * Wraps an activity's Window.Callback and forwards every call to the original. Back keys are taken
 * over while the hero-questions popup shows, and touch-downs outside the bot container close the
 * popup and keyboard.
 */
package com.velvino.core.ui.adapters

import android.view.KeyEvent
import android.view.MotionEvent
import android.view.Window

class OutsideDispatchInterceptor(
    private val delegate: Window.Callback,
    private val controller: NdtvBotFloaterController
) : Window.Callback by delegate {

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // While the popup shows, both back key down and up are consumed, and only the up dismisses
        // it, so the activity never sees half a back press.
        if (event.keyCode == KeyEvent.KEYCODE_BACK &&
            controller.heroQuestionsPopup?.isShowing == true
        ) {
            if (event.action == KeyEvent.ACTION_UP) {
                controller.heroQuestionsPopup?.dismiss()
            }
            return true
        }
        return delegate.dispatchKeyEvent(event)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The check runs on ACTION_DOWN only while a popup shows or the field is focused.
        if (event.action == MotionEvent.ACTION_DOWN &&
            (controller.heroQuestionsPopup?.isShowing == true || controller.txtHint.hasFocus())
        ) {
            val anchor = controller.container
            val location = IntArray(2)
            // The screen position includes the container's keyboard translation, so the bounds
            // match where it is drawn.
            anchor.getLocationOnScreen(location)

            val x = event.rawX
            val y = event.rawY
            val containerLeft = location[0]
            val containerTop = location[1]
            val containerRight = containerLeft + anchor.width
            val containerBottom = containerTop + anchor.height

            // Edges count as inside. A down at x 0 on a container spanning 0 to 1080 does not
            // dismiss.
            val inside =
                x >= containerLeft &&
                        x <= containerRight &&
                        y >= containerTop &&
                        y <= containerBottom

            if (!inside) {
                controller.dismissHeroQuestionsAndKeyboard()
            }
        }
        // Every touch, inside or outside, is still passed on to the original callback.
        return delegate.dispatchTouchEvent(event)
    }
}
