/*
 * Zero-argument function that calls one of two static BaseActivity callbacks with the stored
 * activity, adapter, position and timestamp, and returns that callback's result. Mode 0 selects
 * the audio-unavailable callback, and any other mode selects the no-audio-for-article one.
 */
package unnamed;

import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.adapters.BeepsAudioListAdapter;

import kotlin.jvm.functions.Function0;

public final class BeepsAudioInvoker implements Function0 {
    public final int mode;
    public final int position;
    public final BaseActivity activity;
    public final BeepsAudioListAdapter adapter;
    public final long timestamp;

    public BeepsAudioInvoker(BaseActivity baseActivity, BeepsAudioListAdapter beepsAudioListAdapter, int i, long j, int i2) {
        // The constructor takes this as its last argument; only the value 0 is told apart from the
        // others.
        this.mode = i2;
        this.activity = baseActivity;
        this.adapter = beepsAudioListAdapter;
        this.position = i;
        this.timestamp = j;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return BaseActivity.beepsAudioUnavailableCallback(this.activity, this.adapter, this.position, this.timestamp);
            default:
                return BaseActivity.beepsNoAudioForArticleCallback(this.activity, this.adapter, this.position, this.timestamp);
        }
    }
}
