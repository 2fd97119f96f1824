/*
 * Deferred action on a SearchView: mode 0 calls its o method, while any other mode clears the
 * cursor of its adapter field g when that adapter is a SearchableCursorAdapter.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;
import androidx.cursoradapter.widget.CursorAdapter;

public final class SearchViewRunnable implements Runnable {
    public final SearchView view;
    public final int mode;

    public SearchViewRunnable(SearchView searchView, int i) {
        this.mode = i;
        this.view = searchView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        SearchView searchView = this.view;
        switch (i) {
            case 0:
                searchView.o();
                return;
            default:
                CursorAdapter cursorAdapter = searchView.g;
                if (cursorAdapter instanceof SearchableCursorAdapter) {
                    // CursorAdapter.changeCursor closes the old cursor after swapping in null;
                    // adapters of any other type are left untouched.
                    cursorAdapter.changeCursor(null);
                    return;
                }
                return;
        }
    }
}
