/*
 * Ready callback that does nothing when the recycler view's layout becomes ready.
 */
package com.velvino.core.ui;

public final class NoOpLayoutReadyCallback implements RecyclerViewFragment.RecyclerViewReadyCallback {
    @Override
    public final void onLayoutReady() {
        // NO OP
    }
}
