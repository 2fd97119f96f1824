/*
 * A LiveData observer that casts each value to BeepsAudioUiState and passes it, with its fragment,
 * to NewsListingFragment.handleBeepsAudioState.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.velvino.core.ui.NewsListingFragment;
import com.velvino.core.ui.viewmodels.BeepsAudioUiState;

/**
 * Passes each beeps audio state to the listing's player handling.
 */
public final class LiveDataObserverLambda implements Observer<Object> {
    public final NewsListingFragment fragment;
    public final int kind;

    public LiveDataObserverLambda(NewsListingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object state) {
        // A null value passes through the cast as null; any other type throws ClassCastException.
        NewsListingFragment.handleBeepsAudioState(fragment, (BeepsAudioUiState) state);
    }
}
