// Stand-in for Firebase JobDispatcher's JobParameters (com.firebase:firebase-jobdispatcher), not served on Maven Central.
package com.firebase.jobdispatcher;

public interface JobParameters {
}
