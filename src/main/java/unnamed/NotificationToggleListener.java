/*
 * One checked-change listener serves two adapters, with kind set by whichever constructor ran.
 * Kind 0 writes the new state into the child adapter's id-keyed map and onto the item at the
 * captured position, then calls the optional click listener. Kind 1 passes the news item, position
 * and state to NotificationManagerWidgetAdapter.setItemSelected. The target and payload fields
 * hold differently typed objects per kind and are cast back in onCheckedChanged.
 */
package unnamed;

import android.widget.CompoundButton;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.NotificationItems;
import com.velvino.core.settings.adapter.NewNotificationChildAdapter;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.adapters.NotificationManagerWidgetAdapter;

public final class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 from the child-adapter constructor, 1 from the widget-adapter one; it decides how target
     * and payload are cast.
     */
    public final int kind;
    public final int position;
    public final Object target;
    public final Object payload;

    public NotificationToggleListener(NewNotificationChildAdapter.GenericViewHolder genericViewHolder, int position, BaseFragment.OnItemClickListener onItemClickListener) {
        this.kind = 0;
        this.target = genericViewHolder;
        this.position = position;
        this.payload = onItemClickListener;
    }

    public NotificationToggleListener(NotificationManagerWidgetAdapter notificationManagerWidgetAdapter, NewsItems newsItems, int position) {
        this.kind = 1;
        this.target = notificationManagerWidgetAdapter;
        this.payload = newsItems;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (kind) {
            case 0: {
                NewNotificationChildAdapter.GenericViewHolder holder = (NewNotificationChildAdapter.GenericViewHolder) target;
                BaseFragment.OnItemClickListener listener = (BaseFragment.OnItemClickListener) payload;
                // The position captured at creation indexes the adapter's item list, so it must
                // still be in range when the switch toggles or get throws.
                int position = this.position;
                NewNotificationChildAdapter adapter = holder.outerAdapter;
                // Record the checked state by item id
                NewNotificationChildAdapter.getCheckedStates(adapter).put(((NotificationItems.Notification.NotificationItem) NewNotificationChildAdapter.getItems(adapter).get(position)).getId(), isChecked);
                // Update item selected state
                ((NotificationItems.Notification.NotificationItem) NewNotificationChildAdapter.getItems(adapter).get(position)).setSelected(isChecked);
                // Invoke listener
                if (listener != null) {
                    listener.onItemClick(position, compoundButton);
                }
                break;
            }
            // Any kind other than 0 takes this branch; only 1 is ever set here.
            default: {
                NotificationManagerWidgetAdapter adapter = (NotificationManagerWidgetAdapter) target;
                NotificationManagerWidgetAdapter.setItemSelected(adapter, (NewsItems) payload, position, isChecked);
                break;
            }
        }
    }
}
