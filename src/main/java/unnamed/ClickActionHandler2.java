/*
 * Runs one of three click actions and reads their inputs from the untyped first, second and third
 * fields. Case 0 hides the podcast player on a BaseActivity, then passes a message and a link to
 * performOnClickSseDismiss. Case 1 reports a breaking card click to a list listener. The default
 * case gives haptic feedback and then schedules three main-thread tasks on the web page holders.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.RecyclerViewFragment;
import com.velvino.core.ui.adapters.BreakingCardViewHolder;
import com.velvino.core.ui.adapters.WebPageHolder;
import com.velvino.core.utils.AppUtilsKt;

// Shared click listener; actionType selects which action runs.
public final class ClickActionHandler2 implements View.OnClickListener {
    /**
     * actionType picks the case in onClick. first, second and third must have the types that case
     * casts them to, or the click throws ClassCastException. Any value other than 0 and 1 falls to
     * the WebPageHolder branch.
     */
    public final int actionType;
    public final Object first;
    public final Object second;
    public final Object third;

    public ClickActionHandler2(Object first, Object second, int actionType, Object third) {
        this.actionType = actionType;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0: {
                BaseActivity activity = (BaseActivity) this.first;
                String message = (String) this.second;
                String link = (String) this.third;
                activity.hidePodcastPlayer();
                activity.performOnClickSseDismiss(message, link);
                return;
            }
            case 1: {
                RecyclerView.ViewHolder holder = (BreakingCardViewHolder) this.first;
                NewsItems items = (NewsItems) this.second;
                RecyclerViewFragment.ListItemClickListner listener = (RecyclerViewFragment.ListItemClickListner) this.third;
                int stable = BreakingCardViewHolder.$stable;
                // Prefers applink. An item whose applink is null or empty falls back to link,
                // which may itself be null or empty.
                String link = !TextUtils.isEmpty(items.applink) ? items.applink : items.link;
                // The listener gets the holder's position from getPosition, the item id, a null
                // third argument and the chosen link.
                listener.onItemClicked(holder.getPosition(), items.id, null, link);
                return;
            }
            default: {
                WebPageHolder holder = (WebPageHolder) this.first;
                WebPageHolder otherHolder = (WebPageHolder) this.second;
                NewsItems items = (NewsItems) this.third;
                AppUtilsKt.setAndUpdateHaptics(view, HapticFeedbackConstants.CONTEXT_CLICK);
                // The posts fire 10, 20 and 100 ms after the click on the main looper. So the
                // ViewHolderRunnable with 1 runs first, the TaskRunnable second and the
                // ViewHolderRunnable with 0 last. Each line makes a new Handler, but all of them
                // feed the same main-thread queue.
                new Handler(Looper.getMainLooper()).postDelayed(new ViewHolderRunnable(otherHolder, 1), 10L);
                new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(holder, items, 5, otherHolder), 20L);
                new Handler(Looper.getMainLooper()).postDelayed(new ViewHolderRunnable(otherHolder, 0), 100L);
                return;
            }
        }
    }
}
