package unnamed;

import android.view.View;

import com.velvino.core.ui.adapters.WebPageHolder;

/**
 * On the card home page the web page card keeps rounded corners when its size changes: kind 0 on
 * the outer layout, kind 1 on the WebView.
 */
public final class WebPageLayoutChangeListener implements View.OnLayoutChangeListener {
    public final WebPageHolder holder;
    public final int kind;

    public WebPageLayoutChangeListener(WebPageHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            holder.applyRoundedCorners(kind == 0 ? holder.bigWebViewLayout : holder.webView);
        }
    }
}
