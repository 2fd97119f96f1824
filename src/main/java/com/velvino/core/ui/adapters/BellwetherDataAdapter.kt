/*
 * Shows a list of JSON rows as table-like rows, building each row's cells at bind time from the
 * comma-separated key list in mainItem.datakeys. The adapter holds the rows, and setItems replaces
 * them all at once. onBindViewHolder passes each row to VH.bind, plus a flag for whether it is the
 * final row. bind first removes the views it added the previous time. It then chains one
 * ConstraintLayout cell per key from start to end inside clHeader, puts a label with that key's
 * value in each cell, and adds a separator under the row unless it is the last one.
 */
package com.velvino.core.ui.adapters

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ItemBellwetherBinding
import com.velvino.core.utils.getPartyColorFromConfig
import com.velvino.core.utils.getSuffixForElectionDataKeys
import com.velvino.core.utils.setRoundedBackground

@StabilityInferred(parameters = 0)
class BellwetherDataAdapter(val mainItem: NewsItems?) : RecyclerView.Adapter<BellwetherDataAdapter.VH>() {
    /**
     * The backing list for the adapter; it changes only through setItems.
     */
    private val items = mutableListOf<JsonObject>()

    override fun getItemCount(): Int = items.size

    /**
     * A null argument leaves the current rows as they are, while an empty list clears them.
     * notifyDataSetChanged makes every visible row bind again.
     */
    fun setItems(items: List<JsonObject>?) {
        items?.let {
            this.items.clear()
            this.items.addAll(it)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // attachToParent is false because RecyclerView adds the item view to the list itself.
        val binding = ItemBellwetherBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // With 3 rows, only position 2 gives true, so the last row is drawn without a separator.
        holder.bind(items[position], mainItem, position == (items.size - 1))
    }

    @StabilityInferred(parameters = 0)
    class VH(private val itemBinding: ItemBellwetherBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        // Cells and separator added by the previous bind, removed before this holder is bound again.
        private val addedViews = mutableListOf<View>()

        /**
         * Every row gets the same key list from mainItem, so rows line up as columns, and each
         * label shows this row's value for its column key.
         */
        fun bind(item: JsonObject, mainItem: NewsItems?, isLastItem: Boolean) {
            // Holders are recycled, so without this cells from an earlier row would pile up in
            // clHeader. Removing only the recorded views leaves the layout's own children in
            // place.
            addedViews.forEach { itemBinding.clHeader.removeView(it) }
            addedViews.clear()
            // If mainItem or datakeys is null, no cells are built. Keys are not trimmed, so "a, b"
            // gives the key " b", and an empty string gives a single key "".
            val dataKeys = mainItem?.datakeys?.split(",")

            // 1. Calculate the dynamic percentages
            val widths = calculateSmartPercentages(dataKeys?.size ?: 1)

            // Holds the latest wrapper, which the next cell chains to and the separator sits
            // under.
            var previousView: View? = null
            dataKeys?.let {
                for ((index, key) in it.withIndex()) {
                    // A. The cell container
                    val wrapper = ConstraintLayout(itemView.context).apply {
                        id = View.generateViewId()

                        // Apply the dynamic percentage width
                        val wrapParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, // 0dp width
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // The width is a fraction of clHeader's width, taken from widths at
                            // the same index as the key.
                            matchConstraintPercentWidth = widths[index]
                        }

                        when {
                            // First item: anchors to the parent, no start padding
                            index == 0 -> {
                                // The first branch wins when index is 0. So with a single key,
                                // that cell is treated as the first, not the last.
                                wrapParams.startToStart = itemBinding.clHeader.id
                                setPadding(
                                    0,
                                    resources.getDimensionPixelSize(R.dimen._5sdp),
                                    resources.getDimensionPixelSize(R.dimen._5sdp),
                                    resources.getDimensionPixelSize(R.dimen._5sdp)
                                )
                            }
                            // Last item: anchors to the previous cell, no end padding
                            index == it.size - 1 -> {
                                // Here index is at least 1, because index 0 goes to the first
                                // branch. So an earlier loop pass has already set previousView.
                                wrapParams.startToEnd = previousView!!.id
                                setPadding(
                                    resources.getDimensionPixelSize(R.dimen._5sdp),
                                    resources.getDimensionPixelSize(R.dimen._5sdp),
                                    0,
                                    resources.getDimensionPixelSize(R.dimen._5sdp)
                                )
                            }
                            // Middle items: anchor to the previous cell, padding on all sides
                            else -> {
                                wrapParams.startToEnd = previousView!!.id
                                setPadding(
                                    resources.getDimensionPixelSize(R.dimen._5sdp),
                                    resources.getDimensionPixelSize(R.dimen._5sdp),
                                    resources.getDimensionPixelSize(R.dimen._5sdp),
                                    resources.getDimensionPixelSize(R.dimen._5sdp)
                                )
                            }
                        }

                        // All cells hang from the top of clHeader, so a taller label pushes down
                        // only its own cell.
                        wrapParams.topToTop = itemBinding.clHeader.id
                        layoutParams = wrapParams

                    }

                    // B. The Text View (strictly anchors inside its container)
                    val labelView = AppCompatTextView(itemView.context).apply {
                        id = View.generateViewId()
                        val params = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )

                        // Handle constraints and padding
                        when {
                            // First: anchor to the container's start, no start padding
                            index == 0 -> {
                                // Pinned to the start only, so the first column's label sits at
                                // the left of its cell.
                                params.startToStart = wrapper.id
                                params.topToTop = wrapper.id
                                params.bottomToBottom = wrapper.id
                                setPadding(
                                    0,
                                    resources.getDimensionPixelSize(R.dimen._4sdp),
                                    resources.getDimensionPixelSize(R.dimen._7sdp),
                                    resources.getDimensionPixelSize(R.dimen._4sdp)
                                )
                            }
                            // Last: anchor to the container's end
                            index == it.size - 1 -> {
                                // Pinned to the end only, so the last column's label sits at the
                                // right.
                                params.endToEnd = wrapper.id
                                params.topToTop = wrapper.id
                                params.bottomToBottom = wrapper.id
                                setPadding(
                                    resources.getDimensionPixelSize(R.dimen._7sdp),
                                    resources.getDimensionPixelSize(R.dimen._4sdp),
                                    resources.getDimensionPixelSize(R.dimen._7sdp),
                                    resources.getDimensionPixelSize(R.dimen._4sdp)
                                )
                            }
                            // Middle: anchor to the container's center
                            else -> {
                                // Pinned on both sides, so a middle label is centred in its cell.
                                params.startToStart = wrapper.id
                                params.endToEnd = wrapper.id
                                params.topToTop = wrapper.id
                                params.bottomToBottom = wrapper.id
                                setPadding(
                                    resources.getDimensionPixelSize(R.dimen._7sdp),
                                    resources.getDimensionPixelSize(R.dimen._4sdp),
                                    resources.getDimensionPixelSize(R.dimen._7sdp),
                                    resources.getDimensionPixelSize(R.dimen._4sdp)
                                )
                            }
                        }
                        layoutParams = params
                    }

                    // Set text logic
                    if (item.has(key)) {
                        val textValue = item[key].asString
                        labelView.text = textValue?.ifBlank { "-" }
                    }

                    // Apply text styling
                    labelView.setTextColor(ContextCompat.getColor(labelView.context, R.color.widget_title_header))
                    // getDimension already returns pixels, so the unit is PX; using SP would scale
                    // the size twice.
                    labelView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        labelView.resources.getDimension(R.dimen._12ssp)
                    )
                    // If the font fails to load, the exception is swallowed and the label keeps
                    // its default typeface.
                    try {
                        labelView.setTypeface(ResourcesCompat.getFont(labelView.context, R.font.inter_bold)) // bold font
                    } catch (ex: Exception) {
                    }

                    // Set text alignment for inner TextView
                    labelView.gravity = when {
                        index == 0 -> Gravity.START
                        index == it.size - 1 -> Gravity.END
                        else -> Gravity.CENTER_HORIZONTAL
                    }


                    // Non-numeric values in the later columns get a tinted party-colour background
                    if (index > 0) {
                        // Empty text, digits-only text such as "12", and the "-" placeholder are
                        // not tinted; text such as "ABC" is.
                        if (!TextUtils.isEmpty(labelView.text) && !TextUtils.isDigitsOnly(labelView.text) && labelView.text != "-") {
                            // When there is a suffix, it is removed from the key to find a base
                            // key, and that key's value is used as the party id. For example, with
                            // suffix "_2", a key "lead_2" looks up "lead". replace removes every
                            // occurrence of the suffix, not just a trailing one.
                            val suffix = getSuffixForElectionDataKeys(itemView.context)
                            val partyId = if (!TextUtils.isEmpty(suffix)) {
                                if (item.has(key.replace(suffix, ""))) {
                                    item[key.replace(suffix, "")].asString
                                } else {
                                    ""
                                }
                            } else {
                                // When there is no suffix, the label's own value is used as the
                                // party id.
                                if (item.has(key)) {
                                    item[key].asString
                                } else {
                                    ""
                                }
                            }
                            // If the base key is absent, the lookup uses an empty party id.
                            val partyColor = getPartyColorFromConfig(itemView.context, partyId ?: "")
                            // An empty colour from the config means the label gets no background.
                            if (!TextUtils.isEmpty(partyColor)) {
                                // 255 / 5 is the integer 51, about 20% opacity, so the party
                                // colour appears as a light tint behind the text, with a corner
                                // radius of 10.
                                labelView.setRoundedBackground(
                                    itemView.context,
                                    ColorUtils.setAlphaComponent(
                                        Color.parseColor(partyColor),
                                        255 / 5
                                    ),
                                    10f
                                )
                            }
                        }

                    }


                    // Add the label to the wrapper, and wrapper to the main layout
                    wrapper.addView(labelView)
                    // The label is added before its wrapper goes into clHeader, so removing the
                    // wrapper on the next bind also removes the label.
                    itemBinding.clHeader.addView(wrapper)
                    // Only wrappers are recorded; their labels go with them.
                    addedViews.add(wrapper)

                    previousView = wrapper
                }
            }
            // The separator is built on every bind but is added only for rows that are not last.
            val separator = View(itemView.context).apply {
                // The height is 2 raw pixels, not a dimension resource.
                val vParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    2
                ).apply {
                    // If no cells were built, -1 leaves the top unconstrained, so the separator
                    // sits at the top of clHeader.
                    topToBottom = previousView?.id ?: -1 // Attach to bottom of the last wrapper
                    startToStart = itemBinding.clHeader.id              // Stretch from left parent bound
                    endToEnd = itemBinding.clHeader.id                  // Stretch up to right parent bound
                    topMargin = resources.getDimensionPixelSize(R.dimen._2sdp)
                }
                layoutParams = vParams

                // Separator color
                setBackgroundColor(ContextCompat.getColor(context, R.color.stories_separator_color_redesign))
            }
            // Recording the separator in addedViews makes the next bind remove it too, so a holder
            // reused for the last row loses its old separator.
            if (!isLastItem) {
                itemBinding.clHeader.addView(separator)
                addedViews.add(separator)
            }
        }
    }

}
