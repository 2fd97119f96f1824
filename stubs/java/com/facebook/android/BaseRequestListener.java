// Stand-in for the Facebook SDK sample class com.facebook.android.BaseRequestListener (a sample,
// not part of the served SDK): a RequestListener whose error callbacks only log.
package com.facebook.android;

import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;

public abstract class BaseRequestListener implements AsyncFacebookRunner.RequestListener {

    public void onComplete(String response, Object state) {
        onComplete(response);
    }

    public abstract void onComplete(String response);

    public void onIOException(IOException e, Object state) {
        Log.e("Facebook", e.getMessage(), e);
    }

    public void onFileNotFoundException(FileNotFoundException e, Object state) {
        Log.e("Facebook", e.getMessage(), e);
    }

    public void onMalformedURLException(MalformedURLException e, Object state) {
        Log.e("Facebook", e.getMessage(), e);
    }

    public void onFacebookError(FacebookError e, Object state) {
        Log.e("Facebook", e.getMessage(), e);
    }
}
