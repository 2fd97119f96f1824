package com.velvino.core.lotame;

import android.content.Context;
import android.util.Log;

import com.lotame.android.CrowdControl;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class LotameHandler {
    private static final String TAG = "LotameHandler";
    private static final int CLIENT_ID = 9190;
    private static final int TIMEOUT_MILLIS = 5000; //Timeout in milliseconds
    private CrowdControl ccHttps;
    private CrowdControl ccHttp;
    /**
     * Created on the first getInstance call and then kept, so any context passed to later calls is
     * ignored.
     */
    private static LotameHandler sInstance = null;

    private LotameHandler(Context context) {
        ccHttp = new CrowdControl(context,  CLIENT_ID);
    }

    /**
     * Gets the instance of this class
     * @param context
     * @return
     */
    public static LotameHandler getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LotameHandler(context);
        }
        return sInstance;
    }
    /**
     * Adds the value under the "seg" key to the CrowdControl instance and sends the collected data
     * using bcpAsync().
     * @param segValue Id or segment code
     */
    public void sendDataToLotame(String segValue) {
        if (ccHttp != null)
            ccHttp.add("seg", segValue);
        Log.d(TAG, segValue);
        ccHttp.bcpAsync();
    }

    /**
     * Queries the audience data from Lotame data.
     * @return The JSON audience data (as a formatted audience data string)
     */
    public String getAudienceInfo() throws IOException {
        // TIMEOUT_MILLIS is read in milliseconds, so this waits at most 5000 ms (5 s); an
        // IOException from the fetch goes to the caller.
        return ccHttp.getAudienceJSON(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
    }

    /**
     * Starts a session on the same CrowdControl instance that sendDataToLotame adds data to.
     */
    public void startSession() {
        ccHttp.startSession();
    }

}
