/*
 * Shows one top-comments news item at a time in the inherited web view, with an overlay menu for
 * previous, next, share, favorites and comments. onCreate posts MSG_LOAD_NEWS to H; load asks
 * WebServerProxy for the top comments, and its download callback posts MSG_UPDATE_VIEW so
 * updateView finds the launch URL's position and loadNewsItem shows that item. mCurrentPosition
 * and mCurrentItem are shared by navigation, favorites and every share path. A tap on the page
 * shows the menu, which hides itself after MENU_DISPLAY_PERIOD unless a menu click restarts that
 * timer.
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

public class TopCommentsDetailViewActivity extends WebViewActivity implements View.OnClickListener{
	/**
	 * Message codes handled by H, so menu changes, loading and view updates all run on H's thread.
	 */
	private static final int MSG_SHOW_MENU = 100;
	private static final int MSG_HIDE_MENU = 101;
	private static final int MSG_LOAD_NEWS = 102;
	private static final int MSG_UPDATE_VIEW = 103;
	/**
	 * Milliseconds the menu stays up after it is shown or after its last click.
	 */
	private static final int MENU_DISPLAY_PERIOD = 5000; 
	/**
	 * Arguments to setupFavoritesIcon: SELECTED forces the selected icon, DELETED forces the plain
	 * icon, and any other value, such as UPDATE, asks the database.
	 */
	private static final int FAVORITES_SELECTED = 111;
	private static final int FAVORITES_DELETED = 222;
	private static final int FAVORITES_UPDATE = 333;
	
	/**
	 * Replaced on every load; updateView reads it only after the download callback has posted
	 * MSG_UPDATE_VIEW.
	 */
	private News mNews;
	/**
	 * Set to true as soon as showing starts, so a second tap during the enter animation hides the
	 * menu instead of restarting it.
	 */
	private boolean mIsMenuShowing = false;
	/**
	 * Set once a drag passes 50 px so that releasing the finger does not pop up the menu.
	 */
	private boolean mScrolling = false;
	private int mTouchDownX;
	private int mTouchDownY;
	private Animation mMenuEnterAnim;
	private Animation mMenuExitAnim;
	/**
	 * Index into mNews of the item shown; mCurrentItem is the model at that index and may be null
	 * before the first load.
	 */
	private int mCurrentPosition; 
	private NewsItem mCurrentItem;
	private ImageView mPreviousView;
	private ImageView mNextView;
	private ImageView mShareView;
	private TwitterShare tweet;
	private static final String PLAIN_TEXT = "plain/text";
	/**
	 * Mirrors whether the current item's title is stored in favorites; setupFavoritesIcon keeps it
	 * in step with the icon, and checkFavorites uses it to choose between remove and add.
	 */
	private boolean isFavorites = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setRefreshVisibility(View.GONE);
		setDrawerVisibility(View.GONE);
		mMenuEnterAnim = AnimationUtils.loadAnimation(this, R.anim.menu_bar_enter);
		mMenuEnterAnim.setAnimationListener(mListener);
		mMenuExitAnim = AnimationUtils.loadAnimation(this, R.anim.menu_bar_exit);
		mMenuExitAnim.setAnimationListener(mListener);
		
		onIntializeWebView(mWebView);
		onInitializeMenu(mMenuView);
		// arg1 0 means forceRefresh is false; onReload sends 1 instead.
		H.sendMessage(H.obtainMessage(MSG_LOAD_NEWS, 0, 0));
		// The header is hidden and the window made fullscreen in landscape at creation, the same
		// way onConfigurationChanged does later.
		int orientation = this.getResources().getConfiguration().orientation; 
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setHeaderVisibility(false);
			updateFullscreenStatus(true);
		}
		
		mPreviousView = (ImageView)findViewById(R.id.menu1);
		mPreviousView.setOnClickListener(this);
		mNextView = (ImageView)findViewById(R.id.menu2);
		mNextView.setOnClickListener(this);
		mShareView = (ImageView)findViewById(R.id.menushare);
		mShareView.setOnClickListener(this);
		findViewById(R.id.menufavourites).setOnClickListener(this);
		findViewById(R.id.menu_comments).setOnClickListener(this);
	}
	protected void onIntializeWebView(WebView webView) {
		webView.setClickable(true);
		// onTouch returns false, so the web view still scrolls and follows links; the listener
		// only watches the gesture.
		webView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				handleWebViewTouch(event);
				return false;
			};
		});
	}
	/**
	 * UI work from download callbacks and share results is posted here, so it runs on the thread
	 * that created H. MSG_SHOW_TWEETMSG carries a tweet result in arg1 and arg2.
	 */
	Handler H = new Handler() { 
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
				showToast(msg.arg1, msg.arg2);
				break;
			}
		};
	};
	
	@Override
	protected void onReload() {
		// arg1 1 makes the MSG_LOAD_NEWS case call load(true) to force a refresh.
		H.sendMessage(H.obtainMessage(MSG_LOAD_NEWS, 1, 0));
	}
	/**
	 * status == ARG_SUCCESS means the tweet was sent. Otherwise error == ARG_OVERLOAD means overloaded, and anything else
	 * means failed.
	 */
	private void showToast(int status, int error) {
		// MSG_SHOW_TWEETMSG delivers status in arg1 and error in arg2; the error is only checked
		// when status is not ARG_SUCCESS.
		if(status == TwitterShare.ARG_SUCCESS) {
			Toast.makeText(getApplicationContext(), R.string.tweet_sent, Toast.LENGTH_SHORT).show();
		}
		else if(error == TwitterShare.ARG_OVERLOAD) {
			Toast.makeText(getApplicationContext(), R.string.tweet_overloaded, Toast.LENGTH_SHORT).show();
		}
		else {
			Toast.makeText(getApplicationContext(), R.string.tweet_failed, Toast.LENGTH_SHORT).show();
		}
		
	}
	/**
	 * Tells a tap from a drag: for example, a press at (100,200) that moves to (100,260) differs
	 * by 60 in y, which is more than 50, so mScrolling is set and the release shows no menu. If
	 * the menu is already up, a release hides it whether or not the finger moved.
	 */
	private void handleWebViewTouch(MotionEvent event) {
		int curX = (int)event.getX();
		int curY = (int)event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mTouchDownX = curX;
			mTouchDownY = curY;
			break;
		case MotionEvent.ACTION_UP:
			if (!mIsMenuShowing && !mScrolling) {
				H.sendEmptyMessage(MSG_SHOW_MENU);
			} else if (mIsMenuShowing) {
				H.sendEmptyMessage(MSG_HIDE_MENU);
			}
			// The drag state is cleared on each release so the next gesture starts fresh.
			mScrolling = false;
			mTouchDownX = 0;
			mTouchDownY = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			if (Math.abs(mTouchDownX - curX) > 50
					|| Math.abs(mTouchDownY - curY) > 50) {
				mScrolling = true;
			}
			break;
		default:
			break;
		}
	}

	protected void onInitializeMenu(ViewGroup menuView) {
		// Passing true attaches the inflated menu straight into menuView, where the ids menu1,
		// menu2 and the others are later looked up.
		getLayoutInflater().inflate(R.layout.webview_menu_layout, menuView, true);
	}
	
	protected void load(boolean forceRefresh) {
		// The callback posts to H rather than updating views itself, so updateView runs on H's
		// thread.
		mNews = WebServerProxy.get().getTopComments(forceRefresh, new WebServerProxy.DownloadStatusListener() {
			@Override
			public void onCompleted(int status) {
				H.sendEmptyMessage(MSG_UPDATE_VIEW);
			}
		});
	}
	
	private void updateView() {
		News news = mNews;
		// mLaunchUrl comes from the base class; the item matching it is the first one shown.
		mCurrentPosition = news.getItemPosition(mLaunchUrl);
		loadNewsItem(mCurrentPosition);
	}
	
	private void setupNavigationViews(int position) {
		// With 10 items, position 0 disables previous and position 9 disables next.
		mPreviousView.setEnabled(position > 0);
		mNextView.setEnabled(position < mNews.getModelsCount()-1);
	}
	
	protected void onShowMenu() {
		if (!mIsMenuShowing) {
			mIsMenuShowing = true;
			mMenuView.startAnimation(mMenuEnterAnim);
			// Auto-hide is queued here; onHideMenu and onClick remove it so that no stale hide
			// message fires later.
			H.sendEmptyMessageDelayed(MSG_HIDE_MENU, MENU_DISPLAY_PERIOD);
		}
	}
	
	protected void onHideMenu() {
		if (mIsMenuShowing) {
			H.removeMessages(MSG_HIDE_MENU);
			mMenuView.startAnimation(mMenuExitAnim);
			// The flag drops when the exit animation starts, and mListener sets GONE only when
			// that animation ends.
			mIsMenuShowing = false;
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
			// The end of the enter animation leaves the menu VISIBLE, and the end of any other
			// animation, meaning the exit one, leaves it GONE.
			mMenuView.setVisibility(animation == mMenuEnterAnim ? View.VISIBLE : View.GONE);
		}
	};
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false keeps the system options menu from being shown; the Menu key is handled
		// in onKeyDown instead.
		return false;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The Menu key shows the overlay at once, with no animation and no auto-hide; a second
		// press hides it with the exit animation. The key still reaches the base class.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			if (!mIsMenuShowing) {
				mIsMenuShowing = true;
				mMenuView.setVisibility(View.VISIBLE);
            }
			else {
				onHideMenu();
			}
		}
        return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onClick(View v) {
		// Clearing the pending hide here and posting it again at the end keeps the menu up for a
		// full MENU_DISPLAY_PERIOD after each click.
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
		case R.id.menufavourites:
			checkFavorites();
			break;
		case R.id.menu_comments:
			launchComments(mCurrentItem);
			break;
		default:
			break;
		}
		H.sendEmptyMessageDelayed(MSG_HIDE_MENU, MENU_DISPLAY_PERIOD);
	}
	private void moveBack() {
		if (mCurrentPosition >= 1) {
			mCurrentPosition--;
			loadNewsItem(mCurrentPosition);
		}
	}
	private void moveNext() {
		if (mCurrentPosition < mNews.getModelsCount()) {
			mCurrentPosition++;
			loadNewsItem(mCurrentPosition);
		}
	}
	private void checkFavorites() {
		if(isFavorites) {//Remove from favorites list.
			removeFavorites();
		}
		else {//Add to favorites list.
			addtoFavourites();
		}
	}
	private void removeFavorites() {
		// Rows are matched by title; the icon and toast change only when at least one row was
		// deleted.
		int deletedRows = NDTVDatabaseHelper.getInstance(getApplicationContext()).removeFavouriteNewsItem(mCurrentItem.mTitle);
		if(deletedRows >0) {
			setupFavoritesIcon(FAVORITES_DELETED);
			Toast.makeText(getApplicationContext(), R.string.removed_favorites, Toast.LENGTH_SHORT).show();
		}
	}
	private void addtoFavourites() {
		// The toast shows only for a positive row id, but the icon switches to selected whatever
		// id comes back.
		long id = NDTVDatabaseHelper.getInstance(getApplicationContext()).addFavouritNewsItem(mCurrentItem);
		if(id >0)
			Toast.makeText(getApplicationContext(), R.string.added_favourites, Toast.LENGTH_SHORT).show();
		setupFavoritesIcon(FAVORITES_SELECTED);
	}
	private void setupFavoritesIcon(int forceset) {
		if(forceset == FAVORITES_SELECTED) {
			((ImageView)findViewById(R.id.menufavourites)).setImageResource(R.drawable.d_favorites_selected);
			isFavorites = true;
		}
		else if(forceset == FAVORITES_DELETED) {
			((ImageView)findViewById(R.id.menufavourites)).setImageResource(R.drawable.d_favourites_icon);
			isFavorites = false;
		}
		else {
			// Any forceset other than SELECTED or DELETED reloads the state from the database by
			// title, which is how each newly loaded item gets its icon.
			isFavorites = NDTVDatabaseHelper.getInstance(getApplicationContext()).isInFavorites(mCurrentItem.mTitle);
			if(isFavorites) {
				((ImageView)findViewById(R.id.menufavourites)).setImageResource(R.drawable.d_favorites_selected);
			}
			else {
				((ImageView)findViewById(R.id.menufavourites)).setImageResource(R.drawable.d_favourites_icon);
			}
		}
	}
	private void loadNewsItem(int position) {
		// A null model leaves the page, buttons and favorite icon as they were.
		mCurrentItem = (NewsItem) mNews.getDataModelAt(position);
		if(mCurrentItem != null) {
			// The overridden loadNewUrl also logs a page view and asks for a new ad for this item.
			loadNewUrl(mCurrentItem.mLink);
			setupNavigationViews(position);
			setupFavoritesIcon(FAVORITES_UPDATE);
		}
	}
	
	private void share() {
		// Without a connection, a dialog replaces the share chooser and nothing is shared.
		if(!Utility.isInternetOn(getApplicationContext())) {
			showNoNetworkForShareDialog();
			return;
		}
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		CharSequence[] options = {getText(R.string.email), getText(R.string.facebook), getText(R.string.twitter)};
	    dialogBuilder.setTitle(getText(R.string.share));
	    
	    dialogBuilder.setItems(options, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, final int item) {
	            // item is the index into options: 0 email, 1 Facebook, 2 Twitter.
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
	
    private void postToFacebook() {
    	if(mCurrentItem != null) {
			FacebookShare fBShare = FacebookShare.get(getApplicationContext());
			HashMap<String , String> hashMap = new HashMap<String, String>();
			// The keys href, src, desc, type and title are what FacebookShare.postToFacebook
			// receives; desc is the description passed through Utility.getDescription with 15.
			hashMap.put("href",  mCurrentItem.mWebLink);
			hashMap.put("src", mCurrentItem.mStoryImageUrl);
			String desc = Utility.getDescription(mCurrentItem.mDescription, 15);
			hashMap.put("desc", desc);
			hashMap.put("type", "image");
			hashMap.put("title", mCurrentItem.mTitle);
			fBShare.postToFacebook(this, hashMap);
    	}
    }
    /**
	 * Sending email for share.
	 */
	public void sendEmail() {
		if(mCurrentItem != null) {
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.setType(PLAIN_TEXT);
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[]{""});
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, mCurrentItem.mTitle);
			// The body is the description, then the full-story label and web link, then the
			// closing share message, separated by blank lines.
			emailIntent.putExtra(Intent.EXTRA_TEXT,"\n"+mCurrentItem.mDescription+"\n\n"+getString(R.string.full_story)+"\n"+ mCurrentItem.mWebLink +"\n\n"+getString(R.string.email_share_msg));
			try {
				// If nothing can handle the chooser, the exception is printed and sharing silently
				// stops.
				startActivity(Intent.createChooser(emailIntent,getString(R.string.sending_mail)));
			} catch (ActivityNotFoundException ex) {
				ex.printStackTrace();
			}
		}
	}
	
	private void sendTweet() {
		if (mCurrentItem == null) {
			return;
		}
		// Created once and kept, so onActivityResult reaches the same TwitterShare that started
		// the request.
		if (tweet == null) {
			tweet = new TwitterShare(this);
		}
		// H is passed along so the result comes back as MSG_SHOW_TWEETMSG and shows a toast.
		tweet.prepareToRegister("Post",mCurrentItem.mTitle+"\n"+mCurrentItem.mWebLink, H); //calling TwitterShare to register.
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		//Tweet on twitter for the Twitter request code.
		if (requestCode == TwitterShare.TWITTER_REQUESTCODE && resultCode == RESULT_OK && data != null && tweet != null && mCurrentItem != null) {
			// The tweet text matches the one given to prepareToRegister: title, newline, web link.
			tweet.tweetMessage(data,mCurrentItem.mTitle+"\n"+mCurrentItem.mWebLink);//calling TwitterShare to activate twitter.
		}
	}
	
	@Override
	protected void flingLeft() {
		// A left fling moves to the next item only below the last index; a right fling moves back
		// only above index 0.
		if(mCurrentPosition < (mNews.getModelsCount()-1))
			moveNext();
	}
	@Override
	protected void flingRight() {
		if(mCurrentPosition != 0) {
			moveBack();
		}
	}
	
	/**
	 * Load the new given url.
	 * @param url
	 */
	@Override
	protected void loadNewUrl(String url) {
		super.loadNewUrl(url);
		if(mCurrentItem != null) {
			// The page view is tagged with the top-comments type and the item's guid, and a new ad
			// is requested for every item loaded.
			sendAnalyticsPageView(getString(R.string.type_top_comments)+" - "+mCurrentItem.mGuid);
			requestNewAd();
		}
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Landscape hides the header and goes fullscreen; any other orientation restores both.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
			setHeaderVisibility(false);
			updateFullscreenStatus(true);
		}
		else{
			setHeaderVisibility(true);
			updateFullscreenStatus(false);
		}
		
	}
	/**
	 * Full screen setup based on the given flag.
	 * 
	 * @param enable
	 */
	private void updateFullscreenStatus(boolean enable)
	{
		Window window = getWindow();
		if (enable)
		{
			// FLAG_FULLSCREEN and FLAG_FORCE_NOT_FULLSCREEN are set in opposite pairs, and the
			// other flag is cleared each time so the two are never both on.
			window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		}
		else
		{
			window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}
}
