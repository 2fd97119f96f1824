/*
 * Runnable that runs one of two static HomeFragment loaders on a captured fragment and Api, chosen
 * by kind.
 */
package unnamed;

import com.velvino.core.config.model.Api;
import com.velvino.core.ui.HomeFragment;

public final class HomeFragmentActionTask implements Runnable {
    public final int kind;
    public final HomeFragment fragment;
    public final Api api;
    
    public HomeFragmentActionTask(HomeFragment fragment, Api api, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.api = api;
    }
    
    @Override
    public final void run() {
        final int kind = this.kind;
        final Api api = this.api;
        final HomeFragment fragment = this.fragment;
        // Only 0 is tested: kind 0 calls loadStickyScreenshotUrl, and every other value, including
        // negatives, falls to loadStickyScreenshotData.
        switch (kind) {
            default: {
                HomeFragment.loadStickyScreenshotData(fragment, api);
                return;
            }
            case 0: {
                HomeFragment.loadStickyScreenshotUrl(fragment, api);
                return;
            }
        }
    }
}
