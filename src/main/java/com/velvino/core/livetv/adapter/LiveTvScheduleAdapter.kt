/*
 * Binds each Program to a row chosen by its itemType. The three ad types get an empty FrameLayout
 * holder, and every other type inflates the schedule row with image, title and time. A click on
 * any row, ad rows included, goes to the fragment's LiveTvItemClickListner with the program and
 * the ad url.
 */
package com.velvino.core.livetv.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velvino.core.R
import com.velvino.core.livetv.dto.Program
import com.velvino.core.ui.BaseFragment

/**
 * A channel's programmes (schedule, upcoming shows or what plays now on each channel). Ad rows
 * (item types 1003 to 1005) are containers for the ad placed in them.
 */
class LiveTvScheduleAdapter(
    private val mContext: Context?,
    private val mPrograms: MutableList<Program>?,
    private val mChannelName: String?,
    private val mAdUrl: String,
    private val mDFPAdsEnabled: Boolean,
    private val clickListener: BaseFragment.LiveTvItemClickListner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Views are looked up once per holder, not on each bind.
     */
    class ProgramHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.item_image)
        val title: TextView = view.findViewById(R.id.item_title)
        val time: TextView = view.findViewById(R.id.item_left_title)
    }

    class AdHolder(view: FrameLayout) : RecyclerView.ViewHolder(view)

    /**
     * The view type is the program's own itemType, so the list decides where ad rows fall.
     */
    override fun getItemViewType(position: Int): Int = mPrograms!![position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_TABOOLA || viewType == TYPE_TABOOLA_2 || viewType == TYPE_DFP) {
            return AdHolder(FrameLayout(parent.context))
        }
        return ProgramHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_live_tv_schedule, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val program = mPrograms!![position]
        if (holder is ProgramHolder) {
            holder.title.text = program.name
            // An empty showTime falls back to the channel name.
            holder.time.text = if (program.showTime.isNotEmpty()) program.showTime else program.channelName
            // thumb is preferred; a null or empty thumb uses image.
            val image = if (program.thumb.isNullOrEmpty()) program.image else program.thumb
            // No load is made without a context or an image url.
            if (mContext != null && !image.isNullOrEmpty()) {
                Glide.with(mContext).load(image).into(holder.image)
            }
        }
        holder.itemView.setOnClickListener { view ->
            clickListener.onLiveTvItemClicked(view, program, mAdUrl)
        }
    }

    /**
     * A null list shows no rows.
     */
    override fun getItemCount(): Int = mPrograms?.size ?: 0

    companion object {
        private const val TYPE_TABOOLA = 1003
        private const val TYPE_TABOOLA_2 = 1004
        private const val TYPE_DFP = 1005
    }
}
