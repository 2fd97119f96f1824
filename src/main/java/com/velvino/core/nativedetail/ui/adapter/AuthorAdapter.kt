/*
 * Lays out a list of authors as RecyclerView rows: header rows, author rows, and a separator row
 * between each pair of neighbouring authors that are both non-headers. Separator rows are not
 * stored anywhere. getItemCount, getItemViewType and getAuthorAt each rebuild the same
 * interleaving by walking the list, so the three must stay in step. Author rows pass clicks to the
 * supplied listener with the Author they show.
 */
package com.velvino.core.nativedetail.ui.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.velvino.core.R
import com.velvino.core.config.model.Author
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.setProfileViewData
import com.velvino.core.views.HtmlTextview
import com.velvino.core.views.ProfileView

/**
 * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
 */
private const val VIEW_TYPE_HEADER = 0
private const val VIEW_TYPE_AUTHOR = 1
private const val VIEW_TYPE_SEPARATOR = 2
class AuthorAdapter(
    private val authors: List<Author>,
    private val authorClickListener: BaseFragment.OnAuthorClickListener ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Maps an adapter position to its author; separator rows between two non-header authors map to null
    public fun getAuthorAt(position: Int) :Author? {
        // Walks authors, using up one position per author and one more for each separator after
        // it. For [H, A, B, C] with only H a header, positions run H, A, sep, B, sep, C. Position
        // 4 ends at i = 2 inside the separator check and returns null, while 5 reaches C.
        // Positions past the end also return null.
        var actualPos = position
        for (i in 0 until authors.size) {
            if( actualPos == 0){
                return authors[i]
            }
            actualPos--;
            // isHeader != true treats a null flag as non-header, so such authors get separators
            // too; the i bound keeps authors[i + 1] in range.
            if( (i < authors.size - 1) && (authors[i].isHeader != true && authors[i + 1].isHeader != true)){
                if( actualPos == 0){
                    return null
                }
                actualPos--;
            }
        }
        return null
    }

    override fun getItemCount(): Int {
        // One row per author plus one per neighbouring non-header pair, so [H, A, B, C] gives 4 +
        // 2 = 6. An empty list yields 0 because the range 0 until -1 is empty.
        var total = authors.size
        for (i in 0 until authors.size - 1) {
            if (authors[i].isHeader!= true && authors[i + 1].isHeader != true) {
                total++
            }
        }
        return total
    }

    override fun getItemViewType(position: Int): Int {
        var actualPos = position
        // Same walk as getAuthorAt, returning the row kind instead of the author; any position
        // beyond the last row falls through to the separator type.
        for (i in 0 until authors.size) {
            if( actualPos == 0){
                return if(authors[i].isHeader == true) VIEW_TYPE_HEADER else VIEW_TYPE_AUTHOR
            }
            actualPos--;
            if( (i < authors.size - 1) && (authors[i].isHeader != true && authors[i + 1].isHeader != true)){
                if( actualPos == 0){
                    return VIEW_TYPE_SEPARATOR
                }
                actualPos--;
            }

        }
        return VIEW_TYPE_SEPARATOR
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Separator holders get no binding; header and author rows both fetch their Author through
        // getAuthorAt.
        if (holder is HeaderViewHolder) {
            holder.bind(getAuthorAt(position))
        } else if (holder is AuthorViewHolder) {
            holder.bind(getAuthorAt(position), holder,authorClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Unknown view types fall back to a separator row rather than failing.
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_author_header, parent, false)
                HeaderViewHolder(
                    view!!
                )
            }

            VIEW_TYPE_AUTHOR -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_author_detail, parent, false)
                AuthorViewHolder(
                    view!!
                )
            }

            VIEW_TYPE_SEPARATOR -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_author_separator, parent, false)
                SeparatorViewHolder(
                    view!!
                )
            }

            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_author_separator, parent, false)
                SeparatorViewHolder(
                    view!!
                )
            }
        }
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val headerTextView: AppCompatTextView = itemView.findViewById(R.id.headerTextView)

        fun bind(author: Author?) {
            // A null author or a null headerText leaves the header blank.
            headerTextView.text = author?.headerText ?: ""
        }
    }

    class AuthorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textAuthors: HtmlTextview = itemView.findViewById(R.id.text_authors)
        private val profileViewFirst: ProfileView = itemView.findViewById(R.id.profileViewFirst)
        private val textViewSingleDesignation: HtmlTextview = itemView.findViewById(R.id.text_single_designation)
        fun bind(author: Author?, holder: AuthorViewHolder, authorClickListener :BaseFragment.OnAuthorClickListener) {
            // display_name wins when non-empty; otherwise name is used, and an empty string if
            // both are null.
            val displayName = when {
                !TextUtils.isEmpty(author?.display_name)-> author?.display_name?: ""
                else -> author?.name?: ""
            }

            textAuthors.text = displayName

            // The designation line is removed from layout (GONE) when blank, so the row collapses.
            when{
                !TextUtils.isEmpty(author?.designation)-> {
                    textViewSingleDesignation.visibility = View.VISIBLE
                    textViewSingleDesignation.text = author?.designation?: ""
                }
                else -> {
                    textViewSingleDesignation.visibility = View.GONE
                }
            }
            // With no author the profile view is hidden but keeps its space (INVISIBLE); with one,
            // setProfileViewData fills it.
            author?.let { setProfileViewData(it,profileViewFirst) } ?: run { profileViewFirst.visibility = View.INVISIBLE }

            // The click listener is set again on every bind, so a recycled row reports the author
            // it shows now; the author passed may be null.
            holder.itemView.setOnClickListener {
                authorClickListener.onAuthorClick(author)
            }

        }
    }

    class SeparatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
