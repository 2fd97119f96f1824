/*
 * Lists notification categories, each row holding a nested list of its topics drawn by
 * NewNotificationChildAdapter. Every child adapter gets the same checkedStates map and click
 * listener, so topic selections from all categories land in one map. A category's expanded flag
 * lives on its model object and so survives row recycling; tapping more/less flips the flag and
 * rebinds that row.
 */
package com.velvino.core.settings.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.R;
import com.velvino.core.config.model.NotificationItems;
import com.velvino.core.databinding.ItemNewNotificationAdapterBinding;
import com.velvino.core.ui.BaseFragment;

import java.util.List;
import java.util.Map;

/**
 * The notification categories, each with its topics; a category marked more/less shows its
 * topics only while expanded.
 */
public class NewNotificationAdapter extends RecyclerView.Adapter<NewNotificationAdapter.CategoryHolder> {
    private final List<NotificationItems.Notification> notificationList;
    /**
     * Shared with every child adapter, not copied.
     */
    private final Map<String, Boolean> checkedStates;
    private final BaseFragment.OnItemClickListener listener;

    public NewNotificationAdapter(List<NotificationItems.Notification> notificationList,
                                  Map<String, Boolean> checkedStates,
                                  BaseFragment.OnItemClickListener listener) {
        this.notificationList = notificationList;
        this.checkedStates = checkedStates;
        this.listener = listener;
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public static List<NotificationItems.Notification> getNotificationList(NewNotificationAdapter adapter) {
        return adapter.notificationList;
    }

    @NonNull
    @Override
    public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryHolder(ItemNewNotificationAdapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryHolder holder, int position) {
        NotificationItems.Notification category = notificationList.get(position);
        holder.binding.newsCategories.setText(category.getTitle());
        holder.binding.notificationList.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        // A new child adapter is made on every bind, so the nested list always matches the
        // category bound now.
        holder.binding.notificationList.setAdapter(new NewNotificationChildAdapter(category.getList(), checkedStates, listener));
        if (category.isMoreLessVisible()) {
            holder.binding.tvMoreLess.setVisibility(View.VISIBLE);
            holder.binding.tvMoreLess.setText(category.isExpanded() ? R.string.label_less : R.string.label_more);
            holder.binding.notificationList.setVisibility(category.isExpanded() ? View.VISIBLE : View.GONE);
            holder.binding.tvMoreLess.setOnClickListener(v -> {
                // Uses the current position rather than the one from bind time, because rows can
                // move; NO_POSITION means the row is gone and the tap is ignored.
                int pos = holder.getBindingAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    notificationList.get(pos).setExpanded(!notificationList.get(pos).isExpanded());
                    // Rebinding sets the label and the list's visibility from the flipped flag.
                    notifyItemChanged(pos);
                }
            });
        } else {
            // Categories without more/less always show their topics.
            holder.binding.tvMoreLess.setVisibility(View.GONE);
            holder.binding.notificationList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return notificationList == null ? 0 : notificationList.size();
    }

    static class CategoryHolder extends RecyclerView.ViewHolder {
        final ItemNewNotificationAdapterBinding binding;

        CategoryHolder(ItemNewNotificationAdapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
