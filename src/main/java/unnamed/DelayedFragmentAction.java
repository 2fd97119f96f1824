package unnamed;

import com.velvino.core.ui.BasicWebViewFragments;

/**
 * A web story's delayed steps: kind 0 hides the close button a while after the chrome was
 * hidden, kind 1 hides the progress bar once the page has had time to draw.
 */
public final class DelayedFragmentAction implements Runnable {
    public final BasicWebViewFragments fragment;
    public final int kind;

    public DelayedFragmentAction(BasicWebViewFragments fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!fragment.isAdded()) return;
        if (kind == 0) {
            fragment.hideCloseButton();
        } else {
            fragment.hideProgressBar();
        }
    }
}
