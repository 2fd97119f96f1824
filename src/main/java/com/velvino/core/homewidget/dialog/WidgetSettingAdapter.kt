/*
 * Data-binding adapter that shows each HomeWidgetNewsList item in an item_widget_settings row and
 * gives every row the shared WidgetSettingsViewModel.
 */
package com.velvino.core.homewidget.dialog

import com.velvino.core.R
import com.velvino.core.homewidget.HomeWidgetNewsList
import com.velvino.core.ui.base.BaseDiAdapter

class WidgetSettingAdapter(val dataList: List<HomeWidgetNewsList>?, private val viewModel: WidgetSettingsViewModel?) : BaseDiAdapter() {

    override fun getItemCount(): Int {
        // A null list shows zero rows.
        return dataList?.size ?: 0
    }

    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.item_widget_settings
    }

    override fun getObjForPosition(position: Int): Any {
        return dataList!![position]
    }

    override fun onBindViewHolder(holder: BaseDiViewHolder, position: Int) {
        // binding variable id that receives the view model
        holder.binding.setVariable(10, viewModel)
        // The view model is set before the base class binds the row for this position.
        super.onBindViewHolder(holder, position)
    }

}
