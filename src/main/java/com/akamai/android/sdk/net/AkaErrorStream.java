/*
 * Wraps a response's error body stream so the owning AkaURLConnection learns when the caller first
 * gets data, and when reading ends along with the total byte count. Each of the two notifications
 * fires at most once, guarded by a flag. The end is reported on whichever comes first: a read
 * returning -1 or close.
 */
package com.akamai.android.sdk.net;

import androidx.annotation.NonNull;

import com.akamai.android.sdk.util.AnaUtils;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A subclass of FilterInputStream, that returns an error stream adding extra functionality.
 *     1. Notifies akaconnection when read is started and completed
 * @see FilterInputStream
 */
public class AkaErrorStream extends FilterInputStream {
    public long bytesRead = 0;
    public AkaURLConnection connection;
    public boolean readCompleted;
    public boolean userReadStarted;

    public AkaErrorStream(InputStream in, AkaURLConnection c) {
        super(in);
        connection = c;
    }

    private void notifyReadComplete() {
        // The flag makes the end notification one-shot: reaching -1 and then closing reports
        // bytesRead a single time.
        if (!readCompleted) {
            readCompleted = true;
            if (connection != null) {
                connection.onReadComplete(bytesRead);
            }
        }
    }

    private void notifyUserReadStart() {
        if (!userReadStarted) {
            userReadStarted = true;
            if (connection != null) {
                // The timestamp is taken at the first read that returns, not when the stream was
                // wrapped.
                connection.onUserReadStart(AnaUtils.getCurrentUTCTimeInMillis());
            }
        }
    }

    @Override
    public void close() {
        // Any exception from notifying or closing is swallowed, so close never throws to the
        // caller.
        try {
            notifyReadComplete();
            super.close();
        } catch (Exception e) {

        }
    }

    @Override
    public int read() throws IOException {
        int n = super.read();
        if (n == -1) {
            notifyReadComplete();
        } else {
            bytesRead++;
            notifyUserReadStart();
        }
        return n;

    }

    @Override
    public int read(@NonNull byte[] bytes) throws IOException {
        // Delegates to the three-argument read so byte counting and notifications live in one
        // place.
        return read(bytes, 0, bytes.length);
    }

    @Override
    public int read(@NonNull byte[] buffer, int byteOffset, int byteCount) throws IOException {

        int size = super.read(buffer, byteOffset, byteCount);
        if (size == -1) {
            notifyReadComplete();
        } else {
            // A zero-byte read (byteCount 0) adds nothing but still marks the user read as
            // started.
            bytesRead += size;
            notifyUserReadStart();
        }
        return size;
    }
}
