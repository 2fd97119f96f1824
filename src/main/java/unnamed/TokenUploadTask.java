package unnamed;

import com.velvino.core.NdtvApplication;
import com.velvino.core.fcm.ServerUtilities;

/**
 * Sends a newly fetched push token to the app's push server, off the main thread.
 */
public final class TokenUploadTask implements Runnable {
    public final String token;
    public final int kind;

    public TokenUploadTask(String token, int kind) {
        this.token = token;
        this.kind = kind;
    }

    @Override
    public void run() {
        ServerUtilities.register(NdtvApplication.getApplication(), token);
    }
}
