/*
 * Adapter that shows a list of stories, each bound to its own EndlessNativeStoryDetailHolder over
 * an inflated ListItemEndlessNativeStoryBinding. Binding passes the story, its position and the
 * list size to the holder, and window attach/detach events go to the holder's own hooks.
 */
package com.velvino.core.nativedetail.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ListItemEndlessNativeStoryBinding
import com.velvino.core.ui.BaseFragment

class EndlessStoryAdapter(
    private val mContext: FragmentActivity?, private val mNewsList: List<NewsItems>,
    private val listener: BaseFragment.EndlessStoryDetailListeners, private val inlineLinkListener: BaseFragment.OnInlinelinkClickListner,
    private val onNativeInlineLinkListener: BaseFragment.OnNativeInlineLinkListener, private val supportFragmentManager: FragmentManager?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Ids are the positions themselves, so the third story has id 2.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so RecyclerView never reuses a holder built for one
     * story at another position. Example: 10 stories give 10 view types.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return mNewsList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates
        // EndlessNativeStoryDetailHolder.
        val newsItems = mNewsList[position]
        (holder as EndlessNativeStoryDetailHolder).setNativeStoryDetail(holder, position, newsItems, mNewsList.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListItemEndlessNativeStoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EndlessNativeStoryDetailHolder(
            mContext,
            binding,
            listener,
            inlineLinkListener,
            onNativeInlineLinkListener,
            supportFragmentManager
        )
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // The holder gets its attach hook after the base call; detach below follows the same
        // order.
        super.onViewAttachedToWindow(holder)
        (holder as EndlessNativeStoryDetailHolder).onAttachViewHolder()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as EndlessNativeStoryDetailHolder).onDetachViewHolder()
    }
}
