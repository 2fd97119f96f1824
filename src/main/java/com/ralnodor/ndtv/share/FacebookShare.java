/*
 * Posts a news story to the user's Facebook wall through the Facebook Android SDK. One shared
 * instance holds the Facebook client, its async runner and the session restored from SessionStore.
 * postToFacebook keeps the post data in mPostData, then posts at once if the session is valid or
 * opens the login dialog, whose success callback posts instead. postMimeData builds a
 * stream.publish request from the stored keys and hands it to the runner, and PostRequestListener
 * shows a toast when a reply arrives.
 */
package com.ralnodor.ndtv.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.BaseRequestListener;
import com.facebook.android.DialogError;
import com.facebook.android.Facebook;
import com.facebook.android.FacebookError;
import com.facebook.android.SessionEvents;
import com.facebook.android.SessionStore;
import com.ralnodor.ndtv.R;

import org.json.JSONObject;

import java.util.HashMap;

public class FacebookShare {
	private static FacebookShare sFacebookShare=null;
	private Context mContext;
	private Facebook mFacebook;
	private AsyncFacebookRunner mFacebookRunner;
	/**
	 * These permissions are requested only when authorize runs, which happens when no valid
	 * session was restored.
	 */
	private static final String[] PERMISSIONS =  new String[] {"publish_stream", "read_stream", "offline_access"}; 

	
	/**
	 * The context passed on the first call is kept for the life of the instance, and contexts from
	 * later calls are ignored.
	 */
	public static FacebookShare get(Context context) {
		if (sFacebookShare == null) {
			sFacebookShare = new FacebookShare(context);
		}
		return sFacebookShare;
	}

	/**
	 * Restoring the saved session here lets isSessionValid in postToFacebook skip the login dialog
	 * when stored tokens still hold.
	 */
	private FacebookShare(Context context){
		mContext = context;
		mFacebook = new Facebook(context.getString(R.string.facebook_app_id));
		mFacebookRunner = new AsyncFacebookRunner(mFacebook); 
		SessionStore.restore(mFacebook, context);
	}
	
	/**
	 * The logout listener ignores its response, so callers get no signal when logout finishes.
	 */
	public void FBLogout() {
		mFacebookRunner.logout(mContext,  new LogoutRequestListener());
	}
	
	 public Facebook getFB() {
		return mFacebook;
	}

	/**
	 * These are the keys postMimeData reads from the map given to postToFacebook.
	 */
	public static final String TITLE  = "title";
	public static final String HREF   = "href";
	public static final String TYPE   = "type";
	public static final String SRC    = "src";
	public static final String DESC   = "desc";
	
	/**
	 * This is written by postToFacebook and read by postMimeData, possibly only after the login
	 * dialog returns, so a second call made before then replaces what gets posted.
	 */
	HashMap<String, String> mPostData;
	 
	 /**
	  * The map is stored rather than copied, so changes the caller makes before the request is
	  * built show up in the post.
	  */
	 public void postToFacebook(Activity activity, HashMap<String, String> postData) {
		 mPostData = postData;
		 if (!mFacebook.isSessionValid()) {
	        	mFacebook.authorize(activity, PERMISSIONS, new LoginDialogListener());
		 } else {
			 //share on fb wall here.
        	postMimeData(); 
		 }
	 }
	
	 private void postMimeData() {
		 Bundle params = new Bundle(); 
		 params.putString("method", "stream.publish");
		 // Values are quoted as JSON strings into the attachment JSON. A missing key becomes an
		 // empty string. SRC is used as both the image source and its link, and HREF appears twice.
		 params.putString("attachment", "{\"name\":"+ JSONObject.quote(mPostData.get(TITLE))+"," +
				 "\"href\":"+JSONObject.quote(mPostData.get(HREF))+"," +
	                "\"caption\":\"\",\"description\":" + JSONObject.quote(mPostData.get(DESC))+ "," +
	                "\"media\":[{\"type\":\"image\",\"src\":" + JSONObject.quote(mPostData.get(SRC))+ ",\"href\":"+ JSONObject.quote(mPostData.get(SRC))+"}],"+
	                "\"properties\":{\"\":{\"text\":\"NDTV\",\"href\":" + JSONObject.quote(mPostData.get(HREF))+"}}}"); 
		 
			// The runner sends the request on its own thread, off the main thread.
			mFacebookRunner.request(params, new PostRequestListener());
	  }

	 /**
	  * The toast appears, on the main thread, only for a non-empty response. Exceptions are only
	  * logged.
	  */
	 private class PostRequestListener extends BaseRequestListener {
		 public void onComplete(final String resp) {
			 if (!TextUtils.isEmpty(resp)) {
				 new Handler(Looper.getMainLooper()).post(new Runnable() {
					 public void run() {
						 Toast.makeText(mContext, R.string.facebook_post, Toast.LENGTH_LONG).show();
					 }
				 });
			 }
		 }
	 }
	 
	 private class LogoutRequestListener extends BaseRequestListener {
	        public void onComplete(String response) {
	        }
	    }
	 
	 /**
	  * Only a completed login goes on to post. Errors and cancel are reported to SessionEvents,
	  * and the pending post data is not sent.
	  */
	 private final class LoginDialogListener implements Facebook.DialogListener {
	        @Override
	        public void onComplete(Bundle values) {
	        	SessionEvents.onLoginSuccess();
	        	postMimeData(); 
	        }

	        @Override
	        public void onFacebookError(FacebookError error) {
	        	SessionEvents.onLoginError(error.getMessage());
	        }
	        
	        @Override
	        public void onError(DialogError error) {
	        	SessionEvents.onLoginError(error.getMessage());
	        }
	    
	        @Override
	        public void onCancel() {
	        	SessionEvents.onLoginError("Action Canceled");
	        }
	    }
}
