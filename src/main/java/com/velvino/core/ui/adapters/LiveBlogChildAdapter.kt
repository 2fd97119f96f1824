/*
 * Lists the live blog entries of one parent item, each row with a title, a timestamp and a circle
 * marker. setItems replaces the adapter's own copy of the entries, and onBindViewHolder flags the
 * first row. VH.bind uses mainItem's datakeys to choose which text to show, and its border color
 * for the marker. When mainItem is non-null, a tap on a row passes that row's LiveBlogItem to
 * onRootClick.
 */
package com.velvino.core.ui.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.R
import com.velvino.core.config.model.LiveBlogItem
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ItemLiveBlogChildBinding
import com.velvino.core.utils.addEllipsesToTextView
import com.velvino.core.utils.addRoundedBorder
import com.velvino.core.utils.addRoundedBorderWithFill
import com.velvino.core.utils.convertToTimeFormat
import com.velvino.core.utils.getBorderColorForLiveBlog
import com.velvino.core.utils.setTypefaceRegularFont

internal class LiveBlogChildAdapter(
    private val mainItem: NewsItems?,
    private val onRootClick: (LiveBlogItem) -> Unit
    ) : RecyclerView.Adapter<LiveBlogChildAdapter.VH>() {

    /**
     * The adapter's own list, which setItems fills, so later structural changes to the caller's
     * list do not affect the rows.
     */
    private val items: MutableList<LiveBlogItem> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inf = LayoutInflater.from(parent.context)
        return VH(ItemLiveBlogChildBinding.inflate(inf, parent, false))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(items[position], isFirstItem = (position == 0),mainItem,onRootClick)

    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        return System.identityHashCode(this).toLong()
    }

    /**
     * A null list is ignored and the current rows stay; otherwise the contents are replaced and
     * every row is rebound.
     */
    fun setItems(newItems: List<LiveBlogItem>?) {
        if (newItems != null) {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }
    }

    class VH(private val itemBinding: ItemLiveBlogChildBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(
            item: LiveBlogItem,
            isFirstItem: Boolean,
            mainItem: NewsItems?,
            onRootClick:(LiveBlogItem) -> Unit
        ) {

            // Everything, including the click listener, is bound only when mainItem is non-null;
            // otherwise the row keeps whatever its recycled views last showed.
            mainItem?.let { data ->
                if (!TextUtils.isEmpty(data.datakeys)) {
                    when {
                        // A datakeys of "main_body" shows mainBody in the regular headline font,
                        // and any other value, including an empty one, shows blogTitle in the
                        // semibold font. Empty source text leaves the title view unchanged.
                        // Non-empty text is set from HTML and limited with
                        // addEllipsesToTextView(3).
                        data.datakeys == "main_body" -> {
                            if (!TextUtils.isEmpty(item.mainBody)) {
                                setTypefaceRegularFont(itemView.context, itemBinding.tvBlogTitle, R.font.headline_font)
                                itemBinding.tvBlogTitle.setHtmlFromString(item?.mainBody, itemView.context)
                                itemBinding.tvBlogTitle.addEllipsesToTextView(3)
                            }
                        } else -> {
                        if (!TextUtils.isEmpty(item.blogTitle)) {
                            setTypefaceRegularFont(itemView.context, itemBinding.tvBlogTitle, R.font.headline_font_semibold)
                            itemBinding.tvBlogTitle.setHtmlFromString(item?.blogTitle, itemView.context)
                            itemBinding.tvBlogTitle.addEllipsesToTextView(3)
                        }
                        }
                    }
                } else {
                    if (!TextUtils.isEmpty(item.blogTitle)) {
                        setTypefaceRegularFont(itemView.context, itemBinding.tvBlogTitle, R.font.headline_font_semibold)
                        itemBinding.tvBlogTitle.setHtmlFromString(item?.blogTitle, itemView.context)
                        itemBinding.tvBlogTitle.addEllipsesToTextView(3)
                    }
                }
            // When lastupdated is empty, the timestamp view keeps its previous text.
            if (!TextUtils.isEmpty(item.lastupdated)) {
                itemBinding.tvTimeStamp.text = convertToTimeFormat(item?.lastupdated )
            }
            // The first row gets a filled circle with a 1dp border, and later rows get an
            // outline-only circle with a 3dp border, both in the parent's live blog border color.
            if (isFirstItem) {
                itemBinding.circleDrawable.addRoundedBorderWithFill(
                    strokeWidthDp = 1,
                    borderColor = data.getBorderColorForLiveBlog( itemView.context),
                    cornerRadiusDp = 100f,
                    fillColor = data.getBorderColorForLiveBlog( itemView.context)
                )
            } else {
                itemBinding.circleDrawable.addRoundedBorder(
                    strokeWidthDp = 3,
                    borderColor = data.getBorderColorForLiveBlog( itemView.context),
                    cornerRadiusDp = 100f
                )
            }
        // Clearing the movement method and making the title non-clickable and non-focusable keeps
        // the text view from consuming taps, so they reach the row's click listener.
        itemBinding.tvBlogTitle.movementMethod = null
        itemBinding.tvBlogTitle.isClickable = false
        itemBinding.tvBlogTitle.isFocusable = false
        // Row click
            itemView.setOnClickListener { onRootClick(item) }
        }
    }

    }}
