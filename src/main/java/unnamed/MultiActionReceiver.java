/*
 * A single receiver type whose kind picks one of five behaviours. Kind 0 marks the application
 * object as needing a refresh. Kinds 1 to 3 react only to HDMI audio plug broadcasts, and the last
 * kind calls two static helpers with the context.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.internal.util.client.zzl;
import com.google.android.gms.internal.ads.zzfwh;
import com.iab.omid.library.taboola.adsession.OutputDeviceStatus;
import com.velvino.core.NdtvApplication;
import com.velvino.core.utils.LogUtils;

public final class MultiActionReceiver extends BroadcastReceiver {
    public final int kind;

    public MultiActionReceiver(int i) {
        super();
        this.kind = i;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                LogUtils.LOGD("BaseActivity", "onReciveCalled");
                NdtvApplication.getApplication().setNeedsRefresh(true);
                return;
            case 1:
                if (intent.getAction() == "android.media.action.HDMI_AUDIO_PLUG") {
                    // A missing extra reads as -1, which matches neither 0 nor 1, so nothing is
                    // reported.
                    int intExtra = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1);
                    // Plug state 0 reports NOT_DETECTED and state 1 reports UNKNOWN to e.b in the
                    // first OMID package.
                    if (intExtra != 0) {
                        if (intExtra == 1) {
                            com.iab.omid.library.taboola.utils.e.b(OutputDeviceStatus.UNKNOWN);
                            return;
                        }
                        return;
                    }
                    com.iab.omid.library.taboola.utils.e.b(OutputDeviceStatus.NOT_DETECTED);
                    return;
                }
                return;
            case 2:
                // Same mapping as kind 1, but sent to e.b in the second OMID package with that
                // package's own OutputDeviceStatus enum.
                if (intent.getAction() == "android.media.action.HDMI_AUDIO_PLUG") {
                    int intExtra2 = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1);
                    if (intExtra2 != 0) {
                        if (intExtra2 == 1) {
                            com.iab.omid.library.amazon.utils.e.b(com.iab.omid.library.amazon.adsession.OutputDeviceStatus.UNKNOWN);
                            return;
                        }
                        return;
                    }
                    com.iab.omid.library.amazon.utils.e.b(com.iab.omid.library.amazon.adsession.OutputDeviceStatus.NOT_DETECTED);
                    return;
                }
                return;
            case 3:
                if (intent.getAction() == "android.media.action.HDMI_AUDIO_PLUG") {
                    int intExtra3 = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", -1);
                    // Turns plug state into a number for zzfwh.a: state 0 passes 1, state 1 passes
                    // 2, and any other state passes nothing.
                    if (intExtra3 == 0) {
                        zzfwh.a(1);
                        return;
                    } else if (intExtra3 == 1) {
                        zzfwh.a(2);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            // Covers every kind above 3, calling zzl.zzg() before zzd.zza receives the context.
            default:
                zzl.zzg();
                com.google.android.gms.ads.internal.util.zzd.zza(context);
                return;
        }
    }
}
