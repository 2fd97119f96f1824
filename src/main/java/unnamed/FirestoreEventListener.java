/*
 * Bridges Firestore snapshot callbacks into coroutine channels or a plain callback; the kind fixed
 * at construction decides how each event is handled, and the target is cast to match. Kinds 0 and
 * 1 feed document and query snapshots into a producer scope. Kind 2 feeds realtime pipeline
 * snapshots into a send channel. Every other kind runs a Runnable.
 */
package unnamed;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.RealtimePipeline;
import com.google.firebase.firestore.util.Assert;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;

public final class FirestoreEventListener implements EventListener {
    public final int kind;
    public final Object target;

    public FirestoreEventListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.google.firebase.firestore.EventListener
    public final void onEvent(Object obj, FirebaseFirestoreException firebaseFirestoreException) {
        switch (this.kind) {
            case 0: {
                ProducerScope scope = (ProducerScope) this.target;
                DocumentSnapshot snapshot = (DocumentSnapshot) obj;
                // An error cancels the whole producer scope with the exception as the cause; a
                // null snapshot that comes without an error is dropped.
                if (firebaseFirestoreException != null) {
                    CoroutineScopeKt.cancel(scope, "Error getting DocumentReference snapshot", firebaseFirestoreException);
                } else if (snapshot != null) {
                    // trySendBlocking blocks the callback thread until the channel accepts the
                    // snapshot or is closed.
                    ChannelsKt.trySendBlocking(scope, snapshot);
                }
                return;
            }
            case 1: {
                ProducerScope scope = (ProducerScope) this.target;
                QuerySnapshot snapshot = (QuerySnapshot) obj;
                if (firebaseFirestoreException != null) {
                    CoroutineScopeKt.cancel(scope, "Error getting Query snapshot", firebaseFirestoreException);
                } else if (snapshot != null) {
                    ChannelsKt.trySendBlocking(scope, snapshot);
                }
                return;
            }
            case 2: {
                SendChannel channel = (ProducerScope) this.target;
                RealtimePipeline.Snapshot snapshot = (RealtimePipeline.Snapshot) obj;
                if (snapshot != null) {
                    // trySend does not block, and its result is boxed but not examined, so a
                    // snapshot the channel refuses is not retried.
                    ChannelResult.box_impl(channel.trySend_JP2dKIU(snapshot));
                } else {
                    // A null snapshot closes the channel, normally when the exception is also null
                    // and with the exception as the cause otherwise.
                    channel.close(firebaseFirestoreException);
                }
                return;
            }
            default: {
                Runnable runnable = (Runnable) this.target;
                // Any error that reaches this listener fails the hard assert before the runnable
                // runs.
                Assert.hardAssert(firebaseFirestoreException == null, "snapshots-in-sync listeners should never get errors.");
                runnable.run();
                return;
            }
        }
    }
}
