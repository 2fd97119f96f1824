/*
 * Applies edge-to-edge layout with preset system bar styles to an AppCompatActivity, through
 * extension functions scoped inside the object.
 */
package com.velvino.core.utils

import android.graphics.Color
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

object EdgeToEdgeHelper {

    /**
     * SystemBarStyle.auto takes the light scrim first and the dark scrim second, and switches icon
     * contrast with the system night mode.
     */
    fun AppCompatActivity.setSystemBars(){
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#262626")
            ),
            navigationBarStyle = SystemBarStyle.auto(
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#262626")
            )
        )
    }

    /**
     * The status bar is forced dark with a black scrim and light icons whatever the theme, while
     * the navigation bar still follows night mode.
     */
    fun AppCompatActivity.setSystemBarsDetail(){
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(
                ContextCompat.getColor(this, android.R.color.black)
            ),
            navigationBarStyle = SystemBarStyle.auto(
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#262626")
            )
        )
    }
}
