package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * The layout inflater of a parent's context, for the adapters' onCreateViewHolder.
 */
object ViewInflaters {
    @JvmStatic
    fun inflaterFrom(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}

fun inflaterFrom(parent: ViewGroup): LayoutInflater = ViewInflaters.inflaterFrom(parent)

@JvmName("inflaterOf")
fun ViewGroup.inflaterFrom(): LayoutInflater = ViewInflaters.inflaterFrom(this)
