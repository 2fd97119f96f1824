/*
 * Audio focus listener whose callback ignores every focus change it receives.
 */
package com.velsalin.fireworklibrary

import android.media.AudioManager

internal class AbandonAudioFocusChangeListener : AudioManager.OnAudioFocusChangeListener {
    override fun onAudioFocusChange(focusChange: Int) {

    }
}
