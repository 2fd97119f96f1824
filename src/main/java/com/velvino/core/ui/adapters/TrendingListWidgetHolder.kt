package com.velvino.core.ui.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A trending list widget's row: WidgetItemClickListener reads the adapter that holds its widget. */
class TrendingListWidgetHolder(@JvmField val adapter: NewsListAdapter, itemView: View) : RecyclerView.ViewHolder(itemView)
