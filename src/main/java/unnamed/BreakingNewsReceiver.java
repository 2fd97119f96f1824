package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velvino.core.io.viewmodel.BreakingSSELiveData;

/**
 * BreakingSSELiveData's receiver: each "Breaking_News" broadcast becomes the live data's value
 * (posted, so it may arrive on any thread).
 */
public final class BreakingNewsReceiver extends BroadcastReceiver {
    public final BreakingSSELiveData liveData;

    public BreakingNewsReceiver(BreakingSSELiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        liveData.postValue(intent);
    }
}
