/*
 * Shows a list of NewsItems as rows inflated from item_author_story_opinion, all using the single
 * OpinionViewHolder type. onBindViewHolder hands the item, its position and the optional click
 * listener to OpinionViewHolder.bind. bind renders the title as HTML and trims it to four lines
 * after layout. It also loads the story image with Glide or hides the image view, and wires taps
 * on the title and on the whole row. Each tap plays a context-click haptic and, when a listener is
 * set, reports the position, item id, tapped view and item link.
 */
package com.velvino.core.ui.authordetail

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.utils.setAndUpdateHaptics
import com.velvino.core.views.HtmlTextview

import java.util.Objects

/**
 * listItemClickListener may be null. In that case taps still give haptic feedback but report
 * nothing.
 */
@StabilityInferred(parameters = 0)
class AuthorNewsListingAdapter (
    private val items: List<NewsItems>,
    private val listItemClickListener: RecyclerViewFragment.ListItemClickListner?
):RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_author_story_opinion, parent,false)
        return OpinionViewHolder(Objects.requireNonNull(itemView))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only creates OpinionViewHolder.
        val opinionHolder = holder as OpinionViewHolder
        // The holder is both the receiver and the holder argument, so bind's listeners reach the
        // same views either way.
        opinionHolder.bind(items[position], position, listItemClickListener, opinionHolder)
    }

    override fun getItemCount(): Int {
      return items.size
    }

    @StabilityInferred(parameters = 0)
    class OpinionViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        private val titleTextView: HtmlTextview = itemView.findViewById(R.id.text_view_story_title)
        private var parentLayout: ConstraintLayout = itemView.findViewById(R.id.parent_layout)
        private val storyImageView: AppCompatImageView = itemView.findViewById(R.id.image_view_story_image)
        private val MAX_LINE = 4
        /**
         * bind resets the title, the image visibility and both click listeners on each call, so
         * none keep values from an item this recycled holder showed before.
         */
        fun bind(items: NewsItems, position: Int, listItemClickListener: RecyclerViewFragment.ListItemClickListner?, holder: OpinionViewHolder) {
            // full_title is used when non-empty, otherwise title.
            if (!TextUtils.isEmpty(items.full_title)) {
                titleTextView.setHtmlFromString(items.full_title, itemView.context)
            } else {
                titleTextView.setHtmlFromString(items.title, itemView.context)
            }

            // Cut the title down to MAX_LINE lines with a trailing ellipsis once it is laid out
            titleTextView.post(object : Runnable {
                override fun run() {
                    // lineCount is only meaningful after layout, which is why this check runs in a
                    // posted Runnable rather than right after the text is set.
                    if (titleTextView.lineCount > MAX_LINE) {
                        try {
                            // getLineEnd(MAX_LINE - 1) is the offset just past the fourth line,
                            // and three characters are dropped before the ellipsis. Example: if
                            // the fourth line ends at offset 120, the title becomes characters 0
                            // to 116 followed by "…".
                            val lineEndIndex = titleTextView.layout.getLineEnd(MAX_LINE - 1)
                            val substring = titleTextView.text.subSequence(0, lineEndIndex - 3)
                            titleTextView.text = substring.toString() + "…"
                        } catch (e: Exception) {
                            // Any exception from the trim is recorded to Crashlytics, and the
                            // title keeps the text set above.
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                }
            })

            // url becomes empty when story_image is null or empty, so the check below treats both
            // cases alike.
            var url = if (!TextUtils.isEmpty(items.story_image)){
                items.story_image
            }else{
                ""
            }

            if (!TextUtils.isEmpty(url)){
                storyImageView.visibility = View.VISIBLE
                // Uses 12-pixel rounded corners and the generic placeholder drawable. Loading into
                // the view replaces any pending request on this recycled view.
                Glide.with(itemView.context).load(url)
                    .apply(RequestOptions()
                        .transform( RoundedCorners(12))
                        .placeholder(
                            ContextCompat.getDrawable(
                                itemView.context, R.drawable.ic_place_holder))).listener(object :
                        RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false leaves failure handling to Glide's default behaviour
                            // on the target.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide set the drawable on storyImageView
                            // itself.
                            return false
                        }

                    }).into(storyImageView)

            }else{
                // GONE rather than INVISIBLE, so a row without an image takes up no space for it.
                storyImageView.visibility = View.GONE
            }


            // The title and the whole row each get their own listener and pass their own view, so
            // the callback learns which view was tapped.
            holder.titleTextView.setOnClickListener(View.OnClickListener {
                setAndUpdateHaptics(
                    it,
                    HapticFeedbackConstants.CONTEXT_CLICK
                )
                if (listItemClickListener != null) {
                    listItemClickListener.onItemClicked(position, items.id, holder.titleTextView, items.link)
                }

            })

            holder.parentLayout.setOnClickListener(View.OnClickListener {
                setAndUpdateHaptics(
                    it,
                    HapticFeedbackConstants.CONTEXT_CLICK
                )
                if (listItemClickListener != null) {
                    listItemClickListener.onItemClicked(position, items.id, holder.parentLayout, items.link)
                }

            })
        }

    }
}
