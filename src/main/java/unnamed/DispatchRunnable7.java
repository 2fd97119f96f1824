package unnamed;

import android.os.HandlerThread;

import androidx.compose.material3.internal.ripple.RippleHostView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.exoplayer.MetadataRetrieverInternal;
import androidx.media3.exoplayer.source.preload.PreCacheHelper;
import androidx.media3.exoplayer.video.PlaybackVideoGraphWrapper;
import androidx.media3.session.MediaSessionService;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;
import androidx.room.RoomTrackingLiveData;

import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.android.material.search.SearchBar;
import com.google.firebase.firestore.local.SQLiteOverlayMigrationManager;
import com.microsoft.clarity.g.S;
import com.microsoft.clarity.i.P;
import com.moengage.core.internal.logger.RemoteLogHandler;
import com.velvino.core.Photos.ui.PhotoListingFragment;
import com.velvino.core.hub.ui.NotificationsHubFragment;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.NewsDetailWebFragment;
import com.velvino.core.ui.newsletter.NewsletterFragment;

/**
 * One Runnable shared by many call sites. The kind chosen at construction must match the target's
 * type, or the cast throws ClassCastException.
 */
public final class DispatchRunnable7 implements Runnable {
   public final int kind;
   public final Object target;

   public DispatchRunnable7(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            ((androidx.mediarouter.media.m) target).l = -1;
            return;
         case 1:
            MediaSessionService.a((MediaSessionService) target);
            return;
         case 2:
            MetadataRetrieverInternal.c((MetadataRetrieverInternal) target);
            return;
         case 3:
            ((MaterialBackOrchestrator) target).startListeningForBackCallbacksWithPriorityOverlay();
            return;
         case 4:
            androidx.media3.common.util.e.a((androidx.media3.common.util.e) target);
            return;
         case 5:
            ((NewsDetailWebFragment) target).showCloseButton();
            return;
         case 6: {
            // Search UI is hidden only when the host is a BaseActivity. A detached fragment has a
            // null activity and fails the instanceof check, so nothing happens.
            Fragment fragment = (NewsletterFragment) target;
            FragmentActivity activity = fragment.getActivity();
            BaseActivity baseActivity;
            if (activity instanceof BaseActivity) {
               baseActivity = (BaseActivity) activity;
            } else {
               baseActivity = null;
            }
            if (baseActivity != null) {
               baseActivity.hideSearchBar();
               baseActivity.hideSearchTextView();
            }
            return;
         }
         case 7:
            NotificationsHubFragment.runDeferred((NotificationsHubFragment) target);
            return;
         case 8:
            DelayedCallbackHost.runDelayed((DelayedCallbackHost) target);
            return;
         case 9:
            PostedTaskHost.runPosted((PostedTaskHost) target);
            return;
         case 10:
            P.a((P) target);
            return;
         case 11:
            ((DeferredAction) target).execute();
            return;
         case 12: {
            PhotoListingFragment fragment = (PhotoListingFragment) target;
            fragment.runDeferred();
            return;
         }
         case 13:
            ((ConnectionClient) target).requestConnection();
            return;
         case 14:
            PlaybackVideoGraphWrapper.a((PlaybackVideoGraphWrapper) target);
            return;
         case 15: {
            PlayerControlView view = (PlayerControlView) target;
            view.Y();
            return;
         }
         case 16:
            ((PlayerView) target).invalidate();
            return;
         case 17:
            PreCacheHelper.a((PreCacheHelper) target);
            return;
         case 18: {
            ProcessLifecycleOwner owner = (ProcessLifecycleOwner) target;
            // Pause is dispatched before stop.
            owner.dispatchPauseIfNeeded$lifecycle_process();
            owner.dispatchStopIfNeeded$lifecycle_process();
            return;
         }
         case 19:
            RemoteLogHandler.a((RemoteLogHandler) target);
            return;
         case 20: {
            ScheduledWorker worker = ((ScheduleRequest) target).owner;
            // Schedules a new task of kind 0 for the worker that owns the request.
            ScheduledWorker.getScheduler(worker).schedule(new ScheduledWorkerTask(worker, 0));
            return;
         }
         case 21:
            RippleHostView.a((RippleHostView) target);
            return;
         case 22:
            androidx.compose.material.ripple.RippleHostView.a((androidx.compose.material.ripple.RippleHostView) target);
            return;
         case 23:
            RoomTrackingLiveData._access$invalidated((RoomTrackingLiveData) target);
            return;
         case 24:
            S.a((S) target);
            return;
         case 25:
            SQLiteOverlayMigrationManager.a((SQLiteOverlayMigrationManager) target);
            return;
         case 26:
            SearchBar.s((SearchBar) target);
            return;
         case 27:
            ((DeferredUpdate) target).apply();
            return;
         case 28:
            ((HandlerThread) target).quit();
            return;
         default:
            // Every kind outside 0 to 28 ends up here, so the target must then be a
            // PostedUpdateHost.
            PostedUpdateHost.runUpdate((PostedUpdateHost) target);
            return;
      }
   }
}
