/*
 * Reacts to FragmentManager back-stack changes for one NativeDetailFragment, with kind choosing
 * the reaction: kind 0 recolors the toolbar, and any other kind hands the fragment to
 * NativeDetailFragment.refreshOnBackStackChanged.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import com.velvino.core.nativedetail.ui.NativeDetailFragment;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final int kind;
    public final NativeDetailFragment fragment;

    public BackStackListener(NativeDetailFragment nativeDetailFragment, int kind) {
        this.kind = kind;
        this.fragment = nativeDetailFragment;
    }

    @Override
    public final void onBackStackChanged() {
        switch (this.kind) {
            case 0:
                NativeDetailFragment nativeDetailFragment = this.fragment;
                // Recolors only while the fragment is added, has a view and an activity, and is
                // what the activity's manager finds at the fragment's own id, so a fragment
                // covered by another at that id is left alone.
                if (nativeDetailFragment.isAdded() && nativeDetailFragment.getView() != null && nativeDetailFragment.getActivity() != null && nativeDetailFragment.getActivity().getSupportFragmentManager().findFragmentById(nativeDetailFragment.getId()) == nativeDetailFragment) {
                    nativeDetailFragment.handleToolBarColor();
                    return;
                }
                return;
            default:
                NativeDetailFragment.refreshOnBackStackChanged(this.fragment);
                return;
        }
    }
}
