package unnamed;

import androidx.fragment.app.FragmentManager;

import com.velvino.core.ui.NewsListingFragment;
import com.velvino.core.ui.adapters.NewsListAdapter;


/**
 * Gives the list adapter the listing's child fragment manager, for the tabs it hosts.
 */
public final class BeepsAudioCancelAdapter implements NewsListAdapter.MultiTabFragmentManager {
    public final NewsListingFragment fragment;
    public final int kind;

    public BeepsAudioCancelAdapter(NewsListingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public FragmentManager getFragmentManagerForMultiTab() {
        return fragment.getChildFragmentManager();
    }
}
