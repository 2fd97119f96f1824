/*
 * Lists video quality options in a RecyclerView, putting a check mark on the saved choice and
 * greying out High for users who are not subscribed. The option list and the selected position are
 * set once in init from PreferencesManager, and rows only read them. A tap on a row passes that
 * option's string to the listener given through setOnClickListener, if one is set.
 */
package com.velvino.core.video.adapter

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.velvino.core.R
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.checkIsNativeHindiSupported
import com.velvino.core.views.fonts.RobotoRegularTextView


class QualityListAdapter(val mContext: Activity) :
    RecyclerView.Adapter<QualityListAdapter.ViewHolder>() {
    private var qualityList = arrayOf("Low", "Medium","High")
    private var selectedPos = 0
    private var onClickListener: OnClickListener? = null

    init {
       // When checkIsNativeHindiSupported returns true and the user is not subscribed, High is
       // dropped, so only two rows show.
       if(checkIsNativeHindiSupported()  && !PreferencesManager.getInstance(mContext).isSubscribedUser){
           qualityList = arrayOf("Low", "Medium")
       }
        val selectedVideoQuality = PreferencesManager.getInstance(mContext).selectedVideoQuality
        // Falls back to the first entry when nothing is saved or nothing matches
        if (!TextUtils.isEmpty(selectedVideoQuality)) {
            // Matching is by substring, so a saved "High" gives index 2 with the full list, but -1
            // and then 0 with the two-entry list.
            selectedPos = qualityList.indexOfFirst { it.contains(selectedVideoQuality!!) }.coerceAtLeast(0)
        }

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: RobotoRegularTextView
        val subTitle: RobotoRegularTextView
        val checkMark: ImageView
        val itemLayout: RelativeLayout

        init {
            title = itemView.findViewById(R.id.title)
            subTitle = itemView.findViewById(R.id.subTitle)
            checkMark = itemView.findViewById(R.id.checkMark)
            itemLayout = itemView.findViewById(R.id.itemLayout)
        }
    }



    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    override fun getItemCount(): Int {
        return qualityList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = qualityList[position].toString()
        if (selectedPos == position) {
            holder.checkMark.visibility = View.VISIBLE
        } else {
            holder.checkMark.visibility = View.GONE
        }
        // The exact, case-sensitive match means only the "High" row gets the premium subtitle and
        // grey colour.
        if(!PreferencesManager.getInstance(mContext).isSubscribedUser && !TextUtils.isEmpty(qualityList[position]) && qualityList[position].equals("High",ignoreCase = false)){
            holder.subTitle.visibility = View.VISIBLE
            holder.subTitle.text = "Premium only. Tap here to subscribe"
            holder.title.setTextColor(Color.parseColor("#9ba3a3"))
            holder.subTitle.setTextColor(Color.parseColor("#9ba3a3"))
        }else{
            // This branch resets visibility and title colour, because a recycled holder may still
            // carry the grey style of the High row.
            holder.subTitle.visibility = View.GONE
            holder.title.setTextColor(ContextCompat.getColor(mContext, R.color.home_listing_title))
        }

        // The listener is read at tap time, so one set after binding still gets the click, and
        // with none set the tap does nothing.
        holder.itemLayout.setOnClickListener {
            onClickListener?.onClick(qualityList.get(position)) }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.video_quality_dialog_list_row, parent, false)
        return ViewHolder(view)
    }

    interface OnClickListener {
        public fun onClick (value: String)
    }
}
