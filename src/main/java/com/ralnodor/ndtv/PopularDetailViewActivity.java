/*
 * Shows one popular story in the inherited web view, with a menu bar for previous, next, share,
 * favourites and comments. onCreate posts MSG_LOAD_NEWS to H. load fetches the popular News and
 * posts MSG_UPDATE_VIEW when done, and updateView then finds the launch URL's position and shows
 * that story through loadNewsItem. loadNewsItem loads the link, enables the navigation buttons and
 * syncs the favourites icon. A tap without dragging toggles the menu, which hides itself after
 * MENU_DISPLAY_PERIOD through a delayed MSG_HIDE_MENU. Landscape switches the window to fullscreen
 * without a header.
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
import android.view.LayoutInflater;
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

public class PopularDetailViewActivity extends WebViewActivity implements View.OnClickListener {

    /**
     * MIME type for the email share intent.
     */
    private static final String PLAIN_TEXT = "plain/text";

    /**
     * Handler codes run 100 to 103; case MSG_SHOW_TWEETMSG in H is handled separately, so keep these distinct
     * from it.
     */
    private static final int MSG_SHOW_MENU = 100;

    private static final int MSG_HIDE_MENU = MSG_SHOW_MENU + 1;

    private static final int MSG_LOAD_NEWS = MSG_HIDE_MENU + 1;

    private static final int MSG_UPDATE_VIEW = MSG_LOAD_NEWS + 1;
    
    /**
     * The three codes below drive setupFavoritesIcon: selected and deleted set the icon and flag
     * directly, while any other value reads the state from the database.
     */
    private static final int FAVORITES_SELECTED = 111;
    private static final int FAVORITES_DELETED = 222;
    private static final int FAVORITES_UPDATE = 333;

    /**
     * Milliseconds the menu bar stays up before the delayed hide message fires; each menu click
     * starts the wait again.
     */
    private static final int MENU_DISPLAY_PERIOD = 5000;

    private ImageView mPreviousView;

    private ImageView mNextView;

    private ImageView mShareView;

    /**
     * Set when the enter animation starts and cleared when the hide starts, so the same animation
     * is not started twice.
     */
    private boolean mIsMenuShowing = false;

    /**
     * Set when a touch moves more than 50 px from its down point on either axis, which stops that
     * touch's release from showing the menu.
     */
    private boolean mScrolling = false;

    /**
     * Down coordinates of the current touch; reset to 0 on release.
     */
    private int mTouchDownX;

    private int mTouchDownY;

    /**
     * Index into mNews of the story on screen; moveBack and moveNext change it.
     */
    private int mCurrentPosition;

    private News mNews;

    private NewsItem mCurrentItem;

    private Animation mMenuEnterAnim;

    private Animation mMenuExitAnim;

    /**
     * Whether the current story is a favourite, as last set by setupFavoritesIcon; it decides
     * whether a favourites tap adds or removes.
     */
    private boolean isFavorites = false;
    
    /**
     * Created on the first tweet and kept, so onActivityResult can finish the post after
     * authentication.
     */
    private TwitterShare tweet;
    
    /**
     * Menu, load, view-update and tweet-result work all pass through this handler on the main
     * looper.
     */
    Handler H = new Handler() {
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case MSG_SHOW_MENU:
                   PopularDetailViewActivity.this.onShowMenu();
                    break;

                case MSG_HIDE_MENU:
                    PopularDetailViewActivity.this.onHideMenu();
                    break;
                    
                // arg1 ARG_SUCCESS means sent. Otherwise arg2 ARG_OVERLOAD means overloaded, and anything else means
                // failed.
                case TwitterShare.MSG_SHOW_TWEETMSG: showToast(msg.arg1, msg.arg2);
                	break;
                case MSG_LOAD_NEWS:
                    // arg1 of 1 forces a refresh: onCreate sends 0 and onReload sends 1.
                    PopularDetailViewActivity.this.load(msg.arg1 == 1);
                    break;

                case MSG_UPDATE_VIEW:
                	PopularDetailViewActivity.this.updateView();
                    break;
            }
        };
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setRefreshVisibility(View.GONE);
        setDrawerVisibility(View.GONE);

        mMenuEnterAnim = AnimationUtils.loadAnimation(this, R.anim.menu_bar_enter);
        mMenuEnterAnim.setAnimationListener(mListener);
        mMenuExitAnim = AnimationUtils.loadAnimation(this, R.anim.menu_bar_exit);
        // Both animations share one listener, which tells them apart by identity in
        // onAnimationEnd.
        mMenuExitAnim.setAnimationListener(mListener);
        onIntializeWebView(mWebView);
        // Must run before the findViewById calls below, because the menu buttons exist only once
        // this layout is inflated into mMenuView.
        onInitializeMenu(mMenuView);

        // Posted rather than called, so the menu views looked up below are set before updateView
        // reaches setupNavigationViews.
        H.sendMessage(H.obtainMessage(MSG_LOAD_NEWS, 0, 0));

        int orientation = this.getResources().getConfiguration().orientation;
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
        findViewById(R.id.menufavourites).setOnClickListener(this);
        findViewById(R.id.menu_comments).setOnClickListener(this);
    }
    
    protected void onIntializeWebView(WebView webView) {
        webView.setClickable(true);
        // Returns false so the web view still gets every event for scrolling and links; this
        // listener only observes.
        webView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                handleWebViewTouch(event);
                return false;
            }
        });
    }

  
    private void showToast(int status, int error) {
    	if(status == TwitterShare.ARG_SUCCESS) {
    		Toast.makeText(getApplicationContext(), R.string.tweet_sent, Toast.LENGTH_SHORT).show();
    	} else {
    		if(error == TwitterShare.ARG_OVERLOAD) {
    			Toast.makeText(getApplicationContext(), R.string.tweet_overloaded, Toast.LENGTH_SHORT).show();
    		} else {
    			Toast.makeText(getApplicationContext(), R.string.tweet_failed, Toast.LENGTH_SHORT).show();
    		}
    	}
	}

	@Override
    protected void onReload() {
        H.sendMessage(H.obtainMessage(MSG_LOAD_NEWS, 1, 0));
    }

    /**
     * Turns raw touches into menu toggles. For example, a down at (100,200) and a move to
     * (130,260) gives dy 60 > 50, so scrolling is set and the release shows nothing. A release
     * while the menu is up hides it whether or not the finger moved.
     */
    private void handleWebViewTouch(MotionEvent event) {
        int curX = (int) event.getX();
        int curY = (int) event.getY();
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
                mScrolling = false;
                mTouchDownX = 0;
                mTouchDownY = 0;
                break;

            case MotionEvent.ACTION_MOVE:
                if (Math.abs(mTouchDownX - curX) > 50 || Math.abs(mTouchDownY - curY) > 50) {
                    mScrolling = true;
                }
                break;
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
            // Visibility changes only when an animation ends: VISIBLE after the enter animation
            // and GONE after the exit.
            mMenuView.setVisibility(animation == mMenuEnterAnim ? View.VISIBLE : View.GONE);
        }
    };

    protected void onInitializeMenu(ViewGroup menuView) {
        LayoutInflater inflater = getLayoutInflater();
        inflater.inflate(R.layout.webview_menu_layout, menuView, true);
    }

    protected void load(boolean forceRefresh) {
        // The result arrives through H as MSG_UPDATE_VIEW, the same as the initial load.
        mNews = WebServerProxy.get().getPopular(forceRefresh, new WebServerProxy.DownloadStatusListener() {
			
			@Override
			public void onCompleted(int status) {
				H.sendEmptyMessage(MSG_UPDATE_VIEW);
			}
		});
    }

    private void updateView() {

        News news = mNews;

        // mLaunchUrl comes from the base class; its position in the list is used directly as the
        // index of the story to show.
        mCurrentPosition = news.getItemPosition(mLaunchUrl);
        loadNewsItem(mCurrentPosition);
    }

    private void setupNavigationViews(int currentPosition) {
        // Previous is enabled unless the story is the first. Next is enabled unless it is the
        // last: with 10 items, position 9 disables next.
        mPreviousView.setEnabled(currentPosition > 0);
        mNextView.setEnabled(currentPosition < mNews.getModelsCount() - 1);
    }

    protected void onShowMenu() {

        if (!mIsMenuShowing) {
            mIsMenuShowing = true;
            mMenuView.startAnimation(mMenuEnterAnim);
            // Schedules the automatic hide; onHideMenu removes it if the menu goes away sooner.
            H.sendEmptyMessageDelayed(MSG_HIDE_MENU, MENU_DISPLAY_PERIOD);
        }
    }

    protected void onHideMenu() {
        if (mIsMenuShowing) {

            /*
             * Remove all messages on hide menu in case hide menu was called by
             * some other place then user key press.
             */
            H.removeMessages(MSG_HIDE_MENU);
            mMenuView.startAnimation(mMenuExitAnim);
            mIsMenuShowing = false;
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The menu key toggles the bar. Showing this way sets it visible at once, without the
        // enter animation or a hide timer.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (!mIsMenuShowing) {
                mIsMenuShowing = true;
                mMenuView.setVisibility(View.VISIBLE);
            } else {
                onHideMenu();
            }
        }
        // The key still goes to the base class, so other keys keep their normal handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Cancels the pending hide so the menu stays for a full period after this click; it is
        // scheduled again after the switch.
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
        H.sendEmptyMessageDelayed(MSG_HIDE_MENU, MENU_DISPLAY_PERIOD);
    }
    
    private void checkFavorites() {
    	if(isFavorites) {
    		removeFavorites();
    	} else {
    		addtoFavourites();
    	}
    }

    private void removeFavorites() {
    	// Removal is keyed by the story title; the icon and toast change only when a row was
    	// deleted.
    	int deletedRows = NDTVDatabaseHelper.getInstance(this.getApplicationContext()).removeFavouriteNewsItem(mCurrentItem.mTitle);
    	if(deletedRows > 0) {
    		setupFavoritesIcon(FAVORITES_DELETED);
    		Toast.makeText(getApplicationContext(), R.string.removed_favorites, Toast.LENGTH_SHORT).show();
    	}
    }
    
    private void addtoFavourites() {
    	// The toast appears only when the insert reports a positive result, but the icon below is
    	// set to selected either way.
    	if(NDTVDatabaseHelper.getInstance(this.getApplicationContext()).addFavouritNewsItem(mCurrentItem) > 0) {
    		Toast.makeText(getApplicationContext(), R.string.added_favourites, Toast.LENGTH_SHORT).show();
    	}
    	setupFavoritesIcon(FAVORITES_SELECTED);
    }

    private void setupFavoritesIcon(int forceset) {
    	if(forceset == FAVORITES_SELECTED) {
    		((ImageView) findViewById(R.id.menufavourites)).setImageResource(R.drawable.d_favorites_selected);
    		isFavorites = true;
    	} else if(forceset == FAVORITES_DELETED) {
    		((ImageView) findViewById(R.id.menufavourites)).setImageResource(R.drawable.d_favourites_icon);
    		isFavorites = false;
    	} else {
    		// Looks up membership by title, so it is used whenever a new story is loaded.
    		isFavorites = NDTVDatabaseHelper.getInstance(this.getApplicationContext()).isInFavorites(mCurrentItem.mTitle);
    		if(isFavorites) {
    			((ImageView) findViewById(R.id.menufavourites)).setImageResource(R.drawable.d_favorites_selected);
    		} else {
    			((ImageView) findViewById(R.id.menufavourites)).setImageResource(R.drawable.d_favourites_icon);
    		}
    	}
    }
    
    private void moveBack() {
        // Stops at the first story; a position of 0 is left unchanged.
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

    private void loadNewsItem(int position) {
        // A null model leaves the page, buttons and icon as they were while mCurrentItem becomes
        // null, which the share paths check for.
        mCurrentItem = (NewsItem) mNews.getDataModelAt(position);
        if (mCurrentItem != null) {
            loadNewUrl(mCurrentItem.mLink);
            setupNavigationViews(position);
            setupFavoritesIcon(FAVORITES_UPDATE);
        }
    }


    private void share() {
    	// Without a connection only the no-network dialog is shown.
    	if(!Utility.isInternetOn(getApplicationContext())) {
    		showNoNetworkForShareDialog();
    		return;
    	}
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        // The order of these entries must match the indexes in the switch below: 0 email, 1
        // Facebook, 2 Twitter.
        final CharSequence[] options = {
                getText(R.string.email), getText(R.string.facebook) ,getText(R.string.twitter)
        };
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
                }

            }
        });
        AlertDialog alert = dialogBuilder.create();
        alert.show();
    }
    
  
    private void postToFacebook() {
    	if(mCurrentItem != null) {
	    	FacebookShare fBShare = FacebookShare.get(getApplicationContext());
	    	HashMap<String, String> hashMap = new HashMap<String, String>();
	        hashMap.put("href", mCurrentItem.mWebLink);
	        hashMap.put("src", mCurrentItem.mStoryImageUrl);
	        // The description is passed through Utility.getDescription with 15 before it goes into
	        // the post.
	        String desc = Utility.getDescription(mCurrentItem.mDescription, 15);
	        hashMap.put("desc", desc);
	        hashMap.put("type", "image");
	        hashMap.put("title", mCurrentItem.mTitle);
	        fBShare.postToFacebook(this, hashMap);
    	}
    }

    public void sendEmail() {
    	if(mCurrentItem != null) {
	        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
	        emailIntent.setType(PLAIN_TEXT);
	        // A single empty recipient leaves the address for the user to fill in.
	        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "" });
	        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, mCurrentItem.mTitle);
	        // The body is the description, a blank line, the full-story label, the web link, a
	        // blank line and the share message.
	        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, 
	                "\n" + mCurrentItem.mDescription + "\n" + "\n" + getString(R.string.full_story) 
	                + "\n" + mCurrentItem.mWebLink + "\n" + "\n" + getString(R.string.email_share_msg));
	
	        // If no app can handle the chooser, the exception is only printed and nothing is shown
	        // to the user.
	        try {
	            startActivity(Intent.createChooser(emailIntent, getString(R.string.sending_mail)));
	        } catch (ActivityNotFoundException ex) {
	            ex.printStackTrace();
	
	        }
    	}
    }

    private void sendTweet() {
  	if(mCurrentItem == null) {
  		return;
  	}
  	if(tweet == null) {
  		tweet = new TwitterShare(this);
  	}
 	// H is passed so TwitterShare can post MSG_SHOW_TWEETMSG back, which showToast turns into a
 	// result toast.
 	tweet.prepareToRegister("Post", mCurrentItem.mTitle+"\n"+mCurrentItem.mWebLink, H);
	}
  
   
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// TWITTER_REQUESTCODE: result of the Twitter authentication started by sendTweet()
    	if(requestCode == TwitterShare.TWITTER_REQUESTCODE && resultCode == RESULT_OK && tweet != null && mCurrentItem != null) {
    		// Posts the same title-and-link text as sendTweet, built from the current story and
    		// the authentication result data.
    		tweet.tweetMessage(data, mCurrentItem.mTitle+"\n"+mCurrentItem.mWebLink);
    	
    	}
    	
    }
    
    @Override
    protected  void flingLeft() {
        // Next is taken only below the last index, so a fling on the last story does nothing.
        if (mCurrentPosition < mNews.getModelsCount() - 1) {
            moveNext();
        }

    }

    @Override
    protected  void flingRight() {
        // Previous is taken only away from the first story.
        if (mCurrentPosition != 0) {
            moveBack();
        }
    }

    @Override
    protected void loadNewUrl(String url) {
        super.loadNewUrl(url);
        if(mCurrentItem != null) {
	        // loadNewsItem sets mCurrentItem before this runs, so the page name is the popular
	        // type, " - ", and the new story's guid; each story also requests a fresh ad.
	        sendAnalyticsPageView(new StringBuilder(getString(R.string.type_popular)).append(" - ").append(mCurrentItem.mGuid).toString());
	        requestNewAd();
        }
    }
    
  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Repeats the landscape rule from onCreate on every rotation and restores the header in
    // portrait.
    if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
    	setHeaderVisibility(false);
    	updateFullscreenStatus(true);
    } else {
    	setHeaderVisibility(true);
    	updateFullscreenStatus(false);
    }
  }

	private void updateFullscreenStatus(boolean bIsFullscreen)
	{

		Window mWindow = getWindow();
		if (bIsFullscreen){

			// FULLSCREEN and FORCE_NOT_FULLSCREEN oppose each other, so each branch sets one and
			// clears the other.
			mWindow.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			mWindow.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		}else{

			mWindow.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			mWindow.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);            
		}
	}
}
