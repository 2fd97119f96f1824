/*
 * Touch listener whose behaviour is chosen by mode. Modes 0 and 3 consume every event. Modes 1 and
 * 2 stop the parent from intercepting while a gesture is down and release it on up or cancel.
 * Other modes defer to POBVideoPlayerController.b.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.google.android.material.search.SearchView;
import com.velvino.core.ui.adapters.ExitPollsParentAdapter;
import com.pubmatic.sdk.video.player.POBVideoPlayerController;

public final class TouchModeListener implements View.OnTouchListener {
    public final int mode;

    public TouchModeListener(int i) {
        this.mode = i;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ViewParent parent;
        ViewParent parent2;
        ViewParent parent3;
        switch (this.mode) {
            case 0:
                return true;
            case 1:
                int i2 = ExitPollsParentAdapter.CardVH.$stable;
                int actionMasked = motionEvent.getActionMasked();
                // Action values 0, 1 and 3 are ACTION_DOWN, ACTION_UP and ACTION_CANCEL; returning
                // false lets the view still handle the event itself.
                if (actionMasked == 0) {
                    parent = view.getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                } else if (actionMasked == 1 || actionMasked == 3) {
                    parent = view.getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            case 2:
                // getAction is unmasked here, so pointer-down and pointer-up events carry index
                // bits, match none of the cases and return false without touching the parent.
                int action = motionEvent.getAction();
                if (action != 0) {
                    if (action == 1) {
                        parent2 = view.getParent();
                        parent2.requestDisallowInterceptTouchEvent(false);
                        return false;
                    } else if (action != 2) {
                        if (action != 3) {
                            return false;
                        } else {
                            parent2 = view.getParent();
                            parent2.requestDisallowInterceptTouchEvent(false);
                            return false;
                        }
                    }
                }
                // DOWN (0) and MOVE (2) both reach here, so the disallow flag is reasserted on
                // every move.
                parent3 = view.getParent();
                parent3.requestDisallowInterceptTouchEvent(true);
                return false;
            case 3:
                int i3 = SearchView.n;
                return true;
            default:
                return POBVideoPlayerController.b(view, motionEvent);
        }
    }
}
