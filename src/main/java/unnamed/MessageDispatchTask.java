/*
 * Delivers one received message on whatever thread runs it. The callback for the namespace is
 * looked up in the map returned by the channel's w(), and the message is passed to it along with
 * the channel's u() result. With no callback, a text naming the discarded namespace goes to
 * zzx.s().d.
 */
package unnamed;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.internal.zzx;

public final class MessageDispatchTask implements Runnable {
    public final zzx channel;
    public final String namespace;
    public final String message;

    public MessageDispatchTask(CastClientHolder holder, zzx channel, String namespace, String message) {
        this.channel = channel;
        this.namespace = namespace;
        this.message = message;
    }

    @Override
    public final void run() {
        Cast.MessageReceivedCallback callback;
        // The map itself serves as the lock, so the lookup cannot interleave with other code
        // synchronized on it.
        synchronized (this.channel.w()) {
            callback = (Cast.MessageReceivedCallback) this.channel.w().get(this.namespace);
        }
        if (callback != null) {
            zzx zzxVar = this.channel;
            String namespace = this.namespace;
            String message = this.message;
            callback.onMessageReceived(zzxVar.u(), namespace, message);
            return;
        }
        zzx.s().d("Discarded message for unknown namespace '%s'", this.namespace);
    }
}
