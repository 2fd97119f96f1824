/*
 * Configuration screen for a medium home-screen widget. onCreate reads the widget id from the
 * launching intent, shows a toast and finishes if it is missing, then binds the layout to a
 * WidgetSettingsViewModel, starts the widget config download and observes the model's trigger
 * events. Each event goes to handleTriggerEvent; on the value 4 it saves the model's widget data
 * and section title in preferences, returns RESULT_OK with the widget id, broadcasts
 * SECTION_SELECTED to the medium widget provider, finishes, and pushes -1 back into the model. The
 * app icon view is also set according to language.
 */
package com.velvino.core.homewidget.dialog

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.velvino.core.R
import com.velvino.core.databinding.ActivityWidgetSettingsBinding
import com.velvino.core.homewidget.BaseWidgetProvider
import com.velvino.core.homewidget.MediumNdtvWidgetProvider
import com.velvino.core.utils.AppIconChangeHelper
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil

class MediumWidgetSettingsActivity : AppCompatActivity() {
    val TAG = "WidgetSettingsActivity"
    private lateinit var binding: ActivityWidgetSettingsBinding
    /**
     * Stays INVALID_APPWIDGET_ID until onCreate reads the id from the intent extras;
     * handleTriggerEvent sends this value in both the result intent and the broadcast.
     */
    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID

    companion object {
        fun handleTriggerEvent(
            activity: MediumWidgetSettingsActivity,
            model: WidgetSettingsViewModel,
            integer: Int?
        ) {

            // A null event is ignored, and every value other than 4 does nothing.
            integer?.let {
                if (it == 4) {
                    // Both values are stored before the broadcast is sent, so they are already in
                    // preferences when the provider handles it.
                    PreferencesManager.getInstance(activity).setSelectedWidgetData(model.strHomeWidgetData,
                        "setting_for_medium_widget")
                    PreferencesManager.getInstance(activity).setSelectedWidgetSection(model.sectionTitle,
                        "title_for_medium_widget")

                    // Unlike a standard Activity, a configuration Activity should
                    // trigger close with RESULT_OK
                    val intent = Intent()
                    intent.putExtra(
                        AppWidgetManager.EXTRA_APPWIDGET_ID,
                        activity.appWidgetId
                    )
                    activity.setResult(Activity.RESULT_OK, intent)
                    val context = activity as Context
                    val intentm = Intent(
                        context,
                        MediumNdtvWidgetProvider::class.java
                    )
                    // The explicit intent targets the provider class; the SECTION_SELECTED action
                    // and the widget id tell it which widget to update.
                    intentm.action = BaseWidgetProvider.SECTION_SELECTED
                    intentm.putExtra(
                        AppWidgetManager.EXTRA_APPWIDGET_ID,
                        activity.appWidgetId
                    )
                    (activity).sendBroadcast(intentm)
                    (activity).finish()
                    // Replaces the 4 with -1, which the check above ignores, so a later delivery
                    // of the latest value does not save and broadcast again.
                    model.triggerEventToView(-1)

                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        // Touching outside the window does not close the activity.
        setFinishOnTouchOutside(false)
        // Find the widget id from the intent.
        val intent = intent
        val extras = intent.extras
        if (extras != null) {
            // With no extras, or no such key, appWidgetId keeps INVALID_APPWIDGET_ID.
            appWidgetId = extras.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID
            )
        }
        // If they gave us an intent without the widget id, just bail.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            UiUtil.showToastS(getString(R.string.login_error_msg))
            finish()
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_widget_settings)
        val viewModel: WidgetSettingsViewModel by viewModels()
        binding.viewModel = viewModel
        // Starts loading the widget config through the view model; results reach this screen
        // through the observer below.
        viewModel.downloadHomeWidgetConfig(true, this)
        // The observer is tied to this activity's lifecycle, and each emitted value goes to
        // handleTriggerEvent.
        viewModel.triggerEventToView.observe(this) {
            handleTriggerEvent(this, viewModel, it)
        }
        // Picks the icon shown in binding.appIcon from launcher mipmaps by language, passing the
        // name prefix and the default launcher icon.
        AppIconChangeHelper.changeAppIconAccordingToLang(
            this,
            binding.appIcon,
            "@mipmap/ic_launcher_",
            R.mipmap.ic_launcher,
            false
        )
    }

}
