/*
 * Polls content playback progress on the main thread and passes each sample to the registered
 * listeners. start drops any pending poll and polls at once, and each poll posts the next one 200
 * ms later, so sampling goes on until stop clears the handler queue. A poll reads progress through
 * a cast of this to AdPlayerHolder, so any subclass that is not that type fails at that cast.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.ads.interactivemedia.v3.impl.zzds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ContentProgressPoller {
   private final List listeners = new ArrayList(1);
   private final Handler handler = new Handler(Looper.getMainLooper());

   public final void addListener(VideoProgressListener listener) {
      this.listeners.add(listener);
   }

   public final void removeListener(zzds listener) {
      this.listeners.remove(listener);
   }

   public final void start() {
      // Clearing first keeps repeated start calls from running two self-rescheduling chains side
      // by side.
      this.handler.removeCallbacksAndMessages(null);
      this.notifyListeners();
   }

   public final void stop() {
      this.handler.removeCallbacksAndMessages(null);
   }

   // Reports the current content progress to every listener and reschedules itself every 200 ms.
   public final void notifyListeners() {
      List currentListeners = this.listeners;
      VideoProgressUpdate progress = ((AdPlayerHolder)this).contentProgressProvider.getContentProgress();
      if (progress == null) {
         String methodName = "getContentProgress";
         StringBuilder message = new StringBuilder(
            methodName.length() + 86 + "ContentProgressProvider.".length() + "() is null. Use VideoProgressUpdate.VIDEO_TIME_NOT_READY instead.".length()
         );
         message.append("ContentProgressProvider");
         message.append(".");
         message.append(methodName);
         message.append("() is null. Use VideoProgressUpdate.VIDEO_TIME_NOT_READY instead.");
         Log.w("IMASDK", message.toString());
         // A null result is logged and replaced, so listeners never receive null.
         progress = VideoProgressUpdate.VIDEO_TIME_NOT_READY;
      }

      Iterator iterator = currentListeners.iterator();

      while (iterator.hasNext()) {
         ((VideoProgressListener)iterator.next()).onVideoProgress(progress);
      }

      // This pending callback is what stop removes, which ends the chain.
      this.handler.postDelayed(new Runnable() {
         @Override
         public void run() {
            ContentProgressPoller.this.notifyListeners();
         }
      }, 200L);
   }
}
