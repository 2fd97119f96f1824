/*
 * Shows a photo album full screen in a Gallery, with an overlay menu for previous, next and share
 * that hides itself after a delay, and counts photo selections to load and show interstitial ads.
 * onCreate reads the album extras from the intent and posts MSG_LOAD_PHOTOS; load asks
 * WebServerProxy for the photo list, and its completion callback posts MSG_UPDATE_VIEWS, which
 * fills PhotosAdapter. Menu state, timed hides, loading and tweet results all pass through the one
 * Handler, so a pending MSG_HIDE_MENU is removed before a new one is scheduled. Each photo reports
 * finished bitmap downloads to onCompleted, which redraws the adapter, and the adapter recycles
 * bitmaps two positions away from the one being drawn.
 */
package com.ralnodor.ndtv;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.inmobi.androidsdk.IMAdInterstitial;
import com.inmobi.androidsdk.IMAdInterstitialListener;
import com.inmobi.androidsdk.IMAdRequest;
import com.ralnodor.ndtv.model.Photo;
import com.ralnodor.ndtv.model.PhotoList;
import com.ralnodor.ndtv.net.WebServerProxy;
import com.ralnodor.ndtv.share.FacebookShare;
import com.ralnodor.ndtv.share.TwitterShare;
import com.ralnodor.ndtv.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements DownloadIndicator<Bitmap> so each loaded Photo can report a finished image to
 * onCompleted, and OnClickListener for the overlay menu buttons.
 */
public class PhotosDetailViewActivity extends BaseActivity implements WebServerProxy.DownloadIndicator<Bitmap>,View.OnClickListener{

    private PhotosAdapter mAdapter;
    
    private FrameLayout mManuLayout; 
    private Gallery mGallery;
    
    /**
     * Filled by WebServerProxy after load; read by updateViews once the completion message
     * arrives, and set to null in onDestroy.
     */
    private PhotoList mPhotos;
    private String mAlbumID;
    /**
     * Sent as the page size with the photo request, then replaced in updateViews by the number of
     * photos actually loaded, which the "Image n/N" label uses.
     */
    private String mTotalImages;
    private String mStoryImageUrl;
    private String mAlbumTitle;
    private String mAlbumUrl;
    
    private Animation mMenuEnterAnim;
    private Animation mMenuExitAnim;
    
    /**
     * Milliseconds the menu stays up after its enter animation ends or after a menu button is
     * clicked.
     */
    private static final int MENU_DISPLAY_PERIOD = 4000;
    
	public static final String ALBUM_PARAMETER = "&AlbumID=";
	public static final String TOTAL_IMAGES_PARAMETER = "&PageSize=";
	
    private static final int MSG_SHOW_MENU = 100;
    private static final int MSG_HIDE_MENU = 101;
    private static final int MSG_UPDATE_VIEWS = 103;
    private static final int MSG_LOAD_PHOTOS = 102;
    
    /**
     * Set true when the enter animation ends or the menu key shows the menu, and false when the
     * exit animation ends.
     */
    private boolean mIsMenuShowing = false;
    
    private int mTouchDownX;
    private int mTouchDownY;
    
	private TwitterShare tweet;
    
    private int mCurrentOrientation;
    
    /**
     * Set by an ACTION_MOVE of more than 50 pixels on either axis, so the following ACTION_UP does
     * not open the menu; cleared on every ACTION_UP.
     */
    private boolean mScrolling = false;
    
    private ImageView mPreviousView;
    private ImageView mNextView;

    private IMAdInterstitial mIMAdInterstitial;

	/**
	 * True only until the first gallery selection, so setForceAdsVisibility receives true once and
	 * false afterwards.
	 */
	private boolean showAds= true;
	/**
	 * Position in the ad cycle; -1 means the next selection requests a new interstitial.
	 */
	private int imageCount=-1;
	private static final int DEFAULT_INTERSTITIAL_COUNT = 5;
	/**
	 * Selections per ad cycle, taken from WebServerProxy; -1 falls back to
	 * DEFAULT_INTERSTITIAL_COUNT.
	 */
	private int interstitialCount =-1;
	/**
	 * Last selected gallery position; onCompleted checks downloads against the photo at this
	 * position.
	 */
	private int imagePosition =0;

    /** {@inheritDoc} */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removed again in updateViews, after the photo list has arrived.
        showLoadingDialog();
        
        initViews();
        findViewById(R.id.menu_comments).setVisibility(View.GONE);
        
        initInterstitialAds();
        
        Intent intent = getIntent();
        if (intent != null) {
            mAlbumID = intent.getStringExtra("AlbumId");
            mTotalImages = intent.getStringExtra("TotalImages");
            mAlbumTitle = intent.getStringExtra("AlbumTitle");
            mAlbumUrl = intent.getStringExtra("AlbumUrl");
            mStoryImageUrl = intent.getStringExtra("AlbumStoryImageUrl");
        } else {
            finish();
        }
        postGAforBannerAds(mAlbumID);
        // Posting the load instead of calling it makes it run after onCreate has returned.
        mHandler.sendEmptyMessage(MSG_LOAD_PHOTOS);
        sendAnalyticsPageView(getString(R.string.type_photos) + " - " + WebServerProxy.get().getCurrentPhotoCategory() + " - " + mAlbumID);
    }
    
    /**
     * Runs on the thread that created the activity, so download callbacks and timers that post
     * here can touch views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHOW_MENU:
                    onShowMenu();
                    break;
                    
                case MSG_HIDE_MENU:
                    onHideMenu();
                    break;
                    
                case MSG_LOAD_PHOTOS:
                    load();
                    break;
                    
                case MSG_UPDATE_VIEWS:
                    updateViews();
                    break;

			// Tweet status reported by TwitterShare
			case TwitterShare.MSG_SHOW_TWEETMSG:
				// TwitterShare puts its status in arg1 and an error code in arg2.
				showToast(msg.arg1, msg.arg2);
				break;

            }
        }

    };
   

/**
 * Picks one of three toasts: sent on success, overloaded for ARG_OVERLOAD, otherwise failed.
 */
private void showToast(int status, int error) {
	
	if (status == TwitterShare.ARG_SUCCESS) {
		Toast.makeText(getApplicationContext(), R.string.tweet_sent, Toast.LENGTH_SHORT).show();
	} else {
		// Twitter is overloaded
		if(error == TwitterShare.ARG_OVERLOAD){
			Toast.makeText(getApplicationContext(), R.string.tweet_overloaded, Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(getApplicationContext(), R.string.tweet_failed, Toast.LENGTH_SHORT).show();
		}
		
	}

}


private void initInterstitialAds() {
	interstitialCount = WebServerProxy.get().getInterstitialCount();
	
	if(interstitialCount ==-1)
			interstitialCount = DEFAULT_INTERSTITIAL_COUNT;
	
    // Created up front so the first cycle can load into it; the listener drops it once shown and
    // onGetInAd builds a new one.
    mIMAdInterstitial = new IMAdInterstitial(PhotosDetailViewActivity.this, getString(R.string.inmobi_site_id));
    mIMAdInterstitial.setImAdInterstitialListener(mIMAdInListener);
}


private final IMAdInterstitialListener mIMAdInListener = new IMAdInterstitialListener() {
    @Override
    public void onShowAdScreen(IMAdInterstitial adInterstitial) {
        Utility.Log.i("INMOBI","InMobiAdActivity-> onShowAdScreen, adInterstitial: " + adInterstitial);
        // Dropping the reference after the ad appears makes onShowInAd do nothing until onGetInAd
        // has created and loaded a fresh interstitial.
        mIMAdInterstitial = null;
    }

    @Override
    public void onDismissAdScreen(IMAdInterstitial adInterstitial) {
        Utility.Log.i("INMOBI","InMobiAdActivity-> onDismissAdScreen, adInterstitial: " + adInterstitial);
    }

    @Override
    public void onAdRequestFailed(IMAdInterstitial adInterstitial, IMAdRequest.ErrorCode errorCode) {
        Utility.Log.i("INMOBI","InMobiAdActivity-> onAdRequestFailed, adInterstitial: " + adInterstitial + " ,errorCode: " + errorCode);
    }

    @Override
    public void onAdRequestLoaded(IMAdInterstitial adInterstitial) {
        Utility.Log.i("INMOBI","InMobiAdActivity-> onAdRequestLoaded, adInterstitial: " + adInterstitial);
    }
};



/**
 * Requests a new interstitial, creating the object first when the previous one was dropped after
 * being shown.
 */
public void onGetInAd() {
    // Generate an Interstitial Ad Request object
    
    if (mIMAdInterstitial == null) 
    {
    	mIMAdInterstitial = new IMAdInterstitial(this, getString(R.string.inmobi_site_id));
        mIMAdInterstitial.setImAdInterstitialListener(mIMAdInListener);
    }
    IMAdRequest imAdRequest = new IMAdRequest();
    mIMAdInterstitial.loadNewAd(imAdRequest);
}


/**
 * Display Interstitial Ad
 */
public void onShowInAd() {

    if (mIMAdInterstitial != null) {
        // An ad that is not READY yet is not shown; imageCount has already been reset, so the next
        // cycle requests a new one.
        if (mIMAdInterstitial.getState() == IMAdInterstitial.State.READY) {
            mIMAdInterstitial.show();        
    		sendAnalyticsPageView(getString(R.string.type_photos) + " - " + WebServerProxy.get().getCurrentPhotoCategory() + " - " + mAlbumID + " - "+"advert"+" - "+"Interstitial");
        }
    }
}

/**
 * With interstitialCount 5, the 1st selection moves imageCount to 0 and loads an ad, the 2nd to
 * 4th move it to 1..3, and the 5th reaches 4 (>= 4), resets it to -1 and shows the ad, so the
 * cycle repeats every five selections.
 */
private void showInterstitialAd() {
	{
		imageCount +=1;
		if(imageCount ==0){
			onGetInAd();
		}else if(imageCount >=(interstitialCount-1)){
			imageCount =-1;
			onShowInAd();
		}
	}
}

    private void initViews() {
        setBodyView(R.layout.photo_galley_layout);
        
        setRefreshVisibility(View.GONE);
        setCategoryVisibility(View.GONE);
        setDrawerVisibility(View.GONE);
        
        mManuLayout = (FrameLayout) findViewById(R.id.gallery_menu_layout);
        mGallery = (Gallery) findViewById(R.id.photo_image_gallery);
        
        // Initializations
        mMenuEnterAnim = AnimationUtils.loadAnimation(this, R.anim.menu_bar_enter);
        // Both animations share mListener, which tells them apart by identity when they end.
        mMenuEnterAnim.setAnimationListener(mListener);
        mMenuExitAnim = AnimationUtils.loadAnimation(this, R.anim.menu_bar_exit);
        mMenuExitAnim.setAnimationListener(mListener);
        
        
        onIntializeGallery(mGallery);
        
        // Returning false leaves the event to the Gallery, so swiping still works while
        // handleWebViewTouch decides whether the touch was a tap.
        mGallery.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                handleWebViewTouch(event);
                return false;
            }
        });
    
        onInitializeMenu(mManuLayout);
        mPreviousView = (ImageView)mManuLayout.findViewById(R.id.menu1);
        mPreviousView.setOnClickListener(this);
        mNextView = (ImageView)mManuLayout.findViewById(R.id.menu2);
        mNextView.setOnClickListener(this);
        findViewById(R.id.menushare).setOnClickListener(this);
        findViewById(R.id.menufavourites).setVisibility(View.GONE);
        
        
        
        // Set back and next buttons states
        mGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                    int position, long id) {
                // Runs on every selection change, including those made by moveBack and moveNext,
                // so the buttons follow the current position.
                setupNavigationButtonsVisibility(position);
                
                
                setForceAdsVisibility(showAds);
                
                showAds=false;
                
                imagePosition = position;
                Utility.Log.d("INMOBI", "pos:" + position+" imageCount:" + imageCount);
                showInterstitialAd();
				
					// Before the list is loaded there is no photo to name, so the analytics page
					// view is skipped.
					if(mPhotos != null){
                    sendAnalyticsPageView(getString(R.string.type_photos) + " - " + WebServerProxy.get().getCurrentPhotoCategory() + " - " + mAlbumID + " - " + ((Photo) mPhotos.getDataModelAt(position)).mContentId);
                    }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Starts empty; updateViews adds the loaded photos in one batch.
        mAdapter = new PhotosAdapter(this, new ArrayList<Photo>());
        mGallery.setAdapter(mAdapter);
    }
    
    /**
     * On each ACTION_DOWN, requests the menu when it is hidden and hides it when it is showing.
     */
    protected void onIntializeGallery(Gallery gallery) {
        gallery.setClickable(true);
        gallery.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent e) {
                if (!mIsMenuShowing && e.getAction() == MotionEvent.ACTION_DOWN) {
                    mHandler.sendEmptyMessage(MSG_SHOW_MENU);
                } else if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    mHandler.sendEmptyMessage(MSG_HIDE_MENU);
                }
                return false;
            }
        });
    }
    
    /**
     * Records where a touch starts and decides on release whether it was a tap or a scroll.
     * Example: down at (100,200) and a move to (170,205) gives dx 70 > 50, so mScrolling is set
     * and the release shows no menu.
     */
    private void handleWebViewTouch(MotionEvent event) {
        int curX = (int) event.getX();
        int curY = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN :
                mTouchDownX = curX;
                mTouchDownY = curY;
                break;
            case MotionEvent.ACTION_UP :
                // Toggle the menu on a tap; a scroll does not show it
                if (!mIsMenuShowing && !mScrolling) {
                    mHandler.sendEmptyMessage(MSG_SHOW_MENU);
                } else if (mIsMenuShowing) {
                    mHandler.sendEmptyMessage(MSG_HIDE_MENU);
                }
                mScrolling = false;
                mTouchDownX = 0;
                mTouchDownY = 0;
                break;
            case MotionEvent.ACTION_MOVE :
                if (Math.abs(mTouchDownX - curX) > 50 || Math.abs(mTouchDownY - curY) > 50) {
                    // Only scroll if the travel distance is sufficiently large
                    mScrolling = true;
                }
                break;
        }
    }


    protected void onInitializeMenu(ViewGroup menuView) {
        // Initializing Main Menu View
        getLayoutInflater().inflate(R.layout.webview_menu_layout, menuView, true);
    }

    protected void onShowMenu() {
        // mIsMenuShowing changes only when the animation ends, in mListener.
        if (!mIsMenuShowing) {
            mManuLayout.startAnimation(mMenuEnterAnim);
        }
    }

    protected void onHideMenu() {
        if (mIsMenuShowing) {
            // Removes the timed hide so it does not fire again after this explicit hide.
            mHandler.removeMessages(MSG_HIDE_MENU);
            mManuLayout.startAnimation(mMenuExitAnim);
        }
    }

    
   
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false suppresses the options menu; the menu key opens the overlay through
        // onKeyDown instead.
        return false;
    }
 
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (!mIsMenuShowing) {
                // The menu key shows the overlay at once, without the enter animation, and so
                // without a timed hide.
                mIsMenuShowing = true;
                mManuLayout.setVisibility(View.VISIBLE);
            } else {
                mHandler.sendEmptyMessage(MSG_HIDE_MENU);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    
  
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Make Header visible/invisible on orientation change
        if (newConfig.orientation != mCurrentOrientation) {
            mCurrentOrientation = newConfig.orientation;
            // Landscape hides the header and goes full screen; any other orientation restores
            // both.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setHeaderVisibility(false);
                updateFullscreenStatus(true);
            } else {
                setHeaderVisibility(true);
                updateFullscreenStatus(false);
            }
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
            if (animation == mMenuEnterAnim) {
                mManuLayout.setVisibility(View.VISIBLE);
                mIsMenuShowing = true;
                // Schedules the automatic hide MENU_DISPLAY_PERIOD after the menu becomes visible.
                mHandler.sendEmptyMessageDelayed(MSG_HIDE_MENU, MENU_DISPLAY_PERIOD);
            } else {
                mIsMenuShowing = false;
                mManuLayout.setVisibility(View.GONE);
            }
        }
    };

	@Override
	public void onClick(View view) {
		// Cancelling and rescheduling the hide around the click restarts the 4000 ms timer on each
		// button press.
		mHandler.removeMessages(MSG_HIDE_MENU);
		switch(view.getId()){
			case R.id.menu1:{
				moveBack();
				break;
			}
			case R.id.menushare:{
				share();
				break;
			}
			case R.id.menu2:{
				moveNext();
				break;
			}
		}
		mHandler.sendEmptyMessageDelayed(MSG_HIDE_MENU, MENU_DISPLAY_PERIOD);
	}
	
	private void moveBack(){
		int position = mGallery.getSelectedItemPosition();
		// Does nothing at the first photo; the selection change then reaches onItemSelected.
		if(position >0 ) {
			mGallery.setSelection(position - 1,true);
		}
	}
	
	private void moveNext(){
		int position = mGallery.getSelectedItemPosition();
		// With 10 photos, moves forward only while the position is below 9.
		if(position < mAdapter.getCount() - 1) {
			mGallery.setSelection(position + 1,true);
		}
	}
	
	private void setupNavigationButtonsVisibility(int position) {
		// With a single photo both buttons are disabled.
		mPreviousView.setEnabled(position > 0);
		mNextView.setEnabled(position < mAdapter.getCount() - 1);
	}
	
	   private void share() {
	    	if (!Utility.isInternetOn(getApplicationContext())) {
	    		
	    		showNoNetworkForShareDialog();
			} else {
		        AlertDialog.Builder builder = new AlertDialog.Builder(this);
		        // The item order matches the indices 0, 1 and 2 in the switch below.
		        final CharSequence[] items = {getText(R.string.email),getText(R.string.facebook),getText(R.string.twitter)};
	
		        builder.setTitle(getText(R.string.share));
		        builder.setItems(items, new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int item) {
		            	 
		            	switch(item){
		            		case 0:{
		            			sendEmail();
		            			break;
		            		}
		            		case 1:{
		            			postToFacebook();
		            			break;
		            		}
		            		case 2:{
		            			sendTweet();
		            			break;
		            		}
		            	}
		            }
		        });
		        AlertDialog alert = builder.create();
		        alert.show();
		    }
			
	    }
	   
	   private void postToFacebook() {
			// Needs the album extras; the map keys are the fields FacebookShare.postToFacebook
			// reads.
			if (mAlbumID != null) {
				FacebookShare fBShare = FacebookShare.get(getApplicationContext());
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("href", mAlbumUrl);
				map.put("src", mStoryImageUrl);
				map.put("desc", mAlbumTitle);
				map.put("type", "image");
				map.put("title", mAlbumTitle);
				fBShare.postToFacebook(this,map);
			}
		}

		

	    public void sendEmail() {
	    	if (mAlbumID != null){
			    Intent emailIntent = new Intent(Intent.ACTION_SEND);
			    emailIntent.setType("plain/text");
			    // An empty recipient leaves the address for the user to fill in the mail app.
			    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {""});
			    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, mAlbumTitle);
			    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT,  "\n" + mAlbumTitle + "\n\n"+getString(R.string.find_images) + "\n" +mAlbumUrl+"\n\n" +getString(R.string.email_share_msg));
	            try {
					// The chooser lets the user pick a mail app; if no activity can handle it, the
					// exception is printed and nothing is sent.
					startActivity(Intent.createChooser(emailIntent, getString(R.string.sending_mail)));
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
	    	}
	    }
	    
	    
	    private void sendTweet() {
	    	// Created once and reused. mHandler is passed so the result arrives as MSG_SHOW_TWEETMSG.
	    	if (tweet == null)
	    		tweet = new TwitterShare(this);
	    	
	    	// mHandler is passed so the result comes back as MSG_SHOW_TWEETMSG and is shown by
	    	// showToast.
	    	tweet.prepareToRegister("Post", mAlbumTitle +"\n"+mAlbumUrl,mHandler);
		}
	    
	    @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

	    	// Result of the Twitter login started by TwitterShare
	    	if (requestCode == TwitterShare.TWITTER_REQUESTCODE && resultCode == RESULT_OK && tweet != null) {
	    		tweet.tweetMessage(data, mAlbumTitle + "\n"+ mAlbumUrl);
	    				
	    	}
	    }
		
	    private void load() {
	        // The callback only posts MSG_UPDATE_VIEWS, so the adapter is filled on the handler's
	        // thread and not inside the proxy's callback.
	        mPhotos = WebServerProxy.get().getPhotoList(mAlbumID, mTotalImages, new WebServerProxy.DownloadStatusListener() {
                
                @Override
                public void onCompleted(int status) {
                    mHandler.sendEmptyMessage(MSG_UPDATE_VIEWS);
                }
            });
        }
    
    private void updateViews()
    { 
        PhotoList list = mPhotos;
        PhotosAdapter adapter = mAdapter;
        if (adapter != null && list != null) 
        {
            // Turning off notify-on-change makes the loop below add every photo with one
            // notifyDataSetChanged at the end instead of one per add.
            adapter.setNotifyOnChange(false);
            int count = list.getModelsCount();
            // The label then shows the real total, e.g. "Image 3/12" for a list of 12 photos.
            mTotalImages = "" + count;
            for (int i = 0; i < count; i++)
            {
                Photo photo = (Photo) list.getDataModelAt(i);
                adapter.add(photo);
                // Each photo reports its bitmap download to onCompleted.
                photo.setStoryImageDownloadListener(this);
            }
            adapter.notifyDataSetChanged();
            // The gallery starts at position 0, so previous is disabled and next depends on the
            // count.
            setupNavigationButtonsVisibility(0);
        }
        
        removeLoadingDailog();
        
        // A null or empty list is handled like a network failure.
        if(list == null || list.getModelsCount() == 0)
        {
           mShouldFinishOnNoNetwork = true;
           showNoNetworkDialog();
           
        }
    }
    	
    
    @Override
    public void onCompleted(String url, Bitmap item) {
        // Redraws only when the finished URL belongs to the photo at imagePosition, or when that
        // photo has no URL.
        if (mAdapter != null) {
            String imageUrl = mAdapter.getItem(imagePosition).mImageUrl;
            if (url.equals(imageUrl) || imageUrl == null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Builds each gallery cell, showing the bitmap, a spinner or the placeholder depending on the
     * photo's download state.
     */
    public class PhotosAdapter extends ArrayAdapter<Photo> {

        LayoutInflater mInflater = getLayoutInflater();
        Drawable mPlaceholder;
        
        public PhotosAdapter(Context context, ArrayList<Photo> items){
            // Resource id 0 is passed because getView inflates its own cell layout.
            super(context, 0, items);
            
            mPlaceholder = context.getResources().getDrawable(R.drawable.default_placeholder_fullscreen);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null)
            {
                view = mInflater.inflate(R.layout.photo_gallery_cell, null);
            }
            // An OutOfMemoryError while filling the cell is swallowed, and the view is returned as
            // far as it was filled.
            try {
                Photo photoCategory = getItem(position);
                
                // Drawing position 5 frees the bitmaps at 3 and 7, keeping at most five decoded
                // images around the visible one.
                recycleUnused(position);
                
                if (photoCategory != null)
                {
                    ImageView photoImage = (ImageView)view.findViewById(R.id.photo_imageview);
                    TextView photDescription = (TextView)view.findViewById(R.id.photo_description_textview);
                    TextView photCount = (TextView)view.findViewById(R.id.photo_count_textview);
                    ProgressBar imageLoader = (ProgressBar)view.findViewById(R.id.image_loading_progressbar);
                    // A photo still downloading shows the spinner over the placeholder; otherwise
                    // its bitmap is shown, or the placeholder with no spinner.
                    if (!photoCategory.isDownloadingStoryImage()) 
                    {
                        Bitmap image = photoCategory.getStoryImage();
                        if (image != null) 
                        {
                            imageLoader.setVisibility(View.GONE);
                            photoImage.setImageBitmap(image);
                        }
                        else 
                        { 
                        	if(photoCategory.isDownloadingStoryImage())
            				{
            					imageLoader.setVisibility(View.VISIBLE);
            				}
                        	else
                        	{
                        		imageLoader.setVisibility(View.GONE);
	                            photoImage.setImageDrawable(mPlaceholder);
                        	}
                        }   
                    }
                    else
                    {
                        imageLoader.setVisibility(View.VISIBLE);
                        photoImage.setImageDrawable(mPlaceholder);
                    }
                    photDescription.setText(photoCategory.mDescription);
                    // Position is zero-based, so the first photo of 12 reads "Image 1/12".
                    photCount.setText("\nImage "+ (position+1)  + "/" + mTotalImages);
                }
            } 
            
            catch (OutOfMemoryError e) {
            }
            
            return view;
        }


		// Frees the bitmaps two positions away from the shown one
		private void recycleUnused(int position) {
			Utility.Log.d("PHOTO", "recycleUnused pos:" + position);
			
			try
			{
	            // Positions 0 and 1 have nothing two to the left; photos still downloading keep
	            // their bitmap.
	            Photo photo = position >= 2 ? getItem(position - 2) : null;
	            if (photo != null && photo.mImageBitmap != null && !photo.isDownloadingStoryImage()) 
	            {
	            	Utility.Log.d("PHOTO", "recycle pos:" + (position - 2));
	            	photo.mImageBitmap.recycle();
	            	photo.mImageBitmap = null;
	            	// The freed photo gets loadCache set to true along with its bitmap cleared.
	            	photo.loadCache = true;
	            } 
	            
	            // Near the end of the list getItem throws IndexOutOfBoundsException, which the
	            // catch below absorbs, so the last two positions skip this step.
	            photo = getItem(position + 2);
	            if (photo != null && photo.mImageBitmap != null && !photo.isDownloadingStoryImage()) 
	            {
	            	Utility.Log.d("PHOTO", "recycle pos:" + (position + 2));
	            	photo.mImageBitmap.recycle();
	            	photo.mImageBitmap = null;
	            	photo.loadCache = true;
	            }
			}
			catch(ArrayIndexOutOfBoundsException e){
				e.printStackTrace();
			}
			catch(IndexOutOfBoundsException e){
				e.printStackTrace();
			}
        	
		}

		@Override
        public void clear() {
            super.clear();
        }

		/**
		 * Recycles every photo's story bitmap, from the last item to the first; called from
		 * onDestroy.
		 */
		public void cleanUp() { 
		  for (int i = getCount() - 1; i >= 0; i--) 
		  { 
		    Bitmap b = getItem(i).getStoryImage();
		    if (b != null) 
		    {
		      b.recycle();
		    }

		  } 
		}
        
        
        public float getScale(boolean focused, int offset)
        {
            // Halves with each step from the centre: offset 0 gives 1.0, 1 gives 0.5, 2 gives
            // 0.25; focused is not used.
            return Math.max(0, 1.0f / (float)Math.pow(2, Math.abs(offset)));    
        }
    };
    
    @Override
    protected void onDestroy() {
    	
    	if (mAdapter != null) {
    		// Bitmaps are recycled before the adapter and list references are dropped.
    		mAdapter.cleanUp();
    		mAdapter = null;		
		}
    	
    	mPhotos = null;
    	mGallery = null;
        super.onDestroy();
    }
    
    /**
     * Update Activity Fullscreen status; It make Activity full screen or normal
     * mode.
     */
    private void updateFullscreenStatus(boolean bEnterFullScreen) {
        Window win = getWindow();
        // Each mode sets one flag and clears the opposite one, so the window never holds both at
        // once.
        if (bEnterFullScreen) {
            win.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            win.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        } else {
            win.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            win.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
   
}
