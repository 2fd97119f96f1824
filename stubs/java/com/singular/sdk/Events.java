// Stand-in for the Singular SDK's standard event names (com.singular.sdk.Events), not served on Maven Central.
package com.singular.sdk;

public enum Events {
    sngLogin, sngSubscribe
}
