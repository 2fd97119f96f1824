/*
 * Registration handle that detaches a Firestore query listener: remove first mutes the async event
 * listener, then asks the client to stop listening to the stored query listener. Every kind value
 * runs these same two calls in the same order.
 */
package unnamed;

import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.core.AsyncEventListener;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.QueryListener;

public final class FirestoreListenerRegistration implements ListenerRegistration {
    public final int kind;
    public final AsyncEventListener eventListener;
    public final FirestoreClient client;
    public final QueryListener queryListener;

    public FirestoreListenerRegistration(AsyncEventListener eventListener, FirestoreClient client, QueryListener queryListener, int kind) {
        this.kind = kind;
        this.eventListener = eventListener;
        this.client = client;
        this.queryListener = queryListener;
    }

    @Override // com.google.firebase.firestore.ListenerRegistration
    public final void remove() {
        int kind = this.kind;
        QueryListener queryListener = this.queryListener;
        FirestoreClient client = this.client;
        AsyncEventListener eventListener = this.eventListener;
        // Muting before stopListening means the wrapped listener is already silenced while the
        // client tears the query down.
        switch (kind) {
            case 0:
                eventListener.mute();
                client.stopListening(queryListener);
                return;
            case 1:
                eventListener.mute();
                client.stopListening(queryListener);
                return;
            default:
                eventListener.mute();
                // Here a null client throws NullPointerException before stopListening; in the
                // other branches the stopListening call itself fails on null.
                client.getClass();
                client.stopListening(queryListener);
                return;
        }
    }
}
