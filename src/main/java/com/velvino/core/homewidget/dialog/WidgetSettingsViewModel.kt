/*
 * Loads the widget section list from a remote config and tracks which entry the user has chosen.
 * downloadHomeWidgetConfig fetches the config through Retrofit, copies each section into
 * widgetButtonsItemList except the screenshot type meant for the other widget size, marks the
 * entry whose title matches the saved one, and calls notifyChange so bindings redraw. onItemClick
 * moves the selection and sets isRefresh. onBackPress turns the entry at currentPosition into
 * JSON, keeps it with its title in strHomeWidgetData and sectionTitle, and emits event 4 for the
 * activity to store.
 */
package com.velvino.core.homewidget.dialog

import android.app.Application
import android.content.Context
import android.text.TextUtils

import androidx.databinding.Bindable

import com.google.gson.Gson
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.homewidget.BaseWidgetProvider
import com.velvino.core.homewidget.HomeWidgetNewsList
import com.velvino.core.homewidget.HomeWidgetResponse
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.ui.base.CustomObservableViewModel
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.UrlUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import unnamed.AdLogger

class WidgetSettingsViewModel(application: Application):
	CustomObservableViewModel(application) {
	val TAG = "WidgetSettingsViewModel"
	/**
	 * Only onItemClick sets this, and nothing in this class clears it.
	 */
	var isRefresh = false
	var sectionTitle: String? = null
	var strHomeWidgetData: String? = null
	/**
	 * Index into widgetButtonsItemList that onBackPress reads. It starts at 0 and changes only on
	 * a title match or a click.
	 */
	var currentPosition: Int = 0

	@get:Bindable
	var widgetButtonsItemList: ArrayList<HomeWidgetNewsList>? = ArrayList<HomeWidgetNewsList>()

	/**
	 * isMedium picks which screenshot type is dropped and which preference key holds the saved
	 * title.
	 */
	fun downloadHomeWidgetConfig(isMedium: Boolean, context: Context) {
		val urlString = UrlUtils.getHomeWidgetConfigUrl(context)

		// With an empty URL no request is made and the list keeps its current contents.
		if (!TextUtils.isEmpty(urlString)) {
			val apiService = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)

			apiService.getAppWidgetHomeFeeds(urlString).enqueue(object : Callback<HomeWidgetResponse> {
				override fun onResponse(call: Call<HomeWidgetResponse>,
										response: Response<HomeWidgetResponse>
				) {
					val homeWidgetObject = response.body()
					// A null body, which Retrofit gives on non-2xx responses, or an empty section
					// list leaves the current list and selection unchanged.
					if (homeWidgetObject != null && homeWidgetObject.section != null && (homeWidgetObject.section?.size ?: 0) > 0) {
						LogUtils.LOGD("", " Widget Downloading Success : $homeWidgetObject")

						var newList = ArrayList<HomeWidgetNewsList>()

						for (widgetSection in homeWidgetObject.section!!) {
							// Example: for the medium widget a TYPE_SCREENSHOT section is skipped
							// and a TYPE_SCREENSHOT_MEDIUM one is kept; the small widget does the
							// reverse; every other type is kept for both.
							if (isMedium && widgetSection.type != BaseWidgetProvider.TYPE_SCREENSHOT) {
								val homeWeatherObject = HomeWidgetNewsList()
								homeWeatherObject.type = widgetSection.type
								homeWeatherObject.title = widgetSection.title
								homeWeatherObject.appLink = widgetSection.applink
								homeWeatherObject.url = widgetSection.url
								homeWeatherObject.dmUrl = widgetSection.dmUrl
								newList.add(homeWeatherObject)
								AdLogger.logValue("widgetSection.type..........", widgetSection.type, TAG)
							} else if (!isMedium && widgetSection.type != BaseWidgetProvider.TYPE_SCREENSHOT_MEDIUM) {
								val homeWeatherObject = HomeWidgetNewsList()
								homeWeatherObject.type = widgetSection.type
								homeWeatherObject.title = widgetSection.title
								homeWeatherObject.appLink = widgetSection.applink
								homeWeatherObject.url = widgetSection.url
								homeWeatherObject.dmUrl = widgetSection.dmUrl
								newList.add(homeWeatherObject)
								AdLogger.logValue("widgetSection.type..........", widgetSection.type, TAG)
							}
						}
						// The list is refilled in place rather than replaced with a new list
						// object.
						widgetButtonsItemList?.clear()
						widgetButtonsItemList?.addAll(newList)
						var selectedSection: String? = null
						if (isMedium)
							selectedSection = PreferencesManager.getInstance(getApplication<Application>())
								.getSelectedWidgetSection("title_for_medium_widget")
						else
							selectedSection = PreferencesManager.getInstance(getApplication<Application>())
								.getSelectedWidgetSection("title_for_widget")
						// Example: saved title "B" and list [A, B, C]: A is cleared, B is
						// selected, currentPosition becomes 1, and the loop stops before C. With
						// no match, every item is cleared and currentPosition keeps its old value.
						if (!TextUtils.isEmpty(selectedSection)) {
							for (i in widgetButtonsItemList!!.indices) {
								if (!TextUtils.isEmpty(widgetButtonsItemList!![i].title)) {
									if (widgetButtonsItemList!![i].title == selectedSection) {
										widgetButtonsItemList!![i].isSelected = true
										currentPosition = i
										break
									}
								}
								widgetButtonsItemList!![i].isSelected = false
							}
						} else if (widgetButtonsItemList != null && widgetButtonsItemList!!.size > 0) {
							widgetButtonsItemList!![0].isSelected = true
						}

						// Because widgetButtonsItemList is @Bindable, notifyChange makes the
						// layout re-read it along with the other bound properties.
						notifyChange()
					}
				}

				override fun onFailure(call: Call<HomeWidgetResponse>, t: Throwable) {
				}
			})
		}
	}

	/**
	 * Does nothing when the list is empty, so no event is emitted and the screen stays open.
	 */
	fun onBackPress() {
		if (widgetButtonsItemList != null && widgetButtonsItemList!!.size > 0) {
			try {
				val homeWidgetNewsList = widgetButtonsItemList!![currentPosition]
				strHomeWidgetData = Gson().toJson(homeWidgetNewsList)
				sectionTitle = homeWidgetNewsList.title
				triggerEventToView(4)
			} catch (exception: IndexOutOfBoundsException) {
				LogUtils.LOGD(TAG, exception.message)
				UiUtil.showToastS(
					NdtvApplication.getApplication()
						.getString(R.string.login_error_msg)
				)
			}
		}
	}

	/**
	 * Each item's flag becomes true only at position. currentPosition is assigned after
	 * notifyChange, so bindings that run during that call still see the old index.
	 */
	fun onItemClick(position: Int) {
		// mark only the clicked item as selected
		for(i in widgetButtonsItemList!!.indices) {
			widgetButtonsItemList!![i].isSelected = i == position
		}
		isRefresh = true
		notifyChange()
		currentPosition = position
	}
}
