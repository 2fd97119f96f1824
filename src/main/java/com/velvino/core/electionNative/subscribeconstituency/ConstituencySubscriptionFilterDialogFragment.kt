/*
 * Builds one check box per subscribed entry when the view is created and keeps them in a local
 * list that the Done click reads later. Each box's tag holds the full entry string. The result
 * goes back through the target fragment's onActivityResult with RESULT_OK, and then the dialog
 * closes, so the caller must set a target fragment and request code before showing it.
 */
package com.velvino.core.electionNative.subscribeconstituency

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.velvino.core.R

/**
 * Lists the subscribed constituencies ("LIST_FILTER", stored as name@78#id@78#state) with a check
 * box each; Done sends the ones still checked back to the target fragment as "FILTERS", and
 * "CURRENT_CONSTI_REMOVED_STATUS" tells whether the constituency on screen ("CURRENT_CONTI") was
 * unchecked.
 */
class ConstituencySubscriptionFilterDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.dialog_constituency_subscription_filter, container, false)
        val list = rootView.findViewById<LinearLayout>(R.id.ll_subscribed_constituencies)
        // Without arguments the list is empty: no boxes appear, and Done returns an empty FILTERS
        // list.
        val subscribed = arguments?.getStringArrayList("LIST_FILTER") ?: ArrayList()
        val current = arguments?.getString("CURRENT_CONTI").orEmpty()
        val boxes = ArrayList<CheckBox>()
        for (entry in subscribed) {
            val box = CheckBox(requireContext())
            // The label is the part before the first separator, so an entry "A@78#12@78#B" shows
            // as "A".
            box.text = entry.split("@78#")[0]
            // The tag keeps the whole entry, so Done returns each kept entry unchanged, separators
            // and all.
            box.tag = entry
            box.isChecked = true
            list.addView(box)
            boxes.add(box)
        }
        rootView.findViewById<TextView>(R.id.tv_done).setOnClickListener {
            val kept = ArrayList<String>()
            var currentRemoved = false
            for (box in boxes) {
                val entry = box.tag as String
                if (box.isChecked) {
                    kept.add(entry)
                } else if (current.isNotEmpty() && entry.split("@78#")[0] == current) {
                    currentRemoved = true
                }
            }
            val data = Intent()
            data.putStringArrayListExtra("FILTERS", kept)
            data.putExtra("CURRENT_CONSTI_REMOVED_STATUS", currentRemoved)
            // With no target fragment the result is dropped, yet the dialog still closes.
            @Suppress("DEPRECATION")
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, data)
            dismiss()
        }
        return rootView
    }
}
