/*
 * Focus listener that passes focus changes on to the listener held in the SearchView's field f, if
 * one is set.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SearchView;

public final class SearchViewFocusListener implements View.OnFocusChangeListener {
    public final SearchView searchView;

    public SearchViewFocusListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        SearchView searchView = this.searchView;
        View.OnFocusChangeListener focusChangeListener = searchView.f;
        if (focusChangeListener != null) {
            // The SearchView itself is reported as the source rather than the view that changed
            // focus.
            focusChangeListener.onFocusChange(searchView, hasFocus);
        }
    }
}
