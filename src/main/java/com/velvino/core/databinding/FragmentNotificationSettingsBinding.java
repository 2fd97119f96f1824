/*
 * Binds the views of the fragment_notification_settings layout, whose root is a CoordinatorLayout.
 * Either inflate overload inflates the layout and passes the root to bind. bind looks up eight
 * children in a fixed order. Two of those children are wrapped in their own bindings,
 * EnableNotificationsNewBinding and LayoutNotificationSettingsBinding, through those classes' bind
 * methods. The binding is built only when every lookup succeeds; otherwise the first missing id is
 * reported and null is returned.
 */
package com.velvino.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvino.core.R;
import com.velvino.core.views.StyledTextView;

import unnamed.ErrorReporter3;

public final class FragmentNotificationSettingsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final RelativeLayout cvNotificationList;

    /**
     * This field holds a nested binding, not a view. Its views are reached through that binding's
     * fields.
     */
    @NonNull
    public final EnableNotificationsNewBinding llEnableNotification;

    @NonNull
    public final LayoutNotificationSettingsBinding llNotificationContainer;

    @NonNull
    public final StyledTextView newsCategories;

    @NonNull
    public final RecyclerView notificationList;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final RelativeLayout rlListContainer;

    @NonNull
    public final NestedScrollView scrollContainer;

    /**
     * Unlike the news bindings, the parameters here follow field declaration order, with the root
     * first.
     */
    public FragmentNotificationSettingsBinding(@NonNull final CoordinatorLayout rootView,
                                               @NonNull final RelativeLayout cvNotificationList,
                                               @NonNull final EnableNotificationsNewBinding llEnableNotification,
                                               @NonNull final LayoutNotificationSettingsBinding llNotificationContainer,
                                               @NonNull final StyledTextView newsCategories,
                                               @NonNull final RecyclerView notificationList,
                                               @NonNull final ContentLoadingProgressBar progressBar,
                                               @NonNull final RelativeLayout rlListContainer,
                                               @NonNull final NestedScrollView scrollContainer) {
        this.rootView = rootView;
        this.cvNotificationList = cvNotificationList;
        this.llEnableNotification = llEnableNotification;
        this.llNotificationContainer = llNotificationContainer;
        this.newsCategories = newsCategories;
        this.notificationList = notificationList;
        this.progressBar = progressBar;
        this.rlListContainer = rlListContainer;
        this.scrollContainer = scrollContainer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentNotificationSettingsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNotificationSettingsBinding inflate(@NonNull final LayoutInflater inflater,
                                                              @Nullable final ViewGroup parent,
                                                              final boolean attachToParent) {
        // Inflating against the parent gives the root proper layout params without attaching it.
        // Attachment happens only through addView when attachToParent is true.
        final View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotificationSettingsBinding bind(@NonNull final View rootView) {
        // Leaves the block with the id of the first required child view that is missing.
        int id;
        // Lookups run in this order: list card, enable-notification block, container block,
        // categories label, list, progress bar, list container, scroll container. id is set before
        // each lookup, so a break reports the first one missing. findChildViewById searches every
        // descendant of the root, so a child nested deep inside another container is still found.
        missingId: {
            id = R.id.cv_notification_list;
            final RelativeLayout cvNotificationList = ViewBindings.findChildViewById(rootView, id);
            if (cvNotificationList == null) {
                break missingId;
            }

            id = R.id.ll_enable_notification;
            // Only the included view is located here. It is then handed to the nested binding's
            // bind. A missing include breaks out of the block before that bind is called.
            final View llEnableNotificationView = ViewBindings.findChildViewById(rootView, id);
            if (llEnableNotificationView == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups. Any failure or null it produces
            // is not checked here, and the result is stored as returned.
            final EnableNotificationsNewBinding llEnableNotification = EnableNotificationsNewBinding.bind(llEnableNotificationView);

            id = R.id.ll_notification_container;
            final View llNotificationContainerView = ViewBindings.findChildViewById(rootView, id);
            if (llNotificationContainerView == null) {
                break missingId;
            }
            // The container view is wrapped the same way as the enable-notification block: it is
            // located first and then passed to LayoutNotificationSettingsBinding.bind. Its result
            // is also stored unchecked.
            final LayoutNotificationSettingsBinding llNotificationContainer = LayoutNotificationSettingsBinding.bind(llNotificationContainerView);

            id = R.id.news_categories;
            final StyledTextView newsCategories = ViewBindings.findChildViewById(rootView, id);
            if (newsCategories == null) {
                break missingId;
            }

            id = R.id.notification_list;
            final RecyclerView notificationList = ViewBindings.findChildViewById(rootView, id);
            if (notificationList == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            final ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rl_list_container;
            final RelativeLayout rlListContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlListContainer == null) {
                break missingId;
            }

            id = R.id.scroll_container;
            final NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout only after all eight lookups succeed. A root
            // of another type throws ClassCastException here.
            return new FragmentNotificationSettingsBinding(
                    (CoordinatorLayout) rootView,
                    cvNotificationList,
                    llEnableNotification,
                    llNotificationContainer,
                    newsCategories,
                    notificationList,
                    progressBar,
                    rlListContainer,
                    scrollContainer
            );
        }
        // The message carries the resource name of the first missing id. For example, a missing
        // progress_bar gives a name ending in id/progress_bar.
        final String missingId = rootView.getResources().getResourceName(id);
        ErrorReporter3.report("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
