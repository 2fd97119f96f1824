@file:JvmName("WidgetSettingsViewModelKt")

package com.velvino.core.homewidget.dialog

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velvino.core.homewidget.HomeWidgetNewsList

/**
 * One file-level adapter is shared by every bound RecyclerView and is reused on refresh.
 */
var adapter: WidgetSettingAdapter? = null

@BindingAdapter(value=["widgetSettingAdapter", "viewModel", "notifyDataSetChange"])
fun setWidgetSettingsAdapter(
	recyclerView: RecyclerView,
	dataList: ArrayList<HomeWidgetNewsList>?,
	viewModel: WidgetSettingsViewModel, isRefresh: Boolean) {
	// A first bind, a bind on a RecyclerView not holding the adapter, or any bind with isRefresh false, builds a fresh adapter and layout manager.
	if (isRefresh && adapter != null && recyclerView.adapter === adapter) {
		adapter!!.notifyDataSetChanged()
	} else {
		adapter = WidgetSettingAdapter(dataList, viewModel)
		recyclerView.adapter = adapter
		val linearLayoutManager = LinearLayoutManager(recyclerView.context)
		recyclerView.layoutManager = linearLayoutManager
	}
}
