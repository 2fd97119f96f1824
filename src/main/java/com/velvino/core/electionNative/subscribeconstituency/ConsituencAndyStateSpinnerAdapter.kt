package com.velvino.core.electionNative.subscribeconstituency

import android.content.Context
import android.widget.ArrayAdapter
import com.velvino.core.R

/**
 * The state and constituency spinners' rows: one name each, in the tv_title of the layout given.
 */
class ConsituencAndyStateSpinnerAdapter(context: Context, resource: Int, items: ArrayList<String>) :
    ArrayAdapter<String>(context, resource, R.id.tv_title, items)
