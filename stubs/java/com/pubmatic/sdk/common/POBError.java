// Stand-in for PubMatic OpenWrap's POBError (com.pubmatic.sdk.common), not served on Maven Central.
package com.pubmatic.sdk.common;

public class POBError {
    /** No bid and no ad: what every request gets here, with no ad server to answer. */
    public static final int NO_ADS_AVAILABLE = 1002;

    private final int errorCode;
    private final String errorMessage;

    public POBError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "POBError{errorCode=" + errorCode + ", errorMessage='" + errorMessage + "'}";
    }
}
