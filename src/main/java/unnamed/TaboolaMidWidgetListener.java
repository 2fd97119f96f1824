/*
 * Taboola listener for a fragment's mid widget, logging ad results and deciding how item clicks
 * are handled. Variant 0 and every other value behave alike, except on ad success, where only
 * variant 0 logs and other variants fall back to the superclass behaviour.
 */
package unnamed;

import android.util.Log;

import com.velvino.core.nativedetail.ui.NativeDetailFragment;
import com.cyratra.android.listeners.TBLClassicListener;

public final class TaboolaMidWidgetListener extends TBLClassicListener {
    public final int variant;
    public final NativeDetailFragment fragment;

    public TaboolaMidWidgetListener(NativeDetailFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onAdReceiveFail(String reason) {
        switch(this.variant) {
            case 0:
            default:
                Log.d(NativeDetailFragment.getLogTag(), "taboolaDidFailAd() called with: taboolaMidWidget , reason = [" + reason + "]");
        }

    }

    @Override
    public void onAdReceiveSuccess() {
        switch(this.variant) {
            case 0:
                Log.d(NativeDetailFragment.getLogTag(), "taboolaDidReceiveAd() called with: taboolaMidWidget");
                break;
            default:
                super.onAdReceiveSuccess();
        }

    }

    @Override
    public final boolean onItemClick(String placementName, String itemId, String clickUrl, boolean isOrganic, String customData) {
        switch(this.variant) {
            case 0:
            default:
                // Organic items open in-app and are not handled by Taboola.
                if (isOrganic) {
                    int classInitMarker = NativeDetailFragment.classInitMarker;
                    this.fragment.showInAppContentBase(clickUrl);
                    return false;
                }

                return true;
        }
    }
}
