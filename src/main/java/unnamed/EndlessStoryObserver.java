/*
 * A LiveData observer that hands each change to a static handler on EndlessStoryDetailFragment.
 * Variant 0 handles story updates and every other value handles section updates.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.velvino.core.nativedetail.ui.EndlessStoryDetailFragment;
import com.velvino.core.nativedetail.ui.viewmodel.UIModelEndlessStory;
import com.velvino.core.nativedetail.ui.viewmodel.UIModelSection;

public final class EndlessStoryObserver implements Observer {
    // 0 observes story updates, any other value section updates
    public final int variant;
    public final EndlessStoryDetailFragment fragment;

    /**
     * The fragment comes first and the variant second.
     */
    public EndlessStoryObserver(EndlessStoryDetailFragment endlessStoryDetailFragment, int i) {
        this.variant = i;
        this.fragment = endlessStoryDetailFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.variant) {
            case 0:
                // A value that is not a UIModelEndlessStory throws ClassCastException.
                EndlessStoryDetailFragment.onStoryStateChanged(this.fragment, (UIModelEndlessStory) obj);
                return;
            default:
                // A value that is not a UIModelSection throws ClassCastException.
                EndlessStoryDetailFragment.onSectionStateChanged(this.fragment, (UIModelSection) obj);
                return;
        }
    }
}
