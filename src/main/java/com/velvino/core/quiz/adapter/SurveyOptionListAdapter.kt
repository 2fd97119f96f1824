/*
 * Binds HTML-formatted option strings into tappable rows for one survey question and reports taps
 * through an optional listener. Selection state lives in the caller-owned selectedPositions list,
 * indexed by option, where an entry equal to its own index means selected and -1 means not. The
 * adapter changes that list in place and redraws only the rows it touched. Single-choice mode
 * clears every entry before selecting one, multi-choice lets entries toggle independently, and
 * ranking mode shows a trailing menu icon with no click handling.
 */
package com.velvino.core.quiz.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.R
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.setAndUpdateHaptics

/**
 * selectedPositions must hold at least optionsList.size entries, because binding reads it at every
 * option index.
 */
class SurveyOptionListAdapter(
    private val mContext: Activity,
    private val optionsList: List<String>,
    private val id: String?,
    private val type: String?,
    private val isMcq: Boolean,
    private val isMcqRanking:Boolean,
    private val selectedPositions: MutableList<Int>,
    private val questionPosition: Int
) : RecyclerView.Adapter<SurveyOptionListAdapter.ViewHolder>() {

    /**
     * Null until setOnClickListener runs; taps before that still change the selection but report
     * nothing.
     */
    private var onClickListener: BaseFragment.OnSurveyListItemClickListener? = null
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textOption.text = Html.fromHtml(
            optionsList[position],
            HtmlCompat.FROM_HTML_MODE_COMPACT
        )

        // Non-ranking rows get a selectable pill background and a click handler; the compound
        // drawable is cleared first because recycled views may come from ranking rows.
        if(!isMcqRanking) {
            holder.textOption.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            holder.textOption.setPadding(
                holder.textOption.paddingLeft,
                holder.textOption.paddingTop,
                holder.textOption.paddingRight,
                holder.textOption.paddingBottom
            )
            // Selected rows get a pill with a 32dp corner radius and a 1dp white stroke, filled
            // with right_ans_color.
            val strokePx = UiUtil.convertDpTOPixel(1, mContext)
            val color = Color.WHITE
            val cornerRadius = UiUtil.convertDpTOPixel(32, mContext).toFloat()
            val backgroundDrawable = GradientDrawable().apply {
                setCornerRadius(cornerRadius)
                setStroke(strokePx, color)
            }
            if (selectedPositions[position] == position) {
                backgroundDrawable.setColor(mContext.getColor(R.color.right_ans_color))
                holder.textOption.background = backgroundDrawable
            } else {
                holder.textOption.setBackgroundResource(R.drawable.rounded_input_box)
            }
            holder.textOption.setOnClickListener {
                it.setAndUpdateHaptics(HapticFeedbackConstants.CONTEXT_CLICK)
                // A tap drops focus from any focused EditText in the host activity and hides the
                // soft keyboard.
                val view = if (it.context is Activity) it.context as Activity else null
                val currentFocus = view?.currentFocus

                if (currentFocus is EditText) {
                    currentFocus.clearFocus()

                    val imm = view?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                }
                // -1 marks an unselected option
                val selectedPosition = selectedPositions.indexOfFirst { it >= 0 }
                // selectedPosition is read before any change and is the first selected index, or
                // -1 when there is none; tapping a selected row deselects it and passes true as
                // the last argument.
                if (selectedPositions[position] == position) {
                    selectedPositions[position] = -1
                    onClickListener?.onItemClick(id, type, optionsList[position], questionPosition, true)
                    notifyItemChanged(position)
                } else {
                    // Single choice, e.g. with [-1, 1, -1], tapping row 2 gives [-1, -1, 2],
                    // passes false, and redraws rows 1 and 2.
                    if (!isMcq) {
                        selectedPositions.fill(-1)
                        selectedPositions[position] = position
                        onClickListener?.onItemClick(id, type, optionsList[position],questionPosition,false)
                        // Skipped when nothing was selected before, since selectedPosition is then
                        // -1.
                        if (selectedPosition >= 0) {
                            notifyItemChanged(selectedPosition)
                        }
                        notifyItemChanged(position)
                    } else {
                        // Multiple choice marks this row without touching the others.
                        selectedPositions[position] = position
                        onClickListener?.onItemClick(id, type, optionsList[position],questionPosition,false)
                        notifyItemChanged(position)
                    }
                }
            }
        }else{
            holder.textOption.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_menu_24,
                0
            )
            // 16dp scaled by screen density, e.g. 32px at density 2.0, leaves room for the
            // trailing icon.
            val paddingPx = (16 * mContext.resources.displayMetrics.density).toInt()

            holder.textOption.setPadding(
                holder.textOption.paddingLeft,
                holder.textOption.paddingTop,
                paddingPx,
                holder.textOption.paddingBottom
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_options, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = optionsList.size

    fun setOnClickListener(onClickListener: BaseFragment.OnSurveyListItemClickListener) {
        this.onClickListener = onClickListener
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textOption: TextView = itemView.findViewById(R.id.textOption)
    }
}
