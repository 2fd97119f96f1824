package unnamed;

import android.view.View;

import com.velvino.core.ui.adapters.WebPageHolder;

/** Click listener for a web page card (kind 11): the tap goes to the holder's onWebPageClick. */
public final class CloseButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CloseButtonClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 11) {
            ((WebPageHolder) target).onWebPageClick(view);
        }
    }
}
