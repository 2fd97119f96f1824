package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;

/**
 * A row of NotificationManagerWidgetAdapter (list_item_notification_manager): the category's
 * switch, icon and title.
 */
public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    private final CompoundButton checkBox;
    private final ImageView iconView;
    private final TextView titleView;

    public NotificationViewHolder(View view) {
        super(view);
        this.checkBox = view.findViewById(R.id.checkbox);
        this.iconView = view.findViewById(R.id.imv_notification);
        this.titleView = view.findViewById(R.id.txtTitle);
    }

    public final CompoundButton checkBox() {
        return this.checkBox;
    }

    public final ImageView iconView() {
        return this.iconView;
    }

    public final TextView titleView() {
        return this.titleView;
    }
}
