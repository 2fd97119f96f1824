/*
 * Lists photo galleries from WebServerProxy and lets the user switch category. onCreate chains two
 * async steps, configureServer then configurePhotoServer, shows the no-network dialog if either
 * reports a nonzero status, and otherwise calls loadViews. loadViews queues a forced photo load
 * and a category load on handler H. The load's completion posts MSG_UPDATE_VIEW, where updateViews
 * refills the adapter and mLoading is cleared, so no second load starts while one is pending. Each
 * photo model reports finished image downloads to onCompleted, which redraws the list.
 */
package com.ralnodor.ndtv;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ralnodor.ndtv.model.DataModel;
import com.ralnodor.ndtv.model.Photos;
import com.ralnodor.ndtv.net.WebServerProxy;

import java.util.ArrayList;

public class PhotosActivity extends BaseListActivity implements WebServerProxy.DownloadIndicator<Bitmap> {

	/**
	 * Message codes for H, counted up from 100.
	 */
	private static final int BASE_INDEX = 100;
	
	private static final int MSG_REFRESH = BASE_INDEX + 1;
	
	private static final int MSG_UPDATE_VIEW = BASE_INDEX + 2;
	
	private static final int LOAD_CATEGORIES = BASE_INDEX + 3;
	
	private WebServerProxy mServer;
	
	private Photos mPhotos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		mServer = WebServerProxy.get();
		/*
		 * Show the loading dialog, if config download fails it
		 * has to display no network dialog and finish.
		 */
		showLoadingDialog();
		setCategoryVisibility(View.GONE);
		addHeaderText(getString(R.string.photos));
		mServer.configureServer(new WebServerProxy.DownloadStatusListener() {
			
			@Override
			public void onCompleted(int status) {
				if (status == 0) {
					// The photo server is configured only after the general configuration
					// succeeds.
					mServer.configurePhotoServer(new WebServerProxy.DownloadStatusListener() {
						
						@Override
						public void onCompleted(int status) {
							if (status == 0) {
								loadViews(true);
							}
							else {
								showNoNetworkDialog();
							}
						}
					});
				}
				else {
					showNoNetworkDialog();
				}
			}
		});
		// Sent right away with the stored category, before either configuration step has finished.
		sendAnalyticsPageView(getString(R.string.type_photos) + " - "
				+ mServer.getCurrentPhotoCategory());	
	}
	
	@Override
	protected void onPostResume() {
		super.onPostResume();
		if (!mLoading && mPhotosLoaded) {

		}
	}
	
	@Override
	public void launchPhotos() {
	}
	
	@Override
	protected void onReload() {
		showLoadingDialog();
		// Cleared again when MSG_UPDATE_VIEW is handled.
		mLoading = true;
		load(true, false);
		sendAnalyticsPageView(getString(R.string.type_photos) + " - "
				+ mServer.getCurrentPhotoCategory());	
	}
	
	@Override
	protected void initializeBaseAdapter () {
		super.initializeBaseAdapter();
	}
	
	private void load(boolean forceRefresh, boolean silent) {
	
		mPhotos = mServer.getPhotos(forceRefresh, new WebServerProxy.DownloadStatusListener(){

			@Override
			public void onCompleted(int status) {
				H.sendEmptyMessage(MSG_UPDATE_VIEW);
			}});		
	}
	
	private void updateViews () {
		BaseListAdapter adapter = mBaseAdapter;
		Photos photos = mPhotos;
		adapter.clear();

		// Items are added without a redraw each time; one notifyDataSetChanged follows the loop.
		adapter.setNotifyOnChange(false);
		int nItems = photos.getModelsCount();
		for (int i = 0; i < nItems; i++) {
			DataModel item = photos.getDataModelAt(i); 
			adapter.add(item);
			// Each model reports its finished image to onCompleted, which redraws the list.
			item.setStoryImageDownloadListener(this);
		}
		adapter.notifyDataSetChanged();
		mPhotosLoaded = true;
		removeLoadingDailog();
		scrollFromStart();
		// An empty result is treated like a network failure, after the loading dialog is removed.
		if (nItems == 0) {
			showNoNetworkDialog();
		}
	}	
	
	/*
	 * Handler for handling the refresh from the server.
	 * Posts the message from the server download service.
	 */
	private Handler H = new Handler() {

		public void handleMessage (Message msg) {
			switch (msg.what) {
			case MSG_REFRESH:
				load(true, true);
				break;
			case MSG_UPDATE_VIEW:
				updateViews();
				mLoading = false;
				break;
			case LOAD_CATEGORIES:
				loadCategories();
				break;
			}
		}
	};
	
	private boolean mLoading = false;
	
	/*
	 * Refresh the photos silently.
	 */
	private void loadViews(boolean bFirstTime) {
		// Skips the call while a load is pending, so refreshes don't overlap.
		if (!mLoading) {
			mLoading = true;
			mPhotosLoaded = false;
			H.sendMessage(H.obtainMessage(MSG_REFRESH, bFirstTime ? 1:0, 0));
			// Queued after the refresh, so categories load once the photo request has started, not
			// once its data arrives.
			H.sendMessage(H.obtainMessage(LOAD_CATEGORIES));
		}
	}
 
	
	private void loadCategories() {
		ArrayList<String> categories = mServer.getCategories(MSG_REFRESH);
		String selected = null;
		// Picks the entry equal to the current category; selected stays null when none matches.
		for (String category : categories) {
			if (category.equals(mServer.getCurrentPhotoCategory())) {
				selected = category;
			}
		}
		addCategory(categories, selected);
		setCategoryVisibility(View.VISIBLE);
		// The strip starts with the left indicator hidden and the right one shown.
		findViewById(R.id.left_indicator).setVisibility(View.INVISIBLE);
		findViewById(R.id.right_indicator).setVisibility(View.VISIBLE);
	}
	
	private boolean mPhotosLoaded = false;
	
	@Override
	protected void loadCategory (String category) {
		// The new category is stored first, since onReload's forced load reads it from the server.
		mServer.setCurrentPhotoCategory(category);
		onReload();
	}

	@Override
	public void onCompleted(String url, Bitmap item) {
		// Any finished bitmap redraws the whole list.
		mBaseAdapter.notifyDataSetChanged();
	}
}
