/*
 * Handles the results of a notifications hub request for a NotificationsHubFragment. On success it
 * replaces the fragment's list with the returned items, records the total page count, inserts ads,
 * refreshes the adapter, moves the next DFP ad position and then clears the loading and refresh
 * indicators. On error it only hides the loader.
 */
package unnamed;

import android.os.Handler;

import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.hub.dto.NotificationItem;
import com.velvino.core.hub.dto.Notifications;
import com.velvino.core.hub.ui.NotificationsHubFragment;
import com.velvino.core.io.response.NotificationHub;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.LogUtils;

import java.util.List;
import java.util.OptionalInt;
import java.util.stream.IntStream;

public final class NotificationsCallback implements NotificationHub.ExternalNewsCallbacks {
    public final NotificationsHubFragment fragment;

    @Override // com.velvino.core.io.response.NotificationHub.ExternalNewsCallbacks
    public final void onError(Exception exception) {
        NotificationsHubFragment notificationsHubFragment = this.fragment;
        // A null activity means the fragment is detached, so the loader is left alone.
        if (notificationsHubFragment.getActivity() == null) {
            return;
        }
        notificationsHubFragment.hideHorizontalLoader();
    }

    @Override // com.velvino.core.io.response.NotificationHub.ExternalNewsCallbacks
    public final void onSuccess(Notifications notifications) {
        NotificationsHubFragment notificationsHubFragment = this.fragment;
        // Clearing before addAll replaces the list with this response's items instead of adding
        // them to the old ones.
        NotificationsHubFragment.getNotificationsList(notificationsHubFragment).clear();
        NotificationsHubFragment.getNotificationsList(notificationsHubFragment).addAll(notifications.getNotificationList());
        // A total that is null or not a plain integer makes parseInt throw NumberFormatException,
        // which ends onSuccess before the adapter is refreshed.
        NotificationsHubFragment.setTotalPageCount(notificationsHubFragment, Integer.parseInt(notifications.getTotal()));
        // Taboola ads are inserted only while getAdCount reports 0.
        if (AdUtils.isTaboolaListWidgetEnabled() && NotificationsHubFragment.getAdCount(notificationsHubFragment) == 0) {
            notificationsHubFragment.insertTaboolaAds();
        }
        if (NotificationsHubFragment.getNotificationsList(notificationsHubFragment) != null && NotificationsHubFragment.getNotificationsList(notificationsHubFragment).size() > 0) {
            // DFP list ads take precedence; the bottom banner is considered only when DFP list ads
            // are disabled.
            if (NotificationsHubFragment.isDfpAdsEnabled(notificationsHubFragment)) {
                String tag = NotificationsHubFragment.getLogTag();
                LogUtils.LOGD(tag, "DFP List Ads load initiated ");
                notificationsHubFragment.insertDfpListAds(NotificationsHubFragment.getNotificationsList(notificationsHubFragment));
            } else if (NotificationsHubFragment.isBottomBannerEnabled(notificationsHubFragment)) {
                String tag = NotificationsHubFragment.getLogTag();
                LogUtils.LOGD(tag, "Banner Ads load initiated ");
                // The banner load is posted 100 ms later on a Handler bound to the calling
                // thread's Looper, and only while the fragment reports a visible UI hint.
                if (notificationsHubFragment.getUiVisibleHint()) {
                    new Handler().postDelayed(() -> notificationsHubFragment.loadBannerAd(
                            NotificationsHubFragment.getNavigationPos(notificationsHubFragment),
                            NotificationsHubFragment.getSectionPosition(notificationsHubFragment),
                            null, false, -1, false, false, false), 100L);
                }
            }
        }
        notificationsHubFragment.refreshAdapter();
        if (NotificationsHubFragment.getNotificationsList(notificationsHubFragment).size() > 0 && NotificationsHubFragment.getLastDfpAdObject(notificationsHubFragment) != null) {
            List<NotificationItem> list = NotificationsHubFragment.getNotificationsList(notificationsHubFragment);
            final NotificationItem lastDfpAdObject = NotificationsHubFragment.getLastDfpAdObject(notificationsHubFragment);
            // Index of the last DFP ad object within the list, or 0 if absent
            OptionalInt findFirst = IntStream.range(0, list.size()).parallel().filter(new DispatchPredicate(list, 2, lastDfpAdObject)).findFirst();
            // findFirst on the parallel stream still returns the lowest matching index, because
            // the range is ordered.
            int lastAdIndex = 0;
            if (findFirst.isPresent()) {
                lastAdIndex = findFirst.getAsInt();
            }
            notificationsHubFragment.dfpAdPosition = lastAdIndex;
            // The next DFP slot sits the configured frequency after the last ad's index: a last ad
            // at 6 with frequency 5 gives 11, and an ad that is not found gives the frequency
            // alone.
            notificationsHubFragment.dfpAdPosition = NotificationsHubFragment.getDfpAdFrequency(notificationsHubFragment) + lastAdIndex;
            LogUtils.LOGD(NotificationsHubFragment.getLogTag(), "List Ads DFP New Position :" + notificationsHubFragment.dfpAdPosition);
        }
        notificationsHubFragment.hideHorizontalLoader();
        // Swipe-to-refresh is disabled only when a refresh is in progress.
        if (notificationsHubFragment.isRefreshing()) {
            notificationsHubFragment.disableSwipeToRefresh();
        }
        // The mark-all-read menu is updated only when the host activity is a BaseActivity.
        if (notificationsHubFragment.getActivity() instanceof BaseActivity) {
            notificationsHubFragment.hideShowMarkAllReadMenu(notificationsHubFragment.isAllNotificationsMarkRead());
        }
    }

    public NotificationsCallback(NotificationsHubFragment notificationsHubFragment) {
        this.fragment = notificationsHubFragment;
    }
}
