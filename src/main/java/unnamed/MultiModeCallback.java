/*
 * Dispatches results and failures from asynchronous ad-loading, ad-click, gmsg and
 * search-suggestion work. The mode set at construction selects a branch in zza(Throwable) and
 * zzb(Object). The four untyped slots hold whatever that branch casts them to, so their roles
 * differ from mode to mode. zza(Object) ignores mode and treats the slots as engine-call
 * arguments. Slot types must match the mode, or the casts in the chosen branch throw
 * ClassCastException.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzv;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbiq;
import com.google.android.gms.internal.ads.zzbkj;
import com.google.android.gms.internal.ads.zzbqd;
import com.google.android.gms.internal.ads.zzbto;
import com.google.android.gms.internal.ads.zzbtv;
import com.google.android.gms.internal.ads.zzbum;
import com.google.android.gms.internal.ads.zzcfw;
import com.google.android.gms.internal.ads.zzcga;
import com.google.android.gms.internal.ads.zzcku;
import com.google.android.gms.internal.ads.zzclf;
import com.google.android.gms.internal.ads.zzcms;
import com.google.android.gms.internal.ads.zzctj;
import com.google.android.gms.internal.ads.zzcvl;
import com.google.android.gms.internal.ads.zzcwq;
import com.google.android.gms.internal.ads.zzcxt;
import com.google.android.gms.internal.ads.zzdfg;
import com.google.android.gms.internal.ads.zzdux;
import com.google.android.gms.internal.ads.zzekg;
import com.google.android.gms.internal.ads.zzeki;
import com.google.android.gms.internal.ads.zzfgs;
import com.google.android.gms.internal.ads.zzfkf;
import com.google.android.gms.internal.ads.zzfki;
import com.google.android.gms.internal.ads.zzflv;
import com.google.android.gms.internal.ads.zzfpw;
import com.google.android.gms.internal.ads.zzfqg;
import com.google.android.gms.internal.ads.zzfqj;
import com.google.android.gms.internal.ads.zzfsc;
import com.google.android.gms.internal.ads.zzhbt;
import com.google.android.gms.internal.searchinapps.zzcu;
import com.google.android.gms.internal.searchinapps.zzja;
import com.google.android.gms.internal.searchinapps.zzjg;
import com.google.android.libraries.searchinapps.GetSearchSuggestionsViewGeneratorCallback;
import com.google.android.libraries.searchinapps.GetSearchSuggestionsViewOptions;
import com.google.android.libraries.searchinapps.GetTrendingSearchesViewOptions;
import com.google.android.libraries.searchinapps.SearchInAppsService;
import com.google.android.libraries.searchinapps.zzh;
import com.google.android.libraries.searchinapps.zzi;
import com.google.android.libraries.searchinapps.zzk;
import com.google.android.libraries.searchinapps.zzl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiModeCallback implements zzhbt, zzcga, zzcu {
   /**
    * Modes 1 and 3 to 8 have their own case in both switches; every other value, including 0 from
    * the no-arg constructor, takes the default branch.
    */
   public final int mode;

   /**
    * Public and not final. The five-argument constructor takes them in the order owner, first,
    * second, third, and the no-arg constructor leaves all four null.
    */
   public Object first;
   public Object second;
   public Object third;
   public Object owner;

   /**
    * Never reads mode. The result must be a zzbtv and is passed to owner's a along with first,
    * second and third; the log line is written before that hand-off.
    */
   @Override
   public void zza(Object result) {
      zzbtv engine = (zzbtv)result;
      com.google.android.gms.ads.internal.util.zze.zza("callJs > getEngine: Promise fulfilled");
      Object argument = this.second;
      zzcfw future = (zzcfw)this.third;
      ((zzbum)this.owner).a((zzbto)this.first, engine, argument, future);
   }

   /**
    * Modes 4 and 6 swallow the error with no action; the other modes log it, report it or forward
    * it.
    */
   @Override
   public void zza(Throwable error) {
      switch(this.mode) {
         case 1:
            zzt.zzh().zzg(error, "OpenGmsgHandler.attributionReportingManager");
            return;
         case 3: {
            // String.valueOf turns a null third slot into the text null, so the message is still
            // built.
            String uri = String.valueOf((Uri)this.third);
            zzo.zzi("Failed to parse gmsg params for: ".concat(uri));
            return;
         }
         case 4:
            return;
         case 5: {
            // Only this log line depends on the zzbiq.zzgL flag; the rest of the branch always
            // runs.
            if((Boolean)zzba.zzc().zzd(zzbiq.zzgL)) {
               com.google.android.gms.ads.internal.util.zze.zzb("Banner ad failed to load", error);
            }

            zzfgs loader = (zzfgs)this.owner;
            // The mode 5 success branch locks the same loader, so a success and a failure on one
            // loader never interleave.
            synchronized(loader) {
               zzcwq listeners = (zzcwq)this.third;
               // One adError object is built and shared by the loader, the listener and the zzflv
               // log call.
               com.google.android.gms.ads.internal.client.zze adError = listeners.zzc().zzg(error);
               loader.g(adError);
               listeners.zzb().zzdJ(adError);
               zzflv.zza(adError.zza, error, "BannerAdLoader.onFailure");
               if(loader.f()) {
                  loader.h();
                  loader.c().zzd(loader.e().zzc());
               }

               // Exactly one report goes out. It uses the reporter when the zzbkj.zzc flag is on
               // and first is non-null, and otherwise the loader's queue. Example: flag on but
               // first null leaves reported false, so the queue path runs.
               boolean reported = false;
               if((Boolean)zzbkj.zzc.zze()) {
                  zzfqg reporter = (zzfqg)this.first;
                  if(reporter != null) {
                     reporter.zzf(adError);
                     zzfpw tracker = (zzfpw)this.second;
                     tracker.zzj(error);
                     tracker.zzd(false);
                     reporter.zza(tracker);
                     reporter.zzh();
                     reported = true;
                  }
               }

               if(!reported) {
                  zzfqj queue = loader.d();
                  zzfpw tracker = (zzfpw)this.second;
                  // Only this queue path also stores adError on the tracker before handing its zzm
                  // result to the queue.
                  tracker.zzh(adError);
                  tracker.zzj(error);
                  tracker.zzd(false);
                  queue.zzb(tracker.zzm());
               }
            }
            return;
         }
         case 6:
            return;
         // A null tracker means nothing is recorded. Otherwise the tracker is marked false and
         // sent to the reporter in second, or through owner's c when second is null.
         case 7: {
            zzfpw tracker = (zzfpw)this.first;
            if(tracker == null) {
               return;
            }

            tracker.zzd(false);
            zzfqg reporter = (zzfqg)this.second;
            if(reporter == null) {
               ((zzfsc)this.owner).c().zzb(tracker.zzm());
               return;
            }

            reporter.zza(tracker);
            reporter.zzh();
            return;
         }
         case 8: {
            // Both search modes post to the Handler in first, so the callback runs on that
            // Handler's thread rather than the caller's.
            zzi task = new zzi(error, (GetSearchSuggestionsViewGeneratorCallback)this.second);
            ((Handler)this.first).post(task);
            return;
         }
         default: {
            zzk task = new zzk(error, (GetSearchSuggestionsViewGeneratorCallback)this.second);
            ((Handler)this.first).post(task);
            return;
         }
      }
   }

   /**
    * Success path: what the result is depends on mode, and each branch casts it along with the
    * slots before acting.
    */
   @Override
   public void zzb(Object result) {
      switch(this.mode) {
         // When the zzbiq.zzlx flag is set, the URL is put under key u before the call, so owner's
         // c already sees it in params.
         case 1: {
            Map params = (Map)this.first;
            String url = (String)result;
            if((Boolean)zzba.zzc().zzd(zzbiq.zzlx)) {
               params.put("u", url);
            }
            ((zzbqd)this.owner).c(url, (com.google.android.gms.ads.internal.client.zza)this.second, params, (String)this.third);
            return;
         }
         case 3: {
            Map params = (Map)result;
            List values = (List)this.first;
            String name = (String)this.second;
            ((zzclf)this.owner).d(params, values, name);
            return;
         }
         case 4: {
            zzcku adWebView = (zzcku)result;
            zzfkf adConfig = (zzfkf)this.first;
            // The config pair goes to the web view before zzP is read; a null tracker skips both
            // flag-guarded blocks.
            adWebView.zzaD(adConfig, (zzfki)this.second);
            zzcms tracker = adWebView.zzP();
            if((Boolean)zzba.zzc().zzd(zzbiq.zzlA) && tracker != null) {
               zzctj handler = (zzctj)this.third;
               zzdux settings = (zzdux)this.owner;
               tracker.zzd(handler, settings.e(), settings.f());
               tracker.zze(handler, settings.e(), settings.d());
            }
            if((Boolean)zzba.zzc().zzd(zzbiq.zzoz) && tracker != null) {
               tracker.zzb(adConfig);
            }
            return;
         }
         case 5: {
            zzfgs loader = (zzfgs)this.owner;
            zzcxt ad = (zzcvl)result;
            // A null ad skips every call that reads it, but the tracker is still marked true and
            // reported, so a success is recorded even without an ad.
            synchronized(loader) {
               if(ad != null) {
                  ad.zzt();
               }
               if(loader.f()) {
                  loader.zzc();
               }

               boolean reported = false;
               // Same either-or choice as on failure, though the ad's values go to different
               // setters on each path.
               if((Boolean)zzbkj.zzc.zze()) {
                  zzfqg reporter = (zzfqg)this.first;
                  if(reporter != null) {
                     if(ad != null) {
                        reporter.zze(ad.zzr().zzb);
                        reporter.zzg(ad.zzn().zze());
                     }
                     zzfpw tracker = (zzfpw)this.second;
                     tracker.zzd(true);
                     reporter.zza(tracker);
                     reporter.zzh();
                     reported = true;
                  }
               }

               if(!reported) {
                  zzfqj queue = loader.d();
                  zzfpw tracker = (zzfpw)this.second;
                  if(ad != null) {
                     tracker.zzg(ad.zzr().zzb);
                     tracker.zzi(ad.zzn().zze());
                  }
                  tracker.zzd(true);
                  queue.zzb(tracker.zzm());
               }
            }
            return;
         }
         case 6: {
            // Mode 6 slots follow the four-argument constructor: web view in first, handler in
            // second, pinger in third, zzekg in owner.
            zzfsc pinger = (zzfsc)this.third;
            String url = (String)result;
            zzcku adWebView = (zzcku)this.first;
            zzfkf adConfig = adWebView.zzC();
            // Click path. The handler takes the URL only when the zzlw flag is on, the handler is
            // non-null and zzctj.zzc accepts the URL; otherwise the pinger gets it with two null
            // arguments.
            if(adConfig != null && !adConfig.zzai) {
               zzv clickConfig = adConfig.zzax;
               if((Boolean)zzba.zzc().zzd(zzbiq.zzlw)) {
                  zzctj handler = (zzctj)this.second;
                  if(handler != null && zzctj.zzc(url)) {
                     handler.zza(url, pinger, zzay.zzh(), clickConfig);
                     return;
                  }
               }
               pinger.zzb(url, clickConfig, null, null);
            } else {
               zzfki commonConfig = adWebView.zzaC();
               // A missing common configuration is logged but not thrown, so the callback returns
               // normally and owner receives no event.
               if(commonConfig == null) {
                  IllegalArgumentException exception = new IllegalArgumentException("Common configuration cannot be null");
                  zzt.zzh().zzg(exception, "BufferingGmsgHandlers.getBufferingClickGmsgHandler");
               } else {
                  long currentTimeMillis = zzt.zzk().currentTimeMillis();
                  boolean offline = zzt.zzh().zzs(adWebView.getContext());
                  // adConfig can be null in this branch, which is why it is null-checked before
                  // zzS and zzad are read.
                  boolean flagged = (Boolean)zzba.zzc().zzd(zzbiq.zzhj) && adConfig != null && adConfig.zzS;
                  boolean hasExtra = adConfig != null && adConfig.zzad != null;
                  // Type is 1 only when offline, flagged and hasExtra are all false. Example:
                  // offline false and flagged true give 2.
                  int type = !offline && !flagged && !hasExtra ? 1 : 2;
                  zzeki event = new zzeki(currentTimeMillis, commonConfig.zzb, url, type);
                  ((zzekg)this.owner).zze(event);
               }
            }
            return;
         }
         case 7: {
            // Slots are laid out differently from mode 6: pinger in owner, tracker in first,
            // reporter in second, listener in third.
            zzfsc pinger = (zzfsc)this.owner;
            zzfpw tracker = (zzfpw)this.first;
            com.google.android.gms.ads.internal.util.client.zzt status = (com.google.android.gms.ads.internal.util.client.zzt)result;
            if(tracker != null) {
               // A null status is not SUCCESS, so the tracker is marked false.
               tracker.zzd(status == com.google.android.gms.ads.internal.util.client.zzt.SUCCESS);
               zzfqg reporter = (zzfqg)this.second;
               if(reporter == null) {
                  pinger.c().zzb(tracker.zzm());
               } else {
                  reporter.zza(tracker);
                  reporter.zzh();
               }
            }

            zzdfg listener = (zzdfg)this.third;
            if(listener != null) {
               // This step does not depend on the tracker step. It runs whenever third is non-null
               // and the JSON text is non-empty.
               String json = pinger.b().zzb();
               if(!TextUtils.isEmpty(json)) {
                  try {
                     JSONObject object = new JSONObject(json);
                     String type = object.optString("type");
                     String precision = object.optString("precision");
                     String currency = object.optString("currency");
                     long value = object.optLong("value", 0L);

                     int typeCode;
                     switch(type) {
                        case "ONE_PIXEL":
                           // ONE_PIXEL values are truncated by integer division before being
                           // reported with type 3. Example: 2500 becomes 2.
                           value /= 1000L;
                           typeCode = 3;
                           break;
                        case "CPM":
                           typeCode = 1;
                           break;
                        case "CPC":
                           typeCode = 2;
                           break;
                        default:
                           typeCode = 0;
                     }

                     int precisionCode;
                     // The codes do not follow case order: ESTIMATED is 1, PUBLISHER_PROVIDED is
                     // 2, PRECISE is 3, and anything else, including a missing key, is 0.
                     switch(precision) {
                        case "ESTIMATED":
                           precisionCode = 1;
                           break;
                        case "PRECISE":
                           precisionCode = 3;
                           break;
                        case "PUBLISHER_PROVIDED":
                           precisionCode = 2;
                           break;
                        default:
                           precisionCode = 0;
                     }

                     // The listener is called once per successful parse. On JSONException the
                     // error is only logged and the listener is skipped.
                     listener.zza(new com.google.android.gms.ads.internal.client.zzt(typeCode, precisionCode, currency, value));
                     return;
                  } catch(JSONException exception) {
                     zzt.zzh().zzg(exception, "UrlPinger.pingUrl");
                  }
               }
            }
            return;
         }
         case 8: {
            // owner's b receives the response's zzC items, and the list it returns is posted in a
            // zzh task with the callback, the options and the raw response.
            zzja response = (zzja)result;
            List items = response.zzC();
            ArrayList suggestions = ((SearchInAppsService)this.owner).b(items);
            GetSearchSuggestionsViewOptions options = (GetSearchSuggestionsViewOptions)this.third;
            GetSearchSuggestionsViewGeneratorCallback callback = (GetSearchSuggestionsViewGeneratorCallback)this.second;
            zzh task = new zzh(callback, suggestions, options, response);
            ((Handler)this.first).post(task);
            return;
         }
         default: {
            // Mirrors mode 8 but expects a zzjg response and trending-search options, and posts a
            // zzl task.
            zzjg response = (zzjg)result;
            List items = response.zzC();
            ArrayList suggestions = ((SearchInAppsService)this.owner).b(items);
            GetTrendingSearchesViewOptions options = (GetTrendingSearchesViewOptions)this.third;
            GetSearchSuggestionsViewGeneratorCallback callback = (GetSearchSuggestionsViewGeneratorCallback)this.second;
            zzl task = new zzl(callback, suggestions, options, response);
            ((Handler)this.first).post(task);
            return;
         }
      }
   }

   public MultiModeCallback(int mode, Object owner, Object first, Object second, Object third) {
      this.mode = mode;
      this.first = first;
      this.second = second;
      this.third = third;
      this.owner = owner;
   }

   /**
    * All slots stay null and mode is 0, which selects the default branch of both switches.
    */
   public MultiModeCallback() {
      this.mode = 0;
   }

   public MultiModeCallback(zzcku adWebView, zzctj handler, zzfsc pinger, zzekg zzekg) {
      this.mode = 6;
      this.first = adWebView;
      this.second = handler;
      this.third = pinger;
      this.owner = zzekg;
   }
}
