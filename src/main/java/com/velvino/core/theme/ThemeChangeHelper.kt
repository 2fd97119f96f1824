package com.velvino.core.theme

import androidx.appcompat.app.AppCompatDelegate
import com.velvino.core.NdtvApplication
import com.velvino.core.utils.checkIfDarkMode

/** Applies the stored light or dark choice to the whole app. */
class ThemeChangeHelper {
    companion object {
        fun changeTheme() {
            AppCompatDelegate.setDefaultNightMode(
                if (checkIfDarkMode(NdtvApplication.getApplication())) AppCompatDelegate.MODE_NIGHT_YES
                else AppCompatDelegate.MODE_NIGHT_NO
            )
        }
    }
}
