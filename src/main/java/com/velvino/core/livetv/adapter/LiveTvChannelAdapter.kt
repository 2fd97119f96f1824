/*
 * Shows live TV channels as square image cards and tracks one selected position, whose card shows
 * sel_image while the others show thumb_image. Each bind computes a card size from the screen
 * width and applies it through ViewWidthPreDrawListener just before the card draws. A tap reports
 * the channel to the click listener and switches the tapped card to its selected image at once. It
 * also asks the previously selected row to rebind, so that row falls back to its normal thumbnail.
 */
package com.velvino.core.livetv.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.velvino.core.R
import com.velvino.core.livetv.dto.LiveTvDetailNewResponse
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.UiUtil
import java.util.Objects

class LiveTvChannelAdapter(
    private val mContext: Context,
    private val mChannelList: List<LiveTvDetailNewResponse>, selectedChannel: Int,
    private val clickListener: BaseFragment.LiveTvItemClickListner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts from the constructor's selectedChannel and is the only selection state. Bind compares
     * it with each position, so a value outside the list selects no card.
     */
    private var selectedChannelPos = selectedChannel
    /**
     * A gap in dp, converted by UiUtil.dpToPx and subtracted from every card's size.
     */
    private val margin = 8

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val channelItemViewHolder = holder as LiveTVChannelListHolder
        // The width is the screen width minus dpToPx(32), divided by 3.5 and truncated. With a
        // 1080 screen width and dpToPx(32) returning 96, (1080 - 96) / 3.5 = 281.14, which gives
        // 281. If dpToPx(8) then returns 24, the card ends at 257.
        var cardWidth =
            ((ApplicationUtils.getScreenWidth(channelItemViewHolder.cardView.context) - UiUtil.dpToPx(
                32,
                mContext
            )
                    ) / 3.5).toInt()

        cardWidth -= UiUtil.dpToPx(margin, mContext)

        // A new listener is added on every bind, and each one removes itself after the first
        // pre-draw it sees.
        if (channelItemViewHolder.cardView.viewTreeObserver != null) {
            channelItemViewHolder.cardView.viewTreeObserver.addOnPreDrawListener(
                ViewWidthPreDrawListener(
                    channelItemViewHolder.cardView,
                    cardWidth
                )
            )
        }

        channelItemViewHolder.itemView.tag = position

        val item = mChannelList[position]
        // the selected channel shows its highlighted image
        if (selectedChannelPos == position) {
            // RoundedCorners takes its radius in pixels, so 18 is not scaled by screen density.
            Glide.with(mContext).load(item.sel_image).transform(RoundedCorners(18))
                .apply(UiUtil.getGlideRequestOption(mContext))
                .listener(object : RequestListener<Drawable> {
                    // Returning false from both callbacks leaves Glide to set the image or apply
                    // its failure handling.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .into(channelItemViewHolder.mChannelThumb)
        } else {
            Glide.with(mContext).load(item.thumb_image).transform(RoundedCorners(18))
                .apply(UiUtil.getGlideRequestOption(mContext))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .into(channelItemViewHolder.mChannelThumb)
        }

        // The handler uses the position captured when this row was bound.
        channelItemViewHolder.mChannelThumb.setOnClickListener {
            clickListener.onLiveTvChannelClick(mChannelList[position], position)
            // Loads sel_image straight into this card, so the change shows without rebinding this
            // row.
            Glide.with(mContext).load(item.sel_image).transform(RoundedCorners(18))
                .apply(UiUtil.getGlideRequestOption(mContext))
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .into(channelItemViewHolder.mChannelThumb)
            // notifyItemChanged only schedules a rebind. By the time the old row binds,
            // selectedChannelPos already holds the new position, so that row loads thumb_image.
            // Tapping the selected card again rebinds that same card, and it stays selected.
            notifyItemChanged(selectedChannelPos)
            selectedChannelPos = position
        }
    }

    override fun getItemCount(): Int {
        return mChannelList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_channel, parent, false)
        return LiveTVChannelListHolder(Objects.requireNonNull(view))
    }

    /**
     * The card is the view whose width and height the pre-draw listener sets.
     */
    inner class LiveTVChannelListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mChannelThumb: ImageView = itemView.findViewById(R.id.channelImage)
        var cardView: CardView = itemView.findViewById(R.id.card_view)
    }
}
