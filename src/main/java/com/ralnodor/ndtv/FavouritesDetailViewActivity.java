/*
 * Shows favourite news items one at a time in a web view and lets the user page through them.
 * onCreate posts MSG_LOAD_NEWS to H. load reads all favourites into mNewsItems and posts
 * MSG_UPDATE_VIEW, which finds the launch URL's index and loads that item's link. Taps on the web
 * view toggle a bottom menu through the same handler, and the menu hides itself after
 * MENU_DISPLAY_PERIOD. The menu buttons move to the previous or next item, share, open comments or
 * remove the item from favourites. mCurrentPosition and mCurrentItem are the state shared by
 * navigation, sharing and deletion. Removing an item sets RESULT_OK so the list screen reloads.
 */
package com.ralnodor.ndtv;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import com.ralnodor.ndtv.model.NewsItem;
import com.ralnodor.ndtv.share.FacebookShare;
import com.ralnodor.ndtv.share.TwitterShare;
import com.ralnodor.ndtv.utils.NDTVDatabaseHelper;
import com.ralnodor.ndtv.utils.Utility;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class FavouritesDetailViewActivity extends WebViewActivity implements
		View.OnClickListener {

	/**
	 * Handler codes start at 100, and the handler handles MSG_SHOW_TWEETMSG separately for tweet results.
	 */
	private static final int MSG_SHOW_MENU = 100;
	/**
	 * Codes follow on from 100: hide menu is 101, load is 102 and view update is 103.
	 */
	private static final int MSG_HIDE_MENU = MSG_SHOW_MENU + 1;
	private static final int MSG_LOAD_NEWS = MSG_HIDE_MENU + 1;
	private static final int MSG_UPDATE_VIEW = MSG_LOAD_NEWS + 1;

	/**
	 * Milliseconds the menu stays up before auto-hiding; every button press restarts this wait.
	 */
	private static final int MENU_DISPLAY_PERIOD = 5000;

	private static final String PLAIN_TEXT = "plain/text";

	private boolean mIsMenuShowing = false;
	/**
	 * Index into mNewsItems of the item on screen, kept in step with mCurrentItem by loadNewsItem.
	 */
	private int mCurrentPosition;
	private int mTouchDownX;
	private int mTouchDownY;
	private ArrayList<NewsItem> mNewsItems = new ArrayList<NewsItem>();
	private NewsItem mCurrentItem;
	private ImageView mShareView;
	private ImageView mPreviousView;
	private ImageView mNextView;
	private ImageView mFavouritesView;
	private Animation mMenuEnterAnim;
	private Animation mMenuExitAnim;
	/**
	 * Set when a drag passes 50 pixels, so the touch-up that ends a scroll does not open the menu.
	 */
	private boolean mScrolling = false;
	/**
	 * Created on the first tweet and kept, because onActivityResult needs the same instance to
	 * finish posting after Twitter authorization.
	 */
	private TwitterShare tweet;

	/**
	 * For MSG_SHOW_TWEETMSG, arg1 ARG_SUCCESS means the tweet was sent. Otherwise arg2 ARG_OVERLOAD shows the overloaded
	 * message and any other value the failed one.
	 */
	Handler H = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_SHOW_MENU:
				onShowMenu();
				break;
			case MSG_HIDE_MENU:
				onHideMenu();
				break;
			case MSG_LOAD_NEWS:
				load(msg.arg1 == 1);
				break;
			case MSG_UPDATE_VIEW:
				updateView();
				break;
			case TwitterShare.MSG_SHOW_TWEETMSG:
				// tweet result notification
				showToast(msg.arg1,msg.arg2);
			}
		}
	};

	Animation.AnimationListener mListener = new Animation.AnimationListener() {

		@Override
		public void onAnimationEnd(Animation animation) {
			// Visibility follows whichever animation just ended: the enter animation leaves the
			// bar shown and the exit animation leaves it gone.
			mMenuView.setVisibility(animation == mMenuEnterAnim ? View.VISIBLE
					: View.GONE);
		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		@Override
		public void onAnimationStart(Animation animation) {

		}
	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRefreshVisibility(View.GONE);
		setDrawerVisibility(View.GONE);
		mMenuEnterAnim = AnimationUtils.loadAnimation(this,
				R.anim.menu_bar_enter);
		mMenuEnterAnim.setAnimationListener(mListener);

		mMenuExitAnim = AnimationUtils.loadAnimation(this, R.anim.menu_bar_exit);
		mMenuExitAnim.setAnimationListener(mListener);
		onIntializeWebView(mWebView);
		onInitializeMenu(mMenuView);
		// The load runs after onCreate returns, so the navigation views found below are already
		// assigned when updateView calls setupNavigationViews.
		H.sendMessage(H.obtainMessage(MSG_LOAD_NEWS, 0, 0));
		// Starting in landscape applies the same header and fullscreen state that
		// onConfigurationChanged applies on rotation.
		int orientation = getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setHeaderVisibility(false);
			updateFullscreenStatus(true);
		}

		mPreviousView = (ImageView) findViewById(R.id.menu1);
		mPreviousView.setOnClickListener(this);
	
		mNextView = (ImageView) findViewById(R.id.menu2);
		mNextView.setOnClickListener(this);

		mShareView = (ImageView) findViewById(R.id.menushare);
		mShareView.setOnClickListener(this);
		mFavouritesView = (ImageView) findViewById(R.id.menufavourites);
		// Every item on this screen is a favourite, so the icon always starts in its selected
		// state.
		mFavouritesView.setImageResource(R.drawable.d_favorites_selected);
		mFavouritesView.setOnClickListener(this);

		findViewById(R.id.menu_comments).setOnClickListener(this);

	}

	protected void onIntializeWebView(WebView webView) {
		webView.setClickable(true);
		webView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				handleWebViewTouch(event);
				// Returning false lets the web view still handle the touch for scrolling and
				// links.
				return false;
			}
		});
	}

	@Override
	protected void onReload() {
		H.sendMessage(H.obtainMessage(MSG_LOAD_NEWS, 1, 0));
	}

	/**
	 * Maps a tweet result to a toast: success, then the overloaded message when error equals
	 * ARG_OVERLOAD, otherwise the failure message.
	 */
	private void showToast(int status, int error) {
		
		if (status == TwitterShare.ARG_SUCCESS) {
			Toast.makeText(this.getApplicationContext(),
					R.string.tweet_sent, Toast.LENGTH_SHORT)
					.show();
		} else {
			if (error == TwitterShare.ARG_OVERLOAD) {
				Toast.makeText(this.getApplicationContext(),
						R.string.tweet_overloaded, Toast.LENGTH_SHORT)
						.show();
			} else {
				Toast.makeText(this.getApplicationContext(),
						R.string.tweet_failed, Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	/**
	 * Example: a press at (100,200) that moves to (100,260) differs by 60 on y, which is over 50,
	 * so it counts as a scroll and the release opens no menu. A release while the menu is showing
	 * always hides it, scroll or not.
	 */
	private void handleWebViewTouch(MotionEvent event) {
		int curX = (int) event.getX();
		int curY = (int) event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mTouchDownX = curX;
			mTouchDownY = curY;
			break;

		case MotionEvent.ACTION_MOVE:
			if (Math.abs(mTouchDownX - curX) > 50
					|| Math.abs(mTouchDownY - curY) > 50) {
				mScrolling = true;
			}
			break;

		case MotionEvent.ACTION_UP:
			if (!mIsMenuShowing && !mScrolling) {
				H.sendEmptyMessage(MSG_SHOW_MENU);
			} else if (mIsMenuShowing) {
				H.sendEmptyMessage(MSG_HIDE_MENU);
			}
			mScrolling = false;
			// The flag and origin are reset at each release so the next gesture starts fresh.
			mTouchDownX = mTouchDownY = 0;
			break;
		}

	}

	protected void onInitializeMenu(ViewGroup menuView) {
		getLayoutInflater()
				.inflate(R.layout.webview_menu_layout, menuView, true);
	}

	/**
	 * Unlike the list screen's load, an empty cursor posts no update, so nothing is shown.
	 */
	protected void load(boolean forceRefresh) {
		NDTVDatabaseHelper dbhelper = NDTVDatabaseHelper.getInstance(getApplicationContext());
		Cursor favourites = dbhelper.getFavouriteNewsItems();
		if (favourites != null) {
			try {
			NewsItem item;
			if(favourites.moveToFirst()) {
				do {
					item = new NewsItem();
					item.mTitle = favourites.getString(NDTVDatabaseHelper.COL_TITLE).replace('"', '"');
					item.mLink = favourites.getString(NDTVDatabaseHelper.COL_LINK);
					item.mWebLink = favourites.getString(NDTVDatabaseHelper.COL_WEBLINK);
					item.mStoryImageUrl = favourites
							.getString(NDTVDatabaseHelper.COL_STORYIMAGEURL);
					item.mDescription = favourites
							.getString(NDTVDatabaseHelper.COL_DESC);
					item.mDBDate = Date.parse(favourites
							.getString(NDTVDatabaseHelper.COL_DATE));
					item.mGuid = favourites.getString(NDTVDatabaseHelper.COL_GUID);
					mNewsItems.add(item);
				} while (favourites.moveToNext());

				// Posted after all rows are read; the finally block closes the cursor before the
				// handler runs updateView.
				H.sendEmptyMessage(MSG_UPDATE_VIEW);
			}
			} finally {
				favourites.close();
			}
		}
	}

	private void updateView() {
		mCurrentPosition = getItemPosition(mLaunchUrl);
		loadNewsItem(mCurrentPosition);
	}

	/**
	 * Scans from the end, so with duplicate links the last match wins; for example, links [a, b,
	 * a] and path a give 2. With no match the result is 0, so the first favourite is shown.
	 */
	public int getItemPosition(String path) {
		int itemPos = 0;
		int length = mNewsItems.size();
		for (int i = length - 1; i >= 0; i--) {
			if (path.equals(mNewsItems.get(i).mLink)) {
				itemPos = i;
				break;
			}
		}
		return itemPos;
	}

	/**
	 * With a single favourite, position 0 is both first and last, so both buttons are disabled.
	 */
	private void setupNavigationViews(int pos) {
		//favourites end
		if (pos == 0) {
			mPreviousView.setEnabled(false);
		} else {
			mPreviousView.setEnabled(true);
		}
		//fav latest item
		if (pos == mNewsItems.size() - 1) {
			mNextView.setEnabled(false);
		} else {
			mNextView.setEnabled(true);
		}

	}

	protected void onShowMenu() {
		if (!mIsMenuShowing) {
			mIsMenuShowing = true;
			mMenuView.startAnimation(mMenuEnterAnim);
			// Schedules the automatic hide as soon as the menu appears.
			H.sendEmptyMessageDelayed(MSG_HIDE_MENU, MENU_DISPLAY_PERIOD);
		}
	}

	protected void onHideMenu() {
		if (mIsMenuShowing) {
			// Drops any pending auto-hide so it cannot fire again after the bar is already hidden.
			H.removeMessages(MSG_HIDE_MENU);
			mMenuView.startAnimation(mMenuExitAnim);
			mIsMenuShowing = false;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false suppresses the options menu; the menu key is handled in onKeyDown
		// instead.
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			// The menu key shows the bar at once, with no animation and no auto-hide timer.
			if (!mIsMenuShowing) {
				mIsMenuShowing = true;
				mMenuView.setVisibility(View.VISIBLE);
			} else {
				onHideMenu();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {

		// Each button press cancels the pending hide here and re-arms it at the end, so the bar
		// stays up while it is in use.
		H.removeMessages(MSG_HIDE_MENU);
		switch (v.getId()) {
		case R.id.menu1:
			moveBack();
			break;

		case R.id.menu2:
			moveNext();
			break;

		case R.id.menushare:
			share();
			break;

		case R.id.menu_comments:
			launchComments(mCurrentItem);
			break;

		case R.id.menufavourites:
			//delete from favourites
			deleteFromFavourites();
			break;
		}
		H.sendEmptyMessageDelayed(MSG_HIDE_MENU, MENU_DISPLAY_PERIOD);
	}

	/**
	 * Removes the current item by title from the database and by index from the list. It then
	 * shows the item that moved into the same index, or the one before it if the last item was
	 * removed, or finishes when none remain. Example: with 3 items, deleting index 2 leaves size
	 * 2, so the position drops to 1.
	 */
	private void deleteFromFavourites() {
		//delete from db
		NDTVDatabaseHelper.getInstance(getApplicationContext()).removeFavouriteNewsItem(mCurrentItem.mTitle);
		
		//delete from current list
		mNewsItems.remove(mCurrentPosition);
		//set the result so that previous acitivity
		//will reload the data
		setResult(RESULT_OK);
		if (mCurrentPosition < mNewsItems.size()) {
			loadNewsItem(mCurrentPosition);
		} else {
			if(mCurrentPosition >= 1){
				//current position index should point to last
				//valid index, otherwise it will crash
				mCurrentPosition--;
				loadNewsItem(mCurrentPosition);
			} else {
				//favs end no more news to move, let's finish it
				finish();
			}
		}
	}

	private void moveBack() {
		if (mCurrentPosition >= 1) {
			mCurrentPosition--;
			loadNewsItem(mCurrentPosition);
		}
	}

	private void moveNext() {
		if (mCurrentPosition < mNewsItems.size()) {
			mCurrentPosition++;
			loadNewsItem(mCurrentPosition);
		}
	}

	private void loadNewsItem(int pos) {
		// mCurrentItem is assigned before loadNewUrl because the override reads its guid for the
		// analytics page name.
		mCurrentItem = mNewsItems.get(pos);
		if (mCurrentItem != null) {
			loadNewUrl(mCurrentItem.mLink);
			setupNavigationViews(pos);
		}
	}

	private void share() {
		// check network connection
		if (!Utility.isInternetOn(getApplicationContext())) {
			showNoNetworkForShareDialog();

		} else {
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

			// The option order must match the switch indexes below: 0 email, 1 Facebook, 2
			// Twitter.
			CharSequence[] options = { getText(R.string.email),
					getText(R.string.facebook), getText(R.string.twitter) };
			dialogBuilder.setTitle(getText(R.string.share));
			dialogBuilder.setItems(options, new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int item) {
					switch (item) {
					case 0:
						sendEmail();
						break;
					case 1:
						postToFacebook();
						break;
					case 2:
						sendTweet();
						break;
					default:
						break;
					}
				}

			});
			AlertDialog alert = dialogBuilder.create();
			alert.show();
		}
	}

	private void postToFacebook() {
		if (mCurrentItem != null) {
			FacebookShare fBShare = FacebookShare
					.get(getApplicationContext());
			// Fills the keys FacebookShare.postToFacebook reads: link, image, shortened
			// description, type and title.
			HashMap<String, String> hashMap = new HashMap<String, String>();
			hashMap.put("href", mCurrentItem.mWebLink);
			hashMap.put("src", mCurrentItem.mStoryImageUrl);
			String desc = Utility.getDescription(mCurrentItem.mDescription, 15);
			hashMap.put("desc", desc);
			hashMap.put("type", "image");
			hashMap.put("title", mCurrentItem.mTitle);
			fBShare.postToFacebook(FavouritesDetailViewActivity.this,
					hashMap);
		}
	}

	public void sendEmail() {

		if (mCurrentItem != null) {
			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			emailIntent.setType(PLAIN_TEXT);
			String to[] = { "" };
			emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
			// the subject will be the news title
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, mCurrentItem.mTitle);
			emailIntent.putExtra(Intent.EXTRA_TEXT, "\n"
					+ mCurrentItem.mDescription + "\n\n"
					+ getString(R.string.full_story) + "\n"
					+ mCurrentItem.mWebLink + "\n\n"
					+ getString(R.string.email_share_msg));
			// A missing activity for the chooser is caught and only logged, so the screen stays
			// open.
			try {
				startActivity(Intent.createChooser(emailIntent,
						getString(R.string.sending_mail)));
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	private void sendTweet() {
		if (mCurrentItem == null) {
			return;
		}
		if (tweet == null) {
			tweet = new TwitterShare(this);
		}
		// The tweet text is title, newline, web link. onActivityResult rebuilds the same text for
		// TWITTER_REQUESTCODE, so the two must match. Results come back to H as MSG_SHOW_TWEETMSG.
		tweet.prepareToRegister("Post", new StringBuilder()
				.append(mCurrentItem.mTitle).append("\n")
				.append(mCurrentItem.mWebLink).toString(), H);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {

		// TWITTER_REQUESTCODE returns from Twitter authorization, and the tweet is sent then for the
		// current item.
		case TwitterShare.TWITTER_REQUESTCODE:
			// result of the twitter authorization
			if (resultCode == RESULT_OK && tweet != null && mCurrentItem != null)
			 tweet.tweetMessage(data, new StringBuilder()
			 .append(mCurrentItem.mTitle).append("\n")
			 .append(mCurrentItem.mWebLink).toString());
			 break;
		}
	}

	/**
	 * Checks against the last index before calling moveNext, so a fling on the last item does
	 * nothing.
	 */
	@Override
	protected void flingLeft() {
		if (mCurrentPosition < mNewsItems.size() - 1) {
			moveNext();
		}
	}

	@Override
	protected void flingRight() {
		if (mCurrentPosition != 0) {
			moveBack();
		}
	}

	@Override
	protected void loadNewUrl(String url) {
		super.loadNewUrl(url);
		if(mCurrentItem != null){
			// The analytics page name is the favourites type label, " - ", then the item's guid.
			sendAnalyticsPageView(new StringBuilder().append(getString(R.string.type_favorites)).append(" - ").append(mCurrentItem.mGuid).toString());
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Landscape hides the header and goes fullscreen; portrait restores both.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setHeaderVisibility(false);
			updateFullscreenStatus(true);
		} else {
			setHeaderVisibility(true);
			updateFullscreenStatus(false);
		}
	}
	
	/**
	 * The two window flags are always set as an opposite pair, so only one of FLAG_FULLSCREEN and
	 * FLAG_FORCE_NOT_FULLSCREEN is active at a time.
	 */
	private void updateFullscreenStatus(boolean bIsFullscreen) {
        Window win = getWindow();
        if (bIsFullscreen) {
            win.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            win.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        } else {
            win.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            win.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
