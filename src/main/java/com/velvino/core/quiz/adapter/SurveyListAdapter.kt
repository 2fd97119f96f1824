/*
 * Shows survey questions in a RecyclerView, one row per question, and passes each answer change to
 * the fragment's listener. getItemViewType turns the question's type string into a view-type
 * number, and onBindViewHolder switches on that number again. Comment rows get a text watcher,
 * slider rows get a change listener, and choice and ranking rows get a nested
 * SurveyOptionListAdapter. All ranking rows share itemTouchHelperCallback, which finds its
 * question through the inner list's tag. Answer state is kept on the Question objects
 * (selectedPositions and the order of options), so recycled rows can be rebuilt from it.
 */
package com.velvino.core.quiz.adapter

import android.app.Activity
import android.graphics.Typeface
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.velvino.core.R
import com.velvino.core.quiz.model.Question
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.setAndUpdateHaptics
import java.util.Collections

/**
 * The list itself must be non-null, and each entry must be non-null by bind time, because
 * getItemCount and every bind branch use !!.
 */
class SurveyListAdapter(
    private val mContext: Activity,
    private val questionsList: List<Question?>?,
    private val onClickListener: BaseFragment.OnSurveyListItemClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced on every choice or ranking bind, so it only points to the most recently bound row's
     * inner adapter; each row keeps its own through holder.listViewQues.adapter.
     */
    private lateinit var surveyOptionListAdapter: SurveyOptionListAdapter

    /**
     * Pixel sizes, since getDimension returns pixels, which updateSliderLabels applies with
     * COMPLEX_UNIT_PX to the selected and unselected rating labels.
     */
    val activeSize = mContext.resources.getDimension(R.dimen._20sp)
    val inactiveSize = mContext.resources.getDimension(R.dimen.slider_font_size)

    override fun getItemCount(): Int {
        return questionsList!!.size
    }

    /**
     * Checks the type strings in order; a null entry, a null type or any unknown string falls
     * through to 1 (single choice). For example, "ranking" gives 3 and "slider" gives 4.
     */
    override fun getItemViewType(position: Int): Int {
        if (questionsList!![position]?.type == "comments") {
            return 5
        }

        if (questionsList!![position]?.type == "slider") {
            return 4
        }

        if (questionsList!![position]?.type == "multiple-mcq") {
            return 2
        }

        if (questionsList!![position]?.type == "ranking") {
            return 3
        }

        return 1
    }

    /**
     * Types 1, 2, 3 and any unknown type share the list_item_survey layout and SingleMcqHolder;
     * they differ only in the flags passed to bindSingleMcq.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> SingleMcqHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_survey, parent, false
                )
            )

            3 -> SingleMcqHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_survey, parent, false
                )
            )

            4 -> SliderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.survey_rating_slider, parent, false
                )
            )

            5 -> CommentViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.survey_comment_layout, parent, false
                )
            )

            else -> SingleMcqHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_survey, parent, false
                )
            )
        }
    }

    /**
     * The view type is worked out again from the position, so the holder casts below match what
     * onCreateViewHolder built for that type.
     */
    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            5 -> {
                vh.itemView.tag = position
                val holder = vh as CommentViewHolder
                val question = questionsList?.get(position)!!
                bindQuestionHeader(position, holder.questionCounter, holder.questionNo, question, holder.questionText)
                (holder.etComment.getTag(R.id.et_comment) as? TextWatcher)?.let {
                    holder.etComment.removeTextChangedListener(it)
                }
                val watcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    // Sends the whole current text after every edit, together with the id and type
                    // of the question captured at bind time.
                    override fun afterTextChanged(s: Editable?) {
                        val commentText = s.toString()
                        onClickListener?.onTextChange(commentText, question.id, question.type)
                    }
                }
                holder.etComment.addTextChangedListener(watcher)
                // Stores this watcher so the next bind of this holder can find and remove it.
                holder.etComment.setTag(R.id.et_comment, watcher)
            }

            4 -> {
                vh.itemView.tag = position
                val holder = vh as SliderViewHolder
                val question = questionsList?.get(position)!!

                bindQuestionHeader(position, holder.questionCounter, holder.questionNo, question, holder.questionText)

                // Label at index i stands for slider value i + 1.
                val tvRatings = listOf(
                    holder.tv1, holder.tv2, holder.tv3, holder.tv4, holder.tv5
                )

                // Drops listeners from an earlier bind so a recycled slider reports only for the
                // current question.
                holder.questionSlider.clearOnChangeListeners()
                holder.questionSlider.addOnChangeListener(Slider.OnChangeListener { slider, value, fromUser ->
                    updateSliderLabels(this@SurveyListAdapter, question, tvRatings, slider, value, fromUser)
                })
            }

            // "multiple-mcq" binds as multi-select, without drag.
            2 -> {
                vh.itemView.tag = position
                val holder = vh as SingleMcqHolder
                val question = questionsList?.get(position)!!
                bindSingleMcq(
                    holder = holder,
                    question = question,
                    position = position,
                    isMultiple = true,
                    isRanking = false
                )
            }

            1 -> {
                vh.itemView.tag = position
                val holder = vh as SingleMcqHolder
                val question = questionsList?.get(position)!!
                bindSingleMcq(
                    holder = holder,
                    question = question,
                    position = position,
                    isMultiple = false,
                    isRanking = false
                )
            }

            // "ranking" binds as single-select with drag reordering turned on.
            3 -> {
                vh.itemView.tag = position
                val holder = vh as SingleMcqHolder
                val question = questionsList?.get(position)!!
                bindSingleMcq(
                    holder = holder,
                    question = question,
                    position = position,
                    isMultiple = false,
                    isRanking = true
                )
            }
        }
    }

    /**
     * Allows vertical drag only; swipe directions are 0, so onSwiped is never triggered. One
     * instance serves every ranking list, and it identifies the question through the inner
     * RecyclerView's plain tag, which bindSingleMcq sets to the outer position.
     */
    val itemTouchHelperCallback = object : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN,
        0
    ) {
        override fun onMove(
            recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
        ): Boolean {
            recyclerView.setAndUpdateHaptics(HapticFeedbackConstants.CONTEXT_CLICK)
            // Cast fails if the list was not tagged by bindSingleMcq.
            val questionPosition = recyclerView.tag as Int
            val from = viewHolder.bindingAdapterPosition
            val to = target.bindingAdapterPosition

            // Swaps inside the Question's own options list, so a later rebind builds the inner
            // adapter from the new order. For example, [A,B,C] with from 0 and to 1 becomes
            // [B,A,C].
            Collections.swap(questionsList?.get(questionPosition)?.options!!, from, to)

            recyclerView.adapter?.notifyItemMoved(from, to)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        // Runs once when the drag ends, so the listener gets one final order per drag instead of
        // one per step.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)

            // Skips reporting if the list has no position tag or the dragged holder is no longer
            // bound.
            val questionPosition = recyclerView.tag as? Int ?: return
            if (viewHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) return

            // Joins the options' string forms in their current order, e.g. [B,A,C] gives "B,A,C";
            // a missing options list sends "".
            val answer = questionsList?.get(questionPosition)?.options?.joinToString(",") ?: ""

            onClickListener?.onRankingChange(
                questionsList?.get(questionPosition)?.id,
                questionsList?.get(questionPosition)?.type,
                answer
            )
        }
    }

    /**
     * For position 2 in a list of 10, the counter reads "Q 3/" and the total reads "10".
     */
    private fun bindQuestionHeader(
        position: Int,
        counterText: TextView,
        totalText: TextView,
        question: Question,
        textView: TextView
    ) {
        counterText.text = "Q ${position + 1}/"
        totalText.text = questionsList?.size.toString()

        // With empty question text the view is cleared.
        if (!TextUtils.isEmpty(question.question)) {
            textView.text = Html.fromHtml(question.question, 63)
        } else {
            textView.text = ""
        }
    }

    private fun bindSingleMcq(
        holder: SingleMcqHolder,
        question: Question,
        position: Int,
        isMultiple: Boolean,
        isRanking: Boolean
    ) {
        // The plain tag holds the outer position for itemTouchHelperCallback; the keyed tag on
        // R.id.listViewQues holds the helper, so the two never collide.
        holder.listViewQues.tag = position
        // Lets the outer list handle scroll gestures instead of the inner options list.
        holder.listViewQues.isNestedScrollingEnabled = false

        bindQuestionHeader(position, holder.questionCounter, holder.questionNo, question, holder.questionText)

        val layoutManager = LinearLayoutManager(mContext)
        holder.listViewQues.layoutManager = layoutManager

        if (isRanking) {
            // Only ranking questions get drag support. The callback is shared, and the first bind
            // attaches a helper to that question's inner list; later binds reuse it.
            if (holder.listViewQues.getTag(R.id.listViewQues) == null) {
                val itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
                itemTouchHelper.attachToRecyclerView(holder.listViewQues)
                // Marks the list as already having a helper, so rebinding a recycled ranking row
                // does not attach a second one.
                holder.listViewQues.setTag(R.id.listViewQues, itemTouchHelper)
            }
        }

        // Built on first bind and stored back on the Question so selections survive recycling. For
        // example, 4 options give [-1,-1,-1,-1].
        var selectedItems = question.selectedPositions
        if (selectedItems == null) {
            // one -1 entry per option
            val size = question.options?.size ?: 0
            selectedItems = ArrayList<Int>(size).apply { repeat(size) { add(-1) } }
            question.selectedPositions = selectedItems
        }

        // A fresh inner adapter on every bind, given the Question's own options and selection
        // lists plus the outer position.
        surveyOptionListAdapter = SurveyOptionListAdapter(
            mContext,
            question.options!!,
            question.id,
            question.type,
            isMultiple,
            isRanking,
            selectedItems as MutableList<Int>,
            position
        )

        surveyOptionListAdapter.setOnClickListener(onClickListener)

        holder.listViewQues.adapter = surveyOptionListAdapter
    }

    companion object {
        private const val TYPE_SINGLE_MCQ = 1
        private const val TYPE_MULTIPLE_MCQ = 2
        private const val TYPE_MULTIPLE_MCQ_RANKING = 3
        private const val TYPE_RATING_SLIDER = 4
        private const val TYPE_COMMENT = 5

        /**
         * Reports the value, then enlarges and bolds only the label whose index is value - 1,
         * while the rest go back to normal. For example, value 3.0 marks tv3; a value of 0 or
         * above 5 leaves every label normal. Haptics fire on every change, whether or not fromUser
         * is set.
         */
        @JvmStatic
        private fun updateSliderLabels(
            adapter: SurveyListAdapter, question: Question, tvRatings: List<TextView>, slider: Slider, value: Float, fromUser: Boolean
        ) {
            adapter.onClickListener?.onSliderChange(value, fromUser, question.id, question.type)

            slider.setAndUpdateHaptics(HapticFeedbackConstants.CONTEXT_CLICK)

            tvRatings.forEachIndexed { i, label ->
                if (i == value.toInt() - 1) {
                    label.setTextSize(TypedValue.COMPLEX_UNIT_PX, adapter.activeSize)
                    label.setTypeface(null, Typeface.BOLD)
                } else {
                    label.setTextSize(TypedValue.COMPLEX_UNIT_PX, adapter.inactiveSize)
                    label.setTypeface(null, Typeface.NORMAL)
                }
            }
        }
    }

    /**
     * Looks up the child views once per holder instead of on every bind.
     */
    class SingleMcqHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val questionCounter: TextView = itemView.findViewById<TextView>(R.id.question_counter)
        val questionNo: TextView = itemView.findViewById<TextView>(R.id.question_no)
        val questionText: TextView = itemView.findViewById<TextView>(R.id.question_text)
        val listViewQues: RecyclerView = itemView.findViewById<RecyclerView>(R.id.listViewQues)
    }

    /**
     * tv1 to tv5 are the labels for slider values 1 to 5, in that order.
     */
    class SliderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val questionCounter: TextView = itemView.findViewById<TextView>(R.id.question_counter)
        val questionNo: TextView = itemView.findViewById<TextView>(R.id.question_no)
        val questionText: TextView = itemView.findViewById<TextView>(R.id.question_text)
        val questionSlider: Slider = itemView.findViewById<Slider>(R.id.questionSlider)
        val tv1: TextView = itemView.findViewById<TextView>(R.id.tv1)
        val tv2: TextView = itemView.findViewById<TextView>(R.id.tv2)
        val tv3: TextView = itemView.findViewById<TextView>(R.id.tv3)
        val tv4: TextView = itemView.findViewById<TextView>(R.id.tv4)
        val tv5: TextView = itemView.findViewById<TextView>(R.id.tv5)
    }

    class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val questionCounter: TextView = itemView.findViewById<TextView>(R.id.question_counter)
        val questionNo: TextView = itemView.findViewById<TextView>(R.id.question_no)
        val questionText: TextView = itemView.findViewById<TextView>(R.id.question_text)
        val etComment: TextView = itemView.findViewById<TextView>(R.id.et_comment)
    }
}
