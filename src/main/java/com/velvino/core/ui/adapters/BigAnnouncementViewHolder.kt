/*
 * Minimal RecyclerView holder that exposes the ComposeView from its item layout; its onClick does
 * nothing.
 */
package com.velvino.core.ui.adapters

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.R

class BigAnnouncementViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    override fun onClick(view: View?) {
    }

    val composeView: ComposeView = itemView.findViewById(R.id.composeView)

}
