/*
 * One click listener type serves many screens: the kind fixed at construction decides what a click
 * does, and the target is cast to the type that kind expects. Pairing a kind with the wrong target
 * therefore fails with ClassCastException only when the view is clicked. The cases act on the
 * target directly, by dismissing a sheet, toggling mute on a video holder, starting audio
 * playback, tracking a click or navigating.
 */
package unnamed;

import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.cube.AIChatBotBottomSheet;
import com.velvino.core.livetv.ui.LiveTvScheduleBottomSheet;
import com.velvino.core.radio.ui.LiveRadioFragment;
import com.velvino.core.settings.ui.NotificationFragmentNew;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.BasicWebViewFragments;
import com.velvino.core.ui.CardListingFragment;
import com.velvino.core.ui.NewsListingFragment;
import com.velvino.core.ui.adapters.BgWidgetAdapter;
import com.velvino.core.ui.adapters.LatestStoryHolder;
import com.velvino.core.ui.adapters.NewsListAdapter;
import com.velvino.core.ui.adapters.NewsListHolder;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.views.tooltip.AudioSummaryTip;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the case in onClick and never changes after construction.
     */
    public final int kind;
    /**
     * Object the chosen case acts on; the type it must have depends on kind.
     */
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // A kind without a case does nothing. (Library kinds, and app kinds whose targets click
        // through their own listeners, are not kept here.)
        switch (this.kind) {
            // Kind 0 closes the AI chat bottom sheet.
            case 0: {
                BottomSheetDialogFragment fragment = (AIChatBotBottomSheet) this.target;
                AIChatBotBottomSheet.Companion companion = AIChatBotBottomSheet.Companion;
                fragment.dismiss();
                return;
            }
            case 1: {
                AudioSummaryTip tip = (AudioSummaryTip) this.target;
                AudioSummaryTip.Companion companion = AudioSummaryTip.Companion;
                tip.dismiss();
                return;
            }
            // Kind 3 hands the web view fragment to its static click-tracking method.
            case 3:
                BasicWebViewFragments.trackNewsItemClick((BasicWebViewFragments) this.target);
                return;
            case 4: {
                BgWidgetAdapter.BgHolder holder = (BgWidgetAdapter.BgHolder) this.target;
                // The mute flag is flipped before setMuteUnmute runs, so the button and video view
                // get the new state; a first click on an unmuted holder passes true.
                holder.setMute(!holder.isMute());
                holder.setMuteUnmute(holder.getBtnUnmute(), holder.getMWidgetVideo(), holder.isMute());
                return;
            }
            case 5: {
                CardListingFragment fragment = (CardListingFragment) this.target;
                CardListingFragment.Companion companion = CardListingFragment.Companion;
                // firstOrNull gives null for an empty result, so nothing plays when there are no
                // stories; otherwise the first story starts at position 0.
                NewsItems items = CollectionsKt.firstOrNull(fragment.filterStoriesFromList(0));
                if (items != null) {
                    fragment.onAudioClick(items, 0);
                }
                return;
            }
            case 15: {
                BaseFragment.OnClickOfNewsWidget widget = (BaseFragment.OnClickOfNewsWidget) this.target;
                int stable = LatestStoryHolder.$stable;
                // Haptic feedback fires on the clicked view before the widget is dismissed.
                AppUtilsKt.setAndUpdateHaptics(view, HapticFeedbackConstants.CONTEXT_CLICK);
                widget.onClickDismiss();
                return;
            }
            case 17:
                LiveRadioFragment.onViewClicked((LiveRadioFragment) this.target, view);
                return;
            case 18: {
                BottomSheetDialogFragment fragment = (LiveTvScheduleBottomSheet) this.target;
                LiveTvScheduleBottomSheet.Companion companion = LiveTvScheduleBottomSheet.Companion;
                fragment.dismiss();
                return;
            }
            case 24: {
                NavDirections directions = (NavDirections) this.target;
                // findNavController looks up the controller through the clicked view's hierarchy
                // and throws IllegalStateException if the view is not inside a navigation host.
                Navigation.findNavController(view).navigate(directions);
                return;
            }
            case 25: {
                NewsListAdapter.OnePlusTwoWidgetHolder holder = (NewsListAdapter.OnePlusTwoWidgetHolder) this.target;
                // XOR with true toggles the flag in place, and the updated value is then read back
                // for setMuteUnmute.
                holder.isMute ^= true;
                holder.setMuteUnmute(holder.btnUnmute, NewsListAdapter.OnePlusTwoWidgetHolder.accessPlayerView(holder),
                        holder.isMute);
                return;
            }
            case 26: {
                NewsListHolder holder = (NewsListHolder) this.target;
                // The compound assignment yields the new flag, so a holder whose flag was false
                // passes true.
                boolean muted = holder.isMute ^= true;
                holder.setMuteUnmute(holder.btnUnmute, holder.playerView, muted);
                return;
            }
            case 27: {
                NewsListingFragment fragment = (NewsListingFragment) this.target;
                ArrayList list = fragment.getAudioStoryItems();
                // An empty audio story list makes the click do nothing; otherwise the first item
                // plays from position 0.
                if (!list.isEmpty()) {
                    fragment.onAudioClick((NewsItems) list.get(0), 0);
                }
                return;
            }
            case 28:
                NotificationFragmentNew.openChannelSettings((NotificationFragmentNew) this.target);
                return;
        }
    }
}
