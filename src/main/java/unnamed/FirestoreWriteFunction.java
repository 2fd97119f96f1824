/*
 * Applies a FirestoreClient write of the stored write list and returns its result. Every kind
 * value, 0, 1 or any other, takes the same call, so kind never changes the outcome. The input must
 * be a FirestoreClient, or the cast throws ClassCastException.
 */
package unnamed;

import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.util.Function;

import java.util.List;

public final class FirestoreWriteFunction implements Function {
    public final int kind;
    public final List writes;

    public FirestoreWriteFunction(List writes, int kind) {
        this.kind = kind;
        this.writes = writes;
    }

    @Override
    public final Object apply(Object client) {
        switch (this.kind) {
            case 0:
                return ((FirestoreClient) client).write(this.writes);
            case 1:
                return ((FirestoreClient) client).write(this.writes);
            default:
                return ((FirestoreClient) client).write(this.writes);
        }
    }
}
