/*
 * Shows a list of social links in a RecyclerView grid, with e-mail links as full-width rows and
 * all other links as half-width tiles. getItemViewType picks a view type from each item's type
 * field, onCreateViewHolder inflates the matching layout and holder, and onAttachedToRecyclerView
 * installs a two-column span lookup that reuses the same view type. Taps give haptic feedback and
 * go to the fragment's listener, with e-mail items sent to a separate callback.
 */
package com.velvino.core.ui.authordetail

import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.R
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.setAndUpdateHaptics
import java.util.ArrayList
import java.util.Objects

class SocialMediaAdapter(
    private val socialMediaList: ArrayList<SocialLinkDetails>,
    private val onSocialLinkClickListener: BaseFragment.OnSocialLinkClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type for every item whose type is not 2; onCreateViewHolder also falls back to it for
     * any view type other than VIEW_TYPE_EMAIL.
     */
    private var VIEW_TYPE_NORMAL = 0
    private val VIEW_TYPE_EMAIL = 1


    override fun getItemCount(): Int {
        return socialMediaList.size
    }

    /**
     * Any other type value, including unknown ones, gets the normal tile layout.
     */
    override fun getItemViewType(position: Int): Int {
        val itemDetails = socialMediaList[position]
        // type 2 marks an e-mail link
        return if (itemDetails.type == 2) VIEW_TYPE_EMAIL else VIEW_TYPE_NORMAL
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val manager = recyclerView.layoutManager
        // Only a GridLayoutManager is changed here; any other layout manager is left as it is.
        if (manager is GridLayoutManager) {
            manager.spanCount = 2
            // With items [link, link, email, link], positions 0 and 1 share a row, the e-mail at 2
            // spans both columns, and the link at 3 starts a new row alone.
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (getItemViewType(position) == VIEW_TYPE_EMAIL) 2 else 1
                }
            }
        }
    }

    /**
     * Both branches bind the same three views and differ only in which listener method a tap
     * calls.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemLinkDetails = socialMediaList[position]

        if (holder is SocialMediaViewHolder) {
            // A null thumbnail leaves whatever image the recycled view showed before.
            itemLinkDetails.thumbnail?.let {
                holder.iconImageView.setImageResource(it)
            }
            holder.titleTextView.text = itemLinkDetails.displayName

            // The listener captures this position's item and is replaced on every bind, so a
            // recycled view reports its current item.
            holder.cardView.setOnClickListener {
                it.setAndUpdateHaptics(HapticFeedbackConstants.CONTEXT_CLICK)
                onSocialLinkClickListener.onSocialLinkClick(itemLinkDetails)
            }
        } else if (holder is EmailItemViewHolder) {
            itemLinkDetails.thumbnail?.let {
                holder.iconImageView.setImageResource(it)
            }
            holder.titleTextView.text = itemLinkDetails.displayName

            holder.cardView.setOnClickListener {
                it.setAndUpdateHaptics(HapticFeedbackConstants.CONTEXT_CLICK)
                onSocialLinkClickListener.onSocialEmailClick(itemLinkDetails)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_EMAIL) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_author_email, parent, false)
            // requireNonNull throws at once if inflation returned null, instead of failing later
            // in findViewById.
            EmailItemViewHolder(Objects.requireNonNull(view))
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_author_social, parent, false)
            SocialMediaViewHolder(Objects.requireNonNull(view))
        }
    }

    /**
     * Both holders look up the same view IDs in their own layouts; onBindViewHolder tells them
     * apart only by holder class.
     */
    class SocialMediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardView: ConstraintLayout = itemView.findViewById(R.id.constraintLayout)
        val iconImageView: ImageView = itemView.findViewById(R.id.iconSocialLogo)
        val titleTextView: TextView = itemView.findViewById(R.id.textViewSocial)
    }

    class EmailItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardView: ConstraintLayout = itemView.findViewById(R.id.constraintLayout)
        val iconImageView: ImageView = itemView.findViewById(R.id.iconSocialLogo)
        val titleTextView: TextView = itemView.findViewById(R.id.textViewSocial)
    }
}
