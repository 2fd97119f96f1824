/*
 * Shows the favourite news items stored in the local database as a list. onCreate shows a loading
 * dialog and posts a refresh message to H. The handler calls load, which reads every favourite row
 * into mNewsItems and then posts a view-update message. updateViews then fills the adapter, starts
 * each story image download and clears mLoading. Tapping a row opens FavouritesDetailViewActivity
 * for a result. When that screen returns RESULT_OK, which it does after a favourite is removed,
 * the list is cleared and read again.
 */
package com.ralnodor.ndtv;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ralnodor.ndtv.model.DataModel;
import com.ralnodor.ndtv.model.NewsItem;
import com.ralnodor.ndtv.net.WebServerProxy;
import com.ralnodor.ndtv.utils.NDTVDatabaseHelper;
import com.ralnodor.ndtv.utils.Utility;

import java.util.ArrayList;
import java.util.Date;

public class FavouritesActivity extends BaseListActivity implements
		WebServerProxy.DownloadIndicator<Bitmap> {
	
	/**
	 * Message codes sit above BASE_INDEX, so refresh is 101 and view update is 102.
	 */
	private static final int BASE_INDEX = 100;
	private static final int MSG_REFRESH = BASE_INDEX + 1;
	private static final int MSG_UPDATE_VIEW = BASE_INDEX + 2;
	
	/**
	 * Request code for the detail screen; onActivityResult reloads only when this code comes back
	 * with RESULT_OK.
	 */
	private static final int REQ_RELOAD = 0;

	/**
	 * Built with the no-argument constructor while the activity is constructed on the main thread,
	 * so its messages run on the main looper and may touch views.
	 */
	private Handler H = new Handler() {
		
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_REFRESH:
				load(true, true);
				break;

			case MSG_UPDATE_VIEW:
				updateViews();
				// Cleared only after the adapter is refilled, so loadViews and onPostResume treat
				// the whole load as still in progress until here.
				mLoading = false;
				break;
			}
		}
	};
	
	private boolean mLoading = false;
	private ArrayList<NewsItem> mNewsItems = new ArrayList<NewsItem>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showLoadingDialog();
		setCategoryVisibility(View.GONE);
		addHeaderText(getString(R.string.favourites));
		// loadViews posts a message instead of loading directly, so the database read runs after
		// onCreate has returned.
		loadViews(true);
		sendAnalyticsPageView(getString(R.string.type_favorites));
	}

	public void launchfavourites(){
		
	}
	@Override
	protected void onPostResume() {
		super.onPostResume();
		// The no-network dialog is skipped while a load is running; the favourites themselves come
		// from the local database.
		if(!mLoading && !Utility.isInternetOn(this)){
			showNoNetworkDialog();
		}
	}
	
	@Override
	protected void onReload() {
		showLoadingDialog();
		//clear the items list first
		mNewsItems.clear();
		mLoading = true;
		load(true, false);
		sendAnalyticsPageView(getString(R.string.type_favorites));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		String link = ((NewsItem)mBaseAdapter.getItem(position)).mLink;
		if(!TextUtils.isEmpty(link)){
			Intent intent = new Intent(FavouritesActivity.this, FavouritesDetailViewActivity.class);
			intent.putExtra("url_extra", link);
			// Started for a result so that a deletion on the detail screen triggers onReload here.
			startActivityForResult(intent, REQ_RELOAD);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == REQ_RELOAD && resultCode == Activity.RESULT_OK){
			//reload fav items
			onReload();
		}
	}
	/**
	 * Does nothing unless forceRefresh is true. With rows, it fills mNewsItems and defers view
	 * work to MSG_UPDATE_VIEW. With no rows or a null cursor, it hides the list and shows the
	 * empty-favourites text. The cursor is closed on both paths.
	 */
	private void load(boolean forceRefresh, boolean isReload) {
		if (forceRefresh) {
			NDTVDatabaseHelper dbhelper = NDTVDatabaseHelper.getInstance(getApplicationContext());
			Cursor favourites = dbhelper.getFavouriteNewsItems();
			if (favourites != null && favourites.moveToFirst()) {
				NewsItem item;
				try {
					do {
						item = new NewsItem();
						item.mTitle = favourites.getString(NDTVDatabaseHelper.COL_TITLE).replace('"', '"');
						item.mLink = favourites.getString(NDTVDatabaseHelper.COL_LINK);
						item.mWebLink = favourites.getString(NDTVDatabaseHelper.COL_WEBLINK);
						item.mStoryImageUrl = favourites.getString(NDTVDatabaseHelper.COL_STORYIMAGEURL);
						item.mDescription = favourites.getString(NDTVDatabaseHelper.COL_DESC);
						// Date.parse turns the stored string into epoch milliseconds and throws
						// IllegalArgumentException on an unparseable value; the finally block
						// still closes the cursor.
						item.mDBDate = Date.parse(favourites.getString(NDTVDatabaseHelper.COL_DATE));
						item.mGuid = favourites.getString(NDTVDatabaseHelper.COL_GUID);
						mNewsItems.add(item);
					} while (favourites.moveToNext());
				} finally {
					favourites.close();
				}
				H.sendEmptyMessage(MSG_UPDATE_VIEW);
			} else {
				if (favourites != null) {
					favourites.close();
				}
				// The empty path must clear mLoading itself because MSG_UPDATE_VIEW is never sent
				// here.
				mLoading = false;
				removeLoadingDailog();
				findViewById(R.id.base_list).setVisibility(View.GONE);
				TextView emptyView = (TextView)findViewById(R.id.empty_text);
				emptyView.setText(getString(R.string.emptyfavorites));
				emptyView.setVisibility(View.VISIBLE);
			}
		}
	}

	private void updateViews() {
		DataModel item;
		final BaseListAdapter adapter = mBaseAdapter;
		adapter.clear();
		// clear() has already notified once. Turning notification off here means the adds below
		// cause one redraw, at notifyDataSetChanged, instead of one per item.
		adapter.setNotifyOnChange(false);
		int nItems = mNewsItems.size();
		for (int i = 0; i < nItems; i++) {
			item = mNewsItems.get(i);
			adapter.add(item);
			//follow up ~ download news story's images
			((NewsItem)item).downloadStoryImage();
			//set the listener
			if(item.isDownloadingStoryImage()){
				//listener will notify when downloads are completed
				item.setStoryImageDownloadListener(FavouritesActivity.this);
			}
		}
		adapter.notifyDataSetChanged();
		removeLoadingDailog();
		scrollFromStart();
	}

	private void loadViews(boolean forceRefresh) {
		if (!mLoading) {
			mLoading = true;
			H.sendMessage(H.obtainMessage(MSG_REFRESH,
					forceRefresh ? 1 : 0, 0));
		}
	}
	
	@Override
	public void onCompleted(String url, Bitmap item) {
		// Any finished image redraws the whole list so the row showing that image picks it up.
		mBaseAdapter.notifyDataSetChanged();
	}
}
