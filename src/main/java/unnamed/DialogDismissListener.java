/*
 * Handles a dialog dismissal in one of two ways, chosen by kind. Kind 0 treats the target as a
 * DialogFragment. Every other kind treats it as a CategoryClickListener and winds down its stories
 * full-screen view. The target's cast type must match the kind, or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.cyratra.android.stories.carousel.view.StoriesView;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DialogDismissListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                DialogFragment dialogFragment = (DialogFragment) obj;
                // The fragment's onDismiss is forwarded only while it still holds a dialog.
                if (dialogFragment.mDialog != null) {
                    dialogFragment.onDismiss(dialogFragment.mDialog);
                    return;
                }
                return;
            default:
                CategoryClickListener categoryClickListener = (CategoryClickListener) obj;
                boolean g = StoriesView.g(categoryClickListener.host.storiesView);
                StoriesCarouselHolder storiesCarouselHolder = categoryClickListener.host;
                // The orientation is changed only when StoriesView.g is true and StoriesView.d
                // returns an Activity.
                if (g && StoriesView.d(storiesCarouselHolder.storiesView) != null && (StoriesView.d(storiesCarouselHolder.storiesView) instanceof Activity)) {
                    ((Activity) StoriesView.d(storiesCarouselHolder.storiesView)).setRequestedOrientation(4);
                }
                View view = categoryClickListener.unit;
                if (view != null) {
                    ViewGroup viewGroup = (ViewGroup) view.getParent();
                    if (viewGroup != null) {
                        // removeAllViews clears every child of the parent, not only this view.
                        viewGroup.removeAllViews();
                    }
                    // fullScreenDidClosed is called only when a unit view exists, whether or not
                    // it had a parent.
                    StoriesView.l(storiesCarouselHolder.storiesView).fullScreenDidClosed();
                }
                // This call and the reset to null through StoriesView.o run whether or not a unit
                // view exists.
                StoriesView.h(storiesCarouselHolder.storiesView).onFinishShowingFullScreen();
                StoriesView.o(storiesCarouselHolder.storiesView, null);
                if (StoriesView.k(storiesCarouselHolder.storiesView) != null) {
                    StoriesView.k(storiesCarouselHolder.storiesView).onStoriesFullScreenClose();
                    return;
                }
                return;
        }
    }
}
