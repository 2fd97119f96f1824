/*
 * Shows a list of notification categories, each with a title, an optional icon and a checkbox.
 * Toggling a checkbox writes the choice to a preferences map keyed by the item's title_position.
 * It also updates the item's selected flag, asks the activity to save notification settings, and
 * then reports a subscribe or unsubscribe to the click listener. A null list gives an empty
 * adapter.
 */
package com.velvino.core.ui.adapters

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.CompoundButton.OnCheckedChangeListener
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil
import unnamed.NotificationViewHolder
import unnamed.inflaterFrom

/**
 * A simple [RecyclerView.Adapter] implementation for showing a scrollable list of
 * content items.
 */
class NotificationManagerWidgetAdapter(private val mContext: Context,
                                       private val mNavTitle: String?,private val mSecTitle: String?,
                                       private val notificationSubList: List<NewsItems>?,
                                       private val widgetTitle: String?,private val widgetType: String?,
                                       private val type: String?, private val mItemClickListner: BaseFragment.OnClickOfNewsWidget,private val mGCMListener: BaseFragment.GCMListener) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {

    override fun getItemCount(): Int {
        return (notificationSubList?.size ?: 0)
    }
    fun getNotificationList() : List<NewsItems>? {
        // Items in this list are changed in place when a checkbox is toggled, so callers see the
        // current selection.
        return notificationSubList
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = inflaterFrom(parent)
            .inflate(R.layout.list_item_notification_manager, parent, false)
        return NotificationViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bz = holder as NotificationViewHolder
        val nl: NewsItems? = notificationSubList?.get(position)
        bz.itemView.setTag(position)
        nl?.let { it ->

            if (!TextUtils.isEmpty(it.title)) {
                bz.titleView().visibility = View.VISIBLE
                // The title is read as HTML before it is shown.
                bz.titleView().text = UiUtil.getFromHtml(it.title)
            } else {
                bz.titleView().visibility = View.GONE
            }

            if (!TextUtils.isEmpty(it.icon)) {
                bz.iconView().visibility = View.VISIBLE

                    Glide.with(mContext)
                        .load(it.icon)
                        .apply(
                            RequestOptions()
                                .placeholder(
                                    ContextCompat.getDrawable(
                                        mContext,
                                        R.drawable.ic_place_holder
                                    )
                                )
                        )
                        .into(bz.iconView())

            } else {
                bz.iconView().visibility = View.GONE
            }

            // The old listener is removed before isChecked is set, so binding a recycled row does
            // not fire a change for the previous item.
            bz.checkBox().setOnCheckedChangeListener(null)
            bz.checkBox().isChecked = it.selected
            // The tag holds the position this row was bound to; the listener below compares it
            // with the position it captured.
            bz.checkBox().tag = position
            bz.checkBox().setOnCheckedChangeListener(object : OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    if (buttonView!!.tag != null) {
                        val tag = buttonView.tag as Int
                        // A change is handled only when the row's tag still equals the captured
                        // position.
                        if (tag == position) {

                            mContext?.let { it1 ->
                                PreferencesManager.getInstance(
                                    it1
                                )?.setSettingsChanged(true)
                            }
                            // The selection is saved before the listener is told, so the stored
                            // map already holds the new value when the listener runs.
                            setItemSelected(it, position, isChecked)
                            if (mGCMListener != null) {
                                if (isChecked) {
                                    // Checking sends the item at this position as a subscribe;
                                    // unchecking sends it through onUnSubClickOfNewsWidget.
                                    mItemClickListner?.onClickOfNewsWidget(mNavTitle,mSecTitle,widgetTitle,widgetType,type,notificationSubList?.get(position),position,"")
                                } else {
                                    mItemClickListner?.onUnSubClickOfNewsWidget(mNavTitle,mSecTitle,widgetTitle,widgetType,type,notificationSubList?.get(position),position,"")
                                }
                            }
                        }
                    }
                }
            })
        }

    }

    /**
     * This runs a read-modify-write on the "default_selected_values" map: it loads the map, sets
     * one key and saves the whole map back.
     */
    private fun setItemSelected(items: NewsItems, position: Int, isSelected: Boolean) {
        PreferencesManager.getInstance(mContext).setSettingsChanged(true)
        val selectedItemMap: HashMap<String, Boolean?> = PreferencesManager.getInstance(
            mContext
        ).getHashMap("default_selected_values")

        // The key is title_position, so two items with the same title_position share one entry and
        // the last toggle wins.
        selectedItemMap.put(items.title_position, isSelected)

        if (isSelected) {
            // The toast appears only when a notification is turned on, never when it is turned
            // off.
            UiUtil.showToastS(
                mContext.resources?.getString(
                    R.string.notification_setting_on,
                    items.title
                )
            )
        }

        // Updating the list item keeps the checkbox correct when the row is bound again; a null
        // list throws here.
        notificationSubList!![position].selected = isSelected
        PreferencesManager.getInstance(mContext)
            .saveHashMap(selectedItemMap, "default_selected_values")
        if (mContext is BaseActivity) {
            // The activity save runs only after the map is stored, and only when the context is a
            // BaseActivity.
            mContext.saveNotificationSettings()
        }
    }

}
