/*
 * Pages a list of sections sideways, one section per page. Each page holds a vertical RecyclerView
 * backed by a NewsListAdapter for that section alone. Item ids come from the section id, and each
 * page view is sized to 90% of the screen width on its first pre-draw. updateList swaps in a new
 * list and redraws every page unless the new list is equal to the current one.
 */
package com.velvino.core.ui.adapters

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.SavedStateRegistryOwner
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.LogUtils
import unnamed.ViewInflaters

class TabtasticPagesAdapter(
    private var sections: List<NewsItems>,
    private val mNavTitle: String?, private val mSecTitle: String?,
    private val mNavigationPos: Int, private val mSecPos: Int,private val isFromTabtasticMulti:Boolean,
    private val isFromCardHp:Boolean,
    private val activity: Activity?,
    private val mItemClickListner: RecyclerViewFragment.ListItemClickListner,
    private val onClickOfNewsWidget: BaseFragment.OnClickOfNewsWidget,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModelStoreOwner:ViewModelStoreOwner,
    private val savedStateRegistryOwner: SavedStateRegistryOwner
) : RecyclerView.Adapter<TabtasticPagesAdapter.TabPageVH>() {

    init {
        setHasStableIds(true)
    }
    override fun getItemCount(): Int = sections.size
    /**
     * The id is the hash of the section id, or the position when the id is null.
     */
    override fun getItemId(position: Int): Long = sections[position].id?.hashCode()?.toLong() ?: position.toLong()
    override fun onBindViewHolder(holder: TabPageVH, position: Int) {
        if(isFromTabtasticMulti)
        {
            // In multi mode the section's contentType is overwritten with its type before binding,
            // which changes the shared item itself.
            sections[position].contentType = sections[position].type
            holder.bind(listOf(sections[position]),isFromCardHp,mItemClickListner,onClickOfNewsWidget)
        }
        else {
            holder.bind((listOf(sections[position])),isFromCardHp,mItemClickListner,onClickOfNewsWidget)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabPageVH {
        val layoutInflater = ViewInflaters.inflaterFrom(parent)
        val view = layoutInflater.inflate(R.layout.item_tabtastic_page, parent, false) as View
        // Width is applied on the first pre-draw, not at inflation.
        updateViewWidth(view)
        return TabPageVH(view,activity,mNavTitle,mSecTitle,mNavigationPos,mSecPos,lifecycleOwner, viewModelStoreOwner, savedStateRegistryOwner)
    }

    fun updateList(newList: List<NewsItems>) {
        // Lists are compared with ==, so an equal list is ignored and any change redraws every
        // page.
        if (sections == newList)
            return
        sections = newList
        notifyDataSetChanged()
    }
    fun updateViewWidth(view: View) {
        val screenWidth = ApplicationUtils.getScreenWidth(view.context)
        // Example: a 1080 px screen gives pages 972 px wide.
        val itemWidth = (screenWidth * 0.9f).toInt()
        if(view.viewTreeObserver!=null) {
            view.viewTreeObserver
                .addOnPreDrawListener(
                    object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            val layoutParams = view.layoutParams
                            layoutParams.width = itemWidth
                            LogUtils.LOGD("Trending", "Screen Width:$itemWidth")
                            view.layoutParams = layoutParams
                            // Removing the listener after its first call sets the width once.
                            // Returning true lets that frame draw.
                            view.viewTreeObserver.removeOnPreDrawListener(this)
                            return true
                        }
                    }
                )
        }
    }

    class TabPageVH(view: View,private val activity: Activity?,
                    private val mNavTitle: String?,
                    private val mSecTitle: String?,
                    private val mNavigationPos: Int,
                    private val mSecPos: Int,
                    private val lifecycleOwner: LifecycleOwner,
                    private val viewModelStoreOwner: ViewModelStoreOwner,
                    private val savedStateRegistryOwner: SavedStateRegistryOwner
                    ) : RecyclerView.ViewHolder(view) {
        private val pageRecycler: RecyclerView = view.findViewById(R.id.rvPageContent)

        init {
            pageRecycler.layoutManager = LinearLayoutManager(view.context)
            pageRecycler.setHasFixedSize(false)
            // Keeps up to 8 off-screen rows before they are recycled.
            pageRecycler.setItemViewCacheSize(8)
        }

        fun bind(pageData: List<NewsItems>,isFromCardHp:Boolean,mItemClickListner:RecyclerViewFragment.ListItemClickListner,
                 onClickOfNewsWidget: BaseFragment.OnClickOfNewsWidget) {
            // A new NewsListAdapter is built on every bind, with isFromTabtastic set to true and
            // the holder's lifecycle, view-model and saved-state owners passed through.
            val adapter = NewsListAdapter(pageData.toMutableList(),
                itemView.context,mItemClickListner,onClickOfNewsWidget, mNavTitle,
                activity as? FragmentActivity,pageRecycler,mSecTitle,null,null,mNavigationPos,mSecPos,true,"","","","",false,
                "",false,false,null,isFromCardHp = isFromCardHp,
                isFromTabtastic = true,
                lifecycleOwner, viewModelStoreOwner, savedStateRegistryOwner)
            pageRecycler.adapter = adapter
        }
    }
}
