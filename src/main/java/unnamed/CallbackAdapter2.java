/*
 * Routes callbacks from many Play services ads and Cast listener interfaces to one stored target
 * object. The int kind chosen at construction decides how target is cast and which branch runs.
 * Each callback method either ignores kind or switches on it, so an instance only works for
 * callbacks whose switch handles its kind; any other pairing casts target to the wrong type and
 * throws ClassCastException. Several branches act or log only while a flag read through
 * zzba.zzc().zzd(...) is true. Holder updates run while synchronized on the holder object itself.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import com.google.ads.interactivemedia.v3.api.signals.SecureSignalsInitializeCallback;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zzaz;
import com.google.android.gms.ads.internal.zzg;
import com.google.android.gms.ads.internal.zzk;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.cast.MediaError;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.RemoteMediaPlayer;
import com.google.android.gms.cast.internal.zzao;
import com.google.android.gms.internal.ads.zzasa;
import com.google.android.gms.internal.ads.zzasb;
import com.google.android.gms.internal.ads.zzbib;
import com.google.android.gms.internal.ads.zzbih;
import com.google.android.gms.internal.ads.zzbiq;
import com.google.android.gms.internal.ads.zzbki;
import com.google.android.gms.internal.ads.zzblr;
import com.google.android.gms.internal.ads.zzbyh;
import com.google.android.gms.internal.ads.zzbzy;
import com.google.android.gms.internal.ads.zzcfw;
import com.google.android.gms.internal.ads.zzcgd;
import com.google.android.gms.internal.ads.zzcku;
import com.google.android.gms.internal.ads.zzctv;
import com.google.android.gms.internal.ads.zzcvl;
import com.google.android.gms.internal.ads.zzcxt;
import com.google.android.gms.internal.ads.zzdbk;
import com.google.android.gms.internal.ads.zzdde;
import com.google.android.gms.internal.ads.zzdlz;
import com.google.android.gms.internal.ads.zzdma;
import com.google.android.gms.internal.ads.zzdno;
import com.google.android.gms.internal.ads.zzdpo;
import com.google.android.gms.internal.ads.zzdrt;
import com.google.android.gms.internal.ads.zzdug;
import com.google.android.gms.internal.ads.zzdvm;
import com.google.android.gms.internal.ads.zzdwh;
import com.google.android.gms.internal.ads.zzdzk;
import com.google.android.gms.internal.ads.zzdzl;
import com.google.android.gms.internal.ads.zzedy;
import com.google.android.gms.internal.ads.zzefk;
import com.google.android.gms.internal.ads.zzefs;
import com.google.android.gms.internal.ads.zzefw;
import com.google.android.gms.internal.ads.zzego;
import com.google.android.gms.internal.ads.zzegs;
import com.google.android.gms.internal.ads.zzehn;
import com.google.android.gms.internal.ads.zzeln;
import com.google.android.gms.internal.ads.zzesg;
import com.google.android.gms.internal.ads.zzetk;
import com.google.android.gms.internal.ads.zzetn;
import com.google.android.gms.internal.ads.zzetr;
import com.google.android.gms.internal.ads.zzfjw;
import com.google.android.gms.internal.ads.zzfkc;
import com.google.android.gms.internal.ads.zzfkf;
import com.google.android.gms.internal.ads.zzfki;
import com.google.android.gms.internal.ads.zzfkq;
import com.google.android.gms.internal.ads.zzfpw;
import com.google.android.gms.internal.ads.zzfqt;
import com.google.android.gms.internal.ads.zzfqu;
import com.google.android.gms.internal.ads.zzfry;
import com.google.android.gms.internal.ads.zzfub;
import com.google.android.gms.internal.ads.zzfye;
import com.google.android.gms.internal.ads.zzggc;
import com.google.android.gms.internal.ads.zzgfr;
import com.google.android.gms.internal.ads.zzgqf;
import com.google.android.gms.internal.ads.zzhbt;
import com.google.android.gms.internal.cast.zzcx;
import com.google.android.gms.internal.cast.zzda;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import org.json.JSONObject;

public final class CallbackAdapter2
        implements zzhbt, zzao, com.google.android.gms.cast.framework.media.internal.zza, zzblr, zzbyh, zzasa, zzefw, zzdno, zzg,
        zzetr, SecureSignalsInitializeCallback, zzfye {

    /**
     * Selector fixed at construction; switch statements compare it against labels such as 1, 10 or
     * 22, and a value a switch does not list goes to that switch's default branch, which casts
     * target to yet another type.
     */
    public final int kind;
    /**
     * The object each callback casts to the type its kind expects; being final, it is never
     * reassigned after construction.
     */
    public final Object target;

    public CallbackAdapter2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Keeps target2 as the target, with kind stored the same way as in the two-argument
     * constructor.
     */
    public CallbackAdapter2(Object target1, Object target2, int kind) {
        this.kind = kind;
        this.target = target2;
    }

    /**
     * Used by kind 22 in zza(): locks the zzfjw target and passes null to its c method, the
     * counterpart of kind 22 in zzb(Object), which passes a zzdvm value to c under the same lock.
     */
    private void completeTask() {
        zzfjw holder = (zzfjw) target;
        synchronized (holder) {
            holder.c(null);
        }
    }


    @Override
    public void zzc_3() {
        // Kinds 1 and 10 call straight through to their targets; any other kind is treated as a
        // zzdma, with zza invoked on zzd() and then on zze().
        switch (kind) {
            case 1: ((RemoteMediaPlayer) target).d(); break;

            case 10: ((zzdwh) target).h().zza(); break;

            default:
                zzdma ctx = (zzdma) target;
                ctx.zzd().zza();
                ctx.zze().zza();
                break;
        }
    }

    @Override
    public void zza() {
        switch (kind) {
            case 1: ((RemoteMediaPlayer) target).b(); break;

            // Kind 8 passes "_videoMediaView" to zza on the holder's a() object, and does nothing
            // when a() returns null.
            case 8: {
                zzdug holder = (zzdug) target;
                if (holder.a() != null) {
                    holder.a().zza("_videoMediaView");
                }
                break;
            }

            case 16:
                // Kind 16 records an event with action "ptard" and ptard value "r" only while flag
                // zzpC is true; with the flag off this callback has no effect.
                if (((Boolean) zzba.zzc().zzd(zzbiq.zzpC)).booleanValue()) {
                    zzdzk event = ((zzehn) target).a().zza();
                    event.zzc("action", "ptard");
                    event.zzc("ptard", "r");
                    event.zzd();
                }
                break;

            // Kinds 19, 20, 22 and the default pass null to their holder under the holder's own
            // lock; zzb(Object) passes a value to the same holders under the same lock, so the two
            // paths cannot interleave.
            case 19: {
                zzesg holder2 = (zzesg) target;
                synchronized (holder2) {
                    holder2.b(null);
                    break;
                }
            }

            case 20: {
                zzetk holder3 = (zzetk) target;
                synchronized (holder3) {
                    holder3.b(null);
                    break;
                }
            }

            case 21: {
                zzetn holder4 = (zzetn) target;
                synchronized (holder4) {
                    break;
                }
            }

            case 22:
                completeTask();
                break;

            // Kinds not listed here, such as 23, which zzb(Object) handles as zzfkc, treat the
            // target as zzfkc.
            default:
                zzfkc holder5 = (zzfkc) target;
                synchronized (holder5) {
                    holder5.c(null);
                    break;
                }
        }
    }


    /**
     * Both JSON accessors return null for every kind.
     */
    @Override
    public JSONObject zzc() {
        return null;
    }

    @Override
    public JSONObject zzd() {
        return null;
    }



    @Override
    public void zza(boolean z, Context context, zzdde zzdde) {
    }


    /**
     * Returns target cast to zzfkf without checking kind, so a target of another type throws
     * ClassCastException.
     */
    @Override
    public zzfkf zzb() {
        return (zzfkf) target;
    }


    /**
     * Calls e() on target as a RemoteMediaPlayer whatever the kind.
     */
    @Override
    public void zzd_3() {
        ((RemoteMediaPlayer) target).e();
    }


    /**
     * Completes the task from the TaskHolder3 target's f() with the exception; trySetException
     * leaves an already completed task as it is instead of throwing.
     */
    @Override
    public void onFailure(Exception exc) {
        ((TaskHolder3) target).f().trySetException(exc);
    }

    /**
     * Completes the same task with a null result, so a task already failed by onFailure keeps its
     * exception.
     */
    @Override
    public void onSuccess() {
        ((TaskHolder3) target).f().trySetResult(null);
    }


    @Override
    public void zza(View view) {

    }


    @Override
    public void zza(Bitmap bitmap) {
        // A null bitmap is ignored in both branches, leaving the views unchanged.
        switch (kind) {
            case 3:
                if (bitmap != null) {
                    ((zzcx) target).a().setImageBitmap(bitmap);
                }
                break;
            default:
                if (bitmap != null) {
                    // Sets b() to 4 (View.INVISIBLE) before setting a() to 0 (View.VISIBLE) and
                    // giving it the bitmap, then calls zza on c(); b() and c() are null-checked,
                    // a() is used without a check.
                    zzda holder = (zzda) target;
                    if (holder.b() != null) {
                        holder.b().setVisibility(4);
                    }
                    holder.a().setVisibility(0);
                    holder.a().setImageBitmap(bitmap);
                    if (holder.c() != null) {
                        holder.c().zza();
                    }
                }
        }
    }


    /**
     * Builds a zzfqu report from the setup response code. When the code is 0, referrer details are
     * copied into it. The report is then encoded, logged behind flag zzfP, and the method finishes
     * with zzQ(true) on d(). Any exception along the way goes to a zzbzy reporter that is created
     * on first use, with flag zzfQ choosing which one.
     */
    @Override
    public void zza(int responseCode) {
        zzedy referrerHandler = (zzedy) target;
        try {
            // The nested conditional below maps codes 0, 1, 2 and 3 to 3, 4, 5 and 6, and any
            // other code, such as -1 or 4, to 7.
            zzfqt detailsBuilder = zzfqu.zza();
            // Maps the setup response code onto the reported status value
            detailsBuilder.zzh(responseCode != 0 ? responseCode != 1 ? responseCode != 2 ? responseCode != 3 ? 7 : 6 : 5 : 4 : 3);
            // Only code 0 copies fields from the details object. A null details object leaves the
            // report with just the status, and the two string fields are copied only when
            // non-empty.
            if (responseCode == 0) {
                zzasb referrerDetails = referrerHandler.b().zzd();
                if (referrerDetails != null) {
                    detailsBuilder.zzb(referrerDetails.zzb());
                    detailsBuilder.zzc(referrerDetails.zzc());
                    detailsBuilder.zzd(referrerDetails.zzd());
                    detailsBuilder.zze(referrerDetails.zze());
                    detailsBuilder.zzf(referrerDetails.zzf());
                    if (!TextUtils.isEmpty(referrerDetails.zza())) {
                        detailsBuilder.zza(referrerDetails.zza());
                    }
                    if (!TextUtils.isEmpty(referrerDetails.zzg())) {
                        detailsBuilder.zzg(referrerDetails.zzg());
                    }
                }
            }
            // zzc on b() runs for every code, after any details were read from it.
            referrerHandler.b().zzc();
            zzdzl eventLogger = referrerHandler.c();
            // Flag 1 is Base64.NO_PADDING, so the encoded report carries no trailing '='
            // characters.
            String encodedDetails = Base64.encodeToString(((zzfqu) detailsBuilder.zzbm()).zzaN(), 1);
            zzbih zzfP = zzbiq.zzfP;
            if (((Boolean) zzba.zzc().zzd(zzfP)).booleanValue()) {
                zzdzk event = eventLogger.zza();
                event.zzc("action", "irda");
                event.zzc("irdd", encodedDetails);
                event.zzf();
            }
            // Reached only if nothing above threw, since an exception jumps straight to the catch
            // block.
            referrerHandler.d().zzQ(true);
        } catch (Exception e) {
            zzbih zzfQ = zzbiq.zzfQ;
            if (((Boolean) zzba.zzc().zzd(zzfQ)).booleanValue()) {
                // With flag zzfQ on, the error goes to the reporter in field b, made by zzbzy.zzc,
                // and the method returns. Otherwise it goes to field a, made by zzbzy.zza, under a
                // different label.
                if (referrerHandler.b == null) {
                    referrerHandler.b = zzbzy.zzc(referrerHandler.a());
                }
                referrerHandler.b.zzh(e, "InstallReferrerUnsampled.onInstallReferrerSetupFinished");
                return;
            }
            if (referrerHandler.a == null) {
                referrerHandler.a = zzbzy.zza(referrerHandler.a());
            }
            referrerHandler.a.zzh(e, "InstallReferrer.onInstallReferrerSetupFinished");
        }
    }


    @Override
    public void zza(int id, long timestamp) {
        // Elapsed is the current wall-clock milliseconds minus timestamp: for timestamp 1000 and
        // clock 1250 it passes 250, and a timestamp ahead of the clock gives a negative value.
        long elapsed = System.currentTimeMillis() - timestamp;
        ((zzk) target).b().zzb(id, elapsed);
    }

    @Override
    public void zzb(int id, long timestamp, String extra) {
        // Same elapsed computation as zza(int, long), passed to zzf together with extra.
        long elapsed = System.currentTimeMillis() - timestamp;
        ((zzk) target).b().zzf(id, elapsed, extra);
    }


    /**
     * The four bounds are not used; the callback only calls zzc on the zzdwh target's g().
     */
    @Override
    public void zza(int left, int top, int right, int bottom) {
        ((zzdwh) target).g().zzc();
    }

    @Override
    public void zzb(MotionEvent event) {

    }


    @Override
    public void zza(Throwable th) {
        // Kinds 0 and 26 pass failure state to their target, kinds 6, 7, 12 and 14 act only when a
        // flag is on, and kinds 2, 5, 9, 13, 15, 25 and 27 do nothing with the error.
        switch (kind) {
            // Kind 0 stores -1 through the target's a(), the failure counterpart of the 1 stored
            // by zzb(Object) for the same kind.
            case 0:
                ((zzcgd) target).a().set(-1);
                break;

            case 2: case 5:
                break;

            // Kinds 6 and 7 differ only in calling zzh versus zzg on zzt.zzh(), both gated by flag
            // zzgs.
            case 6: {
                zzbih zzgs = zzbiq.zzgs;
                if (((Boolean) zzba.zzc().zzd(zzgs)).booleanValue()) {
                    zzt.zzh().zzh(th, "omid native display exp");
                }
                break;
            }

            case 7: {
                zzbih zzgs = zzbiq.zzgs;
                if (((Boolean) zzba.zzc().zzd(zzgs)).booleanValue()) {
                    zzt.zzh().zzg(th, "omid native display exp");
                }
                break;
            }

            // Kind 9 shares this label, but the inner check makes it do nothing. For kind 12 with
            // flag zzhh on, the message must fully match the pattern from zzefk.c(); group 1 is
            // then parsed as an int and passed to zzc on b().
            case 9: case 12:
                if (kind == 12) {
                    zzbih zzhh = zzbiq.zzhh;
                    if (((Boolean) zzba.zzc().zzd(zzhh)).booleanValue()) {
                        Matcher errorMatcher = zzefk.c().matcher(th.getMessage());
                        if (errorMatcher.matches()) {
                            int parsed = Integer.parseInt(errorMatcher.group(1));
                            ((zzefk) target).b().zzc(parsed);
                        }
                    }
                }
                break;

            case 13: break;

            // Kind 14 acts only when flag zzh is on and the error is a zzaz, passing the Context
            // target to zzbib.zze. The success path in zzb(Object) makes the same call under flag
            // zzj.
            case 14:
                if (((Boolean) zzbki.zzh.zze()).booleanValue() && (th instanceof zzaz)) {
                    zzbib.zze((Context) target);
                }
                break;

            case 15: case 25: break;

            // Kind 26 passes the error to c on the zzfub target, the failure side of the b call
            // made in zzb(Object).
            case 26:
                ((zzfub) target).c(th);
                break;

            case 27: break;

            // Unlisted kinds treat target as zzgqf, passing the error to zzb before calling zzc,
            // the same zzc that the success default in zzb(Object) calls.
            default:
                zzgqf group = (zzgqf) target;
                group.zzb(th);
                group.zzc();
                break;
        }
    }


    /**
     * Calls b on the zzehn target for every remote exception, then logs it as "Preconnect Remote"
     * only while flag zzpD is on.
     */
    @Override
    public void zzb(RemoteException remoteException) {
        ((zzehn) target).b();
        zzbih preconnectRemote = zzbiq.zzpD;
        if (((Boolean) zzba.zzc().zzd(preconnectRemote)).booleanValue()) {
            zzt.zzh().zzg(remoteException, "Preconnect Remote");
        }
    }


    @Override
    public void zzb_3() {
        // Kind 1 calls c, kind 10 calls zza on g(), and other kinds call onAdClicked on the zzdma
        // target's zzc().
        switch (kind) {
            case 1: ((RemoteMediaPlayer) target).c(); break;

            case 10: {
                zzdwh wrapper = (zzdwh) target;
                wrapper.g().zza();
                break;
            }

            default:
                ((zzdma) target).zzc().onAdClicked();
                break;
        }
    }


    /**
     * These Cast queue and error callbacks are empty for every kind, so such events are dropped.
     */
    @Override
    public void zzk(MediaQueueItem[] queueItemArr) {
    }

    @Override
    public void zze() {
    }

    @Override
    public void zzm() {
    }

    @Override
    public void zzl(List list, List list2, int i) {
    }

    @Override
    public void zzi(int[] iArr) {
    }

    @Override
    public void zzh(int[] iArr, int i) {
    }

    @Override
    public void zzj(int[] iArr) {
    }

    @Override
    public void zzg(int[] iArr) {
    }

    @Override
    public void zzf(MediaError mediaError) {
    }


    @Override
    public void zzb(Object value) {
        // Success callback; the expected type of value depends on kind, so a kind paired with the
        // wrong target or value throws ClassCastException at the cast.
        switch (kind) {

            case 0:
                zzcgd holder = (zzcgd) target;
                holder.a().set(1);
                break;

            // Kind 2 passes value as a String in the fifth argument of zzb, along with three
            // objects from the controller. The resulting list is reported with 2 when zzs on d()
            // is true, and with 1 otherwise.
            case 2: {
                zzctv awarenessSessionsController = (zzctv) target;
                zzfry serviceFactory = awarenessSessionsController.g();
                zzfkq requestConfig = awarenessSessionsController.e();
                zzfkf sessionRequest = awarenessSessionsController.f();
                zzfkf sessionRequest2 = awarenessSessionsController.f();
                List serviceList = serviceFactory.zzb(requestConfig, sessionRequest, false, "", (String) value, sessionRequest2.zzc, null, null);
                int isAdActivity = zzt.zzh().zzs(awarenessSessionsController.d()) ? 2 : 1;
                awarenessSessionsController.h().zzb(serviceList, isAdActivity);
                break;
            }

            case 5: {
                Boolean loaded = (Boolean) value;
                ((zzdbk) target).b().zza();
                break;
            }

            // Kind 6 hands the zzcku value to zzo first. It then completes the callback from zzY()
            // with the result of zzL("Google", true) when both are non-null, or cancels it with
            // false when only the callback exists; a null callback ends the case.
            case 6: {
                zzdpo adLoaderHelper = (zzdpo) target;
                zzcku engagementHandler = (zzcku) value;
                adLoaderHelper.e().zzo(engagementHandler);
                zzcfw omxCallstackCallback = adLoaderHelper.e().zzY();
                zzeln omid = adLoaderHelper.zzL("Google", true);
                if (omid != null && omxCallstackCallback != null) {
                    omxCallstackCallback.zzc(omid);
                } else if (omxCallstackCallback != null) {
                    omxCallstackCallback.cancel(false);
                }
                break;
            }

            // Only the first list element is used, and a null element ends the case. An empty list
            // or a first element that is not a zzcku is caught and logged under flag zzgs instead
            // of propagating.
            case 7: {
                List rawList = (List) value;
                try {
                    zzcku mraidInteractionListener = (zzcku) rawList.get(0);
                    if (mraidInteractionListener == null) {
                        break;
                    }
                    zzdrt omidHelper = (zzdrt) target;
                    omidHelper.a(mraidInteractionListener);
                } catch (IndexOutOfBoundsException e) {
                    zzbih zzgs = zzbiq.zzgs;
                    if (((Boolean) zzba.zzc().zzd(zzgs)).booleanValue()) {
                        zzt.zzh().zzg(e, "omid native display exp");
                    }
                } catch (ClassCastException e2) {
                    zzbih zzgs2 = zzbiq.zzgs;
                    if (((Boolean) zzba.zzc().zzd(zzgs2)).booleanValue()) {
                        zzt.zzh().zzg(e2, "omid native display exp");
                    }
                }
                break;
            }

            // Kind 9 swaps the roles: value is the zzcku, and target is the Map sent with
            // "sendMessageToNativeJs".
            case 9:
                ((zzcku) value).zze("sendMessageToNativeJs", (Map) target);
                break;

            // With flag zzhh on, copies zzf and zzg from the request's zzb.zzb into the
            // controller's b(), the success counterpart of kind 12's message parsing in
            // zza(Throwable).
            case 12: {
                zzfkq fetchRequest = (zzfkq) value;
                zzbih fdrDisableUnsampled = zzbiq.zzhh;
                if (((Boolean) zzba.zzc().zzd(fdrDisableUnsampled)).booleanValue()) {
                    zzefk fdrStateController = (zzefk) target;
                    zzfki fdrConfig = fetchRequest.zzb.zzb;
                    fdrStateController.b().zzc(fdrConfig.zzf);
                    fdrStateController.b().zze(fdrConfig.zzg);
                }
                break;
            }

            case 13: {
                zzfkq fetchRequest = (zzfkq) value;

                zzbih fdrDisable = zzbiq.zzcS;
                if (((Boolean) zzba.zzc().zzd(fdrDisable)).booleanValue()) {
                    zzefs fdrController = (zzefs) target;
                    fdrController.e().zzdQ(fetchRequest);
                }
                break;
            }

            case 14: {
                zzegs instanceStore = (zzegs) value;
                if (((Boolean) zzbki.zzj.zze()).booleanValue()) {
                    zzbib.zze((Context) target);
                }
                break;
            }

            // Kind 15 forwards the request to zzdQ as kind 13 does, but with no flag check.
            case 15: {
                zzego fdrController = (zzego) target;
                fdrController.a().zzdQ((zzfkq) value);
                break;
            }

            // Under the holder's lock, when a() is non-null, copies a().zzo().zza() into
            // instance.zzo() if both zzo() values exist, then calls zzd on a(). After that it
            // passes instance to b and calls zzj on a().
            case 19: {
                zzesg requestHolder = (zzesg) target;
                zzcvl instance = (zzcvl) value;
                synchronized (requestHolder) {
                    if (requestHolder.a() != null) {
                        if (instance.zzo() != null && requestHolder.a().zzo() != null) {
                            instance.zzo().zzb(requestHolder.a().zzo().zza());
                        }
                        requestHolder.a().zzd();
                    }
                    requestHolder.b(instance);
                    requestHolder.a().zzj();
                    break;
                }
            }

            case 20: {
                zzetk requestHolder = (zzetk) target;
                zzdlz requestConfig = (zzdlz) value;
                synchronized (requestHolder) {
                    requestHolder.b(requestConfig);
                    requestHolder.a().zzj();
                    break;
                }
            }

            // Both calls run under the holder's lock: loadedAd.zzn() goes to a, then zzj runs on
            // loadedAd.
            case 21: {
                zzcxt loadedAd = (zzcxt) value;
                zzetn taskHolder = (zzetn) target;
                synchronized (taskHolder) {
                    taskHolder.a(loadedAd.zzn());
                    loadedAd.zzj();
                    break;
                }
            }

            // Kinds 22 and 23 run the same steps on zzfjw and zzfkc holders under the holder's
            // lock. Each passes the scope to c, copies a() into scope.zzh().zza when flag zzeu is
            // on, and calls zzj on b(). Their failure paths in zza() pass null to c under the same
            // lock.
            case 22: {
                zzfjw requestHolder = (zzfjw) target;
                zzdvm scope = (zzdvm) value;
                synchronized (requestHolder) {
                    requestHolder.c(scope);
                    zzbih zzeu = zzbiq.zzeu;
                    if (((Boolean) zzba.zzc().zzd(zzeu)).booleanValue()) {
                        scope.zzh().zza = requestHolder.a();
                    }
                    requestHolder.b().zzj();
                    break;
                }
            }

            case 23: {
                zzfkc requestHolder = (zzfkc) target;
                zzdvm scope = (zzdvm) value;
                synchronized (requestHolder) {
                    requestHolder.c(scope);
                    zzbih zzeu = zzbiq.zzeu;
                    if (((Boolean) zzba.zzc().zzd(zzeu)).booleanValue()) {
                        scope.zzh().zza = requestHolder.a();
                    }
                    requestHolder.b().zzj();
                    break;
                }
            }

            case 25: {
                zzfpw fdrController = (zzfpw) target;
                fdrController.zza();
                break;
            }

            // Kind 26 passes value unchanged to b, paired with c on failure in zza(Throwable).
            case 26: {
                zzfub fetchController = (zzfub) target;
                fetchController.b(value);
                break;
            }

            case 27: {
                zzggc fetchController = (zzggc) target;
                zzgfr latentCallback = (zzgfr) value;
                fetchController.b().zzc(latentCallback);
                break;
            }

            // Unlisted kinds call zzc on the zzgqf target, the same call the failure default makes
            // after zzb.
            default:
                zzgqf group = (zzgqf) target;
                group.zzc();
                break;
        }
    }


}
