/*
 * Checked exception whose message names the file or URL that failed to parse.
 */
package com.ralnodor.ndtv.ex;

public class ParsingFailedException extends Exception {

    private static final long serialVersionUID = 1L;

    public ParsingFailedException(String url) {
        super("Failed to parse the file : " + url);
    }
}
