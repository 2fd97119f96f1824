/*
 * Base RecyclerView adapter that inflates every row through data binding, with subclasses choosing
 * the layout and object for each position. getItemViewType returns the layout id, so
 * onCreateViewHolder receives it as viewType and inflates that layout. onBindViewHolder then hands
 * the subclass's object and the position to the holder, which sets both as binding variables. The
 * callNotify methods forward to the adapter's matching notify calls.
 */
package com.velvino.core.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import java.util.Objects

abstract class BaseDiAdapter : RecyclerView.Adapter<BaseDiAdapter.BaseDiViewHolder>() {

    fun callNotifyDataSetChanged() {
        notifyDataSetChanged()
    }

    fun callNotifyItemChanged(position: Int) {
        notifyItemChanged(position)
    }

    fun callNotifyItemInserted(position: Int) {
        notifyItemInserted(position)
    }

    fun callNotifyItemMoved(from: Int, to: Int) {
        notifyItemMoved(from, to)
    }

    fun callNotifyItemRangeChanged(positionStart: Int, itemCount: Int) {
        notifyItemRangeChanged(positionStart, itemCount)
    }

    fun callNotifyItemRangeInserted(positionStart: Int, itemCount: Int) {
        notifyItemRangeInserted(positionStart, itemCount)
    }

    fun callNotifyItemRangeRemoved(positionStart: Int, itemCount: Int) {
        notifyItemRangeRemoved(positionStart, itemCount)
    }

    fun callNotifyItemRemoved(position: Int) {
        notifyItemRemoved(position)
    }

    /**
     * Using the layout id as the view type means rows that share a layout also share recycled
     * holders.
     */
    override fun getItemViewType(position: Int): Int {
        return getLayoutIdForPosition(position)
    }

    override fun onBindViewHolder(holder: BaseDiViewHolder, position: Int) {
        holder.bind(getObjForPosition(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDiViewHolder {
        val binding: ViewDataBinding? = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                viewType, parent, false)
        // Throws NullPointerException if inflate yields no binding for this layout.
        return BaseDiViewHolder(Objects.requireNonNull<ViewDataBinding>(binding))
    }

    abstract fun getLayoutIdForPosition(position: Int): Int

    abstract fun getObjForPosition(position: Int): Any

    class BaseDiViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(obj: Any?, position: Int) {
            // Generated data binding variable ids for the item object and its position
            binding.setVariable(5, obj)
            binding.setVariable(6, position)
            // Applies the bindings now rather than on the next frame, so a recycled row doesn't
            // briefly show its previous item.
            binding.executePendingBindings()
        }
    }
}
