package unnamed

import android.content.Context
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.io.NewsManager
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.adapters.LatestStoryHolder

/**
 * A story tapped in the latest-stories widget: an index past the widget's stories is its see-all
 * tile, which opens the widget's more link; any other index opens that story, as the listing's
 * story-list widget does.
 */
internal class StoryClickCallback(
    private val holder: LatestStoryHolder,
    private val newsItem: NewsItems,
    private val context: Context,
    private val navTitle: String?,
    private val secTitle: String?,
    private val newsList: List<NewsItems>,
    private val onClick: BaseFragment.OnClickOfNewsWidget
) : BaseFragment.OnTrendingItemClickListner {

    override fun onTrendingItemClciked(index: Int, trendingList: List<NewsItems>?) {
        val sublist = newsItem.sublist ?: return
        NewsManager.getInstance().setIsTrendingMoreClicked(true)
        if (index >= sublist.size) {
            val moreItems = NewsItems()
            if (!newsItem.morelink.isNullOrEmpty()) {
                moreItems.morelink = newsItem.morelink
            }
            onClick.onClickOfNewsTrending("", newsItem.title, sublist, moreItems, newsItem.widgetType, null, index, trendingList, newsItem.type)
            return
        }
        val story = sublist[index] ?: return
        onClick.onClickOfNewsTrending(newsItem.title, newsItem.title, sublist, story, newsItem.widgetType, null, index, trendingList, newsItem.type)
        GA4AnalyticsHandler.ga4ClickEvent(
            context, "widget_click",
            "screen_name", "$navTitle - $secTitle - ${newsItem.title}",
            "widget_title", newsItem.type,
            "widget_position", "" + index,
            story.domain, story.link
        )
    }
}
