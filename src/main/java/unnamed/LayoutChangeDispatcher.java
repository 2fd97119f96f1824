package unnamed;

import android.view.View;

import androidx.activity.PipHintTrackerKt;
import androidx.media3.ui.PlayerControlView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.velvino.core.ask.AskBottomSheet;
import com.velvino.core.ui.BaseActivity;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;

// Layout change listener whose reaction is selected by the opcode given at construction.
public final class LayoutChangeDispatcher implements View.OnLayoutChangeListener {
    /**
     * Values 0 to 5 have their own case. Any other value takes the default branch, which casts
     * target to androidx.media3.ui.l.
     */
    public final int opcode;
    public final Object target;

    public LayoutChangeDispatcher(Object target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int opcode = this.opcode;
        Object target = this.target;
        switch (opcode) {
            default: {
                androidx.media3.ui.l.f((androidx.media3.ui.l) target, view, left, right, oldLeft, oldRight);
                return;
            }
            case 5: {
                PlayerControlView playerControlView = (PlayerControlView) target;
                PlayerControlView.a(playerControlView, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                return;
            }
            case 4: {
                SendChannel producerScope = (ProducerScope) target;
                // Sends only when the bounds moved or changed size, so a layout pass with the same
                // bounds sends nothing. trySend does not suspend, and its result is not checked.
                if (left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom) {
                    producerScope.trySend_JP2dKIU(PipHintTrackerKt._access$trackPipAnimationHintView$positionInWindow(view));
                }
                return;
            }
            case 3: {
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) target;
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    // Posted so the task runs after the current layout pass rather than inside it,
                    // and only when the bounds changed.
                    view.post(new CarouselRelayoutTask(carouselLayoutManager, 24));
                }
                return;
            }
            case 2: {
                BaseActivity baseActivity = (BaseActivity) target;
                // Each container is handled on its own, and a null container or behaviour skips
                // only that one.
                if (baseActivity.mAudioPlayerContainer != null) {
                    BottomSheetBehavior bottomSheetBehavior = baseActivity.mAudioBottomSheetBehaviour;
                    // STATE_EXPANDED is 3 in BottomSheetBehavior, so the audio container is moved
                    // in every state except expanded.
                    if (bottomSheetBehavior != null && bottomSheetBehavior.getState() != 3) {
                        baseActivity.mAudioPlayerContainer.setTranslationY(baseActivity.getBottomBarTranslation());
                    }
                }
                if (baseActivity.mPodcastPlayerContainer != null) {
                    BottomSheetBehavior podcastBottomSheetBehavior = baseActivity.mPodcastBottomSheetBehaviour;
                    // STATE_COLLAPSED is 4, so the podcast container is moved only while
                    // collapsed.
                    if (podcastBottomSheetBehavior != null && podcastBottomSheetBehavior.getState() == 4) {
                        baseActivity.mPodcastPlayerContainer.setTranslationY(baseActivity.getBottomBarTranslation());
                    }
                }
                return;
            }
            case 1: {
                // Cases 0 and 1 run the same code and ignore the layout bounds.
                DispatchingTask dispatchingTask = (DispatchingTask) target;
                AskBottomSheet.Companion companion = AskBottomSheet.Companion;
                dispatchingTask.invoke();
                return;
            }
            case 0: {
                DispatchingTask dispatchingTask = (DispatchingTask) target;
                AskBottomSheet.Companion companion = AskBottomSheet.Companion;
                dispatchingTask.invoke();
                return;
            }
        }
    }
}
