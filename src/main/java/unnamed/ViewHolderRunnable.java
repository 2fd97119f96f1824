package unnamed;

import com.velvino.core.ui.adapters.WebPageHolder;

/**
 * A web page card's share button around its screenshot: kind 1 hides the button before the
 * screenshot is taken, kind 0 shows it again afterwards.
 */
public final class ViewHolderRunnable implements Runnable {
    public final WebPageHolder holder;
    public final int kind;

    public ViewHolderRunnable(WebPageHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 1) {
            WebPageHolder.hideShareButton(this.holder);
        } else {
            WebPageHolder.showShareButton(this.holder);
        }
    }
}
