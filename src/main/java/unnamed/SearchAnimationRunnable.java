/*
 * Runnable that performs one of two actions on a stored com.google.android.material.search.i
 * instance, chosen by a mode fixed at construction.
 */
package unnamed;

import android.animation.AnimatorSet;

public final class SearchAnimationRunnable implements Runnable {
    public final int mode;
    public final com.google.android.material.search.i searchView;

    public SearchAnimationRunnable(com.google.android.material.search.i searchView, int i) {
        this.mode = i;
        this.searchView = searchView;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        com.google.android.material.search.i searchView = this.searchView;
        // Mode 0 gets an AnimatorSet from l(true), attaches an e listener built on the same
        // instance and starts the set; any other mode calls the static a on it.
        switch (mode) {
            case 0:
                AnimatorSet animatorSet = searchView.l(true);
                animatorSet.addListener(new com.google.android.material.search.e(searchView));
                animatorSet.start();
                break;
            default:
                com.google.android.material.search.i.a(searchView);
                break;
        }
    }
}
