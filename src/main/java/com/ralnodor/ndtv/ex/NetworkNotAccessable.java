/*
 * Checked exception whose message names the URL that could not be reached over the network.
 */
package com.ralnodor.ndtv.ex;

public class NetworkNotAccessable extends Exception {
    
    private static final long serialVersionUID = 1L;

    public NetworkNotAccessable(String url) {
        super("Failed to access the network for " + url);
    }
}
