/*
 * Background task that reads the registration id through FcmUtility and sends it, with the
 * application, to ServerUtilities.register.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import com.velvino.core.NdtvApplication;
import com.velvino.core.fcm.FcmUtility;
import com.velvino.core.fcm.ServerUtilities;

public final class GcmRegistrationTask extends AsyncTask{
    @Override
    public final Object doInBackground(Object... params) {
        Log.v("updateGcmToAppServer", "Thread task 1 is : ");
        ServerUtilities.register(NdtvApplication.getApplication(),FcmUtility.getRegistrationId(NdtvApplication.getApplication()));
        // The task returns no result, so anything waiting on it gets null.
        return null;
    }
    }
