/*
 * Shows a live TV programme schedule from a URL passed in the launching intent, and lets the user
 * open the live stream from the row that is currently airing. Loading goes through the handler:
 * loadViews posts MSG_REFRESH, the handler calls load, and the proxy's completion listener posts
 * MSG_UPDATE_VIEW back so that updateViews fills the adapter from mSchedule. mLoading stops
 * loadViews from queuing a second refresh while one is pending, and it is cleared after the view
 * update. Image download completions only renotify the adapter.
 */
package com.ralnodor.ndtv;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ralnodor.ndtv.model.DataModel;
import com.ralnodor.ndtv.model.LiveTVSchedule;
import com.ralnodor.ndtv.net.WebServerProxy;

import java.util.ArrayList;

public class LiveTVScheduleActivity extends BaseListActivity implements WebServerProxy.DownloadIndicator<Bitmap> {
	
	private static final int BASE_INDEX = 100;
	
	public static final String LIVE_TV_URL = "live_tv_url";
	
	public static final String SCHEDULE_TITLE = "schedule_title";
	
	public static final String SChEDULE_URL = "schedule_url";
	
	private static final int MSG_REFRESH = BASE_INDEX + 1;
	
	private static final int MSG_UPDATE_VIEW = BASE_INDEX + 2;

	private String mScheduleUrl;
	
	private String mLiveTVUrl;
	
	private String mTitle;
	
	private LiveTVSchedule mSchedule;
	
	private boolean mLoading = false;

	/**
	 * Download callbacks reach the list only through this handler, so adapter changes run on the
	 * thread that built the activity rather than the listener's thread.
	 */
	private Handler H = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_REFRESH:
				load(true, true);
				break;
			case MSG_UPDATE_VIEW:
				updateViews();
				mLoading = false;
				break;
			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showLoadingDialog();
		mScheduleUrl = getIntent().getStringExtra(SChEDULE_URL);
		mLiveTVUrl = getIntent().getStringExtra(LIVE_TV_URL);
		mTitle = getIntent().getStringExtra(SCHEDULE_TITLE);
		setCategoryVisibility(View.GONE);
		addHeaderText(mTitle);
		loadViews(true);
		sendAnalyticsPageView(getString(R.string.live_tv) + " - " + mTitle);
	}
	
	public void launchTopComments() {
	};
	
	@Override
	protected void onPostResume() {
	    super.onPostResume();
	    if(!mLoading) {
	    }
	}
	
	@Override
	protected void onReload() {
		showLoadingDialog();
		mLoading = true;
		load(true, false);
	}
	
	public void launchLiveTVUrl() {
		if (!TextUtils.isEmpty(mLiveTVUrl)) {
			Intent viewIntent = new Intent(this, VideosDetailViewActivity.class);
			viewIntent.putExtra("VideoUrl", mLiveTVUrl);
			startActivity(viewIntent);
		}
	}

	/**
	 * The proxy returns the schedule object at once and fills it later. The listener only signals
	 * that it is ready, and updateViews and getView then read mSchedule.
	 */
	private void load(boolean reload, final boolean silent) {
		mSchedule = WebServerProxy.get().getLiveTVSchedule(mScheduleUrl, reload, new WebServerProxy.DownloadStatusListener() {

            @Override
            public void onCompleted(int status) {
                H.sendEmptyMessage(MSG_UPDATE_VIEW);
            }

        });
	}

	private void updateViews() {
		final BaseListAdapter adapter = mBaseAdapter;
		final LiveTVSchedule items = mSchedule;
		adapter.clear();
		// Turning off notify-on-change avoids a redraw for every add; the single
		// notifyDataSetChanged after the loop redraws once.
		adapter.setNotifyOnChange(false);
		final int nItems = items.getModelsCount();
		for (int i = 0; i < nItems; i++) {
			final DataModel item = items.getDataModelAt(i);
			adapter.add(item);
			// Only items whose image is still downloading get the listener, so onCompleted redraws
			// when their bitmap arrives.
			if (item.isDownloadingStoryImage()) {
				item.setStoryImageDownloadListener(this);
			}
		}
		adapter.notifyDataSetChanged();
		removeLoadingDailog();
		// Selects the row before the airing item so the previous programme stays visible above it.
		// For example, position 5 selects row 4, while position 0 stays at 0 instead of going to
		// -1.
		mListView.setSelection(mSchedule.position == 0 ? 0 : (mSchedule.position - 1));
		// An empty schedule is handled like a failed download: mShouldFinishOnNoNetwork is set
		// before the no-network dialog is shown.
		if (nItems == 0) {
			mShouldFinishOnNoNetwork = true;
			showNoNetworkDialog();
		}
	}	

	private void loadViews(final boolean loadIfModified) {
		if (!mLoading) {
			mLoading = true;
			H.sendMessage(H.obtainMessage(MSG_REFRESH, loadIfModified ? 1 : 0, 0));
		}
	}
	
	@Override
	public void onCompleted(String url, Bitmap item) {
		mBaseAdapter.notifyDataSetChanged();
	}
	
	@Override
	protected void initializeBaseAdapter() {
		mBaseAdapter = new ScheduleListAdapter(this, new ArrayList<DataModel>());
		mListView.setAdapter(mBaseAdapter);
		// Rows themselves are not clickable; only the schedule button on the airing row acts.
		mListView.setOnItemClickListener(null);
	}
	    
    class ScheduleListAdapter extends BaseListAdapter {
	    
	    public ScheduleListAdapter(Context context, ArrayList<DataModel> itemsList) {
            super(context, itemsList);
            
        }
        
        @Override
        public void clear() {
           super.clear();
        }

	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	        View rowView = convertView;
            if (rowView == null) {
                rowView = mLayoutInflater.inflate(R.layout.schedule_list_item_layout, null);
            }
            itemView.onInitializeView(rowView, position);
            itemView.onSetItemData(getItem(position), position);
			
			// Only the currently airing item gets the live TV button
			if (position == mSchedule.position) {
				rowView.findViewById(R.id.btn_schedule).setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						launchLiveTVUrl();
					}
				});
				rowView.findViewById(R.id.btn_schedule).setVisibility(View.VISIBLE);
			} else {
				rowView.findViewById(R.id.btn_schedule).setVisibility(View.GONE);
			}
	        return rowView;
	    }

	}

}
