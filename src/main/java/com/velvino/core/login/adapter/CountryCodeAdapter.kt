/*
 * Shows country names with their codes in a RecyclerView and passes taps to a single callback.
 * updateList replaces the whole list and redraws every row. Each holder gets its click listener
 * once, when it is created, and reads its position only at tap time, so a recycled row still
 * reports its current country. Taps are dropped until setOnClick supplies a callback.
 */
package com.velvino.core.login.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.R
import com.velvino.core.login.CountryCodeModel

class CountryCodeAdapter(val context: FragmentActivity?) :
    RecyclerView.Adapter<CountryCodeAdapter.MyViewHolder>() {
    var dataList: ArrayList<CountryCodeModel> = ArrayList()
    var selectedItem = -1
    var callback: RecyclerviewCallbacks<String>? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.country_code_item, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: MyViewHolder,
        position: Int,
    ) {
        dataList[position].let {
            holder.tvName.text = it.country
            holder.tvCode.text = it.code
        }
    }
    fun selectedItem(position: Int) {
        selectedItem = position
        notifyItemChanged(position)
    }

    inner class MyViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var tvName: TextView = itemView.findViewById(R.id.country_name)
        var tvCode: TextView = itemView.findViewById(R.id.country_code)
        var filterLayout: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.alert_filter_item_layout).apply {
            // Skips NO_POSITION, which a holder can report while its row is being removed or the
            // data is being refreshed. The callback receives the country name, not its code.
            setOnClickListener { v: View -> if (absoluteAdapterPosition != RecyclerView.NO_POSITION) callback?.onItemClick(v, absoluteAdapterPosition, dataList[absoluteAdapterPosition].country) }
        }
    }

    interface RecyclerviewCallbacks<T> {
        fun onItemClick(
            view: View,
            position: Int,
            value: T,
        )
    }

    fun setOnClick(click: RecyclerviewCallbacks<String>) {
        this.callback = click
    }

    fun updateList(countryCodeList: ArrayList<CountryCodeModel>) {
        // Copies the input, so later changes the caller makes to its own list cannot alter these
        // rows without a notify.
        dataList = ArrayList(countryCodeList)
        notifyDataSetChanged()
    }
}
