package com.ralnodor.ndtv.share;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

import com.ralnodor.ndtv.R;
import com.ralnodor.ndtv.utils.Utility;
import com.twitter.android.TWLoginActivity;
import com.twitter.android.Twitter;

import twitter4j.TwitterException;
import twitter4j.TwitterFactory;

/**
 * Login state and tokens are read from the application's default shared preferences, so every
 * instance sees the same values.
 */
public class TwitterShare {

	private Activity mcallingActivity = null;
	private static final String TAG = "NEWTWEET";
	public static final String REGISTER = "Register";
	public static final String POST = "Post";
	public static final String CONSUMER_KEY = "YOUR_TWITTER_CONSUMER_KEY";
	public static final String CONSUMER_SECRET   = "YOUR_TWITTER_CONSUMER_SECRET";
	public static final int TWITTER_REQUESTCODE=500;
	private String mAccessToken = null;
	private String mAccessSecret = null;
	private Twitter mTwitter;
	private SharedPreferences twitterPrefs;
	private Handler H;
	public static final int MSG_SHOW_TWEETMSG = 555;
	public static final int ARG_SUCCESS=0;
	public static final int ARG_FAILURE=1;
	public static final int ARG_OVERLOAD=2;
	public static final int ARG_ERROR=3;
	
	public TwitterShare(Activity activity) {
		mcallingActivity = activity;
		//get the shared preferences
		twitterPrefs = PreferenceManager.getDefaultSharedPreferences(mcallingActivity.getApplicationContext());
	}

	//pass in the mode - register or post. If post has been passed then the login info is checked in the shared preferences and if 
	//there is no login info the login would happen
	public void  prepareToRegister(String Mode, String msg, Handler H){
		// Set before delegating, because in POST mode postToTwitter can run inside that call and
		// sends its result here.
		this.H = H;
		prepareToRegister(Mode, msg);
	}
	
	public void  prepareToRegister(String Mode, String msg){
		Utility.Log.d(TAG, "signInToTwitter");
		//initialize twitter
		mTwitter = new Twitter(R.drawable.icon,CONSUMER_KEY, CONSUMER_SECRET);
		Intent twIntent = new Intent(mcallingActivity, TWLoginActivity.class);
		// Only POST mode tries the stored credentials. Any other Mode string always opens the
		// login activity.
		if(Mode.equals(POST)){
			if (twitterPrefs.contains("isLogedIn")){
				//the user has already logged in
				if (twitterPrefs.getBoolean("isLogedIn", false)) {
					mAccessToken = twitterPrefs.getString("access_token", "");
					mAccessSecret = twitterPrefs.getString("access_secret", "");
					//set the tokens so that the correct user can tweet
					mTwitter.setAccessToken(mAccessToken);
					mTwitter.setSecretToken(mAccessSecret);
					postToTwitter(msg);
				}
				else{
					//the user has not logged in so start the intent
					mcallingActivity.startActivityForResult(twIntent, TWITTER_REQUESTCODE);
				}
			}
			else{
				//the user has not logged in so start the intent
				mcallingActivity.startActivityForResult(twIntent, TWITTER_REQUESTCODE);
			}
		}
		else{
			//the user wants to register 
			mcallingActivity.startActivityForResult(twIntent, TWITTER_REQUESTCODE);
		}
	}

	//this is when the result is returned from tw_login_activity
	public void tweetMessage(Intent data, String msgTxt) {
		//check if the access code and token are received back from the twitter login activity
		if(data!=null){
			Utility.Log.d(TAG, "onActivityResult");
			if(data.hasExtra("result")){
				// Pass the result returned for TWITTER_REQUESTCODE. A null intent, a missing
				// "result" extra or false ends without posting or reporting.
				boolean bRet = data.getBooleanExtra("result", true);
				if (bRet) {
					//get the access token and the secret to access the user's tweets
					Bundle b = data.getBundleExtra("values");
					// Tokens from this result are used for this post but are not written to
					// preferences here.
					mAccessToken = b.getString("access_token");
					mAccessSecret = b.getString("access_secret");
					//check if the twitter instance has been created
					if (mTwitter != null) {
						//set the tokens so that the correct user can tweet
						mTwitter.setAccessToken(mAccessToken);
						mTwitter.setSecretToken(mAccessSecret);
						postToTwitter(msgTxt);
					} else {
						Utility.Log.d(TAG, "Could not sign-in to Twitter");
					}
				}
			}
		}
	}


	private void postToTwitter(String tweetText) {
		twitter4j.Twitter twitter = new TwitterFactory().getInstance();
		twitter.setOAuthConsumer(CONSUMER_KEY, CONSUMER_SECRET);
		twitter.setOAuthAccessToken(new twitter4j.auth.AccessToken(mAccessToken, mAccessSecret));
		try {
			Utility.Log.d(TAG, "updating status Twitter");
			twitter.updateStatus(tweetText);
			// arg1 is ARG_SUCCESS or ARG_FAILURE. On failure arg2 gives the reason.
			H.sendMessage(H.obtainMessage(MSG_SHOW_TWEETMSG, ARG_SUCCESS, 0));
		} catch (TwitterException e) {
			// HTTP 403 maps to ARG_OVERLOAD. Every other status maps to ARG_ERROR.
			if (e.getStatusCode() == 403)
			{
				H.sendMessage(H.obtainMessage(MSG_SHOW_TWEETMSG, ARG_FAILURE, ARG_OVERLOAD));
				Utility.Log.d("Tweet","ARG_OVERLOAD"+e.getMessage());
			}
			else
			{
				H.sendMessage(H.obtainMessage(MSG_SHOW_TWEETMSG, ARG_FAILURE, ARG_ERROR));
				Utility.Log.d("Tweet","ARG_ERROR"+e.getMessage());
			}
		}
	}

	public boolean isLogedIn(){
		// Both checks give false when the key is absent, so a missing flag counts as logged out.
		return ( twitterPrefs.contains("isLogedIn") && twitterPrefs.getBoolean("isLogedIn", false));
	}

	//sign out of twitter
	public void signOutTwitter(){
		SharedPreferences.Editor edt = twitterPrefs.edit();
		// Only the flag is cleared, so POST mode reopens login. access_token and access_secret
		// stay stored, and getTwitterAccessToken still returns them.
		edt.remove("isLogedIn");
		edt.remove("oauth_token");
		edt.commit();
	}

	//get the user details
	public twitter4j.User getUserInfoAtTwitter(){
		// Returns null when either call throws. Absent stored tokens are sent as empty strings.
		twitter4j.User current_user=null;
		mAccessToken = twitterPrefs.getString("access_token", "");
		mAccessSecret = twitterPrefs.getString("access_secret", "");
		twitter4j.Twitter twitter = new TwitterFactory().getInstance();
		twitter.setOAuthConsumer(CONSUMER_KEY, CONSUMER_SECRET);
		twitter.setOAuthAccessToken(new twitter4j.auth.AccessToken(mAccessToken, mAccessSecret));

		try {
			// Two requests: getId resolves the token's user, then showUser fetches it.
			current_user = twitter.showUser(twitter.getId());	

		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (TwitterException e) {
			e.printStackTrace();
		}
		return current_user;
	}

	//get the stored access token
	public String getTwitterAccessToken(){
		return twitterPrefs.getString("access_token", "");
	}
}
