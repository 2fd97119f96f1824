/*
 * Lists videos of the current category, with a category header and a share button on each row.
 * onCreate configures the server and then the video server; only when both report status 0 does
 * loadViews queue MSG_REFRESH and LOAD_CATEGORIES on H, and otherwise a no-network dialog appears.
 * MSG_REFRESH downloads the videos, and the download callback posts MSG_UPDATE_VIEW, which refills
 * the adapter and clears mLoading. Choosing a category stores it on the server and reloads, and
 * sharing keeps the tapped row's item in shareItem for the email, Facebook and Twitter paths.
 */
package com.ralnodor.ndtv;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ralnodor.ndtv.model.DataModel;
import com.ralnodor.ndtv.model.Videos;
import com.ralnodor.ndtv.model.VideosItem;
import com.ralnodor.ndtv.net.WebServerProxy;
import com.ralnodor.ndtv.share.FacebookShare;
import com.ralnodor.ndtv.share.TwitterShare;
import com.ralnodor.ndtv.utils.Utility;

import java.util.ArrayList;
import java.util.HashMap;

public class VideosActivity extends BaseListActivity implements WebServerProxy.DownloadIndicator<Bitmap>{
	
	/**
	 * Message codes for H; LOAD_CATEGORIES is protected while the other two are private.
	 */
	private static final int MSG_REFRESH = 101;		
	private static final int MSG_UPDATE_VIEW = 102;
	protected static final int LOAD_CATEGORIES = 103;
	private WebServerProxy mServer;
	Videos mVideos;
	private TwitterShare tweet;
	private static final String PLAIN_TEXT = "plain/text";
	/**
	 * The row whose share button was pressed last; set in share and read by every share path,
	 * including onActivityResult after Twitter returns.
	 */
	private VideosItem shareItem = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mServer = WebServerProxy.get();
		showLoadingDialog();
		setCategoryVisibility(View.GONE);
		addHeaderText(getString(R.string.videos));
		/*
		 * Configure the server, then the video server, before loading the videos.
		 */
		mServer.configureServer(new WebServerProxy.DownloadStatusListener() {
			@Override
			public void onCompleted(final int status) {
				// Only status 0 moves on to the video server, and only a second 0 loads the list;
				// any other status shows the no-network dialog.
				if (status == 0) {
					mServer.configureVideoServer(new WebServerProxy.DownloadStatusListener() {
						@Override
						public void onCompleted(int status) {
							if (status == 0) {
								Log.d("TEST", " Videos Downloading success.");
								loadViews(true);
							} else { // Show No Network dialog.
								showNoNetworkDialog();
							}
						}
					});		
				}else { // Show No Network dialog.
					showNoNetworkDialog();
				}
			}
		});
		// This page view is sent straight away with whatever category is current, before either
		// configuration step has finished.
		sendAnalyticsPageView(getString(R.string.type_videos)+" - "+mServer.getCurrentVideoCategory());
	}
	
	@Override
	protected void onPostResume() {
		super.onPostResume();
		if(!mLoading && mVideosLoaded)
			;
	}
	
	@Override
	protected void onReload() {
		// Calls load directly instead of loadViews, so categories are not rebuilt, and sets
		// mLoading itself; MSG_UPDATE_VIEW clears it later.
		showLoadingDialog();
		mLoading = true;
		load(true);
		setCategoryVisibility(View.VISIBLE);
		sendAnalyticsPageView(getString(R.string.type_videos)+" - "+WebServerProxy.get().getCurrentVideoCategory());
	}
	
	private void showToast(int status, int error) {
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
	 * MSG_SHOW_TWEETMSG carries a tweet result for showToast.
	 */
	Handler H = new Handler() { 
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case MSG_REFRESH:
				load(true);
				break;
			case MSG_UPDATE_VIEW:
				updateView();
				mLoading = false;
				break;
			case LOAD_CATEGORIES:
				loadCategories();
				break;
			case TwitterShare.MSG_SHOW_TWEETMSG:
				showToast(msg.arg1, msg.arg2);
				break;
			}
		};
	};
	
	
	@Override
	protected void initializeBaseAdapter() {
		// The adapter starts empty; updateView fills it once the videos are downloaded.
		mBaseAdapter = new VideoListAdapter(this, new ArrayList<DataModel>());
		mListView.setAdapter(mBaseAdapter);
	}
	
	private void load(boolean forceRefresh) {
		mVideos = mServer.getVideos(true, new WebServerProxy.DownloadStatusListener() {
			@Override
			public void onCompleted(int status) {
				// Posting to H makes updateView run on H's thread.
				H.sendEmptyMessage(MSG_UPDATE_VIEW);
			}
		});
		
	}
	
	/**
	 * Clears the adapter and adds each model in order, registering this activity as the image
	 * listener so onCompleted can redraw rows as thumbnails arrive. An empty result still removes
	 * the loading dialog but then shows the no-network dialog.
	 */
	private void updateView() {
		BaseListAdapter adapter = mBaseAdapter;
		adapter.clear();
		Videos videos = mVideos;
		int nVideos = videos.getModelsCount();
		
		for(int i=0;i<nVideos;i++){
			DataModel model = videos.getDataModelAt(i);
			adapter.add(model);
			model.setStoryImageDownloadListener(this);
		}
		adapter.notifyDataSetChanged();
		mVideosLoaded = true;
		
		removeLoadingDailog();
		scrollFromStart();
		/*
		 * Show No Network/nothing to show dialog. 
		 */
		if(nVideos == 0){
			showNoNetworkDialog();
		}
	}
	
	private boolean mLoading = false;
	private boolean mVideosLoaded = false;
	
	@Override
	public void launchVideos() {
		
	}
	/**
	 * mLoading stops a second load while one is in flight; the two messages are queued in order,
	 * so the video download starts before the categories are listed.
	 */
	private void loadViews(boolean forceRefresh) {
		if(!mLoading) {
			mLoading = true;
			mVideosLoaded = false;
			//Reload existing category
			H.sendMessage(H.obtainMessage(MSG_REFRESH, !forceRefresh ? 0 : 1, 0));
			//Load Latest Categories available in Web Server
			H.sendMessage(H.obtainMessage(LOAD_CATEGORIES));
		}
	}
	/**
	 * Display Categories in header view.
	 */
	private void loadCategories() {
		// selected ends up as the entry equal to the current video category, or null if none
		// matches.
		ArrayList<String> categories = mServer.getCategories(102);
		String selected = null;
		for(String category:categories){
			if(category.equals(mServer.getCurrentVideoCategory()))
				selected = category;
		}
		addCategory(categories, selected);
		setCategoryVisibility(View.VISIBLE);
		findViewById(R.id.left_indicator).setVisibility(View.INVISIBLE);
		findViewById(R.id.right_indicator).setVisibility(View.VISIBLE);
	}
	@Override
	protected void loadCategory(String category) {
		// The new category is stored on the server first, so the reload downloads videos for it.
		mServer.setCurrentVideoCategory(category);
		onReload();
	}

	@Override
	public void onCompleted(String url, Bitmap item) {
		// Any finished thumbnail redraws the whole list.
		mBaseAdapter.notifyDataSetChanged();
	}
	class VideoListAdapter extends BaseListAdapter{
		
		public VideoListAdapter(Context context, ArrayList<DataModel> items) {
			super(context, items);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View view = convertView;
			// A recycled convertView is reused, and only a null one is inflated.
			if (convertView == null) {
				view = mLayoutInflater.inflate(
						R.layout.video_list_item_layout, null);
			}
			itemView.onInitializeView(view,position);
			itemView.onSetItemData(getItem(position),position);
			View share =  view.findViewById(R.id.btn_share);
			share.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// mVideos and the adapter hold the same models in the same order, since
					// updateView copies them one by one, so position picks the same item in both.
					share(mVideos.getDataModelAt(position));
				}
			});
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mBaseAdapter.getItem(position).onClicked(VideosActivity.this, position);
				}
			});
			return view;
		}
		
		@Override
		public void clear() {
			super.clear();
		}
		
	}
	
	private void share(DataModel dataModelAt) {
		if(!Utility.isInternetOn(getApplicationContext())) {
			showNoNetworkForShareDialog();
			return;
		}
		// The model is cast to VideosItem so the share paths can read mTitle, mLink and
		// mStoryImageUrl.
		shareItem = (VideosItem) dataModelAt;
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
		CharSequence[] options = {getText(R.string.email), getText(R.string.facebook), getText(R.string.twitter)};
	    dialogBuilder.setTitle(getText(R.string.share));
	    
	    dialogBuilder.setItems(options, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, final int item) {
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
    	if(shareItem != null) {
			FacebookShare fBShare = FacebookShare.get(getApplicationContext());
			HashMap<String , String> hashMap = new HashMap<String, String>();
			hashMap.put("href",  shareItem.mLink);
			hashMap.put("src", shareItem.mStoryImageUrl);
			// Unlike the news detail view, the Facebook description comes from the video title,
			// shortened by Utility.getDescription with 15.
			String desc = Utility.getDescription(shareItem.mTitle, 15);
			hashMap.put("desc", desc);
			hashMap.put("type", "image");
			hashMap.put("title", shareItem.mTitle);
			fBShare.postToFacebook(this, hashMap);
    	}
    }
    /**
	 * Sending email for share.
	 */
	public void sendEmail() {
		if(shareItem != null) {
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.setType(PLAIN_TEXT);
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[]{""});
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareItem.mTitle);
			// The body is the title, then the find-video label and link, then the closing share
			// message, separated by blank lines.
			emailIntent.putExtra(Intent.EXTRA_TEXT,"\n"+shareItem.mTitle+"\n\n"+getString(R.string.find_video) +"\n"+ shareItem.mLink+"\n\n"+getString(R.string.email_share_msg));
			try {
				startActivity(Intent.createChooser(emailIntent,getString(R.string.sending_mail)));
			} catch (ActivityNotFoundException ex) {
				ex.printStackTrace();
			}
		}
	}
	
	private void sendTweet() {
		if (shareItem == null) {
			return;
		}
		if (tweet == null) {
			tweet = new TwitterShare(this);
		}
		// H is passed along, and it turns MSG_SHOW_TWEETMSG into the tweet result toasts.
		tweet.prepareToRegister("Post",shareItem.mTitle+"\n"+shareItem.mLink, H); //calling TwitterShare to register.
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		//Tweet on twitter for the Twitter request code.
		if (requestCode == TwitterShare.TWITTER_REQUESTCODE && resultCode == RESULT_OK && tweet != null && shareItem != null) {
			tweet.tweetMessage(data,shareItem.mTitle+"\n"+shareItem.mLink);//calling TwitterShare to activate twitter.
		}
	}
}
