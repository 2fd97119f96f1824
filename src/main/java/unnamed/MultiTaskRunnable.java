package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.media.MediaBrowserServiceCompat;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.internal.client.zzbu;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.ads.zzbod;
import com.google.android.gms.internal.ads.zzcgr;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzjd;
import com.google.android.gms.measurement.internal.zzpl;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.material.badge.BadgeDrawable;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.display.internal.bindingwrappers.BindingWrapper;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.utils.PreferencesManager;
import com.cyratra.android.TBLMonitorManager;
import com.cyratra.android.homepage.DuplicationAggregator;
import com.cyratra.android.tblnative.TBLNativePageNetworkOrchestrator;
import com.cyratra.android.tblnative.TBLPlacement;
import com.cyratra.android.tblnative.TBLRecommendationsRequest;
import com.cyratra.android.utils.TBLLogger;

import io.grpc.ConnectivityState;
import io.grpc.Metadata;
import io.grpc.Status;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;

/**
 * Runs one of several unrelated deferred tasks. The value of kind decides what types target, first
 * and second must have, and a mismatch throws ClassCastException when the task runs.
 */
public final class MultiTaskRunnable implements Runnable {
   public final int kind;
   public final Object target;
   public final Object first;
   public final Object second;

   /**
    * Arguments come in the order target, first, kind, second, which is not the same order as the
    * other constructor.
    */
   public MultiTaskRunnable(Object target, Object first, int kind, Object second) {
      this.kind = kind;
      this.target = target;
      this.first = first;
      this.second = second;
   }

   public final void run() {
      int kind = this.kind;
      Bundle bundle = null;
      Object second = this.second;
      Object first = this.first;
      Object target = this.target;
      // kind selects which deferred task this runnable performs
      switch(kind) {
      case 0:
         ((BadgeDrawable)target).updateBadgeCoordinates((View)first, (FrameLayout)second);
         return;
      case 1:
         String alertSuffix = (String)second;
         String alertPrefix = (String)first;
         BaseActivity activity = (BaseActivity)target;
         boolean stateMatches = false;
         if (BaseActivity.getBottomSheetBehaviour(activity).getState() == 4) {
            stateMatches = true;
         }

         // The stored alert id is compared against prefix + "_" + suffix, ignoring case; for
         // example "a" and "b" give "a_b". The player is hidden and the alert dismissed only when
         // the sheet state is 4 and that id differs.
         if (stateMatches && !PreferencesManager.getInstance(activity).getBottomAlertStringId().equalsIgnoreCase(alertPrefix + "_" + alertSuffix)) {
            activity.hidePodcastPlayer();
            activity.performOnClickSseDismiss(alertPrefix, alertSuffix);
            return;
         }

         return;
      case 2:
         String expectedText = (String)first;
         ThumbnailHolder holder = (ThumbnailHolder)second;
         ImageView imageView = holder.imageView;
         // The thumbnail is applied only if the text view still shows the expected text, so a view
         // that was rebound in the meantime does not get another item's image.
         if (TextUtils.equals(expectedText, holder.textView.getText())) {
            Bitmap thumbnail = null;

            try {
               // get() blocks until the future completes. A failure or an interrupt is treated the
               // same as a missing bitmap.
               thumbnail = (Bitmap)((ListenableFuture)target).get();
            } catch (ExecutionException | InterruptedException ignored) {
            }

            if (thumbnail != null) {
               imageView.setVisibility(0);
               imageView.setImageBitmap(thumbnail);
               return;
            }

            // INVISIBLE (4) rather than GONE, so the view keeps its layout space while it is
            // empty.
            imageView.setVisibility(4);
            imageView.setImageBitmap((Bitmap)null);
            return;
         }

         return;
      case 3:
         ResolvableFuture future = (ResolvableFuture)target;

         try {
            // The future is resolved on every path: a null descriptor gives FileNotFoundException,
            // undecodable data gives IOException, and an open or close error is passed on as
            // thrown.
            ParcelFileDescriptor descriptor = ((ContentResolver)first).openFileDescriptor((Uri)second, "r");
            if (descriptor == null) {
               future.setException(new FileNotFoundException());
            } else {
               Bitmap decoded = BitmapFactory.decodeFileDescriptor(descriptor.getFileDescriptor());
               descriptor.close();
               if (decoded == null) {
                  future.setException(new IOException("File could not be decoded."));
               } else {
                  future.set(decoded);
               }
            }
         } catch (IOException e) {
            future.setException(e);
         }

         return;
      case 4:
         String clickUrl = (String)first;

         try {
            String targetUrl = Uri.parse(clickUrl).getQueryParameter("url");
            if (TextUtils.isEmpty(targetUrl)) {
               TBLLogger.d(DuplicationAggregator.d(), "Unable to check for duplication, recommendation click url doesn't hold key \"url\", See url - " + clickUrl);
            } else {
               String encodedPath = Uri.parse(targetUrl).getEncodedPath();
               if (!TextUtils.isEmpty(encodedPath)) {
                  DuplicationAggregator.b((DuplicationAggregator)target).addRecommendationPagePathForDuplicationCheck(encodedPath, (String)second);
               } else {
                  TBLLogger.e(DuplicationAggregator.d(), "Unable to check for duplication, item path is empty, See url - " + clickUrl);
               }
            }
         } catch (Throwable e) {
            // Any Throwable, including a malformed URL, is only logged and never reaches the
            // caller.
            TBLLogger.e(DuplicationAggregator.d(), "Failed to addRecommendationClickUrlForDuplicationCheck on recommendationClickUrl " + clickUrl + " with message - " + e.getLocalizedMessage());
            return;
         }

         return;
      case 5:
         FirebaseInAppMessagingDisplay.b((FirebaseInAppMessagingDisplay)target, (Activity)first, (BindingWrapper)second);
         return;
      case 6:
         io.grpc.internal.c1 channel = (io.grpc.internal.c1)target;
         io.grpc.internal.c1.H(channel).c((Runnable)first, io.grpc.internal.c1.C(channel), (ConnectivityState)second);
         return;
      case 7:
         androidx.media.m serviceImpl = (androidx.media.m)target;
         MediaBrowserServiceCompat service = serviceImpl.d;
         // Every connection in service.c is handed the same first and second values, one call per
         // key.
         Iterator binders = service.c.keySet().iterator();

         while(binders.hasNext()) {
            IBinder binder = (IBinder)binders.next();
            serviceImpl.c((androidx.media.h)service.c.get(binder), (String)first, (Bundle)second);
         }

         return;
      case 8:
         androidx.media3.session.legacy.f0 legacyServiceImpl = (androidx.media3.session.legacy.f0)target;
         androidx.media3.session.legacy.MediaBrowserServiceCompat legacyService = legacyServiceImpl.d;
         Iterator legacyBinders = legacyService.c.keySet().iterator();

         while(legacyBinders.hasNext()) {
            IBinder legacyBinder = (IBinder)legacyBinders.next();
            androidx.media3.session.legacy.y connection = (androidx.media3.session.legacy.y)legacyService.c.get(legacyBinder);
            // A key that maps to null throws NullPointerException here and ends the loop. Case 7
            // passes the value on without this check.
            androidx.media3.session.legacy.y checkedConnection = (androidx.media3.session.legacy.y)Preconditions.checkNotNull(connection);
            legacyServiceImpl.c(checkedConnection, (String)first, (Bundle)second);
         }

         return;
      case 9:
         TBLPlacement placement = (TBLPlacement)first;
         // Messages sent through this Messenger are delivered to the placement's monitor handler.
         Messenger messenger = new Messenger(placement.getApiMonitorHandler());
         TBLNativePageNetworkOrchestrator orchestrator = (TBLNativePageNetworkOrchestrator)target;
         TBLMonitorManager monitorManager = TBLNativePageNetworkOrchestrator.b(orchestrator).getSdkMonitorManager();
         monitorManager.sendApiReceived(placement.getRequestId(), placement.getName(), messenger);
         monitorManager.sendApiProperties(placement.getRequestId(), TBLNativePageNetworkOrchestrator.d(orchestrator, (TBLRecommendationsRequest)second));
         return;
      case 10:
         ClientCallState callState = (ClientCallState)target;
         // Marking the call closed before notifying means a second run returns early, so listeners
         // see the close only once.
         if (ClientCallState.isClosed(callState)) {
            return;
         }

         ClientCallState.markClosed(callState);
         ClientCallState.notifyClosed(callState, (Status)first, (Metadata)second);
         return;
      case 11:
         ((com.iab.omid.library.taboola.internal.h)target).c((WebView)first, (String)second);
         return;
      case 12:
         ((com.iab.omid.library.amazon.internal.h)target).c((WebView)first, (String)second);
         return;
      case 13:
         LifecycleCallback callback = (LifecycleCallback)first;
         LifecycleState lifecycleState = (LifecycleState)target;
         // Replays the callbacks the recorded state has already passed, in lifecycle order. For
         // example, state 3 gives onCreate, onStart and onResume. The saved bundle is looked up by
         // key, and stays null when there is no saved state.
         if (lifecycleState.getState() > 0) {
            if (lifecycleState.getSavedState() != null) {
               String bundleKey = (String)second;
               bundle = lifecycleState.getSavedState().getBundle(bundleKey);
            }

            callback.onCreate(bundle);
         }

         if (lifecycleState.getState() >= 2) {
            callback.onStart();
         }

         if (lifecycleState.getState() >= 3) {
            callback.onResume();
         }

         if (lifecycleState.getState() >= 4) {
            callback.onStop();
         }

         if (lifecycleState.getState() >= 5) {
            callback.onDestroy();
            return;
         }

         return;
      case 14:
         AdManagerAdView adView = (AdManagerAdView)first;
         // The listener is told the view loaded only when zza accepts the value in second;
         // otherwise the failure is only logged.
         if (adView.zza((zzbu)second)) {
            ((zzbod)target).a().onAdManagerAdViewLoaded(adView);
            return;
         }

         zzo.zzi("Could not bind.");
         return;
      case 15:
         zzcgr adClient = (zzcgr)target;
         // When g() returns null, the key and value are dropped without notice.
         if (adClient.g() != null) {
            String key = (String)first;
            String value = (String)second;
            adClient.g().zzf(key, value);
            return;
         }

         return;
      case 16:
         zzjd conditionalService = (zzjd)target;
         conditionalService.h().T();
         zzah conditionalProperty = (zzah)first;
         Object propertyValue = conditionalProperty.zzc.zza();
         zzr appInfo = (zzr)second;
         if (propertyValue == null) {
            conditionalService.h().d0(conditionalProperty, appInfo);
            return;
         }

         conditionalService.h().c0(conditionalProperty, appInfo);
         return;
      case 17:
         zzbh event = (zzbh)first;
         zzjd eventService = (zzjd)target;
         eventService.k(eventService.l(event), (zzr)second);
         return;
      case 18:
         zzjd loggingService = (zzjd)target;
         loggingService.h().T();
         loggingService.h().c((zzbh)first, (String)second);
         return;
      // Every kind outside 0–18 lands here, so an unknown kind is not rejected and fails on the
      // casts instead.
      default:
         zzjd userPropertyService = (zzjd)target;
         userPropertyService.h().T();
         zzpl userProperty = (zzpl)first;
         Object userPropertyValue = userProperty.zza();
         zzr userAppInfo = (zzr)second;
         if (userPropertyValue == null) {
            String propertyName = userProperty.zzb;
            userPropertyService.h().W(propertyName, userAppInfo);
            return;
         }

         userPropertyService.h().V(userProperty, userAppInfo);
      }
   }

   public MultiTaskRunnable(Object first, Object second, ListenableFuture future, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.target = future;
   }
}
