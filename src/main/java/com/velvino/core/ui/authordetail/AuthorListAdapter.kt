/*
 * Binds a list of nullable author records to item_more_author rows in a RecyclerView, one row per
 * entry. onCreateViewHolder inflates a row and caches its four views in AuthorStoryViewHolder.
 * onBindViewHolder then fills those views from the entry at that position. It picks the name,
 * shows or hides the designation, and either loads the thumbnail with Glide or shows a placeholder
 * card. Tapping a row plays a context-click haptic and hands that row's record to the author click
 * listener.
 */
package com.velvino.core.ui.authordetail

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.velvino.core.R
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.authordetail.models.AuthorDetailData
import com.velvino.core.utils.setAndUpdateHaptics

import java.util.Objects

/**
 * Entries in authorStoryList may be null. Every field read then falls back to empty, so a null
 * entry shows a blank name, a hidden designation and the placeholder card.
 */
@StabilityInferred(parameters = 0)
class AuthorListAdapter(
    private val authorStoryList: List<AuthorDetailData?>,
    private val onAuthorClickListener: BaseFragment.OnAuthorClickListener
) :
    RecyclerView.Adapter<AuthorListAdapter.AuthorStoryViewHolder>() {
    /**
     * attachToRoot is false so that RecyclerView adds the row itself, while parent still supplies
     * the layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthorStoryViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_more_author, parent, false)
        return AuthorStoryViewHolder(Objects.requireNonNull(itemView))
    }

    override fun onBindViewHolder(holder: AuthorStoryViewHolder, position: Int) {
        val authorStories = authorStoryList[position]

        // displayName wins whenever it is non-empty, otherwise fullName is used, then the empty
        // string. Example: displayName "" and fullName "A B" shows "A B".
        if (!TextUtils.isEmpty(authorStories?.displayName)) {
            holder.authorNameTextView.text = authorStories?.displayName ?: ""
        } else {
            holder.authorNameTextView.text = authorStories?.fullName ?: ""
        }
        // Both branches set visibility because holders are recycled. Without that, a row first
        // bound with a designation would keep showing it for an author without one.
        if (!TextUtils.isEmpty(authorStories?.designation)) {
            holder.authorDesignationTextView.visibility = View.VISIBLE
            holder.authorDesignationTextView.text = authorStories?.designation
        } else {
            holder.authorDesignationTextView.visibility = View.GONE
        }
        // The image view and the placeholder card are shown one at a time. A thumbnail URL shows
        // the image and hides the card, and no URL does the reverse.
        if (!TextUtils.isEmpty(authorStories?.thumbnail)) {
            holder.storyImageView.visibility = View.VISIBLE
            holder.cardVIewPlaceHolder.visibility = View.GONE
            // Loading into the view replaces any earlier Glide request on this recycled view.
            // Corners get a 14-pixel radius, and the author placeholder drawable shows until the
            // load completes.
            Glide.with(holder.itemView.context).load(authorStories?.thumbnail)
                .apply(
                    RequestOptions()
                        .transform(RoundedCorners(14))
                        .placeholder(
                            ContextCompat.getDrawable(
                                holder.itemView.context,
                                R.drawable.ic_author_place_holder
                            )
                        )
                )
                .listener(object : RequestListener<Drawable> {
                    // Returning false leaves failure handling to Glide's default behaviour on the
                    // target.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

                    // Returning false lets Glide put the loaded drawable into the image view
                    // itself.
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
                .into(holder.storyImageView)
        } else {
            holder.storyImageView.visibility = View.GONE
            holder.cardVIewPlaceHolder.visibility = View.VISIBLE
        }
        // A fresh listener is set on every bind so the captured record matches the row now shown,
        // not a recycled one.
        holder.itemView.setOnClickListener(View.OnClickListener {
            if (onAuthorClickListener != null) {
                setAndUpdateHaptics(
                    it,
                    HapticFeedbackConstants.CONTEXT_CLICK
                )
                // The record passed on may be null, since list entries are nullable.
                onAuthorClickListener.onMoreAuthorClick(authorStories)
            }
        })
    }

    override fun getItemCount(): Int {
        return authorStoryList.size
    }


    /**
     * Looks up the row's views once per inflated row, so binds do not repeat findViewById.
     */
    @StabilityInferred(parameters = 0)
    class AuthorStoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val storyImageView: ImageView
        val cardVIewPlaceHolder: CardView
        val authorNameTextView: TextView
        val authorDesignationTextView: TextView

        init {
            this.storyImageView = itemView.findViewById(R.id.image_view_story_image)
            this.cardVIewPlaceHolder = itemView.findViewById(R.id.placeholder_card_view)
            this.authorNameTextView = itemView.findViewById(R.id.text_view_author_name)
            this.authorDesignationTextView =
                itemView.findViewById(R.id.text_view_author_designation)
        }
    }
}
