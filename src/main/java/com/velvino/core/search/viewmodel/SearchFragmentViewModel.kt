package com.velvino.core.search.viewmodel

import android.text.TextUtils
import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.velvino.core.NdtvApplication
import com.velvino.core.search.adapter.SearchSectionPagerAdapter
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.PreferencesManager

@BindingAdapter(
    value = ["tabs", "viewModel", "childFragmentManager", "lifeCycle", "searchText", "refreshAdapter"],
    requireAll = true
)
/**
 * requireAll means data binding calls this only when all six attributes are bound on the view.
 */
fun initSectionPagerAdapter(mViewPager: ViewPager2, mSlidingTabLayout: TabLayout,
                            viewModel: SearchFragmentViewModel,
                            childFragmentManager: FragmentManager,
                            lifecycle: Lifecycle, searchText: String,updateAdapter : Boolean) {
    LogUtils.LOGD("initSectionPagerAdapter", "searchText " + searchText + " " +updateAdapter)
    // The adapter is rebuilt only on request, then the view model flag is cleared so it stays true
    // until one adapter has been created.
    if (updateAdapter) {
        mViewPager.adapter = SearchSectionPagerAdapter(childFragmentManager, lifecycle, searchText,
            viewModel.isFromFavourites, viewModel.mWebUrl,
            viewModel.isFromSignIn,
            viewModel.sectionList,viewModel.mNavPosition)
        viewModel.updateAdapter = false
    }

    // Without a rebuild, a non-empty query only asks the view to hide the recycler view.
    if (!updateAdapter && !TextUtils.isEmpty(searchText)) {
        viewModel.triggerEventToView.postValue(viewModel.HIDE_RECYCLER_VIEW_ON_SEARCH)
    }
    // This flag is written on every binding pass, not only the first.
    PreferencesManager.getInstance(NdtvApplication.getApplication())
        .setIsSerachTabs("is_search_tabs", true)

    // page listener and tab text are set up only once
    if(viewModel.counter==0) {
        viewModel.pageChangeListener(mViewPager)
        viewModel.setTabText(mSlidingTabLayout, mViewPager)
        viewModel.counter++
    }
}
