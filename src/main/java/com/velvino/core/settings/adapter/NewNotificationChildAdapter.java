/*
 * Backs one list of notification topics, each row with a title and a switch. The item list and the
 * state map passed to the constructor are kept by reference, so every switch change writes
 * straight into the caller's map and into the item itself. On bind, a row's switch takes its state
 * from the map first and from the item only when the map has no entry. The listener then hears
 * which row changed.
 */
package com.velvino.core.settings.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.config.model.NotificationItems;
import com.velvino.core.databinding.ItemNotificationSettingsBinding;
import com.velvino.core.ui.BaseFragment;

import java.util.List;
import java.util.Map;

/**
 * The topics of one notification category, each with its switch; a switch records its state by
 * topic id and tells the listener.
 */
public class NewNotificationChildAdapter extends RecyclerView.Adapter<NewNotificationChildAdapter.GenericViewHolder> {
    private final List<NotificationItems.Notification.NotificationItem> items;
    /**
     * Keyed by topic id; an entry here overrides the item's own selected flag.
     */
    private final Map<String, Boolean> checkedStates;
    /**
     * May be null, in which case switches still update the map and items but tell no one.
     */
    private final BaseFragment.OnItemClickListener listener;

    public NewNotificationChildAdapter(List<NotificationItems.Notification.NotificationItem> items,
                                       Map<String, Boolean> checkedStates,
                                       BaseFragment.OnItemClickListener listener) {
        this.items = items;
        this.checkedStates = checkedStates;
        this.listener = listener;
    }

    /**
     * Static accessors hand out the live map and list, not copies.
     */
    public static Map<String, Boolean> getCheckedStates(NewNotificationChildAdapter adapter) {
        return adapter.checkedStates;
    }

    public static List<NotificationItems.Notification.NotificationItem> getItems(NewNotificationChildAdapter adapter) {
        return adapter.items;
    }

    @NonNull
    @Override
    public GenericViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GenericViewHolder(this, ItemNotificationSettingsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GenericViewHolder holder, int position) {
        NotificationItems.Notification.NotificationItem item = items.get(position);
        Boolean stored = checkedStates.get(item.getId());
        // A stored value wins: if the map holds false for a topic whose item says selected, the
        // switch shows off.
        boolean checked = stored != null ? stored : item.getSelected();
        holder.binding.sectionTitle.setText(item.getTitle());
        holder.binding.subTitle.setVisibility(View.GONE);
        // The listener is cleared first because a recycled holder still carries the previous row's
        // lambda. Without this, setChecked would fire it and write the new state under the old
        // topic's id.
        holder.binding.checkbox.setOnCheckedChangeListener(null);
        holder.binding.checkbox.setChecked(checked);
        holder.binding.checkbox.setOnCheckedChangeListener((button, isChecked) -> {
            // The state map and the item are both updated before the listener runs, so the
            // listener sees the new checked state.
            checkedStates.put(item.getId(), isChecked);
            item.setSelected(isChecked);
            if (listener != null) {
                // The position is the one captured at bind time, passed with the switch that
                // changed.
                listener.onItemClick(position, button);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        return items == null ? 0 : items.size();
    }

    public static class GenericViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holder keeps a reference back to the adapter that created it.
         */
        public final NewNotificationChildAdapter outerAdapter;
        final ItemNotificationSettingsBinding binding;

        GenericViewHolder(NewNotificationChildAdapter outerAdapter, ItemNotificationSettingsBinding binding) {
            super(binding.getRoot());
            this.outerAdapter = outerAdapter;
            this.binding = binding;
        }
    }
}
