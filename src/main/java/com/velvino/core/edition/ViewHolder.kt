/*
 * Holds the views of one edition row, each looked up by id once when the holder is created, so an
 * adapter can bind rows without searching the layout again.
 */
package com.velvino.core.edition

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.R

class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val editionName: AppCompatTextView
    val sTitle: AppCompatTextView
    val divider: View
    val cardView: CardView
    val checkMark: ImageView
    val itemLayout: RelativeLayout
    val appIconAsPerEdition: ImageView

    init {
        // The explicit casts throw if the languageName or sTitle views are not AppCompatTextView
        // instances.
        editionName = itemView.findViewById<View?>(R.id.languageName) as AppCompatTextView
        sTitle = itemView.findViewById<View?>(R.id.sTitle) as AppCompatTextView
        divider = itemView.findViewById(R.id.divider)
        cardView = itemView.findViewById(R.id.cardView)
        checkMark = itemView.findViewById(R.id.checkMark)
        itemLayout = itemView.findViewById(R.id.itemLayout)
        appIconAsPerEdition = itemView.findViewById(R.id.app_icon)
    }
}
