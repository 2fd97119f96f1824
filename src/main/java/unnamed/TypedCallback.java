/*
 * Gathers several unrelated Play services callbacks in one class, with the kind set at
 * construction choosing branches inside accept and zza(Object). As an encryption primitive it
 * encrypts with a 32-byte key. As a RemoteCall it hands a task completion source to a bound
 * service. As a Continuation it converts a zzjh result, including its nested flag groups, into a
 * zzmg message. It also supplies fixed values through zzb(), zza() and createInstance(). The
 * encrypt, then, zzb, zza() and createInstance methods ignore kind.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.ads.zzaz;
import com.google.android.gms.internal.ads.zzea;
import com.google.android.gms.internal.ads.zzgub;
import com.google.android.gms.internal.ads.zzjg;
import com.google.android.gms.internal.ads.zzjk;
import com.google.android.gms.internal.ads.zzl;
import com.google.android.gms.internal.ads.zzlv;
import com.google.android.gms.internal.ads.zznp;
import com.google.android.gms.internal.auth_api_phone.zzag;
import com.google.android.gms.internal.auth_api_phone.zzh;
import com.google.android.gms.internal.auth_api_phone.zzq;
import com.google.android.gms.internal.auth_api_phone.zzr;
import com.google.android.gms.internal.measurement.zzacr;
import com.google.android.gms.internal.measurement.zzbt;
import com.google.android.gms.internal.measurement.zzjf;
import com.google.android.gms.internal.measurement.zzjh;
import com.google.android.gms.internal.measurement.zzjo;
import com.google.android.gms.internal.measurement.zzkk;
import com.google.android.gms.internal.measurement.zzku;
import com.google.android.gms.internal.measurement.zzmf;
import com.google.android.gms.internal.measurement.zzmg;
import com.google.android.gms.internal.measurement.zzmh;
import com.google.android.gms.internal.measurement.zzmi;
import com.google.android.gms.internal.measurement.zzmt;
import com.google.android.gms.internal.pal.zzadc;
import com.google.android.gms.internal.pal.zzol;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

public final class TypedCallback implements zzgub, zzl, zzea, RemoteCall, zzadc, Continuation, zzmt, AeadPrimitive, zzbt {
    /**
     * Shared instances for the listed kinds; the public constructor can still create others.
     */
    public static final TypedCallback KIND_0 = new TypedCallback(0);
    public static final TypedCallback KIND_1 = new TypedCallback(1);
    public static final TypedCallback KIND_2 = new TypedCallback(2);
    public static final TypedCallback KIND_3 = new TypedCallback(3);
    public static final TypedCallback KIND_4 = new TypedCallback(4);
    public static final TypedCallback KIND_7 = new TypedCallback(7);
    public static final TypedCallback KIND_9 = new TypedCallback(9);
    public static final TypedCallback KIND_10 = new TypedCallback(10);
    public static final TypedCallback KIND_11 = new TypedCallback(11);
    public final int kind;

    public TypedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final byte[] encrypt(byte[] key, byte[] nonce, byte[] input, byte[] associatedData) throws GeneralSecurityException {
        // Any key length other than 32 bytes throws InvalidAlgorithmParameterException before a
        // cipher object is built.
        if (key.length != 32) {
            throw new InvalidAlgorithmParameterException("Unexpected key length: 32");
        }
        // A new cipher object is built from the key on every call, and its zzc is given the nonce,
        // input and associated data.
        return new com.google.android.gms.internal.pal.zzmt(key).zzc(nonce, input, associatedData);
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(Object obj, Object obj2) throws RemoteException {
        switch (this.kind) {
            case 3:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
                zzku target = (zzku) obj;
                int staticValue = zzkk.zza;
                return;
            default:
                // Every kind but 3 takes this branch: obj must be a zzag client and obj2 a
                // TaskCompletionSource, or the casts throw.
                TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) obj2;
                BaseGmsClient baseGmsClient = (zzag) obj;
                int staticValue2 = zzr.zza;
                // These getClass() calls act as null checks, so a null client or source throws
                // NullPointerException before the service is reached. The client's service then
                // gets a zzq that holds the completion source.
                baseGmsClient.getClass();
                taskCompletionSource2.getClass();
                ((zzh) baseGmsClient.getService()).zzd(new zzq(taskCompletionSource2));
                return;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // getResult throws when the task did not succeed, so the conversion runs only on a
        // successful result.
        zzjh result = (zzjh) task.getResult();
        zzmf builder = zzmg.zzh();
        builder.zza(result.zza);
        builder.zzc(result.zzc);
        builder.zzf(result.zzf);
        builder.zzg(result.zzg);
        byte[] bytes = result.zzb;
        // The byte field is optional; when it is null, that builder field stays unset.
        if (bytes != null) {
            builder.zzb(zzacr.zzj(bytes, 0, bytes.length));
        }
        // Groups are handled in order, and each adds its flags and then its names to the same
        // builder, so the output keeps group order.
        for (zzjf group : result.zzd) {
            for (zzjo flag : group.zzb) {
                int flagType = flag.zzg;
                zzmh flagBuilder = zzmi.zzh();
                // flag.zzg chooses which typed value is copied after the shared zza; for example,
                // type 4 copies flag.zzd() through zze, and type 5 wraps the zze() bytes before
                // zzf.
                if (flagType == 1) {
                    flagBuilder.zza(flag.zza);
                    flagBuilder.zzb(flag.zza());
                } else if (flagType != 2) {
                    if (flagType != 3) {
                        if (flagType != 4) {
                            if (flagType != 5) {
                                // Any type outside 1 to 5 stops the whole conversion: the message
                                // goes to Checks.throwIllegalArgumentMessage, and null is returned
                                // if that call comes back.
                                StringBuilder sb = new StringBuilder(34);
                                sb.append("Unrecognized flag type: ");
                                sb.append(flagType);
                                Checks.throwIllegalArgumentMessage(sb.toString());
                                return null;
                            }
                            flagBuilder.zza(flag.zza);
                            byte[] flagBytes = flag.zze();
                            zzacr emptyBytes = zzacr.zza;
                            flagBuilder.zzf(zzacr.zzj(flagBytes, 0, flagBytes.length));
                        } else {
                            flagBuilder.zza(flag.zza);
                            flagBuilder.zze(flag.zzd());
                        }
                    } else {
                        flagBuilder.zza(flag.zza);
                        flagBuilder.zzd(flag.zzc());
                    }
                } else {
                    flagBuilder.zza(flag.zza);
                    flagBuilder.zzc(flag.zzb());
                }
                // Each flag is finished with zzbd and added to the result through zzd.
                zzmi flagValue = (zzmi) flagBuilder.zzbd();
                builder.zzd(flagValue);
            }
            String[] names = group.zzc;
            if (names != null) {
                for (String name : names) {
                    builder.zze(name);
                }
            }
        }
        return (zzmg) builder.zzbd();
    }

    @Override
    public final void zza(Object obj) {
        switch (this.kind) {
            case 2: {
                zzaz target = (zzaz) obj;
                return;
            }
            case 4: {
                zzaz target = (zzaz) obj;
                int staticValue = AdConstants.DEFAULT_VALUE;
                target.zzm(zzjk.zzc(new zzlv(1), 1003));
                return;
            }
            case 12:
            case 13:
            case 14:
            case 16:
            case 17:
            case 19: {
                zznp target = (zznp) obj;
                return;
            }
            case 15: {
                zznp target = (zznp) obj;
                return;
            }
            default: {
                zznp target = (zznp) obj;
                return;
            }
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 28: {
                zznp target = (zznp) obj;
                return;
            }
        }
    }

    @Override
    public final byte[] zzb() {
        // Returns the static zzol.zzk array reference itself, so any change a caller makes to it
        // is seen by every other user.
        return zzol.zzk;
    }

    @Override
    public final int zza() {
        // The fixed 32 equals the key length that encrypt demands.
        return 32;
    }

    // Factory method of zzea; it cannot share the name zza() with the int-returning method above.
    public final Object createInstance() {
        return new zzjg();
    }
}
