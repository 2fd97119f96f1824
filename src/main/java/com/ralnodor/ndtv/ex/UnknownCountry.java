/*
 * Checked exception whose message gives the numeric code that has no country name.
 */
package com.ralnodor.ndtv.ex;

public class UnknownCountry extends Exception {

    private static final long serialVersionUID = 1L;

    public UnknownCountry(int code) {
        super("failed to find the country name for the id " + code);
    }
}
