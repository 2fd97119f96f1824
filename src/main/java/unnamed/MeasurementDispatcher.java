/*
 * Provides a fixed set of shared single-purpose callbacks that differ only in their index. Through
 * ValueProvider, provide reads one of several measurement values. Through zzdio, zza casts its
 * argument to a listener type and calls one method on it. The switch cases below show which
 * instances serve provide and which serve zza; an index without its own case falls to that
 * method's default branch.
 */
package unnamed;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.internal.ads.zzbqi;
import com.google.android.gms.internal.ads.zzdho;
import com.google.android.gms.internal.ads.zzdht;
import com.google.android.gms.internal.ads.zzdii;
import com.google.android.gms.internal.ads.zzdim;
import com.google.android.gms.internal.ads.zzdio;
import com.google.android.gms.internal.ads.zzdjz;
import com.google.android.gms.internal.ads.zzdkd;
import com.google.android.gms.internal.ads.zzdkh;
import com.google.android.gms.internal.ads.zzdkp;
import com.google.android.gms.internal.ads.zzdky;
import com.google.android.gms.internal.ads.zzdlc;
import com.google.android.gms.internal.measurement.zzags;
import com.google.android.gms.internal.measurement.zzaic;
import com.google.android.gms.measurement.internal.zzfx;
import com.google.android.gms.measurement.internal.zzfy;

// Shared instances; the index picks which flag is read or which listener call is made.
public final class MeasurementDispatcher implements ValueProvider, zzdio {
    /**
     * Indexes 0 and 1 are read by provide, which casts the result to int and boxes it as Integer.
     */
    public static final MeasurementDispatcher FIRST_INT_FLAG = new MeasurementDispatcher(0);
    public static final MeasurementDispatcher SECOND_INT_FLAG = new MeasurementDispatcher(1);
    /**
     * Indexes 2 to 4, 6, 7, 10, 11 and 13 to 20 are handled by zza, each calling one no-argument
     * method on a listener.
     */
    public static final MeasurementDispatcher AD_LISTENER_NOTIFY = new MeasurementDispatcher(2);
    public static final MeasurementDispatcher AD_EVENT_FIRST_NOTIFY = new MeasurementDispatcher(3);
    public static final MeasurementDispatcher AD_EVENT_SECOND_NOTIFY = new MeasurementDispatcher(4);
    /**
     * Indexes 5, 8, 12, 21 and 29 go through provide; the first four have their own cases, and 29
     * takes the default branch, returning zzags.zzg.
     */
    public static final MeasurementDispatcher FIRST_MEASUREMENT_FLAG = new MeasurementDispatcher(5);
    public static final MeasurementDispatcher AD_STATE_NOTIFY = new MeasurementDispatcher(6);
    public static final MeasurementDispatcher AD_CALLBACK_NOTIFY = new MeasurementDispatcher(7);
    public static final MeasurementDispatcher SECOND_MEASUREMENT_FLAG = new MeasurementDispatcher(8);
    public static final MeasurementDispatcher JSON_EVENT_FIRST_NOTIFY = new MeasurementDispatcher(10);
    public static final MeasurementDispatcher JSON_EVENT_SECOND_NOTIFY = new MeasurementDispatcher(11);
    public static final MeasurementDispatcher THIRD_MEASUREMENT_FLAG = new MeasurementDispatcher(12);
    public static final MeasurementDispatcher AD_LIFECYCLE_FIRST_NOTIFY = new MeasurementDispatcher(13);
    public static final MeasurementDispatcher AD_LIFECYCLE_SECOND_NOTIFY = new MeasurementDispatcher(14);
    public static final MeasurementDispatcher AD_SESSION_SECOND_NOTIFY = new MeasurementDispatcher(15);
    public static final MeasurementDispatcher AD_SESSION_FIRST_NOTIFY = new MeasurementDispatcher(16);
    public static final MeasurementDispatcher AD_STATUS_NOTIFY = new MeasurementDispatcher(17);
    public static final MeasurementDispatcher AD_OVERLAY_FIRST_NOTIFY = new MeasurementDispatcher(18);
    public static final MeasurementDispatcher AD_OVERLAY_SECOND_NOTIFY = new MeasurementDispatcher(19);
    public static final MeasurementDispatcher AD_COMPLETION_NOTIFY = new MeasurementDispatcher(20);
    public static final MeasurementDispatcher FOURTH_MEASUREMENT_FLAG = new MeasurementDispatcher(21);
    /**
     * Indexes 22 and 23 call zzc and zza on a zzbqi listener; the SECOND constant holds 22, the
     * lower index.
     */
    public static final MeasurementDispatcher NATIVE_AD_SECOND_NOTIFY = new MeasurementDispatcher(22);
    public static final MeasurementDispatcher NATIVE_AD_FIRST_NOTIFY = new MeasurementDispatcher(23);
    /**
     * Indexes 24 to 28 drive VideoController.VideoLifecycleCallbacks; 25 and 27 both call
     * onVideoStart, and 28 reaches onVideoPause through zza's default branch.
     */
    public static final MeasurementDispatcher VIDEO_END = new MeasurementDispatcher(24);
    public static final MeasurementDispatcher VIDEO_START = new MeasurementDispatcher(25);
    public static final MeasurementDispatcher VIDEO_PLAY = new MeasurementDispatcher(26);
    public static final MeasurementDispatcher VIDEO_START_ALT = new MeasurementDispatcher(27);
    public static final MeasurementDispatcher VIDEO_PAUSE = new MeasurementDispatcher(28);
    public static final MeasurementDispatcher FIFTH_MEASUREMENT_FLAG = new MeasurementDispatcher(29);
    /**
     * Fixed at construction and the only state, so it alone selects the behaviour.
     */
    public final int index;

    /**
     * The constructor is public, so indexes outside the constants above can also be created; they
     * take the default branch of whichever method is called.
     */
    public MeasurementDispatcher(int index) {
        this.index = index;
    }

    @Override
    public Object provide() {
        // Cases 0 and 1 narrow the raw value with an int cast before boxing; the other cases
        // return the call's result as is.
        switch(this.index) {
            case 0: {
                zzfx measurementFlag = zzfy.zza;
                return Integer.valueOf(((int)zzags.zzq()));
            }
            case 1: {
                zzfx measurementFlag = zzfy.zza;
                return Integer.valueOf(((int)zzags.zzv()));
            }
            case 5: {
                zzfx measurementFlag = zzfy.zza;
                return zzags.zzI();
            }
            case 8: {
                zzfx measurementFlag = zzfy.zza;
                return zzags.zzJ();
            }
            case 12: {
                zzfx measurementFlag = zzfy.zza;
                return zzaic.zza();
            }
            case 21: {
                zzfx measurementFlag = zzfy.zza;
                return zzaic.zzf();
            }
            // Reached by index 29 and by any index without its own case, including the listener
            // indexes.
            default: {
                zzfx measurementFlag = zzfy.zza;
                return zzags.zzg();
            }
        }
    }

    @Override
    public void zza(Object listener) {
        // Each case casts the listener to the type its index expects; passing another type throws
        // ClassCastException.
        switch(this.index) {
            case 2: {
                ((zzdho)listener).zza();
                return;
            }
            case 3: {
                ((zzdht)listener).zzdI();
                return;
            }
            case 4: {
                ((zzdht)listener).zzdH();
                return;
            }
            case 6: {
                ((zzdii)listener).zzo();
                return;
            }
            case 7: {
                ((zzdim)listener).zza();
                return;
            }
            // Index 9 is the only case that passes an argument, the fixed string "MalformedJson".
            case 9: {
                ((zzdjz)listener).zzd("MalformedJson");
                return;
            }
            case 10: {
                ((zzdjz)listener).zze();
                return;
            }
            case 11: {
                ((zzdjz)listener).zzf();
                return;
            }
            case 13: {
                ((zzdkd)listener).zzg();
                return;
            }
            case 14: {
                ((zzdkd)listener).zzh();
                return;
            }
            case 15: {
                ((zzdkh)listener).zzb();
                return;
            }
            case 16: {
                ((zzdkh)listener).zza();
                return;
            }
            case 17: {
                ((zzdkp)listener).zzi();
                return;
            }
            case 18: {
                ((zzdky)listener).zzdR();
                return;
            }
            case 19: {
                ((zzdky)listener).zzdu();
                return;
            }
            case 20: {
                ((zzdlc)listener).zza();
                return;
            }
            case 22: {
                ((zzbqi)listener).zzc();
                return;
            }
            case 23: {
                ((zzbqi)listener).zza();
                return;
            }
            case 24: {
                ((VideoController.VideoLifecycleCallbacks)listener).onVideoEnd();
                return;
            }
            case 25: {
                ((VideoController.VideoLifecycleCallbacks)listener).onVideoStart();
                return;
            }
            case 26: {
                ((VideoController.VideoLifecycleCallbacks)listener).onVideoPlay();
                return;
            }
            case 27: {
                ((VideoController.VideoLifecycleCallbacks)listener).onVideoStart();
                return;
            }
            // Index 28 lands here, as does any index without its own case.
            default: {
                ((VideoController.VideoLifecycleCallbacks)listener).onVideoPause();
            }
        }
    }
}
