/*
 * One object that plays many callback roles, chosen by the constructor that built it and by the
 * int kind. It keeps two untyped references, primary and secondary, and each interface method
 * casts them to the types its role expects, so an instance must only receive calls that fit its
 * kind. zza(Throwable), zzb(Object) and zza(IBinder) switch on kind to send a failure or a result
 * to the matching target, often under that target's lock. The other methods ignore kind and
 * delegate, and the no-arg and CopyableState constructors build an instance that holds point state
 * instead.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.signals.SecureSignalsAdapter;
import com.google.ads.interactivemedia.v3.api.signals.SecureSignalsCollectSignalsCallback;
import com.google.ads.interactivemedia.v3.impl.data.SecureSignalsData;
import com.google.ads.interactivemedia.v3.internal.zzub;
import com.google.android.gms.ads.internal.util.zzba;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.zzl;
import com.google.android.gms.internal.ads.zzbiq;
import com.google.android.gms.internal.ads.zzblr;
import com.google.android.gms.internal.ads.zzcam;
import com.google.android.gms.internal.ads.zzcau;
import com.google.android.gms.internal.ads.zzcav;
import com.google.android.gms.internal.ads.zzcbd;
import com.google.android.gms.internal.ads.zzdqo;
import com.google.android.gms.internal.ads.zzdrq;
import com.google.android.gms.internal.ads.zzdsn;
import com.google.android.gms.internal.ads.zzdyu;
import com.google.android.gms.internal.ads.zzeii;
import com.google.android.gms.internal.ads.zzeon;
import com.google.android.gms.internal.ads.zzepe;
import com.google.android.gms.internal.ads.zzfkf;
import com.google.android.gms.internal.ads.zzfnh;
import com.google.android.gms.internal.ads.zzfnj;
import com.google.android.gms.internal.ads.zzfor;
import com.google.android.gms.internal.ads.zzfpb;
import com.google.android.gms.internal.ads.zzfpw;
import com.google.android.gms.internal.ads.zzfqg;
import com.google.android.gms.internal.ads.zzhbt;
import com.google.android.gms.internal.ads.zzhlj;
import com.google.android.gms.internal.ads.zzhqd;
import com.google.android.gms.internal.auth.zzby;
import com.google.android.gms.internal.measurement.zzo;
import com.google.android.gms.measurement.internal.zzht;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public final class DispatchCallback implements zzblr, zzhbt, zzub, SecureSignalsCollectSignalsCallback, AsyncCallback, zzo, zzhqd, com.google.android.gms.cast.framework.media.internal.zza {
    /**
     * What these hold depends on kind; if the constructor or kind does not match the method that
     * is called, its cast throws ClassCastException.
     */
    public final Object primary;
    public final Object secondary;
    // Selects which of the callback roles this instance serves
    public int kind;

    /**
     * Sets up the state that multiplyFieldElements reads: primary is a new ProjectivePoint(1),
     * secondary is a ten-element long array, and kind is 11.
     */
    public DispatchCallback() {
        this(new ProjectivePoint(1), new long[10], 11);
    }

    /**
     * The order is swapped here: the first argument becomes secondary and the second becomes
     * primary, and the boolean only selects this overload.
     */
    public DispatchCallback(Object secondaryValue, Object primaryValue, boolean flag, int i) {
        this.kind = i;
        primary = primaryValue;
        secondary = secondaryValue;
    }

    public DispatchCallback(Object ignored, Object primaryValue, int i, Object secondaryValue) {
        this.kind = i;
        primary = primaryValue;
        secondary = secondaryValue;
    }

    public DispatchCallback(Object primaryValue, Object secondaryValue, int i) {
        this.kind = i;
        primary = primaryValue;
        secondary = secondaryValue;
    }

    /**
     * Kind 2 makes zza(Throwable) and zzb(Object) cast secondary to zzcav and primary to zzcam,
     * which are the types stored here.
     */
    public DispatchCallback(zzeii finder, zzcav session, zzcam controller) {
        this.kind = 2;
        secondary = session;
        primary = controller;
    }

    /**
     * Makes four zzhlj.e calls, each passing one array of l first and two arrays of r: x with x
     * and values, y with y and z, z with z and values, then l's long array with x and y. The casts
     * hold only for an l built by the no-arg constructor.
     */
    public static final void multiplyFieldElements(DispatchCallback l, CopyableState r) {
        ProjectivePoint l10 = (ProjectivePoint) l.primary;
        ProjectivePoint r10 = r.state;
        long[] x1 = l10.x;
        long[] x2 = r10.x;
        long[] z2 = r.values;
        zzhlj.e(x1, x2, z2);
        long[] y1 = l10.y;
        long[] y2 = r10.y;
        long[] z3 = r10.z;
        zzhlj.e(y1, y2, z3);
        zzhlj.e(l10.z, z3, z2);
        zzhlj.e((long[]) l.secondary, x2, y2);
    }

    private final void handleError(Throwable throwable) {
    }

    private final void discard(Object obj) {
    }

    /**
     * Kind 12 serves zza(String), with key as the outer map key; a null source throws
     * NullPointerException here, not at the first lookup.
     */
    public DispatchCallback(zzht source, String key) {
        this.kind = 12;
        primary = key;
        Objects.requireNonNull(source);
        secondary = source;
    }

    /**
     * Chaining to the no-arg constructor first puts the ProjectivePoint and the array in place
     * before multiplyFieldElements reads them.
     */
    public DispatchCallback(CopyableState existing) {
        this();
        DispatchCallback.multiplyFieldElements(this, existing);
    }

    @Override
    public final void onFailure(Exception exception) {
        ((TaskCompletionSource)this.primary).trySetException(exception);
    }

    @Override
    public final void onSuccess(String string) {
        // The adapter's version, its SDK version, its name and the collected signal string are
        // bundled together; trySetResult leaves a task that is already completed unchanged.
        SecureSignalsAdapter signalsAdapter = ((TaskHolder3)this.secondary).getAdapter();
        SecureSignalsData signalData = SecureSignalsData.createBy3rdPartyData(((TaskHolder3)this.secondary).getAdapter().getVersion(), signalsAdapter.getSDKVersion(), ((TaskHolder3)this.secondary).getAdapterName(), string);
        ((TaskCompletionSource)this.primary).trySetResult(signalData);
    }

    @Override
    public final String zza(String s) {
        // A two-level lookup: source.c() maps the stored key to an inner map, and s is then looked
        // up inside that map. The result is null when there is no inner map or when the inner map
        // lacks s.
        Map values = (Map)((zzht)this.secondary).c().get(((String)this.primary));
        return values == null || !values.containsKey(s) ? null : ((String)values.get(s));
    }

    @Override
    public final void zza() {
        // Walks the keys in order; at the first key whose asset is present it clicks the secondary
        // ViewGroup once and stops. A null map, or no matching key, does nothing.
        List keys = zzdqo.zza;
        Map assets = ((zzdrq)this.primary).zzj();
        if(assets == null) {
            return;
        }
        int size = keys.size();
        for(int index = 0; index < size; ++index) {
            Object asset = assets.get(((String)keys.get(index)));
            if(asset != null) {
                ((zzdrq)this.primary).onClick(((ViewGroup)this.secondary));
                return;
            }
        }
    }

    @Override
    public final void zza(Throwable throwable) {
        // Routes a failure by kind; kind 1 drops the error, and any kind without its own case
        // falls to the default branch.
        switch(this.kind) {
            case 1: {
                return;
            }
            case 2: {
                // Kinds 2 and 3 convert the throwable with zzba.zza and send it to the remote
                // callback; a RemoteException from that call is logged and not rethrown.
                try {
                    ((zzcav)this.secondary).zzf(zzba.zza(throwable));
                }
                catch(RemoteException remoteException) {
                    com.google.android.gms.ads.internal.util.zze.zzb("Service can't call client", remoteException);
                }
                return;
            }
            case 3: {
                try {
                    ((zzcau)this.secondary).zzf(zzba.zza(throwable));
                }
                catch(RemoteException remoteException) {
                    com.google.android.gms.ads.internal.util.zze.zzb("Service can't call client", remoteException);
                }
                return;
            }
            case 4: {
                zzeon loader = (zzeon)this.secondary;
                // The success path in zzb locks the same loader, so failing a request and picking
                // the next one cannot interleave with it. When the failed request's zzav flag is
                // set, every remaining request is handed to b; otherwise only the next one is.
                synchronized(loader) {
                    loader.a().fail(((zzfkf)this.primary));
                    zzfkf nextRequest = loader.a().next();
                    if(((zzfkf)this.primary).zzav) {
                        while(nextRequest != null) {
                            loader.b(nextRequest);
                            nextRequest = loader.a().next();
                        }
                    }
                    else if(nextRequest != null) {
                        loader.b(nextRequest);
                    }
                    return;
                }
            }
            case 5: {
                String s = (String)this.secondary;
                ((TaskCompletionSource)this.primary).setException(new Exception("Failed to load image from: " + s, throwable));
                return;
            }
            case 6: {
                zzfnj queue = (zzfnj)this.secondary;
                synchronized(queue) {
                    queue.c();
                    return;
                }
            }
            case 7: {
                ((zzfpb)this.secondary).a.d().zzc(((zzfor)this.primary), throwable);
                return;
            }
            default: {
                // The task gets the throwable and zzd(false) before primary receives it.
                zzfpw task = (zzfpw)this.secondary;
                task.zzj(throwable);
                task.zzd(false);
                ((zzfqg)this.primary).zza(task);
                return;
            }
        }
    }

    @Override
    public final void zzb(Object result) {
        switch(this.kind) {
            case 1: {
                // Kind 1 ignores the result and records the current time under the string returned
                // by primary's zza().
                String s = ((zzdyu)this.primary).zza();
                long now = zzt.zzk().currentTimeMillis();
                ((zzdsn)this.secondary).c().zzf(s, now);
                return;
            }
            case 2: {
                String response = (String)result;
                try {
                    ((zzcav)this.secondary).zze(response, ((zzcam)this.primary));
                }
                catch(RemoteException remoteException) {
                    com.google.android.gms.ads.internal.util.zze.zzb("Service can't call client", remoteException);
                }
                return;
            }
            case 3: {
                zzcau service = (zzcau)this.secondary;
                zzcbd request = (zzcbd)this.primary;
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor)result;
                try {
                    // The start time is written into the extras only when both flags are true and
                    // the extras exist; the first flag alone decides between zzg with the request
                    // and zze with the descriptor only.
                    if(((Boolean)com.google.android.gms.ads.internal.client.zzba.zzc().zzd(zzbiq.zzcN)).booleanValue()) {
                        if(((Boolean)com.google.android.gms.ads.internal.client.zzba.zzc().zzd(zzbiq.zzcO)).booleanValue()) {
                            BaseBundle extras = request.zzm;
                            if(extras != null) {
                                extras.putLong(zzdyu.BINDER_CALL_START.zza(), zzt.zzk().currentTimeMillis());
                            }
                        }
                        service.zzg(descriptor, request);
                    }
                    else {
                        service.zze(descriptor);
                    }
                }
                catch(RemoteException remoteException) {
                    com.google.android.gms.ads.internal.util.zze.zzb("Service can't call client", remoteException);
                }
                return;
            }
            case 4: {
                zzeon loader = (zzeon)this.secondary;
                synchronized(loader) {
                    RequestQueue requestQueue = loader.a();
                    requestQueue.complete(((zzepe)result), ((zzfkf)this.primary));
                    zzfkf nextRequest = loader.a().next();
                    if(nextRequest != null) {
                        loader.b(nextRequest);
                    }
                    return;
                }
            }
            case 5: {
                ((TaskCompletionSource)this.primary).trySetResult(((Bitmap)result));
                return;
            }
            case 6: {
                zzfnj queue = (zzfnj)this.secondary;
                // c() runs first, then primary goes to the front of b(); e() runs only when d()
                // returns exactly 1.
                synchronized(queue) {
                    queue.c();
                    queue.b().addFirst(((zzfnh)this.primary));
                    if(queue.d() == 1) {
                        queue.e();
                    }
                    return;
                }
            }
            case 7: {
                ((zzfpb)this.secondary).a.d().zzd(((zzfor)this.primary));
                return;
            }
            default: {
                return;
            }
        }
    }

    /**
     * The bitmap is stored before deliver runs, so the delivered request carries it.
     */
    @Override
    public final void zza(Bitmap bitmap) {
        ((ImageRequest)this.primary).bitmap = bitmap;
        ((ImageLoader)this.secondary).deliver(((ImageRequest)this.primary));
        ((ImageLoader)this.secondary).finish();
    }

    @Override
    public final JSONObject zzc() {
        return ((zzdrq)this.primary).zzo();
    }

    @Override
    public final JSONObject zzd() {
        return ((zzdrq)this.primary).zzp();
    }

    @Override
    public final Object zza(IBinder binder) {
        try {
            // With kind 10, a false booleanResult throws GoogleAuthException carrying the bundle's
            // Error text, and success returns null. Any other kind returns Boolean true only for a
            // SUCCESS status and otherwise passes the error and both recovery intents to zzl.h.
            switch(this.kind) {
                case 10: {
                    Bundle resultBundle = com.google.android.gms.internal.auth.zze.zzb(binder).zzd(((String)this.primary), ((Bundle)this.secondary));
                    zzl.d(resultBundle);
                    String error = resultBundle.getString("Error");
                    if(!resultBundle.getBoolean("booleanResult")) {
                        throw new GoogleAuthException(error);
                    }
                    return null;
                }
                default: {
                    Bundle resultBundle = com.google.android.gms.internal.auth.zze.zzb(binder).zzg(((String)this.primary));
                    zzl.d(resultBundle);
                    String error = resultBundle.getString("Error");
                    Intent recoveryIntent = (Intent)resultBundle.getParcelable("userRecoveryIntent");
                    PendingIntent recoveryPendingIntent = (PendingIntent)resultBundle.getParcelable("userRecoveryPendingIntent");
                    zzby status = zzby.zza(error);
                    if(zzby.SUCCESS.equals(status)) {
                        return true;
                    }
                    zzl.h(((Context)this.secondary), "requestGoogleAccountsAccess", error, recoveryIntent, recoveryPendingIntent);
                    throw null;
                }
            }
        }
        catch(Throwable thrown) {
            // Every throwable, including the GoogleAuthException raised above, leaves unchanged;
            // writing throw in front of the call only satisfies the compiler.
            throw DispatchCallback.sneakyThrow(thrown);
        }
    }

    @Override
    public final byte[] zza(byte[] buffer, int i) throws GeneralSecurityException {
        // Buffers longer than 64 bytes go to secondary and all others go to primary: 65 bytes
        // picks secondary, while 64 bytes or an empty buffer picks primary.
        return buffer.length > 0x40 ? ((zzhqd)this.secondary).zza(buffer, i) : ((zzhqd)this.primary).zza(buffer, i);
    }

    @Override
    public final void zzb(MotionEvent event) {
        ((zzdrq)this.primary).onTouch(null, event);
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable escapes as
        // it is while the compiler sees no checked exception.
        throw (T) thrown;
    }
}
