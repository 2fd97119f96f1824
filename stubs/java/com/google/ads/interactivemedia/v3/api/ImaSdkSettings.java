// Stand-in for the Google IMA SDK (com.google.ads.interactivemedia.v3), which Maven Central does not serve:
// SDK settings.
package com.google.ads.interactivemedia.v3.api;

public class ImaSdkSettings {
    private String ppid;

    public String getPpid() {
        return ppid;
    }

    public void setPpid(String value) {
        ppid = value;
    }
}
