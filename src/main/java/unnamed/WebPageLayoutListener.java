package unnamed;

import android.view.ViewTreeObserver;

import com.velvino.core.ui.adapters.WebPageHolder;

/** Global layout listener of the web page card (kind 3): follows the soft keyboard's state. */
public final class WebPageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final WebPageHolder holder;
    public final int kind;

    public WebPageLayoutListener(WebPageHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        WebPageHolder.updateKeyboardState(holder);
    }
}
