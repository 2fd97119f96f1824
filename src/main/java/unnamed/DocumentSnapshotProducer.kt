/*
 * Bridges a document's snapshot listener into a coroutine channel: snapshots arrive on Firestore's
 * background executor and are pushed into this scope, an error or a null snapshot closes the
 * channel, and the function suspends until closing before unregistering.
 */
package unnamed

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.MetadataChanges
import com.google.firebase.firestore.util.Executors

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** Sends the document's snapshots into this scope until it closes, then removes the listener. */
suspend inline fun ProducerScope<DocumentSnapshot>.documentSnapshotProducer(
    reference: DocumentReference,
    changes: MetadataChanges,
) {
    val listenerRegistration =
        reference.addSnapshotListener(
            Executors.BACKGROUND_EXECUTOR,
            changes,
        ) { snapShot, error ->
            if (error != null) {
                close(error)
            } else {
                if (snapShot != null) {
                    // trySend does not suspend, so a snapshot it cannot deliver is dropped.
                    trySend(snapShot)
                } else {
                    close(Exception("Snapshot should not be null."))
                }
            }
        }
    awaitClose { listenerRegistration.remove() }
}
