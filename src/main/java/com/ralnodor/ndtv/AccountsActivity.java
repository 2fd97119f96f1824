/*
 * Lets the user sign in to or out of Twitter and Facebook, and reports the outcome to the calling
 * activity through setResult. Facebook sign-in goes through a LoginButton set up with the
 * FacebookShare instance. The activity is a SessionEvents auth listener from onCreate until
 * onDestroy, so a successful sign-in sets RESULT_OK and closes the screen. Twitter state is read
 * from a new TwitterShare each time initTwitterButton runs, and isLogedInTwitter decides whether
 * onClick registers or signs out.
 */
package com.ralnodor.ndtv;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.facebook.android.LoginButton;
import com.facebook.android.SessionEvents;
import com.ralnodor.ndtv.share.FacebookShare;
import com.ralnodor.ndtv.share.TwitterShare;
import com.ralnodor.ndtv.utils.Utility;

public class AccountsActivity extends BaseActivity implements View.OnClickListener, SessionEvents.AuthListener
{
	private ImageButton twLogin = null;
	private TwitterShare twitterLogin = null;
	private static final String TAG = "NEWTWEET";
	private Boolean isLogedInTwitter = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setBodyView(R.layout.accounts_layout);
		addHeaderText(getString(R.string.accounts));
		setCategoryVisibility(View.GONE);

		// twLogin must be found before initTwitterButton, which sets its image and listener.
		twLogin = (ImageButton) findViewById(R.id.logintwitter);

		initFacebookButton();
		initTwitterButton();

		sendAnalyticsPageView(getString(R.string.type_accounts));

		// This is paired with the removal in onDestroy, so auth events do not reach a destroyed
		// activity.
		SessionEvents.addAuthListener(this);
	}

	@Override
	protected void onDestroy()
	{
		SessionEvents.removeAuthListener(this);
		super.onDestroy();
	}

	private void initFacebookButton()
	{
		LoginButton loginButton = (LoginButton) findViewById(R.id.loginfacebook);
		FacebookShare fBShare = FacebookShare.get(getApplicationContext());
		loginButton.init(this, fBShare.getFB());

		loginButton.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				// Returning true consumes the touch, so LoginButton never starts a sign-in while
				// offline; returning false lets its own handling run.
				if (!Utility.isInternetOn(getApplicationContext()))
				{
					showNoNetworkForShareDialog();
					return true;
				}
				else
					return false;
			}
		});

	}

	private void initTwitterButton()
	{
		Utility.Log.d(TAG, " initTwitterButton");
		// A new TwitterShare is made on every call, so the button reflects the current login state
		// after a sign-out or a returned result.
		twitterLogin = new TwitterShare(this);
		if (twitterLogin.isLogedIn())
		{
			isLogedInTwitter = true;
			twLogin.setImageResource(R.drawable.btn_twitter_signout);
			// RESULT_OK is set as soon as a login is found, so the caller sees success even if the
			// user just backs out.
			setResult(RESULT_OK);
		}
		else
		{
			twLogin.setImageResource(R.drawable.btn_twitter);
		}
		twLogin.setOnClickListener(this);
	}

	@Override
	public void onClick(final View v)
	{
		if (!Utility.isInternetOn(getApplicationContext()))
			showNoNetworkForShareDialog();
		else
		{
			switch (v.getId())
			{
			case R.id.logintwitter:
				if (!isLogedInTwitter)
					twitterLogin.prepareToRegister("Register", null);
				else
				{
					twitterLogin.signOutTwitter();
					isLogedInTwitter = false;
					// After sign-out, RESULT_CANCELED replaces any earlier RESULT_OK, and
					// initTwitterButton switches the image back to the sign-in button.
					setResult(RESULT_CANCELED);
					initTwitterButton();
				}
				break;

			default:
				break;
			}
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		Utility.Log.d(TAG, " OnActivityResults Accounts");
		// The button is refreshed, but the screen then closes whatever resultCode came back.
		initTwitterButton();
		super.onActivityResult(requestCode, resultCode, data);
		finish();
	}

	@Override
	public void onAuthSucceed()
	{
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void onAuthFail(final String error)
	{
		// On failure the screen stays open, so the user can try again.
		setResult(RESULT_CANCELED);
	}

}
