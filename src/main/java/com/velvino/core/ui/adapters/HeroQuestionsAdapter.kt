/*
 * Shows a list of question strings in a RecyclerView, with one inflated row per string, and
 * reports taps through a callback. The adapter keeps the list and the callback for its whole
 * lifetime. Each bind sets the row text, hides the divider under the final row and installs a
 * click listener.
 */
package com.velvino.core.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.R

@StabilityInferred(parameters = 0)
class HeroQuestionsAdapter(
    private val questions: List<String>,
    private val onClick: (String, Int) -> Unit
) : RecyclerView.Adapter<HeroQuestionsAdapter.ViewHolder>() {

    @StabilityInferred(parameters = 0)
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtQuestion: TextView = itemView.findViewById(R.id.txtQuestion)
        val divider: View = itemView.findViewById(R.id.divider)
    }

    override fun getItemCount() = questions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_hero_question, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val question = questions[position]
        holder.txtQuestion.text = question

        // Hide Divider for the last item
        holder.divider.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE

        holder.itemView.setOnClickListener {
            // The position is read from the holder when the tap happens, not taken from the bind,
            // so it stays correct if rows shift after binding. It is NO_POSITION if the row is no
            // longer bound.
            onClick(question, holder.bindingAdapterPosition)
        }
    }
}
