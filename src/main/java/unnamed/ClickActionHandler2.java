package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.config.model.NewsItems;
import com.velvino.core.nativedetail.ui.NativeDetailFragment;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.RecyclerViewFragment;
import com.velvino.core.ui.adapters.BreakingCardViewHolder;
import com.velvino.core.ui.adapters.HeroQuestionsAdapter;
import com.velvino.core.ui.adapters.ReviewWidgetAdapter;
import com.velvino.core.ui.adapters.StrongHoldParentAdapter;
import com.velvino.core.ui.adapters.VerticalCardViewHolder;
import com.velvino.core.ui.adapters.WebPageHolder;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.video.ui.VideoDetailFragment;
import com.velvino.core.video.ui.VideoDetailFragment$startCountdown$runnable$1;
import com.velvino.core.video.videoplayerutil.InfiniteInlineVideoPlayer;
import com.velvino.core.video.videoplayerutil.InfiniteInlineVideoPlayer$startCountdown$runnable$1;

// Shared click listener; actionType selects which action runs.
public final class ClickActionHandler2 implements View.OnClickListener {
    /**
     * actionType picks the case in onClick. first, second and third must have the types that case
     * casts them to, or the click throws ClassCastException. Values outside 0 to 9 fall to the
     * WebPageHolder branch.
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
                int inAppReviewInteractionCount = BaseActivity.inAppReviewInteractionCount;
                activity.hidePodcastPlayer();
                // The podcast player is hidden before the dismiss runs.
                activity.performOnClickSseDismiss(message, link);
                return;
            }
            case 1: {
                RecyclerView.ViewHolder holder = (BreakingCardViewHolder) this.first;
                NewsItems items = (NewsItems) this.second;
                RecyclerViewFragment.ListItemClickListner listener = (RecyclerViewFragment.ListItemClickListner) this.third;
                int stable = BreakingCardViewHolder.$stable;
                // Prefers applink. TextUtils.isEmpty is true for both null and "", so either falls
                // back to link.
                String link = !TextUtils.isEmpty(items.applink) ? items.applink : items.link;
                // The third argument is always null here.
                listener.onItemClicked(holder.getPosition(), items.id, null, link);
                return;
            }
            case 2:
                HeroQuestionsAdapter.onQuestionClick((HeroQuestionsAdapter) this.first, (String) this.second, (HeroQuestionsAdapter.ViewHolder) this.third);
                return;
            case 3: {
                Handler handler = (Handler) this.first;
                InfiniteInlineVideoPlayer$startCountdown$runnable$1 runnable = (InfiniteInlineVideoPlayer$startCountdown$runnable$1) this.second;
                ImmersiveCardCallback callback = (ImmersiveCardCallback) this.third;
                InfiniteInlineVideoPlayer.Companion companion = InfiniteInlineVideoPlayer.Companion;
                // Removing the pending countdown first keeps it from firing after the click has
                // already run the callback. Unlike cases 8 and 9, this case gives no haptic
                // feedback.
                handler.removeCallbacks(runnable);
                callback.invoke();
                return;
            }
            case 4: {
                Handler handler = (Handler) this.first;
                CountdownTask task = (CountdownTask) this.second;
                View target = (View) this.third;
                int stable = NativeDetailFragment.$stable;
                // Order: haptics, then cancel the countdown task, then hide the target view.
                AppUtilsKt.setAndUpdateHaptics(view, 6);
                handler.removeCallbacks(task);
                target.setVisibility(View.GONE);
                return;
            }
            case 5:
                ReviewWidgetAdapter.onReviewItemClick((ReviewWidgetAdapter.ReviewItemViewHolder) this.first, (ReviewWidgetAdapter) this.second, (NewsItems) this.third);
                return;
            case 6:
                StrongHoldParentAdapter.CardVH.onCardClick((StrongHoldParentAdapter.CardVH) this.first, (NewsItems) this.second, (AppCompatTextView) this.third);
                return;
            case 7:
                // first and third are both cast to VerticalCardViewHolder.
                VerticalCardViewHolder.onCardClick((VerticalCardViewHolder) this.first, (NewsItems) this.second, (VerticalCardViewHolder) this.third);
                return;
            case 8: {
                Handler handler = (Handler) this.first;
                VideoDetailFragment$startCountdown$runnable$1 runnable = (VideoDetailFragment$startCountdown$runnable$1) this.second;
                VoidFunction callback = (VoidFunction) this.third;
                VideoDetailFragment.Companion companion = VideoDetailFragment.Companion;
                AppUtilsKt.setAndUpdateHaptics(view, 6);
                handler.removeCallbacks(runnable);
                callback.invoke();
                return;
            }
            case 9: {
                Handler handler = (Handler) this.first;
                VideoDetailFragment$startCountdown$runnable$1 runnable = (VideoDetailFragment$startCountdown$runnable$1) this.second;
                View target = (ConstraintLayout) this.third;
                VideoDetailFragment.Companion companion = VideoDetailFragment.Companion;
                AppUtilsKt.setAndUpdateHaptics(view, 6);
                handler.removeCallbacks(runnable);
                target.setVisibility(View.GONE);
                return;
            }
            default: {
                WebPageHolder holder = (WebPageHolder) this.first;
                WebPageHolder otherHolder = (WebPageHolder) this.second;
                NewsItems items = (NewsItems) this.third;
                int stable = WebPageHolder.$stable;
                AppUtilsKt.setAndUpdateHaptics(view, 6);
                // All three posts use the main looper, so they run in delay order: 10 ms, 20 ms,
                // then 100 ms. The otherHolder runnable with 1 runs first, the item action with 5
                // next, and the otherHolder runnable with 0 last. Changing a delay can reorder
                // them.
                new Handler(Looper.getMainLooper()).postDelayed(new ViewHolderRunnable(otherHolder, 1), 10L);
                new Handler(Looper.getMainLooper()).postDelayed(new ItemActionRunnable(holder, items, 5, otherHolder), 20L);
                new Handler(Looper.getMainLooper()).postDelayed(new ViewHolderRunnable(otherHolder, 0), 100L);
                return;
            }
        }
    }
}
