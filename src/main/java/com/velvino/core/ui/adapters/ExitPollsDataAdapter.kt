/*
 * Renders exit-poll rows, one per channel, as a table with three or four party columns. setItems
 * replaces the data, moves rows whose channel id passes checkIfSourceMatchesMarker to the end,
 * stores the colour strings and redraws everything. onBindViewHolder hands each row the shared
 * mainItem, colours and column count. VH.bind resizes the header columns with ConstraintSet
 * percentages, fills the texts, then picks text colours and rounded backgrounds. That choice
 * depends on whether the row is a marker row and whether mainItem has a statusCode. Colour strings
 * match party columns by index and are brightened by 20 percent.
 */
package com.velvino.core.ui.adapters

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.R
import com.velvino.core.config.model.ExitPollsItem
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ItemExitPollsDataBinding
import com.velvino.core.utils.boostColorBrightness
import com.velvino.core.utils.checkIfSourceMatchesMarker
import com.velvino.core.utils.setRoundedBackground

/**
 * A columnNumbers of 4 shows the fourth party column; any other value shows three.
 */
class ExitPollsDataAdapter(
    val mainItem: NewsItems?,
    val columnNumbers: Int
) : RecyclerView.Adapter<ExitPollsDataAdapter.VH>() {
    /**
     * Rows in display order, with marker rows last.
     */
    private val items = mutableListOf<ExitPollsItem>()
    /**
     * Colour strings by party index, handed to every row at bind time.
     */
    private val colors = mutableListOf<String>()
    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {

        return System.identityHashCode(this).toLong()
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(items[position], mainItem, colors, columnNumbers)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding =
            ItemExitPollsDataBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    /**
     * A null list returns at once and keeps both the old rows and the old colours. An empty list
     * clears the rows but still replaces the colours.
     */
    fun setItems(newItems: List<ExitPollsItem>?, colorsArray: List<String>) {
        if (newItems == null) return
        items.clear()

        if (!newItems.isNullOrEmpty()) {
            // Marker rows go after all the other rows
            val (markerItems, otherItems) =
                newItems.partition { checkIfSourceMatchesMarker(it.channelid.orEmpty()) }
            items.clear()
            // partition keeps the original order within each group, so [A marker, B, C] becomes
            // [B, C, A].
            items.addAll(otherItems + markerItems)
        }

        colors.clear()
        colors.addAll(colorsArray)
        // Redraws every row, since both the rows and the colours may have changed.
        notifyDataSetChanged()
    }

    class VH(private val itemBinding: ItemExitPollsDataBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(
            item: ExitPollsItem,
            mainItem: NewsItems?,
            colors: List<String>,
            columnNumbers: Int
        ) {
            itemBinding.apply {
                val clHeader = this.clHeader
                val constraintSet = ConstraintSet()
                // Cloning the header's current constraints before changing widths keeps all its
                // other constraints as they are.
                constraintSet.clone(clHeader)
                // Four columns give 24 + 4 × 19 = 100 percent of the header width. Any other count
                // gives 37 + 3 × 21 = 100 percent, with the fourth column gone.
                if (columnNumbers == 4) {
                    constraintSet.constrainPercentWidth(R.id.clChannel, 0.24f)
                    constraintSet.constrainPercentWidth(R.id.clParty1, 0.19f)
                    constraintSet.constrainPercentWidth(R.id.clParty2, 0.19f)
                    constraintSet.constrainPercentWidth(R.id.clParty3, 0.19f)
                    constraintSet.constrainPercentWidth(R.id.clParty4, 0.19f)
                    constraintSet.applyTo(clHeader)
                    clParty4.visibility = View.VISIBLE
                } else {
                    constraintSet.constrainPercentWidth(R.id.clChannel, 0.37f)
                    constraintSet.constrainPercentWidth(R.id.clParty1, 0.21f)
                    constraintSet.constrainPercentWidth(R.id.clParty2, 0.21f)
                    constraintSet.constrainPercentWidth(R.id.clParty3, 0.21f)
                    constraintSet.applyTo(clHeader)
                    clParty4.visibility = View.GONE
                }
                // A blank value shows "-". A null value stays null, which a TextView shows as
                // empty.
                tvChannelId.text = item.channelid?.ifBlank { "-" }
                tvParty1.text = item.party1value?.ifBlank { "-" }
                tvParty2.text = item.party2value?.ifBlank { "-" }
                tvParty3.text = item.party3value?.ifBlank { "-" }
                tvParty4.text = item.party4value?.ifBlank { "-" }
                val sourceMatchesMarker =
                    checkIfSourceMatchesMarker(item.channelid.orEmpty())

                // The base colour is white only for a marker row whose mainItem has a statusCode,
                // because that row's background then becomes the statusCode colour. Every other
                // row uses the header title colour.
                val color =
                    if (sourceMatchesMarker && !TextUtils.isEmpty(mainItem?.statusCode))
                        ContextCompat.getColor(itemView.context, android.R.color.white)
                    else ContextCompat.getColor(
                        itemView.context,
                        R.color.widget_title_header
                    )


                // Party columns take brightened palette colours for ordinary rows and for marker
                // rows without a statusCode. A marker row with a statusCode, or an empty palette,
                // uses the base colour in every cell. The channel id always uses the base colour.
                if (!sourceMatchesMarker && colors.isNotEmpty()) {
                    // With colors ["#FF0000", "#0000FF"], party 1 and party 2 get brightened red
                    // and blue. Parties 3 and 4 keep the base colour because their indexes are
                    // past the end of the list.
                    itemBinding.tvParty1.setTextColor(brightenColorAt(color, 0, colors))
                    itemBinding.tvParty2.setTextColor(brightenColorAt(color, 1, colors))
                    itemBinding.tvParty3.setTextColor(brightenColorAt(color, 2, colors))
                    itemBinding.tvParty4.setTextColor(brightenColorAt(color, 3, colors))
                    itemBinding.tvChannelId.setTextColor(color)
                } else if (sourceMatchesMarker
                    && TextUtils.isEmpty(mainItem?.statusCode)
                    && colors.isNotEmpty()
                ) {
                    itemBinding.tvParty1.setTextColor(brightenColorAt(color, 0, colors))
                    itemBinding.tvParty2.setTextColor(brightenColorAt(color, 1, colors))
                    itemBinding.tvParty3.setTextColor(brightenColorAt(color, 2, colors))
                    itemBinding.tvParty4.setTextColor(brightenColorAt(color, 3, colors))
                    itemBinding.tvChannelId.setTextColor(color)
                } else {
                    itemBinding.tvChannelId.setTextColor(color)
                    itemBinding.tvParty1.setTextColor(color)
                    itemBinding.tvParty2.setTextColor(color)
                    itemBinding.tvParty3.setTextColor(color)
                    itemBinding.tvParty4.setTextColor(color)
                }

                if (sourceMatchesMarker) {
                    // The channel cell gets 5sdp horizontal and 6sdp vertical padding, and the
                    // party cells get 2sdp and 6sdp. The ordinary-row branch sets the same values.
                    itemBinding.tvChannelId.setPadding(
                        itemView.context.resources.getDimensionPixelSize(R.dimen._5sdp),
                        itemView.context.resources.getDimensionPixelSize(R.dimen._6sdp),
                        itemView.context.resources.getDimensionPixelSize(R.dimen._5sdp),
                        itemView.context.resources.getDimensionPixelSize(R.dimen._6sdp)
                    )
                    itemBinding.tvParty1.setPadding(
                        itemView.context.resources.getDimensionPixelSize(R.dimen._2sdp),
                        itemView.context.resources.getDimensionPixelSize(R.dimen._6sdp),
                        itemView.context.resources.getDimensionPixelSize(R.dimen._2sdp),
                        itemView.context.resources.getDimensionPixelSize(R.dimen._6sdp)
                    )
                    itemBinding.tvParty2.setPadding(
                        itemView.context.resources.getDimensionPixelSize(R.dimen._2sdp),
                        itemView.context.resources.getDimensionPixelSize(R.dimen._6sdp),
                        itemView.context.resources.getDimensionPixelSize(R.dimen._2sdp),
                        itemView.context.resources.getDimensionPixelSize(R.dimen._6sdp)
                    )
                    itemBinding.tvParty3.setPadding(
                        itemView.context.resources.getDimensionPixelSize(R.dimen._2sdp),
                        itemView.context.resources.getDimensionPixelSize(R.dimen._6sdp),
                        itemView.context.resources.getDimensionPixelSize(R.dimen._2sdp),
                        itemView.context.resources.getDimensionPixelSize(R.dimen._6sdp)
                    )
                    itemBinding.tvParty4.setPadding(
                        itemView.context.resources.getDimensionPixelSize(R.dimen._2sdp),
                        itemView.context.resources.getDimensionPixelSize(R.dimen._6sdp),
                        itemView.context.resources.getDimensionPixelSize(R.dimen._2sdp),
                        itemView.context.resources.getDimensionPixelSize(R.dimen._6sdp)
                    )
                    // A non-empty statusCode is parsed as a colour string, and Color.parseColor
                    // throws IllegalArgumentException for text it cannot read. Without a
                    // statusCode, the tab background colour is used.
                    val bgRes = if (!TextUtils.isEmpty(mainItem?.statusCode)) {
                        mainItem?.statusCode.takeIf { !TextUtils.isEmpty(it) }
                            ?.let { Color.parseColor(it) }
                    } else
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.exit_poll_tabs_bg
                        )
                    // Both branches yield a non-null Int here, because the statusCode branch runs
                    // only when the string is non-empty.
                    setRoundedBackgrounds(bgRes as Int)

                } else {
                    itemBinding.tvChannelId.setPadding(
                        itemView.context.resources.getDimensionPixelSize(R.dimen._5sdp),
                        itemView.context.resources.getDimensionPixelSize(R.dimen._6sdp),
                        itemView.context.resources.getDimensionPixelSize(R.dimen._5sdp),
                        itemView.context.resources.getDimensionPixelSize(R.dimen._6sdp)
                    )
                    itemBinding.tvParty1.setPadding(
                        itemView.context.resources.getDimensionPixelSize(R.dimen._2sdp),
                        itemView.context.resources.getDimensionPixelSize(R.dimen._6sdp),
                        itemView.context.resources.getDimensionPixelSize(R.dimen._2sdp),
                        itemView.context.resources.getDimensionPixelSize(R.dimen._6sdp)
                    )
                    itemBinding.tvParty2.setPadding(
                        itemView.context.resources.getDimensionPixelSize(R.dimen._2sdp),
                        itemView.context.resources.getDimensionPixelSize(R.dimen._6sdp),
                        itemView.context.resources.getDimensionPixelSize(R.dimen._2sdp),
                        itemView.context.resources.getDimensionPixelSize(R.dimen._6sdp)
                    )
                    itemBinding.tvParty3.setPadding(
                        itemView.context.resources.getDimensionPixelSize(R.dimen._2sdp),
                        itemView.context.resources.getDimensionPixelSize(R.dimen._6sdp),
                        itemView.context.resources.getDimensionPixelSize(R.dimen._2sdp),
                        itemView.context.resources.getDimensionPixelSize(R.dimen._6sdp)
                    )
                    itemBinding.tvParty4.setPadding(
                        itemView.context.resources.getDimensionPixelSize(R.dimen._2sdp),
                        itemView.context.resources.getDimensionPixelSize(R.dimen._6sdp),
                        itemView.context.resources.getDimensionPixelSize(R.dimen._2sdp),
                        itemView.context.resources.getDimensionPixelSize(R.dimen._6sdp)
                    )

                    // Ordinary rows always get the tab background colour.
                    setRoundedBackgrounds(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.exit_poll_tabs_bg
                        )
                    )
                }
            }
        }

        /**
         * Applies one colour with a 10f corner radius to all five cells, including a hidden fourth
         * column.
         */
        fun setRoundedBackgrounds(color: Int) {
            itemBinding.apply {
                tvChannelId.setRoundedBackground(itemView.context, color, 10f)
                tvParty1.setRoundedBackground(itemView.context, color, 10f)
                tvParty2.setRoundedBackground(itemView.context, color, 10f)
                tvParty3.setRoundedBackground(itemView.context, color, 10f)
                tvParty4.setRoundedBackground(itemView.context, color, 10f)
            }
        }

        companion object {
            /**
             * Returns the colour string at index, brightened by 0.20f through
             * boostColorBrightness. An index past the end of the list or an empty string returns
             * originalColor unchanged. An unreadable string makes Color.parseColor throw.
             */
            fun brightenColorAt(originalColor: Int, index: Int, colorSet: List<String>): Int {
                val colorStr = if (colorSet.size > index) colorSet[index] else null
                return if (!colorStr.isNullOrEmpty()) {
                    boostColorBrightness(Color.parseColor(colorStr), 0.20f)
                } else {
                    originalColor
                }
            }
        }
    }
}
