/*
 * Runs once after the bio's first layout to decide whether it needs collapsing. If the text wraps
 * past LINE_COUNT lines, it truncates the text with an ellipsis and wires arrow and text taps to
 * toggleExpand with the original HTML. It then shows the arrow, records both heights and pins the
 * view at the collapsed height. Otherwise it hides the arrow. It must run while the fragment's
 * binding exists.
 */
package com.velvino.core.ui.authordetail

import android.view.View

class ExpandableTextRunnable constructor(fragment: AuthorProfileFragment, desc: String):Runnable {
    val fragment : AuthorProfileFragment = fragment
    val description : String = desc

    override fun run() {
        // Check if the text exceeds 3 lines
        if (fragment.binding.expandableTextView.lineCount > fragment.LINE_COUNT) {
            val finalText: String = description

            fragment.setEllipsizedText(finalText)

            fragment.binding.arrowImageView.setOnClickListener {
                fragment.toggleExpand(finalText)
            }
            fragment.binding.expandableTextView.setOnClickListener {
                fragment.toggleExpand(finalText)
            }

            fragment.binding.arrowImageView.visibility = View.VISIBLE

            fragment.isExpanded = true

            fragment.measureCollapsedHeight()

            // Lift the line limit so the full text height can be measured
            fragment.binding.expandableTextView.maxLines = 100
            fragment.measureExpandedHeight()

            fragment.binding.expandableTextView.layoutParams.height = fragment.collapsedHeight
            fragment.binding.expandableTextView.requestLayout()
        } else {
            fragment.binding.arrowImageView.visibility = View.GONE
            fragment.isExpanded = false
        }
    }
}
