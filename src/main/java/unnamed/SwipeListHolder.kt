package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.ui.adapters.NewsListAdapter

/** A swipe list widget's row: WidgetItemClickListener reads the adapter that holds its widget. */
class SwipeListHolder(@JvmField val adapter: NewsListAdapter, itemView: View) : RecyclerView.ViewHolder(itemView)
