/*
 * Wraps an Observer so it only receives a value when the LiveData version differs from the last
 * one delivered. Starting at -1 lets the first call through unless the LiveData version is also
 * -1.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class VersionedLiveDataObserver implements Observer {
    public final Observer observer;
    public final LiveData liveData;
    public int version;

    public VersionedLiveDataObserver(LiveData liveData, Observer observer) {
        this.liveData = liveData;
        this.observer = observer;
        this.version = -1;
    }

    @Override
    public final void onChanged(Object t) {
        if (this.version != this.liveData.getVersion()) {
            this.version = this.liveData.getVersion();
            this.observer.onChanged(t);
        }

    }
}
