/*
 * Binds a notification-manager row once through view binding and gives the row's title, icon and
 * switch to the code that fills it.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.databinding.ListItemNotificationManagerBinding

/** A notification widget's row (list_item_notification_manager): its topic's switch, icon and title. */
class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * The row is bound once per holder, so each accessor returns the same view on every bind.
     */
    private val binding = ListItemNotificationManagerBinding.bind(itemView)

    fun titleView(): TextView = binding.txtTitle

    fun iconView(): ImageView = binding.imvNotification

    fun checkBox(): SwitchCompat = binding.checkbox
}
