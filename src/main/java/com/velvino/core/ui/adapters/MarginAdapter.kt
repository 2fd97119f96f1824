/*
 * Shows up to ten rows of margin data in three text columns. Each column's text comes from
 * MarginItem.getField using the first three keys in datakeys. The middle column gets a rounded
 * background tinted with the party color for the item's lp, or gets its original background back
 * when no color is found. updateData replaces the list and redraws every row.
 */
package com.velvino.core.ui.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.config.model.MarginItem
import com.velvino.core.databinding.ItemMarginRowBinding
import com.velvino.core.utils.getPartyColorFromConfig
import com.velvino.core.utils.setRoundedBackground

class MarginAdapter(
    private var items: List<MarginItem>,
    val datakeys: List<String>?,
    val isHindi: Boolean
) : RecyclerView.Adapter<MarginAdapter.MarginViewHolder>() {

    /**
     * Caps the rows at ten: 25 items show 10 rows, 4 items show 4.
     */
    override fun getItemCount(): Int = minOf(10,items.size)

    override fun onBindViewHolder(holder: MarginViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarginViewHolder {
        val binding = ItemMarginRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MarginViewHolder(binding)
    }

    inner class MarginViewHolder(private val binding: ItemMarginRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Captured once per holder, so a recycled row that was tinted earlier can be reset to the
         * layout's own background.
         */
        private val defaultC2Background = binding.c2.background

        fun bind(item: MarginItem) {

            binding.apply {
                // A non-null datakeys needs at least three entries or get throws. A null list asks
                // getField for an empty key.
                c1.text = item.getField(datakeys?.get(0) ?: "")
                c2.text = item.getField(datakeys?.get(1) ?: "")
                c3.text = item.getField(datakeys?.get(2) ?: "")
                val lp = item.lp
                val partyHex = getPartyColorFromConfig(itemView.context,lp ?: "")
                if (!lp.isNullOrEmpty() && !TextUtils.isEmpty(partyHex)) {
                    val colorInt = partyHex.toColorInt()
                    // Alpha 51 out of 255 is about 20% opacity, so the party color shows as a
                    // light tint.
                    val bgColor = ColorUtils.setAlphaComponent(colorInt, 51)
                    c2.setRoundedBackground(itemView.context, bgColor, 10f)
                } else {
                    c2.background = defaultC2Background
                }
            }

        }
    }

    /**
     * Adds the leading '#' itself. On any parse failure it parses the fallback the same way, and a
     * bad fallback throws.
     */
    fun parseHexColor(hex: String, fallback: String="00FFFFFF"): Int {
        return try {
            "#$hex".toColorInt()
        } catch (e: Exception) {
            "#$fallback".toColorInt()
        }
    }


    fun updateData(newItems: List<MarginItem>) {
        // Replaces the list without copying it, then redraws every row, because the adapter has no
        // diff to work from.
        this.items = newItems
        notifyDataSetChanged()
    }
}
