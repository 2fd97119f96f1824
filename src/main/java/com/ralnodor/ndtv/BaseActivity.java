/*
 * Builds the common screen frame that the app's other activities extend: a header with logo,
 * title, refresh button and spinner, a scrolling category bar, a body frame that subclasses fill,
 * a sliding menu drawer, a banner ad slot, and a flipping ticker of market indices, cricket
 * matches and one city's weather. Ticker data sits in static fields, so every screen sees what any
 * screen has already fetched through WebServerProxy. Fetches and redraws are queued as messages on
 * the Handler H: the ticker data reloads every 30 seconds while the screen is resumed, and the
 * weather every 30 minutes. Subclasses supply content through setBodyView, loadCategory and
 * onReload, and raise the shared loading and no-network dialogs through the helpers near the end.
 */
package com.ralnodor.ndtv;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.inmobi.androidsdk.IMAdListener;
import com.inmobi.androidsdk.IMAdRequest;
import com.inmobi.androidsdk.IMAdView;
import com.ralnodor.ndtv.model.CricketMatches;
import com.ralnodor.ndtv.model.GridAdapter;
import com.ralnodor.ndtv.model.MarketIndices;
import com.ralnodor.ndtv.model.MarketItem;
import com.ralnodor.ndtv.model.MatchItem;
import com.ralnodor.ndtv.model.WeatherItem;
import com.ralnodor.ndtv.model.Weathers;
import com.ralnodor.ndtv.net.WebServerProxy;
import com.ralnodor.ndtv.net.WebServerProxy.DownloadIndicator;
import com.ralnodor.ndtv.net.WebServerProxy.DownloadStatusListener;
import com.ralnodor.ndtv.utils.GoogleAnalyticsHelper;
import com.ralnodor.ndtv.utils.Utility;
import com.ralnodor.ndtv.views.CategoryScrollView;
import com.ralnodor.ndtv.views.MenuSlidingDrawer;

import java.math.BigDecimal;
import java.util.ArrayList;

public class BaseActivity extends Activity {

	public static final String TITLE_EXTRA = "title_extra";
	public static final String URL_EXTRA = "url_extra";
	public static final String SCREEN_ORIENTATION_EXTRA = "screen_orientation_extra";
	public static final String SELF_LAUNCH_EXTRA = "self_launch_extra";
	/**
	 * 25 000 ms; public so other classes can share the live match refresh period.
	 */
	public static final int LIVE_MATCH_REFRESH_PERIOD = 25 * 1000;
	/**
	 * Delay between RELOAD_TICKER runs, 30 000 ms; reloadTicker reschedules itself with it, so the
	 * cycle repeats until the message is removed.
	 */
	private static final long TICKER_UPDATE_INTERVAL = 30 * 1000;
	/**
	 * 30 × 60 × 1000 = 1 800 000 ms between weather reloads; setTickerCity schedules the next
	 * LOAD_WEATHER_DATA with it.
	 */
	private static final long WEATHER_UPDATE_INTERVAL = 30 * 60 * 1000;

	/**
	 * Handler message codes run from 1001 to 1005. The dialog ids below reuse 1000 to 1002, which
	 * is harmless because showDialog ids and Handler what codes are separate number spaces.
	 */
	private static final int BASE_MSG = 1000;
	private static final int LOAD_MARKET_INDICES = BASE_MSG + 1;
	private static final int LOAD_CRICKET_MATCHES = BASE_MSG + 2;
	private static final int LOAD_TICKER = BASE_MSG + 3;
	private static final int RELOAD_TICKER = BASE_MSG + 4;
	private static final int LOAD_WEATHER_DATA = BASE_MSG + 5;

	protected static final int DIALOG_NO_NETWORK = BASE_MSG;
	protected static final int DIALOG_LOADING = DIALOG_NO_NETWORK + 1;
	protected static final int DIALOG_NO_NETWORK_FOR_SHARE = DIALOG_NO_NETWORK + 2;

	/**
	 * Static, so these are shared by every instance and outlive a single screen; the server
	 * listener in onCreate fetches each one only while it is still null.
	 */
	private static MarketIndices mMarketIndices = null;
	private static CricketMatches mCricketMatches = null;
	private static WeatherItem mTickerCityWeather = null;
	private static Weathers mWeathers = null;

	/**
	 * Set while a weather fetch and icon download are running, so reloadWeatherTicker and
	 * setWeatherReloadMsg do not start a second one; setTickerCity clears it when the ticker has
	 * been redrawn or no city matched.
	 */
	boolean mIsWeatherLoading = false;
	/**
	 * Read by the no-network dialog's OK button: when true, pressing OK finishes this activity.
	 */
	boolean mShouldFinishOnNoNetwork = false;

	private ImageView mLogoView;
	private TextView mMainTitleView;
	private FrameLayout mBodyView;
	private RelativeLayout mHeaderView;
	private ImageView mRefreshView;
	private ProgressBar mProgressBar;

	private CategoryScrollView mCategoryView;
	private MenuSlidingDrawer mDrawerView;
	private RelativeLayout mDrawerHandle;
	private TextView mDrawerHandleHeader;
	private IMAdView mIMAdView;
	private FrameLayout mAdLayout;
	private IMAdRequest mAdRequest;
	/**
	 * True between onResume and onPause; the no-network dialog helpers only show dialogs while it
	 * is true.
	 */
	boolean mIsActive = true;

	/**
	 * View holder for one market row. A single static instance is re-bound by init to each newly
	 * inflated row, so its fields point at the most recent row only and are good only until the
	 * next call.
	 */
	static class MarketItemHolder {
		TextView exchange;
		TextView close;
		TextView priceChange;
		TextView percentChange;

		public void init(View item) {
			exchange = (TextView) item.findViewById(R.id.exchange);
			close = (TextView) item.findViewById(R.id.close);
			priceChange = (TextView) item.findViewById(R.id.price_change);
			percentChange = (TextView) item.findViewById(R.id.percent_change);
		}
	}

	/**
	 * Shared across all instances and reused for every market row; it must be used on the main
	 * thread only, since init overwrites it for each row.
	 */
	static MarketItemHolder mMarketItemHolder = new MarketItemHolder();

	static class MatchItemHolder {
		TextView match;
		TextView dateOrScore;
		TextView timeOrOvers;

		public void init(View item) {
			match = (TextView) item.findViewById(R.id.match);
			dateOrScore = (TextView) item.findViewById(R.id.date);
			timeOrOvers = (TextView) item.findViewById(R.id.time);
		}
	}

	/**
	 * Same single shared-instance pattern as mMarketItemHolder, used by addMatchItemToTicker.
	 */
	static MatchItemHolder mMatchItemHolder = new MatchItemHolder();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_layout);

		// initializing the global webserver instance.
		WebServerProxy server = WebServerProxy.get();
		// After the server is configured, and only on status 0, each ticker data set that no
		// screen has loaded yet is fetched. arg1 = 1 makes the handler pass forceRefresh = true.
		// The ticker reload is restarted at once, and removeMessages first drops any pending
		// RELOAD_TICKER so two cycles are not queued.
		server.configureServer(new DownloadStatusListener() {
			@Override
			public void onCompleted(int status) {
				if (status == 0) {
					if (mMarketIndices == null) {
						H.sendMessage(H.obtainMessage(LOAD_MARKET_INDICES, 1, 0));
					}
					if (mCricketMatches == null) {
						H.sendMessage(H.obtainMessage(LOAD_CRICKET_MATCHES, 1, 0));
					}
					if (mTickerCityWeather == null) {
						H.sendEmptyMessage(LOAD_WEATHER_DATA);
					}
					H.removeMessages(RELOAD_TICKER);
					H.sendEmptyMessage(RELOAD_TICKER);
				}
			}
		});

		initViews();
		initAdView();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Hides the banner in landscape. In portrait, setAdVisibility shows it only if the ad view
		// is visible and ads are not switched off.
		super.onConfigurationChanged(newConfig);
		// handle ads
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setAdVisibility(false);
		} else {
			setAdVisibility(true);
		}
	}

	/**
	 * requestNewAd must run before setAdVisibility, because setAdVisibility reads mIMAdView, which
	 * requestNewAd creates.
	 */
	private void initAdView() {
		mAdLayout = (FrameLayout) findViewById(R.id.ad_layout);
		requestNewAd();
		// handle ads
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setAdVisibility(false);
		} else {
			setAdVisibility(true);
		}
	}

	/**
	 * The layout is shown only when all three hold: the caller asks for it, the ad view itself is
	 * VISIBLE (the ad listener sets that), and mAdVisible is true. Any false hides the layout with
	 * GONE, so it takes no space.
	 */
	void setAdVisibility(boolean visible) {
		if (visible && mIMAdView.getVisibility() == View.VISIBLE && mAdVisible) {
			mAdLayout.setVisibility(View.VISIBLE);
		} else {
			mAdLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Updates the stored switch before applying it, so later calls to requestNewAd,
	 * setAdVisibility and the ad listener follow it. Passing false stops requestNewAd from
	 * building new ads.
	 */
	void setForceAdsVisibility(boolean force) {
		mAdVisible = force;
		setAdVisibility(force);
	}

	/**
	 * Sends a page view made of the photos type label, the current photo category, the album id,
	 * "advert" and "Banner", joined by " - ". Nothing is sent while ads are switched off.
	 */
	void postGAforBannerAds(String mAlbumID) {
		if(mAdVisible) {
			Utility.Log.d("INMOBI", " posting GA for BannerAds");
			sendAnalyticsPageView(String.valueOf(getString(R.string.type_photos)) + " - " + WebServerProxy.get().getCurrentPhotoCategory() + " - " + mAlbumID
					+ " - " + "advert" + " - " + "Banner");
		}
	}

	/**
	 * Master switch for banner ads, true by default; requestNewAd, setAdVisibility and the ad
	 * listener all check it.
	 */
	private boolean mAdVisible = true;

	/**
	 * Builds a new ad view for each request and swaps it into the layout, after removing any
	 * previous one, so the slot never holds more than one banner. It runs at creation, on every
	 * resume and on every category change, and does nothing while ads are switched off.
	 */
	void requestNewAd() {
		if (mAdVisible) {
			mAdLayout.removeAllViews();
			mIMAdView = new IMAdView(this,
					15,
					getString(R.string.inmobi_site_id));
			mAdRequest = new IMAdRequest();
			// The listener is attached before loadNewAd, so the request's completion or failure
			// callback reaches mIMAdListener and sets the ad view's visibility.
			mIMAdView.setIMAdRequest(mAdRequest);

			mIMAdView.setRefreshInterval(-1);
			mIMAdView.setIMAdListener(mIMAdListener);

			mIMAdView.loadNewAd();
			mAdLayout.addView(mIMAdView);
		}
	}

	/**
	 * Only the boolean setHeaderVisibility updates this flag; reloadTicker skips its downloads
	 * while it is false.
	 */
	private boolean mHeaderVisible = true;

	void setHeaderVisibility(boolean visibility) {
		mHeaderVisible = visibility;
		mHeaderView.setVisibility(visibility ? View.VISIBLE : View.GONE);
	}

	/**
	 * Forces a fresh download of market indices and then, only if that one succeeds, of cricket
	 * matches. Only after both succeed does it stop the flipper and queue a single LOAD_TICKER
	 * redraw. Weather is not refreshed here.
	 */
	void reloadTicker() {
		if (mHeaderVisible) {
			mMarketIndices = WebServerProxy.get().getMarketIndices(true, new DownloadStatusListener() {
				@Override
				public void onCompleted(int status) {
					if (status == 0) {
						mCricketMatches = WebServerProxy.get().getCricketMatches(true, new DownloadStatusListener() {
							@Override
							public void onCompleted(int status) {
								if (status == 0) {
									mFlipper.stopFlipping();
									H.removeMessages(LOAD_TICKER);
									H.sendEmptyMessage(LOAD_TICKER);
								}
							}
						});
					}
				}
			});
		}
		// Runs whether or not the header is visible, so the 30-second cycle continues and resumes
		// fetching once the header is shown again. removeMessages keeps exactly one pending
		// reload.
		H.removeMessages(RELOAD_TICKER);
		H.sendEmptyMessageDelayed(RELOAD_TICKER, TICKER_UPDATE_INTERVAL);
	}

	/**
	 * Rebuilds the ticker from scratch in a fixed order: all market items, then all match items,
	 * then the weather entry. Any data set that is still null is skipped, so an empty first run
	 * shows an empty flipper.
	 */
	protected void loadTicker() {
		mFlipper.removeAllViews();
		mFlipper.clearDisappearingChildren();

		if (mMarketIndices != null) {
			for (int i = 0; i < mMarketIndices.getModelsCount(); i++) {
				Utility.Log.d("TEST", mMarketIndices.getDataModelAt(i).toString());
				MarketItem mi = (MarketItem) mMarketIndices.getDataModelAt(i);
				addMarketItemToTicker(mi);
			}
		}

		if (mCricketMatches != null) {
			for (int i = 0; i < mCricketMatches.getModelsCount(); i++) {
				Utility.Log.d("TEST", mCricketMatches.getDataModelAt(i).toString());
				MatchItem mi = (MatchItem) mCricketMatches.getDataModelAt(i);
				addMatchItemToTicker(mi);
			}
		}

		if (mTickerCityWeather != null) {
			addCityWeatherToTicker();
		}
		// Flipping is restarted here because reloadTicker stops it before queuing the redraw.
		mFlipper.startFlipping();
	}

	/**
	 * Inflates one weather row with the icon bitmap (which may be null; setTickerCity clears it
	 * when there is no icon URL), the Celsius temperature followed by the degree-Celsius sign, and
	 * the city name. Tapping it opens the weather screen.
	 */
	private void addCityWeatherToTicker() {
		if (mTickerCityWeather != null) {
			View view = getLayoutInflater().inflate(R.layout.ticker_weather_layout, null);
			ImageView weatherIcon = (ImageView) view.findViewById(R.id.ticker_weather_image);
			weatherIcon.setImageBitmap(mTickerCityWeather.getStoryImage());

			((TextView) view.findViewById(R.id.ticker_weather_text)).setText(mTickerCityWeather.mTempC + " \u2103");
			((TextView) view.findViewById(R.id.ticker_weather_city)).setText(mTickerCityWeather.mCity);
			view.setOnClickListener(weatherOnClickListener);
			mFlipper.addView(view);
		}
	}

	/**
	 * Reads the IsIndianCity preference, which defaults to true, to choose which weather list to
	 * force-download. setTickerCity runs on completion whatever the status is.
	 */
	void reloadWeatherTicker() {
		if (mIsWeatherLoading == false) {
			mIsWeatherLoading = true;
			// Preferences are read each time, so a change made on the settings screen applies at
			// the next reload.
			boolean isIndianWeather = PreferenceManager.getDefaultSharedPreferences(getApplicationContext())
					.getBoolean("IsIndianCity", true);
			mWeathers = WebServerProxy.get().getWeathers(isIndianWeather, true, new DownloadStatusListener() {
				@Override
				public void onCompleted(int status) {
					setTickerCity();
				}
			});
		}
	}

	/**
	 * Picks the city from the WeatherCity preference. When that is unset, it falls back to "Delhi"
	 * if IsIndianCity is true or missing, and to "Hong Kong" otherwise. That city's item is then
	 * looked up in mWeathers.
	 */
	void setTickerCity() {
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		String city = sharedPreferences.getString("WeatherCity",
				sharedPreferences.getBoolean("IsIndianCity", true) ? "Delhi" : "Hong Kong");
		mTickerCityWeather = (WeatherItem) mWeathers.getDataModal(city);
		if (mTickerCityWeather != null) {
			if (mTickerCityWeather.mIconUrl != null) {
				mTickerCityWeather.downloadIconImage();
				// If a download is still running after downloadIconImage, the redraw waits for the
				// listener. Otherwise the ticker is redrawn straight away. The loading flag is
				// cleared on each of these paths.
				if (mTickerCityWeather.isDownloadingStoryImage()) {
					mTickerCityWeather.setStoryImageDownloadListener(new DownloadIndicator<Bitmap>() {
						@Override
						public void onCompleted(String url, Bitmap item) {
							// Only the URL of the current city's icon counts. On any other URL
							// nothing happens, and mIsWeatherLoading stays true.
							if (url.equals(mTickerCityWeather.mIconUrl)) {
								mTickerCityWeather.mIconBitmap = item;
								H.removeMessages(LOAD_TICKER);
								H.sendEmptyMessage(LOAD_TICKER);
								mIsWeatherLoading = false;
							}
						}
					});
				} else {
					H.removeMessages(LOAD_TICKER);
					H.sendEmptyMessage(LOAD_TICKER);
					mIsWeatherLoading = false;
				}
			} else {
				mTickerCityWeather.mIconBitmap = null;
				H.removeMessages(LOAD_TICKER);
				H.sendEmptyMessage(LOAD_TICKER);
				mIsWeatherLoading = false;
			}
		} else {
			mIsWeatherLoading = false;
		}
		// Always schedules the next weather load 30 minutes out, replacing any pending one,
		// whether or not a city was found.
		H.removeMessages(LOAD_WEATHER_DATA);
		H.sendEmptyMessageDelayed(LOAD_WEATHER_DATA, WEATHER_UPDATE_INTERVAL);
	}

	/**
	 * Requests an immediate weather reload by message unless one is already in progress; the
	 * handler then calls reloadWeatherTicker.
	 */
	void setWeatherReloadMsg() {
		if (mIsWeatherLoading == false) {
			H.removeMessages(LOAD_WEATHER_DATA);
			H.sendEmptyMessage(LOAD_WEATHER_DATA);
		}
	}

	/**
	 * Appends one market row to the flipper. Close, change and percent are rounded to 2 places
	 * with half-up rounding. Color and sign come from the rounded price change: a value of 0 or
	 * more shows green with "+", a negative value shows red and relies on the number's own minus
	 * sign.
	 */
	void addMarketItemToTicker(MarketItem mi) {
		View view = getLayoutInflater().inflate(R.layout.ticker_market_layout, null);
		mMarketItemHolder.init(view);

		mMarketItemHolder.exchange.setText(mi.mExchange + " : ");

		// Rounding happens before the sign test. For example, "-0.004" rounds to 0.0, so the row
		// shows green "+0.0".
		double priceChange = round(mi.mPriceChange, 2, BigDecimal.ROUND_HALF_UP);
		String sign = "";
		int colorId = getResources().getColor(R.color.market_red);
		if (priceChange >= 0) {
			sign = "+";
			colorId = getResources().getColor(R.color.market_green);
		}
		mMarketItemHolder.close.setTextColor(colorId);
		// doubleValue drops trailing zeros, so a close of "18250.50" is shown as "18250.5".
		mMarketItemHolder.close.setText("" + round(mi.mClose, 2, BigDecimal.ROUND_HALF_UP));

		mMarketItemHolder.priceChange.setTextColor(colorId);
		mMarketItemHolder.priceChange.setText(sign + priceChange);

		mMarketItemHolder.percentChange.setTextColor(colorId);
		// The percent takes its sign from the price change. For example, a change of "12.345" and
		// a percent of "0.5" give "+12.35" and "(+0.5%)".
		mMarketItemHolder.percentChange.setText("(" + sign + round(mi.mPercentChange, 2, BigDecimal.ROUND_HALF_UP) + "%)");
		view.setOnClickListener(marketOnClickListener);
		mFlipper.addView(view);
	}

	/**
	 * Parses the decimal string exactly and sets its scale, then converts to double. For example,
	 * ("2.345", 2, ROUND_HALF_UP) gives 2.35, while parsing the double 2.345 directly could round
	 * down. A null or non-numeric string makes the BigDecimal constructor throw.
	 */
	public static double round(String unrounded, int precision, int roundingMode) {
		final BigDecimal bd = new BigDecimal(unrounded);
		final BigDecimal rounded = bd.setScale(precision, roundingMode);
		return rounded.doubleValue();
	}

	/**
	 * Called from H with the flag taken from arg1. On success it appends the index rows to the
	 * flipper's current children without clearing them first; the returned object is stored and
	 * read again inside the callback.
	 */
	private void loadMarketIndices(boolean forceRefresh) {
		mMarketIndices = WebServerProxy.get().getMarketIndices(forceRefresh, new DownloadStatusListener() {
			@Override
			public void onCompleted(int status) {
				if (status == 0) {
					for (int i = 0; i < mMarketIndices.getModelsCount(); i++) {
						Utility.Log.d("TEST", mMarketIndices.getDataModelAt(i).toString());
						MarketItem mi = (MarketItem) mMarketIndices.getDataModelAt(i);
						addMarketItemToTicker(mi);
					}
				}
			}
		});
	}

	/**
	 * Appends one cricket row. A match whose mIsLive is "1" shows the current batting score (or
	 * the current score when that is null) and the overs, for example "12.3 Ov". Any other match
	 * shows its date and time.
	 */
	void addMatchItemToTicker(MatchItem mi) {
		View view = getLayoutInflater().inflate(R.layout.ticker_cricket_layout, null);
		mMatchItemHolder.init(view);

		mMatchItemHolder.match.setText(mi.mMatch);
		String dateOrScore, timeOrOvers;
		if ("1".equals(mi.mIsLive)) {
			dateOrScore = mi.mCurrentBattingScore != null ? mi.mCurrentBattingScore : mi.mCurrentScore;
			timeOrOvers = mi.mCurrentOver + " Ov";
		} else {
			dateOrScore = mi.mDate;
			timeOrOvers = mi.mTime;
		}

		mMatchItemHolder.dateOrScore.setText(dateOrScore);
		mMatchItemHolder.timeOrOvers.setText(timeOrOvers);

		view.setOnClickListener(matchOnClickListener);
		mFlipper.addView(view);
	}

	/**
	 * Same flow as loadMarketIndices, but for match rows.
	 */
	private void loadCricketMatches(boolean forceRefresh) {
		mCricketMatches = WebServerProxy.get().getCricketMatches(forceRefresh, new DownloadStatusListener() {
			@Override
			public void onCompleted(int status) {
				if (status == 0) {
					for (int i = 0; i < mCricketMatches.getModelsCount(); i++) {
						Utility.Log.d("TEST", mCricketMatches.getDataModelAt(i).toString());
						MatchItem mi = (MatchItem) mCricketMatches.getDataModelAt(i);
						addMatchItemToTicker(mi);
					}
				}
			}
		});
	}

	/**
	 * Redraws the ticker at once from the cached static data, then starts the 30-second reload
	 * cycle; onPause cancels it. A fresh ad is requested on each resume. The drawer grid is
	 * rebuilt after the live TV status check returns 0, so its items can follow that status.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		H.removeMessages(LOAD_TICKER);
		H.sendEmptyMessage(LOAD_TICKER);
		H.removeMessages(RELOAD_TICKER);
		H.sendEmptyMessageDelayed(RELOAD_TICKER, TICKER_UPDATE_INTERVAL);
		mIsActive = true;
		requestNewAd();

		WebServerProxy.get().checkLiveTVStatus(new DownloadStatusListener() {
			@Override
			public void onCompleted(int status) {
				Utility.Log.d("TEST", "status:" + status);
				if (status == 0) {
					initDrawer();
				}
			}
		});
	}

	/**
	 * Stops flipping and the ticker reload cycle only. A queued LOAD_WEATHER_DATA or LOAD_TICKER
	 * message stays pending and can still run while paused.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		mFlipper.stopFlipping();
		H.removeMessages(RELOAD_TICKER);
		mIsActive = false;
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
	}

	/**
	 * Maps the id of a drawer grid item's view, not its position, to a launcher. menu_more opens
	 * the drawer instead, and any id not listed is ignored.
	 */
	void handleId(int id) {
		switch (id) {
		case R.id.menu_news:
			launchNews();
			break;
		case R.id.menu_photos:
			launchPhotos();
			break;
		case R.id.menu_videos:
			launchVideos();
			break;
		case R.id.menu_markets:
			launchMarkets();
			break;
		case R.id.menu_cricket:
			launchCricket();
			break;
		case R.id.menu_more:
			mDrawerView.animateOpen();
			break;

		case R.id.menu_live_tv:
			launchLiveTV();
			break;
		case R.id.menu_live_radio:
			launchLiveRadio();
			break;
		case R.id.menu_accounts:
			launchAccounts();
			break;
		case R.id.menu_popular:
			launchPopular();
			break;

		case R.id.menu_top_commnents:
			launchTopComments();
			break;

		case R.id.menu_weather:
			launchWeather();
			break;
		case R.id.menu_favourites:
			launchfavourites();
			break;

		case R.id.menu_abouts:
			launchAbout();
			break;

		case R.id.menu_social:
			launchSocial();
			break;

		case R.id.menu_settings:
			launchSettings();
			break;

		case R.id.menu_iwitness:
			launchiWitness();
			break;

		}
	}

	/**
	 * Shared by all weather rows in the ticker; the market and match listeners below follow the
	 * same pattern for their rows.
	 */
	private final OnClickListener weatherOnClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			launchWeather();
		}
	};

	private final OnClickListener marketOnClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			launchMarkets();
		}
	};

	private final OnClickListener matchOnClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			launchCricket();
		}
	};

	/**
	 * Builds each managed dialog the first time its id is shown; unknown ids go to the platform
	 * default.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch (id) {
		case DIALOG_NO_NETWORK:
			dialog = createNoNetworkDialog();
			break;
		case DIALOG_LOADING:
			dialog = createLoadingDailog();
			break;
		case DIALOG_NO_NETWORK_FOR_SHARE:
			dialog = createNoNetworkForShareDialog();
			break;
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	private Dialog createNoNetworkForShareDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.dialog_no_network_for_share_msg);
		return builder.create();
	}

	/**
	 * Not cancelable, so the only way out is OK, which finishes the activity only when
	 * mShouldFinishOnNoNetwork is set. The dialog is kept in mNoNetworkDlg so showLoadingDialog
	 * can check whether it is showing.
	 */
	protected Dialog createNoNetworkDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.dialog_no_network_msg).setCancelable(false)
				.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						if (mShouldFinishOnNoNetwork) {
							BaseActivity.this.finish();
						}
					}
				}).setIcon(R.drawable.ic_ndtv_logo);
		mNoNetworkDlg = builder.create();
		return mNoNetworkDlg;
	}

	/**
	 * Returns the existing dialog when there is one, so showDialog and showLoadingDialog share a
	 * single instance.
	 */
	protected Dialog createLoadingDailog() {
		if (mLoadingDlg == null) {
			ProgressDialog dialog = new ProgressDialog(this);
			dialog.setMessage(getString(R.string.loading));
			dialog.setIcon(R.drawable.ic_ndtv_logo);
			dialog.setTitle(R.string.app_name);
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			// Cancelling the spinner, for example with Back, ends the whole activity rather than
			// only dismissing the dialog.
			dialog.setOnCancelListener(new OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					BaseActivity.this.finish();
				}
			});
			mLoadingDlg = dialog;
		}
		return mLoadingDlg;
	}

	protected Dialog mNoNetworkDlg;
	protected Dialog mLoadingDlg;

	/**
	 * Every ticker, market, match and weather load runs through these messages. Built as an
	 * instance field with no looper argument, it uses the looper of the thread that creates the
	 * activity; the paired removeMessages calls keep one pending copy of each message at most.
	 */
	private Handler H = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case LOAD_MARKET_INDICES:
				// A non-zero arg1 means force a refresh; the server listener in onCreate sends 1.
				loadMarketIndices(msg.arg1 != 0);
				break;

			case LOAD_CRICKET_MATCHES:
				loadCricketMatches(msg.arg1 != 0);
				break;
			case LOAD_TICKER:
				loadTicker();
				break;
			case RELOAD_TICKER:
				reloadTicker();
				break;
			case LOAD_WEATHER_DATA:
				reloadWeatherTicker();
				break;
			}
		}
	};

	/**
	 * Both overloads add to the body frame without clearing it, so repeated calls stack content.
	 */
	public void setBodyView(View body) {
		mBodyView.addView(body);
	}

	public void setBodyView(int layoutId) {
		getLayoutInflater().inflate(layoutId, mBodyView);
	}

	/**
	 * Unlike setHeaderVisibility(boolean), this leaves mHeaderVisible unchanged, so reloadTicker
	 * keeps downloading while the header is hidden.
	 */
	public void setHeaderVisibility(int visibility) {
		mHeaderView.setVisibility(visibility);
	}

	public void setHeaderLogoVisibility(int visibility) {
		mLogoView.setVisibility(visibility);
	}

	/**
	 * Makes the title visible as well as setting its text.
	 */
	public void setHeaderTitle(String title) {
		mMainTitleView.setVisibility(View.VISIBLE);
		mMainTitleView.setText(title);
	}

	public void addCategory(ArrayList<String> categories, String pressed) {
		mCategoryView.addCategory(categories, pressed);
	}

	/**
	 * Order matters: the flipper must be found and animated before loadTicker adds rows to it.
	 * loadTicker runs here so a screen opened after the data was fetched shows it at once.
	 */
	private void initViews() {

		RelativeLayout header = (RelativeLayout) findViewById(R.id.header);
		mLogoView = (ImageView) header.findViewById(R.id.logo);
		mMainTitleView = (TextView) header.findViewById(R.id.main_title);
		ImageView refreshView = (ImageView) header.findViewById(R.id.mannual_refresh);
		ProgressBar bar = (ProgressBar) header.findViewById(R.id.progress_spinner);

		mLogoView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				launchHome();
			}
		});
		refreshView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onReload();
			}

		});
		mRefreshView = refreshView;
		mProgressBar = bar;
		mHeaderView = header;
		mBodyView = (FrameLayout) findViewById(R.id.body);

		mCategoryView = (CategoryScrollView) findViewById(R.id.categoryview);
		mCategoryView.setOnCategorySelectedListener(categoryChanged);
		mCategoryView.setOnIndicatorsChangedListener(indicatorsChanged);
		mDrawerView = (MenuSlidingDrawer) findViewById(R.id.drawer);

		mDrawerView.setOnDrawerOpenListener(onDrawerOpenListener);
		mDrawerView.setOnDrawerCloseListener(onDrawerCloseListener);
		mDrawerHandle = (RelativeLayout) findViewById(R.id.handle);

		mDrawerHandleHeader = (TextView) findViewById(R.id.handle_text);

		// The flipper cycles rows with push-up animations; loadTicker and reloadTicker stop and
		// restart it around rebuilds.
		mFlipper = (ViewFlipper) findViewById(R.id.flipper);

		mFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_up_in));
		mFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_up_out));
		mFlipper.startFlipping();

		loadTicker();
		initDrawer();

	}

	/**
	 * Shows the left and right scroll arrows as the category strip reports more content on each
	 * side. Hidden arrows use INVISIBLE, so the layout does not shift.
	 */
	private CategoryScrollView.OnIndicatorsChangesListener indicatorsChanged = new CategoryScrollView.OnIndicatorsChangesListener() {
		@Override
		public void onIndicatorsChanged(boolean showLeft, boolean showRight) {
			Utility.Log.d("CAT", " ShowLeft: " + showLeft + " ShowRight: " + showRight);
			if (showLeft) {
				findViewById(R.id.left_indicator).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.left_indicator).setVisibility(View.INVISIBLE);
			}
			if (showRight) {
				findViewById(R.id.right_indicator).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.right_indicator).setVisibility(View.INVISIBLE);
			}
		}
	};

	/**
	 * Sets a new adapter each time it runs, from initViews and after each successful live TV
	 * status check.
	 */
	protected void initDrawer() {
		GridView mGrid = (GridView) findViewById(R.id.drawer_grid);
		mGrid.setAdapter(new GridAdapter(this));
		mGrid.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// Drawer items are routed by their view id, so each item view from GridAdapter
				// must carry one of the menu ids in handleId.
				handleId(v.getId());
				mDrawerView.animateClose();
			}

		});
	}

	/**
	 * The drawer's state is read from the handle text: it is GONE while open and VISIBLE while
	 * closed, as the drawer listeners below set it.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back closes an open drawer and consumes the key. When the drawer is closed, Back
			// falls through to the default behavior.
			if (mDrawerHandleHeader.getVisibility() == View.GONE) {
				mDrawerView.animateClose();
				return true;
			}
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			if (mDrawerHandleHeader.getVisibility() == View.VISIBLE) {
				mDrawerView.animateOpen();
			} else {
				mDrawerView.animateClose();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Together with the close listener, keeps the handle's look in step with the drawer; onKeyDown
	 * relies on the handle text's visibility as the drawer state.
	 */
	MenuSlidingDrawer.OnDrawerOpenListener onDrawerOpenListener = new MenuSlidingDrawer.OnDrawerOpenListener() {
		@Override
		public void onDrawerOpened() {
			mDrawerHandleHeader.setVisibility(View.GONE);
			findViewById(R.id.handle_left).setVisibility(View.GONE);

			mDrawerHandle.setBackgroundResource(R.drawable.drawer_open_handle_bg);
		}

	};
	MenuSlidingDrawer.OnDrawerCloseListener onDrawerCloseListener = new MenuSlidingDrawer.OnDrawerCloseListener() {

		@Override
		public void onDrawerClosed() {
			mDrawerHandleHeader.setVisibility(View.VISIBLE);
			findViewById(R.id.handle_left).setVisibility(View.VISIBLE);

			mDrawerHandle.setBackgroundResource(R.drawable.drawer_close_handle_bg);
		}
	};

	private ViewFlipper mFlipper;
	/**
	 * Drives the ad slot from request results: on success the ad view follows mAdVisible, and on
	 * failure the layout is hidden.
	 */
	private IMAdListener mIMAdListener = new IMAdListener() {

		@Override
		public void onShowAdScreen(IMAdView adView) {
			Utility.Log.i("INMOBI", "InMobiAdActivity-> onShowAdScreen, adView: " + adView);
		}

		@Override
		public void onDismissAdScreen(IMAdView adView) {
			Utility.Log.i("INMOBI", "InMobiAdActivity-> onDismissAdScreen, adView: " + adView);
		}

		@Override
		public void onAdRequestFailed(IMAdView adView, IMAdRequest.ErrorCode errorCode) {
			Utility.Log.i("INMOBI", "InMobiAdActivity-> onAdRequestFailed, adView: " + adView + " ,errorCode: "
					+ errorCode);

			// The error code is compared by its text. Any code other than INVALID_REQUEST hides
			// both the ad view and its layout. INVALID_REQUEST keeps the ad view VISIBLE but still
			// hides the layout, so a later setAdVisibility(true) can show it.
			if (!"INVALID_REQUEST".equals(errorCode.toString())) {
				Utility.Log.d("INMOBI", "INVALID_REQUEST invisible");
				mIMAdView.setVisibility(View.GONE);
				mAdLayout.setVisibility(View.GONE);

			} else {
				Utility.Log.d("INMOBI", "INVALID_REQUEST visible");
				mIMAdView.setVisibility(View.VISIBLE);
				mAdLayout.setVisibility(View.GONE);

			}
		}

		@Override
		public void onAdRequestCompleted(IMAdView adView) {
			Utility.Log.i("INMOBI", "InMobiAdActivity-> onAdRequestCompleted, adView: " + adView + " mAdVisible:"
					+ mAdVisible);

			Utility.Log.d("INMOBI", "onAdRequestCompleted visible");
			mIMAdView.setVisibility(mAdVisible ? View.VISIBLE : View.GONE);
			// In landscape the layout is left as it is, which keeps the banner hidden there.
			if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
				mAdLayout.setVisibility(mAdVisible ? View.VISIBLE : View.GONE);
			}

		}
	};
	/**
	 * A category change requests a fresh banner and then passes the category to the subclass.
	 */
	CategoryScrollView.OnCategorySelectedListener categoryChanged = new CategoryScrollView.OnCategorySelectedListener() {

		@Override
		public void onCategorySelected(String category) {
			requestNewAd();
			loadCategory(category);
		}
	};

	/**
	 * Does nothing by default; subclasses override it to load content for the category chosen in
	 * the bar.
	 */
	protected void loadCategory(String category) {
	}

	/**
	 * Called by the header refresh button; does nothing by default.
	 */
	protected void onReload() {
	}

	public void setRefreshVisibility(int visibility) {
		mRefreshView.setVisibility(visibility);
	}

	public void setProgressSpinnerVisibility(int visibility) {
		mProgressBar.setVisibility(visibility);
	}

	/**
	 * The scroll arrows and the bar background are switched with the strip, so no part of the
	 * category bar stays visible on its own.
	 */
	protected void setCategoryVisibility(int visibility) {
		mCategoryView.setVisibility(visibility);
		findViewById(R.id.left_indicator).setVisibility(visibility);
		findViewById(R.id.right_indicator).setVisibility(visibility);
		findViewById(R.id.category_bar).setVisibility(visibility);
	}

	protected void setDrawerVisibility(int visibility) {
		mDrawerView.setVisibility(visibility);
		findViewById(R.id.dummy_drawer).setVisibility(visibility);
	}

	protected void addHeaderText(String header) {
		mDrawerHandleHeader.setText(header);
	}

	/**
	 * The extra marks the launch as coming from inside the app. Like the other launchers here, it
	 * goes through startActivitySafely, which adds CLEAR_TOP.
	 */
	public void launchHome() {
		Intent home;
		home = new Intent(this, Home.class);
		home.putExtra(SELF_LAUNCH_EXTRA, true);
		startActivitySafely(home);
	}

	public void launchNews() {
		launchHome();
	}

	public void launchPhotos() {
		startActivitySafely(new Intent(this, PhotosActivity.class));
	}

	public void launchVideos() {
		startActivitySafely(new Intent(this, VideosActivity.class));
	}

	public void launchTopComments() {
		startActivitySafely(new Intent(this, TopCommentsActivity.class));
	}

	public void launchPopular() {
		startActivitySafely(new Intent(this, PopularActivity.class));
	}

	public void launchLiveTV() {
		startActivitySafely(new Intent(this, LiveTVActivity.class));

	}

	public void launchLiveRadio() {
		startActivitySafely(new Intent(this, LiveRadioActivity.class));

	}

	public void launchWeather() {
		startActivitySafely(new Intent(this, WeatherActivity.class));

	}

	public void launchfavourites() {
		startActivitySafely(new Intent(this, FavouritesActivity.class));

	}

	/**
	 * Opens the cricket page in the web view, using the URL stored under the CricketTabUR key. The
	 * page view is recorded after startActivity returns, even when the launch failed and the
	 * exception was swallowed.
	 */
	public void launchCricket() {
		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtra(URL_EXTRA, WebServerProxy.get().getCategoryUrl("CricketTabUR"));
		intent.putExtra(SCREEN_ORIENTATION_EXTRA, true);
		intent.putExtra(TITLE_EXTRA, getString(R.string.cricket));
		startActivitySafely(intent);
		sendAnalyticsPageView(getString(R.string.type_cricket));
	}

	public void launchMarkets() {
		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtra(URL_EXTRA, WebServerProxy.get().getCategoryUrl("StocksURL"));
		intent.putExtra(SCREEN_ORIENTATION_EXTRA, true);
		intent.putExtra(TITLE_EXTRA, getString(R.string.markets));
		startActivitySafely(intent);
		sendAnalyticsPageView(getString(R.string.type_market));
	}

	public void launchSocial() {
		startActivitySafely(new Intent(this, NDTVSocialActivity.class));
	}

	/**
	 * Unlike launchCricket and launchMarkets, this records the page view before launching and sets
	 * no title extra.
	 */
	protected void startWebActivity(String url, String analyticPageName) {
		sendAnalyticsPageView(analyticPageName);
		startActivitySafely(new Intent(this, WebViewActivity.class).putExtra(URL_EXTRA, url).putExtra(
				SCREEN_ORIENTATION_EXTRA, true));
	}

	public void launchAbout() {
		Intent intent = new Intent(this, AboutActivity.class);
		startActivitySafely(intent);
	}

	public void launchAccounts() {
		Intent intent = new Intent(this, AccountsActivity.class);
		startActivitySafely(intent);
	}

	public void launchSettings() {
		startActivitySafely(new Intent(this, Settings.class));
	}

	public void launchiWitness() {
		startActivitySafely(new Intent(this, iWitnessActivity.class));
	}

	/**
	 * setFlags replaces any flags already on the intent with CLEAR_TOP alone. If the target is
	 * already in the task, the activities above it are closed. A missing activity is ignored
	 * silently.
	 */
	protected void startActivitySafely(Intent intent) {
		try {
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
		}
	}

	public void sendAnalyticsPageView(String pageName) {
		Utility.Log.d("GA", "tracking:" + pageName);
		GoogleAnalyticsHelper.get(this).sendGoogleAnalyticPageview(pageName);
	}

	public void stopAnalytics() {
		GoogleAnalyticsHelper.get(this).stopGoogleAnalytic();
	}

	/**
	 * Hides the loading spinner rather than dismissing it, so the same instance can be shown again
	 * later. Nothing happens while the activity is paused.
	 */
	public void showNoNetworkDialog() {
		if (mIsActive) {
			if (mLoadingDlg != null && mLoadingDlg.isShowing()) {
				mLoadingDlg.hide();
			}
			showDialog(BaseActivity.DIALOG_NO_NETWORK);
		}
	}

	public void showNoNetworkForShareDialog() {
		if (mIsActive) {
			if (mLoadingDlg != null && mLoadingDlg.isShowing()) {
				mLoadingDlg.hide();
			}
			showDialog(BaseActivity.DIALOG_NO_NETWORK_FOR_SHARE);
		}
	}

	/**
	 * Skipped while the no-network dialog is on screen, so it cannot cover that message. A
	 * BadTokenException from show is swallowed, so a call made when the window can no longer host
	 * dialogs does nothing.
	 */
	public void showLoadingDialog() {
		if ((mNoNetworkDlg != null && mNoNetworkDlg.isShowing()) == false) {
			try {
				if (mLoadingDlg == null) {
					mLoadingDlg = createLoadingDailog();
				}
				mLoadingDlg.show();
			} catch (WindowManager.BadTokenException tokenException) {
			}
		}
	}

	/**
	 * Hides rather than dismisses, keeping the instance for reuse; onDestroy dismisses it.
	 */
	public void removeLoadingDailog() {
		if (mLoadingDlg != null && mLoadingDlg.isShowing()) {
			mLoadingDlg.hide();
		}
	}

	/**
	 * The dialog is dismissed and every queued message removed (the null token matches all of
	 * them) before super.onDestroy, so no ticker or weather message runs against a destroyed
	 * activity.
	 */
	@Override
	protected void onDestroy() {
		if (mLoadingDlg != null) {
			mLoadingDlg.dismiss();
		}
		H.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

}
