package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvino.core.ui.adapters.WebPageHolder;

/**
 * Touch listeners of the web page card. Kind 11 sits on the card's WebView and hands the touch to
 * WebPageHolder.onWebPageTouch. Kind 12 sits on the list: a touch that reaches the list itself
 * gives it back the interception a scrolling WebView took, and leaves the touch to the list.
 */
public final class WebPageTouchListener implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public WebPageTouchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (kind == 11) {
            return ((WebPageHolder) target).onWebPageTouch(view, event);
        }
        ((RecyclerView) target).requestDisallowInterceptTouchEvent(false);
        return false;
    }
}
