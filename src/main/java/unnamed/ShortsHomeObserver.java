/*
 * LiveData observer that passes each value to a static handler on the shorts home fragment. Mode 0
 * treats the value as a UIModelShorts and calls handleShortsState; any other mode treats it as a
 * UIModelSection and calls handleSectionState.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.velvino.core.shorts.ui.ShortsHomeFragment;
import com.velvino.core.nativedetail.ui.viewmodel.UIModelSection;
import com.velvino.core.shorts.viewmodel.UIModelShorts;

public final class ShortsHomeObserver implements Observer {
    public final int mode;
    public final ShortsHomeFragment fragment;

    public ShortsHomeObserver(ShortsHomeFragment shortsHomeFragment, int i) {
        this.mode = i;
        this.fragment = shortsHomeFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                // The cast throws ClassCastException if the value has a different type, so each
                // instance must observe data of the type its mode expects.
                UIModelShorts uIModelShorts = (UIModelShorts) obj;
                ShortsHomeFragment.handleShortsState(this.fragment, uIModelShorts);
                return;
            default:
                UIModelSection uIModelSection = (UIModelSection) obj;
                ShortsHomeFragment.handleSectionState(this.fragment, uIModelSection);
                return;
        }
    }
}
