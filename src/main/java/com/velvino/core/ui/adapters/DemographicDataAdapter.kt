package com.velvino.core.ui.adapters

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.velvino.core.R
import com.velvino.core.config.model.Region
import com.velvino.core.config.model.RegionData
import com.velvino.core.databinding.ItemDemographicDivideBinding
import com.velvino.core.utils.CircleTextView
import com.velvino.core.utils.getConstituencyImageUrl
import com.velvino.core.utils.getPartyColorFromConfig
import com.velvino.core.utils.getSuffixForElectionDataKeys

/**
 * Adapter for displaying demographic/election-style region data (percentages).
 */
class DemographicDataAdapter : RecyclerView.Adapter<DemographicDataAdapter.VH>() {

    private val items: MutableList<Region> = ArrayList()

    /**
     * A null list leaves the current rows untouched, and a non-null list replaces their contents.
     */
    fun setItems(newItems: List<Region>?) {
        if (newItems != null) {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }
    }

    override fun getItemId(position: Int): Long {
        return System.identityHashCode(this).toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemDemographicDivideBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Last is measured against the current list, so only the final row drops its separator.
        val isLastItem = position == items.size - 1
        holder.bind(items[position], isLastItem)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class VH(
        private val binding: ItemDemographicDivideBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds one region: name, seat count, map and up to three party rows.
         */
        fun bind(region: Region, isLastItem: Boolean) {
            val context = itemView.context

            // Set constituency/seat name
            // Use the suffixed field when an election data key suffix is configured
            val stateSuffix = getSuffixForElectionDataKeys(context)

            if (!TextUtils.isEmpty(stateSuffix)) {
                // Suffixed field - display directly without any appending
                val value = region.getField("rg$stateSuffix")
                binding.tvConstituencyName.text = value ?: ""
            } else {
                // Default field (rg) - blank values are shown as "-"
                val value = region.getField("rg")
                // An absent field shows as empty text and a blank one as "-".
                binding.tvConstituencyName.text = value?.ifBlank { "-" } ?: ""
            }

            // Set seats info
            if (!TextUtils.isEmpty(region.t)) {
                binding.tvSeats.text = region.t + " Seats"
            } else {
                binding.tvSeats.text = ""
            }

            // Load constituency map image
            val constituencyId = region.rg ?: ""
            // A region without rg is looked up with an empty id, and an empty URL hides the map.
            val imageUrl = getConstituencyImageUrl(constituencyId)
            if (!TextUtils.isEmpty(imageUrl)) {
                binding.ivMap.visibility = View.VISIBLE
                Glide.with(context)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.ivMap)
            } else {
                // Holders are recycled, so visibility is set in both branches to avoid showing a
                // previous row's map.
                binding.ivMap.visibility = View.GONE
            }

            val regions = region.rs
            // Holders are recycled, so the party views past this region's entries are hidden
            // instead of showing a previous region's parties.
            listOf(binding.tvLeadingParty, binding.tvOppositionParty, binding.tvOthers).forEachIndexed { index, view ->
                view.visibility = if (index < (regions?.size ?: 0)) View.VISIBLE else View.GONE
            }
            if (regions != null) {
                // Only indices 0 to 2 have views, so later entries are skipped. "last" still
                // counts every entry, so with more than three entries no shown view gets the
                // half-opacity color.
                regions.forEachIndexed { index, inner ->
                    val party = binding.let { b ->
                        when (index) {
                            0 -> b.tvLeadingParty
                            1 -> b.tvOppositionParty
                            2 -> b.tvOthers
                            else -> null
                        }
                    }

                    if (party != null) {
                        party.setText(inner.tl.toString())
                        // Text colors
                        party.setTextColor(ContextCompat.getColor(context, R.color.widget_title_header))

                        // Calculate percentage: (tl / t) as a fraction (0.0 to 1.0)
                        val total = inner.t ?: region.t
                        // The entry's own total takes precedence, and the region total is the
                        // fallback.
                        val totalValue = total?.toFloatOrNull() ?: 0f
                        val tlValue = inner.tl?.toFloatOrNull() ?: 0f

                        // Example: tl "40" of total "120" gives 0.333. A missing, unparseable or
                        // zero total gives 0 instead of a division.
                        val percentage = if (totalValue > 0f && tlValue > 0f) {
                            tlValue / totalValue
                        } else {
                            0f
                        }

                        party.setPercentage(percentage)

                        val appContext = itemView.context

                        // Set party color for circle based on party code (a field)
                        val last = regions.size - 1
                        if (index == last) {
                            // Last item: use 50% opacity (half) with party color
                            val partyCode = inner.a ?: ""
                            val partyColorHex = getPartyColorFromConfig(appContext, partyCode)
                            if (!TextUtils.isEmpty(partyColorHex)) {
                                // parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB" and
                                // throws on any other string.
                                val color = Color.parseColor(partyColorHex)
                                party.setCircleColor(ColorUtils.setAlphaComponent(color, 127)) // 50% opacity = 127/255
                            } else {
                                // Without a party color the circle gets the color a new circle starts
                                // with, so a recycled circle drops a previous region's party color.
                                party.setCircleColor(Color.BLUE)
                            }
                        } else {
                            // Other items: use 30% opacity with party color if available
                            val partyCode = inner.a ?: ""
                            val partyColorHex = getPartyColorFromConfig(appContext, partyCode)
                            val partyColor = if (!TextUtils.isEmpty(partyColorHex)) {
                                Color.parseColor(partyColorHex)
                            } else {
                                ContextCompat.getColor(context, R.color.widget_title_header)
                            }
                            party.setCircleColor(ColorUtils.setAlphaComponent(partyColor, 76)) // ~30% opacity = 76/255
                        }
                        // Ensure text is bold
                        try {
                            // getFont throws Resources.NotFoundException when the font resource
                            // cannot be found, which the catch below absorbs.
                            party.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(party.context, R.font.inter_bold))
                        } catch (_: Exception) {
                            // If font loading fails, keep existing typeface
                        }
                    }
                }
            }

            // Hide separator for last item, show for others
            if (isLastItem) {
                // Both branches set visibility because a recycled holder may previously have been
                // the last row.
                binding.viewSeparator.visibility = View.GONE
            } else {
                binding.viewSeparator.visibility = View.VISIBLE
            }
        }
    }
}
