/*
 * Shows an author's videos as a Compose list inside a parent fragment. getInstance stores the tab
 * item in the arguments, and onCreate copies it into tabItem. The list view model's factory reads
 * tabItem and the AuthorDetailViewModel shared with the parent, so onCreate must run before the
 * list view model is first touched during composition. Clicks go to the hosting BaseActivity,
 * which opens video detail, and onPause and onResume update analytics screen state.
 */
package com.velvino.core.ui.authordetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.config.model.SectionItem
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.authordetail.viewmodel.AuthorDetailViewModel
import com.velvino.core.ui.authordetail.viewmodel.AuthorVideoListViewModel

/**
 * Displays the list of videos by an author.
 */
class AuthorVideoListFragment : BaseFragment() {
    companion object {
        private const val TAB_DETAIL = "tab_detail"

        /**
         * The item travels as a Serializable under TAB_DETAIL, so it survives fragment recreation
         * through the arguments.
         */
        fun getInstance(tabItem: SectionItem): AuthorVideoListFragment {
            return AuthorVideoListFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable(TAB_DETAIL, tabItem)
                arguments = bundle
            }
        }
    }

    /**
     * Set only in onCreate; the factory turns a null value into an empty url.
     */
    var tabItem: SectionItem? = null

    /**
     * Scoped to the parent fragment so this tab shares one instance with it; requireParentFragment
     * throws if the fragment is not nested.
     */
    private val mAuthorDetailsViewModel: AuthorDetailViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Lazy, so the factory runs on first access, after onCreate has set tabItem.
     */
    private val authorVideoListViewModel: AuthorVideoListViewModel by viewModels(
        factoryProducer = { AuthorVideoListViewModelFactory(this) }
    )

    fun getAuthorDetailViewModel(): AuthorDetailViewModel {
        return mAuthorDetailsViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments exist they must hold TAB_DETAIL, since the non-null cast fails on a
        // missing entry.
        arguments?.let { bundle ->
            tabItem = bundle.getSerializable(TAB_DETAIL) as SectionItem
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Ties disposal of the composition to the view tree lifecycle rather than the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AuthorVideoListScreen(
                    authorVideoListViewModel,
                    { item -> onItemClicked(item) }
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Marks this screen as the pending recirculation source when leaving it.
        MarfeelAnalyticsHandler.setPendingRecirculationSource("Author Detail")
    }

    /**
     * A video of the list plays in the video detail screen.
     */
    private fun onItemClicked(item: NewsItems) {
        // Returns without action if the fragment is detached or the host is not a BaseActivity.
        val baseActivity = activity as? BaseActivity ?: return
        baseActivity.setInteractionCount()
        // Navigation and section positions come from the shared parent view model.
        baseActivity.launchVideoDetailBasedOnType(
            item.device, item, item.applink, mAuthorDetailsViewModel.mNavPos, mAuthorDetailsViewModel.mSecPos,
            false, false, false, false, false, -1, false, item.title, item.id, item.media_ads, item.show
        )
    }

    override fun onResume() {
        super.onResume()
        MarfeelAnalyticsHandler.setCurrentScreenType("Author Detail")
        // Clears any navigation title left by a previous screen.
        MarfeelAnalyticsHandler.setCurrentNavTitle(null)
    }
}
