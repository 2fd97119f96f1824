/*
 * Handles item clicks from a TBLWebListener. Organic items are opened as in-app content in the
 * held WebViewBaseFragment, and all other items are left alone.
 */
package unnamed;

import com.velvino.core.ui.WebViewBaseFragment;
import com.cyratra.android.listeners.TBLWebListener;

public final class InAppContentListener extends TBLWebListener {
    public final WebViewBaseFragment fragment;

    public InAppContentListener(final WebViewBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onItemClick(String placementName,
                               String itemId,
                               String clickUrl,
                               boolean isOrganic,
                               String originalUrl) {
        // Only isOrganic and clickUrl decide the outcome. The placement name, item id and original
        // URL are ignored.
        if (isOrganic) {
            fragment.showInAppContent(clickUrl);
            // False after the fragment has shown the URL. Non-organic clicks return true without
            // touching the fragment.
            return false;
        }
        else {
            return true;
        }
    }
}
