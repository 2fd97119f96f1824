/*
 * Keeps one CommonPlayerController per ViewModel, built on first access and released when the
 * ViewModel is cleared.
 */
package com.velvino.core.ui.player

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class CommonPlayerViewModel(
    application: Application,
    private val config: PlayerConfig,
    private val callbacks: PlayerCallbacks = object : PlayerCallbacks.Adapter() {}
) : AndroidViewModel(application) {

    // The application context keeps the player from holding on to an Activity.
    val controller: CommonPlayerController by lazy {
        CommonPlayerController(
            context = application.applicationContext,
            initialConfig = config,
            callbacks = callbacks
        )
    }

    override fun onCleared() {
        super.onCleared()
        controller.release()
    }
}
