/*
 * One OnClickListener class serves many list items: kind picks the branch in onClick, target is
 * cast to the type that branch expects, and position is passed on as the item index or, for kind
 * 4, as a navigation destination id. Any kind not matched by a case, including out-of-range
 * values, falls to the VerticalDiscoveryAdapter branch. A target of the wrong type for its kind is
 * not caught at construction; it fails with ClassCastException only when the view is clicked.
 */
package unnamed;

import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.Navigation;

import com.velvino.core.R;
import com.velvino.core.config.model.NotificationItems;
import com.velvino.core.edition.EditionListAdapter;
import com.velvino.core.language.LanguageListAdapter;
import com.velvino.core.podcast.adapter.ContinueListeningAdapter;
import com.velvino.core.podcast.adapter.PodcastListingAdapter;
import com.velvino.core.quiz.adapter.SurveyOptionListAdapter;
import com.velvino.core.settings.adapter.NewNotificationAdapter;
import com.velvino.core.shorts.ui.adapter.ShortsAdapter;
import com.velvino.core.ui.adapters.MiniDiscoveryAdapter;
import com.velvino.core.ui.adapters.NewsListAdapter;
import com.velvino.core.ui.adapters.VerticalDiscoveryAdapter;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.video.adapter.QualityListAdapter;

// Routes a click to one of several list targets, chosen by kind.
public final class ClickDispatcher2 implements View.OnClickListener {
    /**
     * Adapter position for most kinds; for kind 4 it is the navigation destination id.
     */
    public final int position;
    public final Object target;
    /**
     * Selects the onClick branch. Cases cover 0 to 12, and any other value takes the default
     * branch.
     */
    public final int kind;

    public ClickDispatcher2(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    /**
     * Shortcut for kind 4: navigates to destination id position with the Bundle as arguments.
     */
    public ClickDispatcher2(int position, Bundle target) {
        this.kind = 4;
        this.position = position;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns at once, so no branch falls through into the next.
        switch (kind) {
            case 0: {
                ContinueListeningAdapter.dispatchItemClick((ContinueListeningAdapter) target, position);
                return;
            }
            case 1: {
                EditionListAdapter.showEditionSheet((EditionListAdapter) target, position);
                return;
            }
            case 2: {
                LanguageListAdapter.showLanguageSheet((LanguageListAdapter) target, position);
                return;
            }
            case 3: {
                MiniDiscoveryAdapter.VH.sendDiscoveryClick((MiniDiscoveryAdapter.VH) target, position);
                return;
            }
            case 4: {
                // getClass() here only makes a null view throw a NullPointerException before any
                // navigation is attempted.
                view.getClass();
                // Finds the NavController for the clicked view's hierarchy and navigates to
                // destination position with the Bundle as arguments.
                Navigation.findNavController(view).navigate(position, (Bundle) target);
                return;
            }
            case 5: {
                // Kind 5 toggles the expanded flag of the notification at position and swaps the
                // label to match: a collapsed item becomes expanded and shows label_less, and an
                // expanded one becomes collapsed and shows label_more.
                NewNotificationAdapter notificationAdapter = ((NotificationViewHolder) target).adapter;
                TextView messageText = ((NotificationViewHolder) target).messageText;
                View itemView = ((NotificationViewHolder) target).itemView;
                if (!((NotificationItems.Notification) NewNotificationAdapter.getNotificationList(notificationAdapter).get(this.position)).isExpanded()) {
                    messageText.setText(itemView.getContext().getString(R.string.label_less));
                    ((NotificationItems.Notification) NewNotificationAdapter.getNotificationList(notificationAdapter).get(this.position)).setExpanded(true);
                } else {
                    messageText.setText(itemView.getContext().getString(R.string.label_more));
                    ((NotificationItems.Notification) NewNotificationAdapter.getNotificationList(notificationAdapter).get(this.position)).setExpanded(false);
                }
                // Rebinds the row so the adapter redraws it with the new expanded state.
                notificationAdapter.notifyItemChanged(this.position);
                return;
            }
            case 6: {
                int viewType = NewsListAdapter.ShortsVideoHolder.VIEW_TYPE;
                // Kinds 6, 7 and 11 play a context-click haptic before acting.
                AppUtilsKt.setAndUpdateHaptics(view, HapticFeedbackConstants.CONTEXT_CLICK);
                ((NewsListAdapter.ShortsVideoHolder) target).newsListAdapter.onSeeAllClick(this.position);
                return;
            }
            case 7: {
                int viewType = NewsListAdapter.WebStoriesViewHolder.VIEW_TYPE;
                AppUtilsKt.setAndUpdateHaptics(view, HapticFeedbackConstants.CONTEXT_CLICK);
                ((NewsListAdapter.WebStoriesViewHolder) target).newsListAdapter.onSeeAllClick(this.position);
                return;
            }
            case 8: {
                androidx.media3.ui.f.b((androidx.media3.ui.f) target, this.position);
                return;
            }
            case 9: {
                PodcastListingAdapter.dispatchItemClick((PodcastListingAdapter) target, position);
                return;
            }
            case 10: {
                QualityListAdapter.dispatchQualityClick((QualityListAdapter) target, position);
                return;
            }
            case 11: {
                AppUtilsKt.setAndUpdateHaptics(view, HapticFeedbackConstants.CONTEXT_CLICK);
                ((ShortsAdapter) target).openShortsVideo(this.position);
                return;
            }
            case 12: {
                // This is the only branch that also passes the clicked view on.
                SurveyOptionListAdapter.handleOptionClick((SurveyOptionListAdapter) target, position, view);
                return;
            }
            default: {
                VerticalDiscoveryAdapter.ViewHolder.notifyCategoryItemClicked((VerticalDiscoveryAdapter.ViewHolder) target, position);
            }
        }
    }
}
