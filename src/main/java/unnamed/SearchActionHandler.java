package unnamed;

import androidx.appcompat.widget.SearchView;

import com.velvino.core.ui.BaseActivity;

/**
 * The submit handler of an activity's search bar: a submitted query opens the search page on the
 * activity (the query itself travels in DispatchRunnable5 kind 6).
 */
public final class SearchActionHandler implements SearchView.OnQueryTextListener {
    public final BaseActivity activity;

    public SearchActionHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        new DispatchRunnable5(query, this, 6).run();
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }
}
