/*
 * Animator listener for a SearchBar transition whose behaviour depends on mode. With mode 0, the
 * bar is made invisible when the animation starts, and c.b is called with searchViewHelper when it
 * ends. With any other mode, the bar's load animation is stopped at the start, and at the end the
 * bar is made visible before c.d is called with searchViewHelper.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.search.SearchBar;

public final class SearchBarAnimatorListener
extends AnimatorListenerAdapter {
    public final int mode;
    public final com.google.android.material.search.c searchViewHelper;
    public final SearchBar searchBar;

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                com.google.android.material.search.c.b(this.searchViewHelper);
                return;
            default:
                // 0 is View.VISIBLE
                this.searchBar.setVisibility(0);
                // c.d runs only after the bar has been made visible again.
                com.google.android.material.search.c.d(this.searchViewHelper);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                // 4 is View.INVISIBLE
                this.searchBar.setVisibility(4);
                return;
            default:
                this.searchBar.stopOnLoadAnimation();
                return;
        }
    }

    /**
     * mode is the last parameter, and only 0 versus any other value matters.
     */
    public SearchBarAnimatorListener(com.google.android.material.search.c searchViewHelper, SearchBar searchBar, int mode) {
        this.mode = mode;
        this.searchViewHelper = searchViewHelper;
        this.searchBar = searchBar;
    }
}
