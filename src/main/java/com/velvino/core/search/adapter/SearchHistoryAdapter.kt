/*
 * Feeds search-history rows to a RecyclerView through BaseDiAdapter, which queries this adapter
 * for the item count, a layout per position and the object for each row. Rows whose viewType
 * equals the Taboola constant get the ad layout, and all others get the search item. The view
 * model is set on each binding before delegating to the base bind.
 */
package com.velvino.core.search.adapter

import android.util.Log
import com.velvino.core.R
import com.velvino.core.search.model.SearchHistory
import com.velvino.core.search.viewmodel.SearchFragmentViewModel
import com.velvino.core.ui.base.BaseDiAdapter

class SearchHistoryAdapter(
    val dataList: List<SearchHistory>?,
    private val viewModel: SearchFragmentViewModel?
) : BaseDiAdapter() {

    /**
     * A null list reports zero rows, the same as an empty list.
     */
    override fun getItemCount(): Int {
        return if(dataList != null){
            dataList.size
        } else{
            0
        }
    }

    override fun getLayoutIdForPosition(position: Int): Int {
        Log.d("TAG", "getLayoutIdForPosition  dataList size" + dataList!!.size)
        // The layout choice is made per row, so ad rows and history rows can be mixed in one list.
        return if (dataList!![position].viewType == SearchFragmentViewModel.VIEW_TYPE_TABOOLA) R.layout.taboola_dfp_ads_in_photo_video_list else R.layout.item_search_main
    }

    override fun getObjForPosition(position: Int): Any {
        return dataList!![position]
    }
    override fun onBindViewHolder(holder: BaseDiAdapter.BaseDiViewHolder, position: Int) {
        // 11 is the generated data-binding id of the view model variable
        holder.binding.setVariable(11, viewModel)
        // Runs after the view-model variable is set, so the base bind sees it.
        super.onBindViewHolder(holder, position)
    }
}
