/*
 * Builds a remote media client task that, when run, sends either an array of queue items or an int
 * array to the client's zzE or zzF call, together with the custom JSON data. The payload's type
 * must match the mode: MediaQueueItem[] for mode 0 and int[] for any other mode, or the cast
 * throws ClassCastException.
 */
package unnamed;

import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.internal.zzap;

import org.json.JSONObject;

public final class RemoteQueueTask extends com.google.android.gms.cast.framework.media.f {
   public final int mode;
   public final JSONObject customData;
   public final RemoteMediaClient client;
   public final Object payload;

   public RemoteQueueTask(RemoteMediaClient client, Object payload, JSONObject customData, int mode) {
      super(client, false);
      this.mode = mode;
      this.payload = payload;
      this.customData = customData;
      this.client = client;
   }

   // mode 0 sends queue items, any other mode sends item ids
   @Override
   public final void c() throws zzap {
      RemoteMediaClient mediaClient;
      switch(this.mode) {
         case 0:
            MediaQueueItem[] items = (MediaQueueItem[])this.payload;
            mediaClient = this.client;
            // Besides the items and the custom data, this call passes the fixed values 0, -1L and
            // 0, and null for two further arguments.
            mediaClient.f().zzE(this.d(), 0, -1L, items, 0, null, null, this.customData);
            break;
         default:
            mediaClient = this.client;
            mediaClient.f().zzF(this.d(), (int[])this.payload, this.customData);
      }

   }
}
