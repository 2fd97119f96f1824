// Stand-in for the InMobi Android SDK 3.x class com.inmobi.androidsdk.IMAdRequest (not served on
// Maven Central): an empty ad request and the error codes its listeners receive.
package com.inmobi.androidsdk;

public class IMAdRequest {

    public enum ErrorCode {
        INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR
    }
}
