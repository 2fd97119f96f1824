/*
 * Renders a list of language rows, each a string map read by the keys title, stitle, icon_lm and
 * abb, and opens LanguageSelectionBottomSheet when a row whose abb differs from the stored
 * language is tapped. The language stored in PreferencesManager decides which row carries the
 * check mark. A deep-linked language id given at construction opens the same sheet once, from
 * whichever row binds first, and the field is then cleared.
 */
package com.velvino.core.language

import android.app.Activity
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.velvino.core.R
import com.velvino.core.utils.PreferencesManager
import java.util.HashMap

class LanguageListAdapter(
    val mContext: Activity,
    val childFragmentManager: FragmentManager,
    private val languageList: List<HashMap<String, String>>,
    private var deepLinkedLanguageID: String?
) : RecyclerView.Adapter<LanguageListAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_language, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.languageName.text = languageList[position]["title"]
        // Read again on each bind, so the check mark follows the stored language as it is when the
        // row is bound.
        val currentLanguageSelectedAbbr = PreferencesManager.getInstance(mContext).language
        if (!languageList[position]["icon_lm"].isNullOrEmpty()) {
            Glide.with(mContext).load(languageList[position]["icon_lm"])
                .listener(object : RequestListener<Drawable> {
                    // Both callbacks return false, so Glide still sets the loaded image or applies
                    // its own failure handling.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }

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
                .into(holder.appIconAsPerLanguage)
        } else {
            // Clearing cancels any earlier request on a recycled holder, so a row without icon_lm
            // does not keep the icon of the row it was reused from.
            Glide.with(mContext).clear(holder.appIconAsPerLanguage)
        }
        // The match ignores case, so an abb of "EN" marks the row when the stored value is "en".
        if (languageList[position]["abb"].equals(currentLanguageSelectedAbbr, ignoreCase = true)) {
            holder.checkMark.visibility = View.VISIBLE
        } else {
            holder.checkMark.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(languageList[position]["stitle"])) {
            holder.sTitle.visibility = View.VISIBLE
            holder.sTitle.text = languageList[position]["stitle"]
        } else {
            holder.sTitle.visibility = View.GONE
        }
        // Only the last row hides its divider; with five languages that is position 4.
        if (position == languageList.size - 1) {
            holder.divider.visibility = View.GONE
        } else {
            holder.divider.visibility = View.VISIBLE
        }
        // The handler uses the position captured at bind time, and abb must be present because of
        // the !! below. Tapping the current language does nothing.
        holder.itemLayout.setOnClickListener { view: View? ->
            if (PreferencesManager.getInstance(mContext).language != (languageList[position]["abb"])) {
                val title = languageList[position]["title"]
                val id = languageList[position]["abb"]
                LanguageSelectionBottomSheet.newInstance(title, id!!, "language")
                    .show(childFragmentManager, "ModalBottomSheet")
            }
        }
        // This runs inside bind, so the sheet opens when the first row binds, not the matching
        // row. If no row matches, the id is kept and the search repeats on every bind.
        if (!TextUtils.isEmpty(deepLinkedLanguageID) && findDeepLinkedLanguage() != null) {
            val languageMap = findDeepLinkedLanguage()
            val title = languageMap!!["title"]
            val id = languageMap["abb"]
            LanguageSelectionBottomSheet.newInstance(title, id!!, "language")
                .show(childFragmentManager, "ModalBottomSheet")
            // the deep-linked language sheet is shown only once
            deepLinkedLanguageID = null
        }
    }

    /**
     * Returns the first row whose abb equals deepLinkedLanguageID ignoring case, or null when none
     * matches or the list is empty.
     */
    fun findDeepLinkedLanguage(): HashMap<String, String>? {
        return languageList.firstOrNull { map: HashMap<String, String> ->
            map["abb"].equals(
                deepLinkedLanguageID, ignoreCase = true
            )
        }
    }

    override fun getItemCount(): Int {
        return languageList.size
    }

    /**
     * Looks up each row view once, so bind only sets text, visibility and images.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val languageName: AppCompatTextView = itemView.findViewById(R.id.languageName)
        val sTitle: AppCompatTextView = itemView.findViewById(R.id.sTitle)
        val appIconAsPerLanguage: ImageView = itemView.findViewById(R.id.app_icon)
        val checkMark: ImageView = itemView.findViewById(R.id.checkMark)
        val itemLayout: RelativeLayout = itemView.findViewById(R.id.itemLayout)
        val divider: View = itemView.findViewById(R.id.divider)
    }
}
