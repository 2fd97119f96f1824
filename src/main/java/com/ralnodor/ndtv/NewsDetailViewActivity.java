/*
 * Shows one news story at a time in the inherited web view, with a sliding menu bar for previous,
 * next, share, favorites and comments. Work is funnelled through the handler H: onCreate posts
 * MSG_LOAD_NEWS, load fetches the News list from WebServerProxy, its completion posts
 * MSG_UPDATE_VIEW, and updateView finds the launch URL's position and loads that item.
 * loadNewsItem sets mCurrentPosition and mCurrentItem, and navigation, sharing and favorites then
 * read these two fields. A tap that is not a scroll shows the menu, and a delayed MSG_HIDE_MENU
 * hides it after five seconds; each menu click restarts that delay. Landscape runs fullscreen
 * without the header and portrait restores both.
 */
package com.ralnodor.ndtv;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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

import com.ralnodor.ndtv.model.News;
import com.ralnodor.ndtv.model.NewsItem;
import com.ralnodor.ndtv.net.WebServerProxy;
import com.ralnodor.ndtv.share.FacebookShare;
import com.ralnodor.ndtv.share.TwitterShare;
import com.ralnodor.ndtv.utils.NDTVDatabaseHelper;
import com.ralnodor.ndtv.utils.Utility;

import java.util.HashMap;

public class NewsDetailViewActivity extends WebViewActivity implements View.OnClickListener {

	/**
	 * List of stories returned by WebServerProxy; replaced on every load, and all positions index
	 * into it.
	 */
	private News mNews;
	
	/**
	 * Index in mNews of the story on screen; set by updateView and changed by moveBack and
	 * moveNext.
	 */
	private int mCurrentPosition;
	
	private NewsItem mCurrentItem;
	
	/**
	 * Created on the first tweet and reused, so onActivityResult can finish the post on the same
	 * instance.
	 */
	private TwitterShare tweet;
	
	private ImageView mPreviousView, mNextView;
	
	private ImageView mShareView;
	
	private static final String PLAIN_TEXT = "plain/text";

	private Animation mMenuEnterAnim;
	private Animation mMenuExitAnim;
	
	/**
	 * Set as soon as a show starts and cleared as soon as a hide starts, so repeated show or hide
	 * requests are ignored while an animation runs.
	 */
	private boolean mIsMenuShowing = false;
	
	/**
	 * Set once the finger strays more than 50 px from the down point, so a drag does not count as
	 * a tap.
	 */
	private boolean mScrolling = false;
	
	private int mTouchDownX, mTouchDownY;
	
	/**
	 * Mirrors whether the current story is stored as a favorite; setupFavoritesIcon keeps it in
	 * step with the star image.
	 */
	private boolean isFavorites = false;
	
	/**
	 * Modes for setupFavoritesIcon: selected and deleted set the star directly, update asks the
	 * database.
	 */
	private static final int FAVORITES_SELECTED = 111;
	
	private static final int FAVORITES_DELETED = 222;
	
	private static final int FAVORITES_UPDATE = 333;
	
	/**
	 * Delay in milliseconds before the menu hides itself.
	 */
	private static final int MENU_DISPLAY_PERIOD = 5000;
	
	private static final int MSG_SHOW_MENU = 100;
	
	private static final int MSG_HIDE_MENU = 101;
	
	private static final int MSG_LOAD_NEWS = 102;
	
	private static final int MSG_UPDATE_VIEW = 103;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("BLK", " onCreate NewsDetailViewAct.");
		setRefreshVisibility(View.GONE);
		setDrawerVisibility(View.GONE);
		
		// Both animations share mListener, which tells them apart by identity when they end.
		mMenuEnterAnim = AnimationUtils.loadAnimation(this, R.anim.menu_bar_enter); 
		mMenuEnterAnim.setAnimationListener(mListener);
		
		mMenuExitAnim = AnimationUtils.loadAnimation(this, R.anim.menu_bar_exit); 
		mMenuExitAnim.setAnimationListener(mListener);
		
		onIntializeWebView(mWebView);
		onInitializeMenu(mMenuView);
		
		// arg1 of 0 lets load use cached news; the load runs from the handler, after onCreate has
		// returned.
		H.sendMessage(H.obtainMessage(MSG_LOAD_NEWS, 0, 0));
		
		// Applies the starting orientation here, since onConfigurationChanged only reports later
		// changes.
		int orientation = getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setHeaderVisibility(false);
			updateFullscreenStatus(true);
		}

		// menu1 is previous and menu2 is next, matching the cases in onClick.
		mPreviousView = (ImageView)findViewById(R.id.menu1);
		mPreviousView.setOnClickListener(this);
		
		mNextView = (ImageView)findViewById(R.id.menu2);
		mNextView.setOnClickListener(this);
		
		mShareView = (ImageView)findViewById(R.id.menushare);
		mShareView.setOnClickListener(this);
		
		View favoritesView = findViewById(R.id.menufavourites);
		favoritesView.setOnClickListener(this);
		
		View commentsView = findViewById(R.id.menu_comments);
		commentsView.setOnClickListener(this);
		
	}
	
	protected void onIntializeWebView (WebView webView) {
		Log.d("BLK", " onIntializeWebView NewsDetailViewAct.");
		webView.setClickable(true);
		webView.setOnTouchListener(new View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				handleWebViewTouch(event);
				// Returning false leaves the event to the WebView, so scrolling and link taps keep
				// working.
				return false;
			}
		});
	}
	
	/**
	 * When there is a need to reload
	 */
	@Override
	protected void onReload() {
		// arg1 of 1 makes load force a refresh from the server.
		H.sendMessage(H.obtainMessage(MSG_LOAD_NEWS, 1, 0));
	}
	
	private void handleWebViewTouch(MotionEvent event) {
		
		int curX = (int) event.getX(), curY = (int) event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mTouchDownX = curX;
			mTouchDownY = curY;
			break;
		case MotionEvent.ACTION_MOVE:
			// Example: down at (100, 200) and a move to (100, 260) gives a vertical change of 60,
			// over 50, so the gesture counts as a scroll.
			if (Math.abs(mTouchDownX - curX) > 50 || Math.abs(mTouchDownY - curY) > 50)
				mScrolling = true;
			break;
		case MotionEvent.ACTION_UP:
			// A clean tap shows a hidden menu; any lift while the menu shows hides it, scroll or
			// not. The state is then reset for the next gesture.
			if (!mIsMenuShowing && !mScrolling)
				H.sendEmptyMessage(MSG_SHOW_MENU);
			else if (mIsMenuShowing)
				H.sendEmptyMessage(MSG_HIDE_MENU);
			mScrolling = false;
			mTouchDownX = mTouchDownY = 0;
		}			
	}
	
	protected void onInitializeMenu (ViewGroup menuView) {
		getLayoutInflater().inflate(R.layout.webview_menu_layout, menuView, true);
	}
	
	protected void load(boolean forceRefresh) {
		// The listener posts MSG_UPDATE_VIEW rather than calling updateView, so the view is
		// updated on the handler's thread whichever thread reports completion.
		mNews = WebServerProxy.get().getNews(null, forceRefresh, new WebServerProxy.DownloadStatusListener() {
			@Override
			public void onCompleted(int status) {
				H.sendEmptyMessage(MSG_UPDATE_VIEW);
			}
		});
	}
	
	private void showToast (int code, int exceptionCode) {
		if (code == 0) {
			Toast.makeText(getApplicationContext(), R.string.tweet_sent, Toast.LENGTH_SHORT).show();
		}
		else {
			if (exceptionCode == 2)
				Toast.makeText(getApplicationContext(), R.string.tweet_overloaded, Toast.LENGTH_SHORT).show();
			else
				Toast.makeText(getApplicationContext(), R.string.tweet_failed, Toast.LENGTH_SHORT).show();
		}
	}
	
	private void updateView() {
		News news = mNews;
		// With no stories, the inherited finish flag is set before the no-network dialog is shown.
		if (mNews.getModelsCount() == 0) {
			mShouldFinishOnNoNetwork = true; 
			showNoNetworkDialog();
		}
		else {			
			// Starts at the story this activity was opened for, identified by mLaunchUrl.
			mCurrentPosition = news.getItemPosition(mLaunchUrl);
			loadNewsItem (mCurrentPosition);
		}
	}
		
	private void setupNavigationViews (int position) {
		// Example: with 10 stories, position 0 disables previous and position 9 disables next.
		mPreviousView.setEnabled(position > 0);
		mNextView.setEnabled(position < mNews.getModelsCount() - 1);
	}

	protected void onShowMenu() {
		if (!mIsMenuShowing) {
			mIsMenuShowing = true;
			// The menu becomes visible only when the enter animation ends, and the auto-hide is
			// queued now.
			mMenuView.startAnimation(mMenuEnterAnim);
			H.sendEmptyMessageDelayed(MSG_HIDE_MENU, MENU_DISPLAY_PERIOD);
		}
	}
	
	protected void onHideMenu() {
		if (mIsMenuShowing) {
			/*
			 * Remove the pending messages from handler.
			 */
			H.removeMessages(MSG_HIDE_MENU);
			// The flag clears at once, but the view turns GONE only when the exit animation ends.
			mMenuView.startAnimation(mMenuExitAnim);
			mIsMenuShowing = false;
		}
	}
	
	/*
	 * Exclude the hard menu button functionality.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The menu key shows the bar at once, without animation or an auto-hide timer; a second
		// press hides it through onHideMenu.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			if (!mIsMenuShowing) {
				mIsMenuShowing = true;
				mMenuView.setVisibility(View.VISIBLE);
			}
			else
				onHideMenu();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	public void onClick(View v) {
		/*
		 * On each click remove the hide menu message from the queue.
		 */
		H.removeMessages(MSG_HIDE_MENU);
		
		switch (v.getId()) {
		case R.id.menu1:
			moveBack();
			break;
		case R.id.menushare:
			share();
			break;
		case R.id.menufavourites:
			checkFavorites();
			break;
		case R.id.menu_comments:
			launchComments(mCurrentItem);
			break;
		case R.id.menu2:
			moveNext();
			break;
		}
		// Restarts the five-second timer so the menu stays up while the user keeps using it.
		H.sendEmptyMessageDelayed(MSG_HIDE_MENU, MENU_DISPLAY_PERIOD);
	}
	
	/*
	 * Check the favorites status, if current is selected, remove
	 * it else add to favorites and update the star symbol.
	 */
	private void checkFavorites() {
		if (isFavorites) {
			removeFavorites();
		}
		else {
			addtoFavourites();
		}
	}
	
	/*
	 * Remove from favorites
	 */
	private void removeFavorites() {
		// Favorites are keyed by title; the star changes only if at least one row was removed.
		int result = NDTVDatabaseHelper.getInstance(getApplicationContext()).removeFavouriteNewsItem(mCurrentItem.mTitle);
		if (result > 0) {
			setupFavoritesIcon(FAVORITES_DELETED);
			Toast.makeText(getApplicationContext(), R.string.removed_favorites, Toast.LENGTH_SHORT).show();
		}
	}
	
	/*
	 * Add to the favorites
	 */
	private void addtoFavourites() {
		long result = NDTVDatabaseHelper.getInstance(getApplicationContext()).addFavouritNewsItem(mCurrentItem);
		if (result > 0) {
			Toast.makeText(getApplicationContext(), R.string.added_favourites, Toast.LENGTH_SHORT).show();
		}
		// The star is set to selected even when the insert does not report a positive row id.
		setupFavoritesIcon(FAVORITES_SELECTED);
	}
	
	private void moveBack() {
		// Keeps the position at 0 or above before stepping back.
		if (mCurrentPosition >= 1) {
			mCurrentPosition--;
			loadNewsItem (mCurrentPosition);
		}
	}
	
	private void moveNext() {
		if (mCurrentPosition < mNews.getModelsCount()) {
			mCurrentPosition++;
			loadNewsItem (mCurrentPosition);
		}
	}
	
	private void loadNewsItem (int position) {
		// A null item leaves the page, navigation buttons and star as they were.
		mCurrentItem = (NewsItem) mNews.getDataModelAt(position);
		if (mCurrentItem != null) {
			loadNewUrl(mCurrentItem.mLink);
			setupNavigationViews(position);
			setupFavoritesIcon(FAVORITES_UPDATE);
		}
	}
	
	/**
	 * Selected and deleted set the star without a database call; any other value looks up the
	 * current title to decide.
	 */
	private void setupFavoritesIcon(int forceset) {
		if (forceset == FAVORITES_SELECTED) {
			((ImageView)findViewById(R.id.menufavourites)).setImageResource(R.drawable.d_favorites_selected);
			isFavorites = true;
		}
		else if (forceset == FAVORITES_DELETED) {
			((ImageView)findViewById(R.id.menufavourites)).setImageResource(R.drawable.d_favourites_icon);
			isFavorites = false;
		}
		else {
			isFavorites = NDTVDatabaseHelper.getInstance(getApplicationContext()).isInFavorites(mCurrentItem.mTitle);
			if (isFavorites)
				((ImageView)findViewById(R.id.menufavourites)).setImageResource(R.drawable.d_favorites_selected);
			else
				((ImageView)findViewById(R.id.menufavourites)).setImageResource(R.drawable.d_favourites_icon);
		}
	}
	
	/*
	 * To share the current loaded url in a webview.
	 */
	private void share () {
		
		// Checks connectivity first, so the chooser is only offered when sharing can go out.
		if (!Utility.isInternetOn(getApplicationContext())) {
			showNoNetworkForShareDialog();
		}
		else {
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
			// The order here fixes the indices 0, 1 and 2 used in the switch below.
			CharSequence[] items = {getText(R.string.email), getText(R.string.facebook), getText(R.string.twitter)};
			dialogBuilder.setTitle(getText(R.string.share));
			dialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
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
					}
				}
			});
			AlertDialog alert = dialogBuilder.create();
			alert.show();
		}
		
	}
	
	private void postToFacebook() {
		if (mCurrentItem != null) {
			FacebookShare fBShare = FacebookShare.get(getApplicationContext());
			HashMap<String, String> params = new HashMap<String, String>();
			// Builds the key-value map FacebookShare posts: link, image, description cut by
			// Utility.getDescription with a limit of 15, type and title.
			params.put("href", mCurrentItem.mWebLink);
			params.put("src", mCurrentItem.mStoryImageUrl);
			String desc = Utility.getDescription(mCurrentItem.mDescription, 15);
			params.put("desc", desc);
			params.put("type", "image");
			params.put("title", mCurrentItem.mTitle);
			fBShare.postToFacebook(this, params);
		}
	}
	
	public void sendEmail() {
		if (mCurrentItem != null) {
			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			emailIntent.setType(PLAIN_TEXT);
			// An empty recipient leaves the address for the user to fill in.
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "" });
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, mCurrentItem.mTitle);
			/*
			 * Prepare the mail pattern 
			 */
			emailIntent.putExtra(Intent.EXTRA_TEXT, "\n" + mCurrentItem.mDescription +
					"\n\n" + getString(R.string.full_story) + "\n" + mCurrentItem.mWebLink + "\n\n" + 
					getString(R.string.email_share_msg));
			try {
			    startActivity(Intent.createChooser(emailIntent, this.getString(R.string.sending_mail)));
			} catch (ActivityNotFoundException ex) {
				// If no activity can take the chooser, the error is only logged and nothing is
				// shown.
				ex.printStackTrace();
			}
		}
	}
	
	private void sendTweet() {
		if (mCurrentItem == null)
			return;
		if (tweet == null)
			tweet = new TwitterShare(this);
		// H is handed over; the handler's MSG_SHOW_TWEETMSG case shows the result toast.
		tweet.prepareToRegister("Post", mCurrentItem.mTitle + "\n" + mCurrentItem.mWebLink, H);
	}
	
	protected void onActivityResult (int requestCode, int resultCode, Intent data) {
		// Only TWITTER_REQUESTCODE is handled. It needs tweet to have been created by sendTweet in
		// this instance, and is skipped otherwise or when sign-in was cancelled.
		if (requestCode == TwitterShare.TWITTER_REQUESTCODE && resultCode != RESULT_CANCELED && tweet != null && mCurrentItem != null) {
			tweet.tweetMessage(data, mCurrentItem.mTitle + "\n" + mCurrentItem.mWebLink);
		}		
	}
	
	@Override
	protected void flingLeft() {
		// Swiping left advances only when a later story exists; swiping right goes back unless at
		// the first.
		if (mCurrentPosition < mNews.getModelsCount() - 1)
			moveNext();
	}

	@Override
	protected void flingRight() {
		if (mCurrentPosition != 0)
			moveBack();
	}
	
	/**
	 * Created in a field initializer, so it is bound to the thread that builds the activity and
	 * every queued step runs there.
	 */
	Handler H = new Handler(){
		
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_SHOW_MENU:
				onShowMenu();
				break;
			case MSG_HIDE_MENU:
				onHideMenu();
				break;
			case MSG_LOAD_NEWS:
				// 1 comes from onReload and forces a refresh; 0 comes from onCreate.
				load(msg.arg1 == 1 ? true : false);
				break;
			case MSG_UPDATE_VIEW:
				updateView();
				break;
			// arg1 ARG_SUCCESS shows the sent toast. Otherwise an arg2 of ARG_OVERLOAD picks the overloaded message,
			// and any other value picks the failure message.
			case TwitterShare.MSG_SHOW_TWEETMSG:
				showToast(msg.arg1, msg.arg2);
				break;
			}
		}
		
	};
	
	@Override
	protected void loadNewUrl (String url) {
		// Every story change also logs a page view labelled news type, category and the item's
		// guid, and requests a new ad.
		super.loadNewUrl(url);
		if (mCurrentItem != null) {
			sendAnalyticsPageView(getString(R.string.type_news) + " - " 
					+ WebServerProxy.get().getCurrentNewsCategory() + " - "
					+ mCurrentItem.mGuid);
			requestNewAd();
		}
	}
	
	Animation.AnimationListener mListener = new Animation.AnimationListener() {

		@Override
		public void onAnimationStart(Animation animation) {
			
		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {
			// The enter animation leaves the menu visible; the exit animation leaves it gone.
			mMenuView.setVisibility(animation == mMenuEnterAnim ? View.VISIBLE : View.GONE);			
		}
	};
	
	/*
	 * For Full screen announcement set layout depending
	 * on the orientation change.
	 */
	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
		// Landscape hides the header and goes fullscreen; any other orientation restores both.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setHeaderVisibility(false);
			updateFullscreenStatus(true);
		}
		else {
			setHeaderVisibility(true);
			updateFullscreenStatus(false);
		}
	}

	private void updateFullscreenStatus(boolean bFullscreen) {
		Window window = getWindow();
		if (bFullscreen) {
			// Each branch sets one flag and clears its opposite, so the two never apply together.
			window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		} 
		else {
			window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}	
}
