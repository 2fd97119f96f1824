/*
 * Lets the user pick which section an app widget shows, on a screen with no title bar that stays
 * open when touched outside. onCreate reads the widget id from the launching intent and binds an
 * activity-scoped WidgetSettingsViewModel to the layout. It then asks the view model to load
 * sections for the small widget and observes its triggerEventToView stream. When the view model
 * emits 4, onTriggerEvent saves the chosen section's JSON and title under the small-widget
 * preference keys, returns RESULT_OK with the widget id, broadcasts SECTION_SELECTED to
 * NdtvWidgetProvider and closes the screen.
 */
package com.velvino.core.homewidget.dialog

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.Window

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.velvino.core.R
import com.velvino.core.databinding.ActivityWidgetSettingsBinding
import com.velvino.core.homewidget.BaseWidgetProvider
import com.velvino.core.homewidget.NdtvWidgetProvider
import com.velvino.core.utils.AppIconChangeHelper
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil

class WidgetSettingsActivity : AppCompatActivity() {
	private lateinit var binding: ActivityWidgetSettingsBinding
	/**
	 * With no extras this keeps 0, which is the value of AppWidgetManager.INVALID_APPWIDGET_ID, so
	 * the check in onCreate treats a missing id the same as an invalid one.
	 */
	private var appWidgetId: Int = 0

	val TAG: String = "WidgetSettingsActivity"

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
		setFinishOnTouchOutside(false)

		// use Intent extras to set widgetId
		val intent = intent
		val extras = intent.extras
		if (extras != null) {
			appWidgetId = extras.getInt(
				AppWidgetManager.EXTRA_APPWIDGET_ID,
				AppWidgetManager.INVALID_APPWIDGET_ID
			)
		}
		if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
			UiUtil.showToastS(getString(R.string.login_error_msg))
			finish()
		}

		binding = DataBindingUtil.setContentView(this, R.layout.activity_widget_settings)
		// viewModels() ties the instance to this activity, so the view model survives
		// configuration changes. The observer below passes this same instance to onTriggerEvent.
		val viewModel: WidgetSettingsViewModel by viewModels()
		binding.viewModel = viewModel

		// For small widget
		viewModel.downloadHomeWidgetConfig(false, this)

		// Every emitted value is forwarded, but onTriggerEvent acts only on 4; any other value,
		// including null, falls through the when.
		viewModel.triggerEventToView.observe(
			this,
			Observer { event -> onTriggerEvent(this, viewModel, event) }
		)
		AppIconChangeHelper.changeAppIconAccordingToLang(
			this,
			binding.appIcon,
			"@mipmap/ic_launcher_",
			R.mipmap.ic_launcher,
			false
		)
	}

	companion object {
		/**
		 * Runs on the main thread from the LiveData observer. It reads the view model's
		 * strHomeWidgetData and sectionTitle, which onBackPress fills just before it emits 4.
		 */
		fun onTriggerEvent(activity: WidgetSettingsActivity, viewModel: WidgetSettingsViewModel, event: Int?) {
			when (event) {
				// selection confirmed: store it and update the widget
				4 -> {
					PreferencesManager.getInstance(activity)
						.setSelectedWidgetData(viewModel.strHomeWidgetData, "setting_for_widget")
					PreferencesManager.getInstance(activity)
						.setSelectedWidgetSection(
							viewModel.sectionTitle,
							"title_for_widget"
						)

					val resultValue = Intent()
					resultValue.putExtra(
						AppWidgetManager.EXTRA_APPWIDGET_ID,
						activity.appWidgetId
					)
					// An app widget host reads the configuration result as an Intent that carries
					// EXTRA_APPWIDGET_ID together with RESULT_OK.
					activity.setResult(Activity.RESULT_OK, resultValue)

					// An explicit intent, so only NdtvWidgetProvider receives the SECTION_SELECTED
					// action and the id of the widget to redraw.
					val intentServiceAction = Intent(activity, NdtvWidgetProvider::class.java)
					intentServiceAction.action = BaseWidgetProvider.SECTION_SELECTED
					intentServiceAction.putExtra(
						AppWidgetManager.EXTRA_APPWIDGET_ID,
						activity.appWidgetId
					)
					activity.sendBroadcast(intentServiceAction)
					activity.finish()
					// Emitting -1 after handling leaves the stream on a value the when ignores, so
					// a value replayed to a later observer does not save and finish again.
					viewModel.triggerEventToView(-1)
				}
			}
		}
	}
}
