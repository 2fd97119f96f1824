/*
 * Lists editions in a RecyclerView, one card row each. A row shows the edition title, an optional
 * subtitle and an icon whose URL comes from the English entry of the stored language config. It
 * also shows a check mark when the edition's abb matches the stored edition abb, ignoring case.
 * Tapping any other edition opens LanguageSelectionBottomSheet with that edition's title and abb
 * and the mode "edition". PreferencesManager is read again on every bind and tap, but the language
 * map is resolved only once, when the adapter is built.
 */
package com.velvino.core.edition

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.velvino.core.R
import com.velvino.core.config.model.Editions
import com.velvino.core.config.model.LanguageConfigApis
import com.velvino.core.language.LanguageSelectionBottomSheet
import com.velvino.core.utils.PreferencesManager
import java.util.HashMap

class EditionListAdapter(
    val mContext: Activity,
    val childFragmentManager: FragmentManager,
    private val editionsList: List<Editions>?
) : RecyclerView.Adapter<EditionListAdapter.ViewHolder>() {

    /**
     * Read only at construction, so later changes to the stored language config do not reach this
     * adapter.
     */
    private val languageConfigApis: LanguageConfigApis? =
        PreferencesManager.getInstance(mContext).getLanguageConfig()
    /**
     * Null when there is no config or no entry whose "abb" is "en"; every row then gets a cleared
     * icon.
     */
    private val language: HashMap<String, String>?

    init {
        // The first configured language entry for English
        language = languageConfigApis?.languages?.firstOrNull { it["abb"] == "en" }
    }

    override fun getItemCount(): Int {
        // Throws NullPointerException if the adapter was built with a null list.
        return editionsList!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Replaces the card's layout params on every bind, with padding_10 above and below and no
        // side margins.
        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(
            0,
            mContext.getResources().getDimension(R.dimen.padding_10).toInt(),
            0,
            mContext.getResources().getDimension(R.dimen.padding_10).toInt()
        )
        holder.cardView.setLayoutParams(layoutParams)

        holder.editionName.text = editionsList!![position].title
        // Read on each bind, so a rebind after the stored edition changes moves the check mark.
        val edition = PreferencesManager.getInstance(mContext).editionAbb
        if (editionsList.get(position).abb.equals(edition, ignoreCase = true)) {
            holder.checkMark.visibility = View.VISIBLE
        } else {
            holder.checkMark.visibility = View.GONE
        }

        // Key choice: abb "url" uses "icon_lm", and any other abb is appended, so abb "xx" looks
        // up "icon_lm_xx"; a missing key leaves null.
        var imageUrl: String? = ""
        if (editionsList.get(position).abb == "url") {
            if (language != null) imageUrl = language?.get("icon_lm")
        } else {
            if (language != null) imageUrl =
                language?.get("icon_lm_" + editionsList.get(position).abb)
        }

        // TextUtils.isEmpty is true for both null and "", so either case goes to the clearing
        // branch.
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(mContext).load(imageUrl)
                .transform()
                .listener(object : RequestListener<Drawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide carry on with its normal failure handling for
                        // the target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable?>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide set the loaded drawable into the ImageView
                        // itself.
                        return false
                    }
                })

                .into(holder.appIconAsPerEdition)
        } else {
            // Holders are recycled, so without this clear a pending load or the previous row's
            // icon could appear on this row.
            Glide.with(mContext).clear(holder.appIconAsPerEdition)
            holder.appIconAsPerEdition.setImageDrawable(null)
        }

        // The subtitle is hidden for a null or empty stitle.
        if (!TextUtils.isEmpty(editionsList[position].stitle)) {
            holder.sTitle.visibility = View.VISIBLE
            holder.sTitle.text = editionsList[position].stitle
        } else {
            holder.sTitle.visibility = View.GONE
        }
        // Only the last row hides its divider.
        if (position == editionsList.size - 1) {
            holder.divider.visibility = View.GONE
        } else {
            holder.divider.visibility = View.VISIBLE
        }
        holder.itemLayout.setOnClickListener {
            showEditionSheet(position)
        }
    }

    private fun showEditionSheet(position: Int) {
        val edition = PreferencesManager.getInstance(mContext).editionAbb
        // Tapping the edition that is already selected does nothing.
        if (!editionsList!![position].abb.equals(edition, ignoreCase = true)) {
            // Case-sensitive match on "hi"; every other stored language passes the default title.
            if (PreferencesManager.getInstance(mContext)
                    .getLanguage().equals("hi")
            ) {
                LanguageSelectionBottomSheet.newInstance(
                    editionsList[position].title_hi,
                    editionsList[position].abb, "edition"
                ).show(childFragmentManager, "ModalBottomSheet")
            } else {
                LanguageSelectionBottomSheet.newInstance(
                    editionsList[position].title,
                    editionsList[position].abb, "edition"
                ).show(childFragmentManager, "ModalBottomSheet")
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_language, parent,
            false
        )
        return ViewHolder(view)
    }

    /**
     * ViewHolder contains information to put in the current row
     */
    class ViewHolder internal constructor(view: View) :
        RecyclerView.ViewHolder(view) {
        var editionName: TextView = view.findViewById(R.id.title)
        var checkMark: ImageView = view.findViewById(R.id.checkMark)
        var appIconAsPerEdition: ImageView = view.findViewById(R.id.app_icon_as_per_edition)
        var itemLayout: LinearLayout = view.findViewById(R.id.item_layout)
        var divider: View = view.findViewById(R.id.divider)
        var cardView: CardView = view.findViewById(R.id.card_view)
        var sTitle: TextView = view.findViewById(R.id.sTitle)
    }
}
