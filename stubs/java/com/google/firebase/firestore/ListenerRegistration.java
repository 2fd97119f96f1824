// Stand-in for Cloud Firestore's ListenerRegistration (com.google.firebase:firebase-firestore), not served on Maven Central.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
