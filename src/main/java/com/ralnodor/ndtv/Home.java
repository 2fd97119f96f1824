/*
 * Shows the news list for the current category using the shared WebServerProxy, with a splash
 * dialog on outside launches and a loading dialog otherwise. onCreate configures the server and
 * then the news server, and on success loadViews posts LOAD_RECENT_NEWS and LOAD_CATEGORIES to the
 * handler H. loadNews asks for the news with a listener that posts MSG_UPDATE_NEWS_VIEW, and
 * updateNewsView fills the adapter and posts LOADING_FINISHED, which closes the dialogs. The flags
 * mLoading, mNewsLoaded, mLoadingFinished and mSplashTimedout carry state between these steps. The
 * splash closes only after both the timeout and the load have finished, and whichever comes second
 * closes it.
 */
package com.ralnodor.ndtv;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnodor.ndtv.model.DataModel;
import com.ralnodor.ndtv.model.DataModelGroup;
import com.ralnodor.ndtv.model.News;
import com.ralnodor.ndtv.model.NewsItem;
import com.ralnodor.ndtv.net.WebServerProxy;
import com.ralnodor.ndtv.utils.InMobiAndroidTrackerHTTPRequest;
import com.ralnodor.ndtv.utils.Utility;

import java.util.ArrayList;

public class Home extends BaseActivity implements AdapterView.OnItemClickListener {
	/**
	 * 10 * 1048576 = 10485760 bytes; onDestroy clears the cache only when the cache directory is
	 * larger than this.
	 */
	private static final long TEN_MB = 10 * 1048576;
	private static final long ONE_MB = 1 * 1048576;
	/**
	 * Message codes are offset from BASE_MSG, so they run 1001 to 1006, and only H handles them.
	 */
	private static final int BASE_MSG = 1000;
	private static final int LOAD_RECENT_NEWS = BASE_MSG + 1;
	private static final int LOADING_STARTED = BASE_MSG + 2;
	private static final int LOADING_FINISHED = BASE_MSG + 3;
	private static final int DIALOG_SPALASH_DISMISS = BASE_MSG + 4;
	private static final int MSG_UPDATE_NEWS_VIEW = BASE_MSG + 5;
	private static final int LOAD_CATEGORIES = BASE_MSG + 6;

	/**
	 * The value is both the 2000 ms splash delay and the base for the dialog ids 2001 and 2002
	 * that showDialog and onCreateDialog use.
	 */
	private static final int DIALOG_SPLASH_TIMEOUT = 2000;
	private static final int DIALOG_SPALASH = DIALOG_SPLASH_TIMEOUT + 1;
	private static final int DIALOG_QUIT_APP = DIALOG_SPLASH_TIMEOUT + 2;

	private Dialog mSplashDialog;
	private ListView mNewsView;
	private News mNews;
	private NewsAdapter mNewsAdapter;
	private WebServerProxy mServer;
	/**
	 * The splash needs both of these flags before it closes: one is set when loading ends and the
	 * other when the 2000 ms timer fires.
	 */
	private boolean mLoadingFinished = false;
	private boolean mSplashTimedout = false;
	/**
	 * onNewIntent sets this and onPause clears it, so onPostResume reloads at most once for each
	 * new intent.
	 */
	private boolean mOnNewIntent = false;

	/**
	 * A Handler built without a looper binds to the thread that creates the activity, so every
	 * posted step runs on that thread in posting order.
	 */
	private Handler H = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			
			case LOAD_CATEGORIES:
				loadCategories();
				break;

			case LOAD_RECENT_NEWS:
				// A nonzero arg1 forces a refresh; onReload always passes 1 and loadViews passes 1
				// only for forceRefresh.
				loadNews(msg.arg1 != 0);
				break;

			case LOADING_STARTED:
				onLoadingStarted();
				break;

			case LOADING_FINISHED:
				// updateNewsView sets mNewsLoaded before it posts this message, so the message is
				// ignored until rows are laid out; the portrait lock set for the splash is then
				// released.
				if (mNewsLoaded ) {
					mLoading = false;
					onLoadingFinished();
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER); 
				}
				break;

			case DIALOG_SPALASH_DISMISS:
				// If loading has not finished yet, the splash stays up and onLoadingFinished
				// closes it later, because that method checks mSplashTimedout.
				mSplashTimedout = true;
				if (mSplashDialog.isShowing() && mLoadingFinished) {
					checkWidgetLaunch(getIntent());
					mSplashDialog.dismiss();
				}
				break;

			case MSG_UPDATE_NEWS_VIEW:
				updateNewsView();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics=new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The screen density is stored in a static field so that code without this activity can
		// read it.
		Utility.displayDensity = metrics.densityDpi; 
	
		//verify whether it is launched internally or through widget
		if (getIntent().getBooleanExtra("self_launch_extra", false) || Settings.isAppRunning(this)){
			mIsInsideLaunch = true;
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
			showDialog(DIALOG_SPALASH);
			H.sendEmptyMessageDelayed(DIALOG_SPALASH_DISMISS,
					DIALOG_SPLASH_TIMEOUT);
		}
		
		// The running flag is set after the check above, so the check sees the state from before
		// this launch.
		Settings.setAppRunning(this, true);

		setBodyView(R.layout.home_layout);
		initViews();
		// The 200 ms delay lets the splash appear first, so onLoadingStarted does not open a
		// loading dialog over it.
		H.sendEmptyMessageDelayed(LOADING_STARTED, 200);
		
		//check for configuration
		mServer = WebServerProxy.get();
		mServer.resetCategories();
		// Configuration has two stages: the news server is set up only after configureServer
		// reports 0. A nonzero result at either stage marks the activity to finish and shows the
		// no-network dialog. Only when both stages succeed does it build the drawer, force-load
		// the views and check the version.
		mServer.configureServer(new WebServerProxy.DownloadStatusListener() {
			
			@Override
			public void onCompleted(int result) {
				if (result == 0) {
					mServer.configureNewsServer(new WebServerProxy.DownloadStatusListener() {
						
						@Override
						public void onCompleted(int result) {
							if (result == 0) {
								initDrawer();
								loadViews(true);
								initUpdateApp();
								
							} else {
								mShouldFinishOnNoNetwork = true;
								showNoNetworkDialog();
							}
						}
					});
					
				} else {
					mShouldFinishOnNoNetwork = true;
					showNoNetworkDialog();
				}
			}
		});
		
		initAdROIt();
		sendAnalyticsPageView(getString(R.string.type_news) + " - " + WebServerProxy.get().getCurrentNewsCategory());
	}

	private void initUpdateApp() {
		// The update banner appears only for an older version; tapping it opens the market URL
		// string with ACTION_VIEW.
		if(mServer.isOlderVersion(getApplicationContext())){
			View updateView = findViewById(R.id.update_app);
			updateView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse(getString(R.string.market_url))));
					
				}
			});
			updateView.setVisibility(View.VISIBLE);
		}
		
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
        // Categories are reset, and mOnNewIntent makes onPostResume reload. The launch-type extras
        // are handled at once rather than after a splash.
        WebServerProxy.get().resetCategories();

		mOnNewIntent = true;
		checkWidgetLaunch(intent);
		Utility.Log.d("HOME", "onNewIntent");
	}

	
	/**
	 * LAUNCH_TYPE "NEWS" opens WebViewActivity and passes url_extra through unchanged; "MARKET",
	 * "CRICKET" and "WEATHER" call their launchers. A missing or unknown type does nothing. The
	 * splash dismissal paths also call this, so a widget request waits until the splash is gone.
	 */
	void checkWidgetLaunch(Intent intent){
		String type = intent.getStringExtra("LAUNCH_TYPE");
		if (type != null) {
			Utility.Log.d("WIDGET", "extra:" + type );
			if (type.equals("NEWS")) {
				String url = intent.getStringExtra("url_extra");
				Intent webI = new Intent(this, WebViewActivity.class);
				webI.putExtra("url_extra", url);
				startActivity(webI);
				Utility.Log.d("WIDGET", "extra:" + url );
			} else if (type.equals("MARKET")){
				launchMarkets();
			} else if (type.equals("CRICKET")) {
				launchCricket();
			} else if (type.equals("WEATHER")) {
				launchWeather();
			}
		}
	}

	private void initAdROIt(){
		/*
		 here's where we check for a certain prefs entry. When this app makes the 
		 first successful tracking call, we store something in the InMobi prefs file. It's here where we look for that
		 specific entry, and if its not there, we make the tracking call.
		 However, if its available, then we don't need to make this call.
		 */
		SharedPreferences prefs = getSharedPreferences("InMobi_Prefs_key", MODE_PRIVATE);
		final SharedPreferences.Editor editor = prefs.edit();
		String inmobiPersistentString = prefs.getString("InMobi_Prefs_key", null);
		if (inmobiPersistentString == null) {
			//if the entry is null, we got here for the first time. We make our very first InMobi tracking call
			new Thread() {
				public void run() {
					final InMobiAndroidTrackerHTTPRequest httpRequest = new InMobiAndroidTrackerHTTPRequest(
							Home.this, getString(R.string.adroit_advertiser_id));
					boolean success = httpRequest.setupConnection();

					if(success) {
						editor.putString("InMobi_Prefs_key", "InMobiAdCampaign");
						editor.commit();
					}
				}
			}.start();
		}
	}


	@Override
	protected void loadCategory(String category) {
		// The category is changed first because onReload and loadNews read the current category
		// from the server.
		mServer.setCurrentNewsCategory(category);
		onReload();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Utility.Log.d("HOME", "onDestroy");
		if (mNewsAdapter != null) {
			mNewsAdapter.cleanUp();
		}
		WebServerProxy.get().resetCategories();
		Settings.setAppRunning(this, false);
		stopAnalytics();
		
		Utility.Log.d("TEST", "cache path:" + getCacheDir().getPath() );
		// For example, a 12 MB cache is removed when the activity is destroyed, while a 9 MB cache
		// is kept.
		if (Utility.dirSize(getCacheDir()) > TEN_MB) {
			Utility.removeCache();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();

		if (!mNewsLoaded && !mLoading && !mIsCreated) {
			loadViews(false);
		} else if (!mLoading && mNewsLoaded && mOnNewIntent) {
			onReload();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		mOnNewIntent = false;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case DIALOG_SPALASH:
			dialog = createSplashDialog();
			break;

		case DIALOG_QUIT_APP:
			dialog = createExitAppDialog();
			break;

		default:
			dialog = super.onCreateDialog(id);
			break;
		}

		return dialog;
	}

	private Dialog createSplashDialog() {
		// The splash dialog is built once and cached; cancelling it (for example with back)
		// finishes the activity.
		if (mSplashDialog == null) {
			Dialog dialog = new Dialog(this,
					android.R.style.Theme_Black_NoTitleBar);
			dialog.setContentView(getLayoutInflater().inflate(
					R.layout.splash_dialog_layout, null));
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					finish();
				}
			});
			mSplashDialog = dialog;
		}

		return mSplashDialog;
	}

	private Dialog createExitAppDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The dialog cannot be cancelled, so only the buttons close it: Yes finishes the activity
		// and No only dismisses the dialog.
		builder.setMessage(R.string.dialog_exit_app_msg).setCancelable(false)
				.setPositiveButton(R.string.dialog_yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								finish();
							}
						})
				.setNegativeButton(R.string.dialog_no,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								return;
							}
						}).setTitle(R.string.dialog_exit_title);
		return builder.create();
	}

	@Override
	public void launchHome() {
	}

	@Override
	protected void onReload() {
			// Unlike loadViews, this shows the loading dialog at once, sets mLoading without
			// checking it first, and always forces a refresh.
			H.sendEmptyMessage(LOADING_STARTED);
			mLoading = true;
			mNewsLoaded = false;
		
			H.sendMessage(H.obtainMessage(LOAD_RECENT_NEWS, 1, 0));

			H.sendMessage(H.obtainMessage(LOAD_CATEGORIES));
			sendAnalyticsPageView(getString(R.string.type_news) + " - " + WebServerProxy.get().getCurrentNewsCategory());
	}

	/**
	 * mNewsLoaded becomes true in updateNewsView, and mLoading stays true from the request until
	 * the LOADING_FINISHED handler clears it.
	 */
	private boolean mIsCreated = true;
	private boolean mNewsLoaded = false;
	private boolean mLoading = false;
	private boolean mIsInsideLaunch = false;

	private void loadViews(boolean forceRefresh) {
		// The guard skips a second request while one is running, because mLoading is cleared only
		// when LOADING_FINISHED is handled.
		if (!mLoading) {
			mLoading = true;
			mNewsLoaded = false;
			H.sendMessage(H.obtainMessage(LOAD_RECENT_NEWS, forceRefresh ? 1
					: 0, 0));

			H.sendMessage(H.obtainMessage(LOAD_CATEGORIES));
		}
	}

	private void onLoadingStarted() {
		try {
			mLoadingFinished = false;
			// The loading dialog is shown only when the splash is not already covering the screen.
			// A BadTokenException from a window that can no longer show dialogs is swallowed.
			if (mSplashDialog == null || !mSplashDialog.isShowing()) {
				showLoadingDialog();
			}
		} catch (WindowManager.BadTokenException e) {
		}
	}

	private void onLoadingFinished() {
		try {

			mLoadingFinished = true;
			// The splash is closed here only if its timer has already fired; otherwise the timeout
			// handler closes it. Launch-type extras are handled just before the close.
			if (mSplashDialog != null && mSplashDialog.isShowing()
					&& mSplashTimedout) {
				checkWidgetLaunch(getIntent());
				mSplashDialog.dismiss();
			} else if (mLoadingDlg != null && mLoadingDlg.isShowing()) {
				removeLoadingDailog();
			}
			if(!mIsActive){
			}
		} catch (WindowManager.BadTokenException e) {
		}

	}

	private void initViews()
	{
		mNewsView = (ListView) findViewById(R.id.recent_news);
		mNewsView.setOnItemClickListener(this);
		// The adapter starts empty; updateView fills it each time news arrives.
		mNewsAdapter = new NewsAdapter(this, new ArrayList<DataModel>());
		mNewsView.setAdapter(mNewsAdapter);
	}

	private synchronized void loadNews(boolean forceRefresh) {
		// The returned News is kept in mNews, and the listener only posts a message, so
		// updateNewsView reads mNews on the handler thread.
		mNews = WebServerProxy.get().getNews(mServer.getCurrentNewsCategory(), forceRefresh,
				new WebServerProxy.DownloadStatusListener() {
					@Override
					public void onCompleted(int result) {
						H.sendEmptyMessage(MSG_UPDATE_NEWS_VIEW);
					}
				});
	}

	private void updateNewsView() {
		updateView(mNews, mNewsAdapter, false);
		mNewsView.setSelection(0);
		mNewsLoaded = true;
		// mNewsLoaded is set before the post so that the LOADING_FINISHED handler passes its
		// check.
		H.sendEmptyMessage(LOADING_FINISHED);
		
		addHeaderText(getString(R.string.news));

	}
	
	private void loadCategories(){
		ArrayList<String> categories = mServer.getCategories(100);
		String pressed = null;
		
		// The last entry equal to the current category is marked as pressed; if none matches,
		// pressed stays null.
		for (String cat: categories) {
			if (cat.equals(mServer.getCurrentNewsCategory())) {
				pressed = cat;
			}
		}
		addCategory(categories, pressed);
	}

	private void updateView(DataModelGroup newsGroup, final ArrayAdapter<DataModel> adapter , boolean hasIndicators) {
		// Each item gets an image listener that refreshes the whole adapter, so rows redraw as
		// their images arrive. An empty result shows the no-network dialog.
		adapter.clear();
		int nItems = newsGroup.getModelsCount();
		for (int i = 0; i < nItems; i++) {
			DataModel newsItem = newsGroup.getDataModelAt(i);
			adapter.add(newsItem);
			newsItem.setStoryImageDownloadListener(new WebServerProxy.DownloadIndicator<Bitmap>() {
				@Override
				public void onCompleted(String url, Bitmap item) {
					adapter.notifyDataSetChanged();
				}
			});
		}
		adapter.notifyDataSetChanged();
		
		if (nItems == 0) {
			showNoNetworkDialog();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int pos,
			long id) {
		switch (adapterView.getId()) {
		case R.id.recent_news:
			// The clicked item decides the action itself through its onClicked method.
			mNewsAdapter.getItem(pos).onClicked(this, id);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	//News Item View Holder
	public static class GeneralItemViewHolder implements ListItemViewHolder{
		/**
		 * One holder serves every row, because onInitializeView looks up the views again on each
		 * getView call before the data is set.
		 */
		private ImageView itemImageView; 
		private TextView titleView;
		private TextView leftSubTitleView;
		private TextView rightSubTitletView;
		private ImageView newsStatusView;
		private View highlightView;
		private Drawable defaultImage;
		private Context mContext;
		
		public GeneralItemViewHolder(Context context) {
			mContext = context;
			defaultImage = context.getResources().getDrawable(R.drawable.default_image);
		}
		
		@Override
		public void onInitializeView(View layout, int pos) {
			titleView = (TextView) layout.findViewById(R.id.item_title);
			leftSubTitleView = (TextView) layout.findViewById(R.id.item_left_title);
			rightSubTitletView = (TextView) layout.findViewById(R.id.item_right_title);
			itemImageView = (ImageView) layout.findViewById(R.id.item_image);
			newsStatusView = (ImageView) layout.findViewById(R.id.news_type_holder);
			highlightView = layout.findViewById(R.id.higlight_view);
		}

		@Override
		public void onSetItemData(DataModel newsItem, int pos) {
			
			NewsItem item = (NewsItem) newsItem;
			String newsType = item.getNewsType();
			
			// The type is compared with the breaking and developing string resources. Any other
			// type, or null, clears the status icon and makes the highlight transparent.
			if (newsType != null) {
				if (newsType.equals(mContext.getString(R.string.news_type_breaking))) {
					newsStatusView.setImageResource(R.drawable.breaking_status);
					newsStatusView.setVisibility(View.VISIBLE);
					highlightView.setBackgroundResource(R.drawable.breaking_news_strips);
				} else if (newsType.equals(mContext.getString(R.string.news_type_developing))){
					newsStatusView.setImageResource(R.drawable.developing_status);
					newsStatusView.setVisibility(View.VISIBLE);
					highlightView.setBackgroundResource(R.drawable.developing_news_strips);
				} else {
					newsStatusView.setImageDrawable(null);
					highlightView.setBackgroundColor(Color.TRANSPARENT);
				}
			} else {
				newsStatusView.setImageDrawable(null);
				highlightView.setBackgroundColor(Color.TRANSPARENT);
			}
			
			titleView.setText(newsItem.getTitle());
			// The parsed date is used in milliseconds when present; otherwise the stored mDBDate
			// value is used.
			leftSubTitleView.setText(Utility.getRelativeTime(mContext, item.mDate != null ? item.mDate.getTime() : item.mDBDate ));
			rightSubTitletView.setText(newsItem.getRightSubTitle());
			// The default image is shown while the image is downloading, or when no bitmap has
			// been downloaded.
			if (!newsItem.isDownloadingStoryImage()) {
				Bitmap b = newsItem.getStoryImage();
				if (b != null) { 
					itemImageView.setImageBitmap(b);
				} else {
					itemImageView.setImageDrawable(defaultImage);
				}
			} else {
				itemImageView.setImageDrawable(defaultImage);
			}
		}
		
	}

	public ListItemViewHolder onCreateNewsItemViewHolder() {
		return  new GeneralItemViewHolder(this);
	}
	
	public interface ListItemViewHolder {
		void onInitializeView(View layout, int pos);
		void onSetItemData(DataModel item, int pos);
	}

	public class NewsAdapter extends ArrayAdapter<DataModel> {
		LayoutInflater mLayoutInflater;
		ListItemViewHolder itemView;

		public NewsAdapter(Context context, ArrayList<DataModel> data) {
			super(context, 0, data);
			mLayoutInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The holder comes from the outer activity's factory, so the same adapter can show
			// rows built by another holder.
			itemView = onCreateNewsItemViewHolder();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			// A recycled row is reused, and a new row is inflated only when convertView is null.
			if (v == null) {
				v = mLayoutInflater.inflate(R.layout.base_list_item_layout, null);
			}

			itemView.onInitializeView(v, position);
			itemView.onSetItemData(getItem(position), position);

			return v;
		}
		
		public void cleanUp() {
			// Each item's bitmap is recycled from the last item to the first; onDestroy calls this
			// so the image memory is freed.
			for (int i = getCount() - 1; i >= 0; i--) {
				DataModel m = getItem(i);
				Bitmap b = m.getStoryImage();
				if (b != null) b.recycle();
			}
		}
	}
}
