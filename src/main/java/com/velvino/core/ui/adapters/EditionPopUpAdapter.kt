/*
 * Lists edition menu entries in a dropdown, showing each one as a Glide-loaded image when it has
 * an image URL and otherwise as its text title. Taps are reported through OnEditionClick. The
 * holder records the icon's inflated width so that a recycled row can drop a custom width set for
 * an earlier entry.
 */
package com.velvino.core.ui.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velvino.core.R
import com.velvino.core.config.model.MenuItem
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.checkIfDarkMode

class EditionPopUpAdapter(private val context: Context, private val list: List<MenuItem>, private val listener: OnEditionClick) : RecyclerView.Adapter<EditionPopUpAdapter.ViewHolder>() {

    class ViewHolder(v:View): RecyclerView.ViewHolder(v){
        val icon :ImageView = v.findViewById(R.id.imgIcon)
        val title : TextView = v.findViewById(R.id.txtTitle)
        val divider: View = v.findViewById(R.id.divider)
        /**
         * Captured once at inflation, before any bind changes the width, and used as the reset
         * value.
         */
        val defaultIconWidth: Int = icon.layoutParams.width
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        val darkMode: Boolean = checkIfDarkMode(context)

        // The dark-mode image is used only when it is non-empty; otherwise the light-mode image is
        // shown even in dark mode.
        val imageUrl = if (darkMode && !TextUtils.isEmpty(item?.title_image_DM))
            item?.title_image_DM
        else
            item?.title_image_LM

        if (!TextUtils.isEmpty(imageUrl)) {
            holder.icon.visibility = View.VISIBLE
            holder.title.visibility = View.GONE
            if (!TextUtils.isEmpty(item?.width)) {
                val params: ViewGroup.LayoutParams = holder.icon.layoutParams
                // The width is read as whole dp, so "48" becomes dpToPx(48); a non-numeric value
                // throws NumberFormatException.
                params.width = UiUtil.dpToPx(Integer.parseInt(item?.width!!), context)
                holder.icon.requestLayout()
            } else if (holder.icon.layoutParams.width != holder.defaultIconWidth) {
                holder.icon.layoutParams.width = holder.defaultIconWidth
                holder.icon.requestLayout()
            }
            Glide.with(context).load(imageUrl).into(holder.icon)
        } else {
            holder.icon.visibility = View.GONE
            holder.title.visibility = View.VISIBLE
            holder.title.text = item?.title ?: ""
        }

        holder.itemView.setOnClickListener{ listener.onClick(item) }

        // Every row except the last gets a divider; with three items, positions 0 and 1 show one
        // and position 2 does not. Both branches set visibility because holders are reused.
        if (position < list.size - 1) {
            holder.divider.visibility = View.VISIBLE
        } else {
            holder.divider.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.item_edition_dropdown,parent,false)
        return ViewHolder(v)
    }

    interface OnEditionClick {
        fun onClick(item: MenuItem?)
    }



}
