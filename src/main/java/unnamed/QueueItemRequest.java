/*
 * Cast media request that acts on one queue item. Operation 0 calls zzE with the item id and
 * custom data; any other value calls zzF with a one-element array holding the item id. Both calls
 * go through the client's f() and pass the base class's d().
 */
package unnamed;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.internal.zzap;

import org.json.JSONObject;

public final class QueueItemRequest extends com.google.android.gms.cast.framework.media.f {
    public final int operation;
    public final int itemId;
    public final JSONObject customData;
    public final RemoteMediaClient client;

    /**
     * Note the parameter order: itemId comes before operation.
     */
    public QueueItemRequest(int itemId, int operation, RemoteMediaClient client, JSONObject customData) {
        super(client, false);
        this.operation = operation;

        this.itemId = itemId;
        this.customData = customData;
        this.client = client;
    }

    @Override
    public final void c() throws zzap {
        switch (this.operation) {
            case 0:
                this.client.f().zzE(this.d(), 0, -1L, null, 0, null, itemId, this.customData);
                return;
            default:
                this.client.f().zzF(this.d(), new int[]{itemId}, this.customData);
                return;
        }
    }
}
