// Stand-in for the Search in Apps SDK's trending searches request options (not served on Maven
// Central): the client id the request is made for.
package com.google.android.libraries.searchinapps;

public final class GetTrendingSearchesViewOptions {
    private String clientId;

    public GetTrendingSearchesViewOptions setClientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public String getClientId() {
        return clientId;
    }
}
