/*
 * Builds a floating tip that shows a story's publish time and, when present, its update time.
 * Callers chain setPublishTime, setUpdateTime and pointTo on one instance, since each returns the
 * same dialog, and then show it. The content view, outside-tap dismissal and transparent window
 * are set once in init, before any of those calls.
 */
package com.velvino.core.views.tooltip

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.TootipDialogBinding
import com.velvino.core.utils.TimeUtils

/**
 * The story header's "published on / last updated" tip, shown next to the point that was tapped.
 */
class ToolTipDialog(context: Context, private val mContext: Context?, themeResId: Int) : Dialog(context, themeResId) {

    enum class Position { ABOVE, BELOW }

    /**
     * Inflated with the dialog's own context, which is the first constructor argument, not
     * mContext.
     */
    private val binding = TootipDialogBinding.inflate(LayoutInflater.from(context))

    init {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        // A transparent window background leaves only the layout's own bubble and arrow visible,
        // without the default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setPublishTime(newsItem: NewsItems): ToolTipDialog {
        binding.tvPublishedOnDateTime.text = TimeUtils.getUpdatedTime(newsItem.pubDate)
        return this
    }

    /**
     * Without an update time the "last updated" row is hidden.
     */
    fun setUpdateTime(newsItem: NewsItems): ToolTipDialog {
        // TextUtils.isEmpty is true for both null and "", and either one hides the header, time
        // and icon of the row together.
        if (TextUtils.isEmpty(newsItem.updatedAt)) {
            binding.tvLastUpdatedHeader.visibility = View.GONE
            binding.tvLastUpdatedDateTime.visibility = View.GONE
            binding.ivLastUpdated.visibility = View.GONE
        } else {
            binding.tvLastUpdatedDateTime.text = TimeUtils.getUpdatedTime(newsItem.updatedAt)
        }
        return this
    }

    /**
     * Places the tip under (or over) the tapped line, with the arrow on the side facing it.
     */
    fun pointTo(x: Int, y: Int, viewHeight: Int, lineCount: Int, lineHeight: Int, position: Position): ToolTipDialog {
        val below = position == Position.BELOW
        binding.tooltipTopArrow.visibility = if (below) View.VISIBLE else View.GONE
        binding.bottomArrow.visibility = if (below) View.GONE else View.VISIBLE
        window?.let { window ->
            val params = window.attributes
            // With TOP or START gravity, x and y are offsets from the window's top start corner,
            // so they act as screen coordinates.
            params.gravity = Gravity.TOP or Gravity.START
            // Moving left by half the arrow's width centres the arrow on x. For example, x = 300
            // with a 40-pixel arrow gives params.x = 280.
            params.x = x - binding.tooltipTopArrow.layoutParams.width / 2
            // BELOW puts the tip just under the view. ABOVE lifts it by the height of the text
            // block: y = 500 with 3 lines of 40 gives 380.
            params.y = if (below) y + viewHeight else y - lineCount * lineHeight
            // The changed parameters only reach the window when they are assigned back here.
            window.attributes = params
        }
        return this
    }
}
