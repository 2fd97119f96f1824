/*
 * Shows text labels as cards with at most one selected, and reports the chosen label through
 * onLabelClick. selectedIndex is the state shared by binding and clicks, and -1 means nothing is
 * selected. Tapping a card moves the selection and redraws only the two affected rows, while
 * updateLabels swaps the whole list and resets the selection.
 */
package com.velvino.core.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.R
import com.velvino.core.databinding.ItemMarginLabelBinding

class LabelAdapter(
    private var labels: List<String>,
    private val onLabelClick: (String) -> Unit,
) : RecyclerView.Adapter<LabelAdapter.LabelViewHolder>() {

    private var selectedIndex = -1

    inner class LabelViewHolder(val binding: ItemMarginLabelBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(label: String, isSelected: Boolean) {
            val context = binding.root.context
            binding.tvLabel.text = label

            // Define colors
            val backgroundSelected = ContextCompat.getColor(context, android.R.color.black)
            val backgroundGrey = ContextCompat.getColor(context, R.color.grey)

            val textColorSelected = ContextCompat.getColor(context, android.R.color.white)
            // Both text colors are white, so selected and unselected cards differ only by
            // background, elevation and stroke.
            val textColorUnselected = ContextCompat.getColor(context, android.R.color.white)

            if (isSelected) {
                //background selected
                binding.card.setCardBackgroundColor(backgroundSelected)
                binding.card.cardElevation = 4f
                binding.card.strokeWidth = 2
                binding.card.setStrokeColor(ContextCompat.getColor(context, android.R.color.black))
            } else {

                //background unselected
                binding.card.setCardBackgroundColor(backgroundGrey)
                binding.card.cardElevation = 2f
                binding.card.strokeWidth = 0
                binding.card.setStrokeColor(ContextCompat.getColor(context, android.R.color.transparent))
            }

            binding.tvLabel.setTextColor(if (isSelected) textColorSelected else textColorUnselected)

            // Handle click
            binding.card.setOnClickListener {
                val previous = selectedIndex
                // Taps are ignored while the row has no adapter position, which RecyclerView
                // reports as NO_POSITION, for example during a pending adapter update.
                val position = bindingAdapterPosition

                if (position != RecyclerView.NO_POSITION) {
                    selectedIndex = position
                    // Both the old and the new row are refreshed so the old one redraws as
                    // unselected. Tapping the already selected card refreshes that same row twice
                    // and still fires onLabelClick.
                    notifyItemChanged(previous)
                    notifyItemChanged(selectedIndex)
                    onLabelClick(labels[selectedIndex])
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemMarginLabelBinding.inflate(inflater, parent, false)
        return LabelViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        val label = labels[position]
        holder.bind(label, position == selectedIndex)
    }

    override fun getItemCount(): Int = labels.size

    /**
     * Replaces the labels and selects initialSelection,
     * or the first label when it is not among them.
     */
    fun updateLabels(newLabels: List<String>, initialSelection: String? = null) {
        labels = newLabels

        selectedIndex = newLabels.indexOf(initialSelection).takeIf { it >= 0 }
            ?: if (labels.isNotEmpty()) 0 else -1
        notifyDataSetChanged()
    }
}
