// Stand-in for Firebase In-App Messaging's InAppMessage (firebase-inappmessaging), not served on Maven Central.
package com.google.firebase.inappmessaging.model;

public class InAppMessage {
}
