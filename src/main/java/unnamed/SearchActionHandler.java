package unnamed;

import com.velvino.core.ui.BaseActivity;

/**
 * A search submitted from an activity's search bar: the activity the search page opens on (the
 * query itself travels in DispatchRunnable5 kind 6).
 */
public final class SearchActionHandler {
    public final BaseActivity activity;

    public SearchActionHandler(BaseActivity activity) {
        this.activity = activity;
    }
}
