/*
 * Shows quiz answer options as HTML-formatted rows in a RecyclerView and lets the user pick one,
 * coloring the pick as right or wrong. A tap stores the choice in the adapter's shared fields
 * (selected, selectedPosition, isCorrectAns), then notifyDataSetChanged rebinds every row from
 * those fields. On a wrong pick, the row matching the answer also gets the right-answer color.
 * Taps register only after setOnClickListener has been called, and nothing resets the choice.
 */
package com.velvino.core.quiz.adapter

import android.app.Activity
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.R
import com.velvino.core.utils.UiUtil

class OptionsListAdapter(
    private val mContext: Activity,
    private val optionsList: List<String>,
    private val questionId: String,
    private val answer: String
) : RecyclerView.Adapter<OptionsListAdapter.ViewHolder>() {

    private var onClickListener: OnClickListener? = null

    /**
     * Once true it stays true, so every later tap is ignored.
     */
    private var selected = false
    private var isCorrectAns = false
    private var selectedPosition = -1

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    override fun getItemCount(): Int {
        return optionsList.size;
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textOption.text = Html.fromHtml(optionsList[position], 63)
        // Finds the first option equal to the answer, ignoring case: options ["Red","White"] with
        // answer "white" give index 1. If nothing matches, index stays -1 and no row gets the
        // correct-answer highlight.
        var index = -1
        for (i in optionsList.indices) {
            if (optionsList[i].equals(answer, true)) {
                index = i
                break
            }
        }
        // Holders are recycled, so each bind restores the default background before any highlight
        // is applied.
        holder.textOption.background = holder.defaultBackground
        if (selected) {
            if (position == selectedPosition) {
                val shape = GradientDrawable()
                shape.cornerRadius = UiUtil.convertDpTOPixel(32, mContext).toFloat()
                shape.setColor(mContext.getColor(if (isCorrectAns) R.color.quiz_right_ans_color else R.color.quiz_wrong_ans_color))
                holder.textOption.background = shape
            }
            // A wrong pick also marks the real answer green, so the user sees both rows.
            if (!isCorrectAns && position == index) {
                //highlight correct one
                val shape = GradientDrawable()
                shape.cornerRadius = UiUtil.convertDpTOPixel(32, mContext).toFloat()
                shape.setColor(mContext.getColor(R.color.quiz_right_ans_color))
                holder.textOption.background = shape
            }
        }

        holder.textOption.setOnClickListener {
            // The click is dropped if no listener is set or an option was already chosen.
            if (onClickListener != null && !selected) {
                selected = true
                selectedPosition = position
                val shape = GradientDrawable()
                shape.cornerRadius = UiUtil.convertDpTOPixel(32, mContext).toFloat()
                var bgColor = mContext.getColor(R.color.quiz_wrong_ans_color)
                if (optionsList[position].equals(answer, true)) {
                    isCorrectAns = true
                    bgColor = mContext.getColor(R.color.quiz_right_ans_color)
                }
                shape.setColor(bgColor)
                holder.textOption.background = shape
                // Rebinding every row lets the branch above color the correct-answer row as well.
                notifyDataSetChanged()
                // The listener gets the stored answer, not the text of the tapped option.
                onClickListener!!.onClick(questionId, answer, isCorrectAns)
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OptionsListAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_quiz_option, parent, false)
        return ViewHolder(view)

    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textOption: TextView = view.findViewById(R.id.textOption)
        /**
         * Captured once when the holder is created, so each bind can restore it.
         */
        val defaultBackground: Drawable? = textOption.background
    }

    interface OnClickListener {
        fun onClick(id: String, answer: String, isCorrect: Boolean)
    }
}
