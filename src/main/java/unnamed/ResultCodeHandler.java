/*
 * Instances differ only by an integer code, and that code matters only to provide(), which maps it
 * to a zzaic or zzags getter and boxes numeric results as Integer. The static constants give one
 * shared instance per code. All other callbacks ignore code: onSuccess hands a MenuItem to
 * CastButtonFactory.a, zzb destroys a zzcku, zza(Object) returns an empty string, and the reward
 * and throwable callbacks do nothing.
 */
package unnamed;

import android.view.MenuItem;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.internal.ads.zzcku;
import com.google.android.gms.internal.ads.zzfok;
import com.google.android.gms.internal.ads.zzhbt;
import com.google.android.gms.internal.fido.zzdy;
import com.google.android.gms.internal.fido.zzdz;
import com.google.android.gms.internal.measurement.zzags;
import com.google.android.gms.internal.measurement.zzaic;
import com.google.android.gms.measurement.internal.zzfx;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.tasks.OnSuccessListener;

public final class ResultCodeHandler implements ValueProvider, zzdz, zzdy, zzhbt, com.google.android.gms.internal.common.zzd, OnSuccessListener, OnUserEarnedRewardListener, zzfok {
    /**
     * Codes 5, 7, 10, 16, 17, 19 and 21 have no constant, and 24, 25, 27 and 29 have constants but
     * no case in provide(), so those four fall through to the default branch.
     */
    public static final ResultCodeHandler codeZero = new ResultCodeHandler(0);
    public static final ResultCodeHandler codeOne = new ResultCodeHandler(1);
    public static final ResultCodeHandler codeTwo = new ResultCodeHandler(2);
    public static final ResultCodeHandler codeThree = new ResultCodeHandler(3);
    public static final ResultCodeHandler codeFour = new ResultCodeHandler(4);
    public static final ResultCodeHandler codeSix = new ResultCodeHandler(6);
    public static final ResultCodeHandler codeEight = new ResultCodeHandler(8);
    public static final ResultCodeHandler codeNine = new ResultCodeHandler(9);
    public static final ResultCodeHandler codeEleven = new ResultCodeHandler(11);
    public static final ResultCodeHandler codeTwelve = new ResultCodeHandler(12);
    public static final ResultCodeHandler codeThirteen = new ResultCodeHandler(13);
    public static final ResultCodeHandler codeFourteen = new ResultCodeHandler(14);
    public static final ResultCodeHandler codeFifteen = new ResultCodeHandler(15);
    public static final ResultCodeHandler codeEighteen = new ResultCodeHandler(18);
    public static final ResultCodeHandler codeTwenty = new ResultCodeHandler(20);
    public static final ResultCodeHandler codeTwentyTwo = new ResultCodeHandler(22);
    public static final ResultCodeHandler codeTwentyThree = new ResultCodeHandler(23);
    public static final ResultCodeHandler codeTwentyFour = new ResultCodeHandler(24);
    public static final ResultCodeHandler codeTwentyFive = new ResultCodeHandler(25);
    public static final ResultCodeHandler codeTwentySix = new ResultCodeHandler(26);
    public static final ResultCodeHandler codeTwentySeven = new ResultCodeHandler(27);
    public static final ResultCodeHandler codeTwentyEight = new ResultCodeHandler(28);
    public static final ResultCodeHandler codeTwentyNine = new ResultCodeHandler(29);
    /**
     * Set once at construction and read only by provide().
     */
    public final int code;

    public ResultCodeHandler(int i) {
        this.code = i;
    }

    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public void onUserEarnedReward(RewardItem rewardItem) {
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        // The success value must be an android MenuItem or the cast throws.
        CastButtonFactory.a((MenuItem) obj);
    }

    @Override // ValueProvider
    public Object provide() {
        int i = this.code;
        zzfx zzfxVar = zzfy.zza;
        switch (i) {
            case 0:
                return zzaic.zze();
            case 1:
                return zzaic.zzb();
            case 2:
                // Numeric getters are narrowed with an int cast and boxed, so callers of these
                // codes always receive an Integer.
                return Integer.valueOf((int) zzaic.zzd());
            case 3:
                return zzaic.zzc();
            case 4:
                return Integer.valueOf((int) zzags.zzu());
            case 6:
                return Integer.valueOf((int) zzags.zzw());
            case 8:
                return Integer.valueOf((int) zzags.zzs());
            case 9:
                return Integer.valueOf((int) zzags.zzd());
            case 11:
                return zzags.zzaf();
            case 12:
                return zzags.zzag();
            case 13:
                return Integer.valueOf((int) zzags.zzal());
            case 14:
                return Integer.valueOf((int) zzags.zzz());
            case 15:
                return Integer.valueOf((int) zzags.zzr());
            case 18:
                return zzags.zzae();
            case 20:
                return zzags.zzaa();
            case 22:
                return zzags.zzac();
            case 23:
                return zzags.zzl();
            case 26:
                return zzags.zzF();
            case 28:
                return zzags.zzay();
            // Reached by every code without its own case, for example 24, 25, 27, 29 or any value
            // not among the constants.
            default:
                return zzags.zzm();
        }
    }

    private final void ignoreRewardEvent(RewardItem rewardItem) {
    }

    private final void ignoreReward(RewardItem rewardItem) {
    }

    @Override
    public Object zza(Object obj) {
        // Returns an empty string for any input and never reads obj.
        return "";
    }

    @Override
    public void zza(Throwable th) {
    }

    /**
     * The argument must be a zzcku, which is destroyed as soon as this callback fires.
     */
    @Override
    public void zzb(Object obj) {
        ((zzcku) obj).destroy();
    }
}
