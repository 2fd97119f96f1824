/*
 * Shows channel cards, each with a header logo, a rounded colored background and a vertical inner
 * list of its sublist filled by SlideListWidgetAdapter. Holders are marked not recyclable, and
 * every bind builds the inner list's layout manager and adapter anew. When there is more than one
 * channel, each card is narrowed to 85% of the screen width just before its first draw.
 */
package com.velvino.core.ui.adapters

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velvino.core.R
import com.velvino.core.config.model.Navigation
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.getBgColorForWidget
import com.velvino.core.utils.getHeaderForChannelList
import com.velvino.core.utils.setRoundedBackground
import com.velvino.core.utils.updateWidgetLogoHeight
import java.util.Objects
import unnamed.ViewInflaters

class ChannelListAdapter(
    newsItems: List<NewsItems>,
    private val itemClickListener: BaseFragment.OnTrendingItemClickListner,
    val mActivity: FragmentActivity,
    val widgetType: String?,
    val mSecTitle: String?,
    val mItemClickListener: RecyclerViewFragment.ListItemClickListner?,
    val navigation: Navigation
) : RecyclerView.Adapter<ChannelListAdapter.ChannelViewHolder>() {
    private val newsItems: List<NewsItems>

    init {
        this.newsItems = newsItems as MutableList<NewsItems>
    }

    override fun getItemCount(): Int {
        return newsItems.size
    }

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        // A holder marked not recyclable is not reused for another position, so no listener or
        // adapter from an earlier bind carries over.
        holder.setIsRecyclable(false)
        holder.bind(newsItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
        val view: View = ViewInflaters.inflaterFrom(parent)
            .inflate(R.layout.item_channels, parent, false)
        return ChannelViewHolder(Objects.requireNonNull<View>(view))
    }

    /**
     * This class is holder for input views/ ui component
     */
    inner class ChannelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageViewChannelLogo: ImageView
        val recyclerViewList: RecyclerView
        val constraintTopImage: ConstraintLayout

        init {
            imageViewChannelLogo = itemView.findViewById(R.id.imageViewChannelLogo)
            recyclerViewList = itemView.findViewById(R.id.recyclerViewList)
            constraintTopImage = itemView.findViewById(R.id.constraintTopImage)
        }

        fun bind(newsItem: NewsItems) {

            // Load Image
            val logoURL: String? =
                getHeaderForChannelList(itemView.context, newsItem)
            // The logo shows only when a header URL is found, and its height is set from the
            // widget's widgetheight before Glide loads the image.
            if (!TextUtils.isEmpty(logoURL)) {
                imageViewChannelLogo.setVisibility(View.VISIBLE)
                updateWidgetLogoHeight(
                    imageViewChannelLogo,
                    newsItem.widgetheight
                )
                Glide.with(itemView.context).load(logoURL).into(imageViewChannelLogo)
            } else {
                imageViewChannelLogo.setVisibility(View.GONE)
            }

            // Set background color
            val bgColor: String? =
                getBgColorForWidget(newsItem, itemView.context)
            // With no background color the card keeps whatever background its layout gives. 10.0f
            // is the corner radius passed to setRoundedBackground.
            if (!TextUtils.isEmpty(bgColor)) {
                setRoundedBackground(
                    constraintTopImage,
                    itemView.context,
                    bgColor!!.toColorInt(),
                    10.0f
                )
            }

            // A new vertical layout manager is set on every bind.
            val layoutManager: LinearLayoutManager = LinearLayoutManager(
                itemView.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            recyclerViewList.setLayoutManager(layoutManager)
            recyclerViewList.setNestedScrollingEnabled(false)

            // Clears any fling listener left on the inner list.
            recyclerViewList.setOnFlingListener(null)
            // An empty or null sublist leaves the inner list without an adapter.
            if (newsItem.sublist != null && !newsItem.sublist.isEmpty()) {
                val adapter = SlideListWidgetAdapter(
                    Objects.requireNonNull<MutableList<NewsItems>>(
                        newsItem.sublist
                    ),
                    "",
                    itemClickListener,
                    mActivity,
                    newsItem.widgetType,
                    newsItem.title,
                    true,
                    newsItem,
                    navigation
                )
                recyclerViewList.setAdapter(adapter)
            }
            // With more than one channel, shrink each card to 85% of the screen width
            if (newsItems.size > 1) {
                // For example, a 1080 px screen gives a diff of 162.0 and a target width of 918
                // px.
                val width: Int = ApplicationUtils.getScreenWidth(itemView.context)
                val diff: Double = width * 0.150
                val targetWidth = width - diff.toInt()
                val targetView: View = itemView
                if (itemView.viewTreeObserver != null) {
                    // The width is applied in a one-time pre-draw callback that removes itself and
                    // returns true, so the frame still draws.
                    itemView.viewTreeObserver.addOnPreDrawListener(object :
                        ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            val lp = targetView.layoutParams
                            lp.width = targetWidth
                            LogUtils.LOGD("Slide", "Screen Width:$targetWidth")
                            targetView.layoutParams = lp
                            targetView.viewTreeObserver.removeOnPreDrawListener(this)
                            return true
                        }
                    })
                }
            }
            recyclerViewList.setHasFixedSize(false)
            // Keeps up to 20 off-screen inner item views cached, so they can be shown again
            // without being rebound.
            recyclerViewList.setItemViewCacheSize(20)
        }
    }
}
