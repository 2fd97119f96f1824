/*
 * Taboola listener that opens organic item clicks inside the app through the fragment it was built
 * with, choosing which fragment class to cast to from a mode fixed at construction. Organic clicks
 * return false after being opened, non-organic clicks return true untouched, and the failure
 * callback and both log helpers do nothing.
 */
package unnamed;

import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.TaboolaBaseFragment;
import com.cyratra.android.listeners.TBLClassicListener;

public final class TaboolaClickListener extends TBLClassicListener {
    /**
     * 0 casts the fragment to the core TaboolaBaseFragment; any other value casts it to the
     * cricket one and also logs the URL.
     */
    public final int mode;
    public final BaseFragment fragment;

    public TaboolaClickListener(BaseFragment baseFragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = baseFragment;
    }

    private final void logSuccess(String message) {
    }

    private final void logFailure(String message) {
    }

    /**
     * Load failures are ignored; nothing is logged or retried.
     */
    @Override
    public final void onAdReceiveFail(String error) {
    }

    @Override
    public final boolean onItemClick(String placementName, String itemId, String clickUrl, boolean isOrganic,
            String customData) {
        switch (this.mode) {
            case 0:
                if (isOrganic) {
                    ((TaboolaBaseFragment) this.fragment).showInAppContentBase(clickUrl);
                    return false;
                }
                return true;
            default:
                if (isOrganic) {
                    // For every non-zero mode the fragment must be the cricket
                    // TaboolaBaseFragment, or this cast throws.
                    com.velvino.core.cricket.ui.TaboolaBaseFragment cricketFragment =
                            (com.velvino.core.cricket.ui.TaboolaBaseFragment) this.fragment;
                    LogUtils.LOGD(" : TaboolaBaseFragment", " click showInAppContent :" + clickUrl);
                    cricketFragment.showInAppContentBase(clickUrl);
                    return false;
                }
                return true;
        }
    }
}
