/*
 * Back-stack listener that routes each FragmentManager back-stack change to the static
 * handleBackStackChange of one of three fragment classes, picked by the mode given at
 * construction.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import com.velvino.core.ui.BaseFragment;
import com.velvino.core.ui.DeeplinkingNewsDetailFragment;
import com.velvino.core.ui.NewsDetailWebFragment;
import com.velvino.core.ui.authordetail.AuthorDetailFragment;

public final class BackStackChangeListener implements FragmentManager.OnBackStackChangedListener {
    public final BaseFragment fragment;
    public final int mode;

    /**
     * The fragment must be an instance of the class the mode selects, because onBackStackChanged
     * casts it; a mismatch throws ClassCastException on the first back-stack change, not here.
     */
    public BackStackChangeListener(BaseFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public final void onBackStackChanged() {
        int i = this.mode;
        BaseFragment baseFragment = this.fragment;
        switch (i) {
            case 0:
                AuthorDetailFragment.handleBackStackChange((AuthorDetailFragment) baseFragment);
                return;
            case 1:
                DeeplinkingNewsDetailFragment.handleBackStackChange((DeeplinkingNewsDetailFragment) baseFragment);
                return;
            // Any mode other than 0 or 1 goes to NewsDetailWebFragment.
            default:
                NewsDetailWebFragment.handleBackStackChange((NewsDetailWebFragment) baseFragment);
                return;
        }
    }
}
