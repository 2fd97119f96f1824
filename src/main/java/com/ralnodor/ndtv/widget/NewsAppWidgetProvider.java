/*
 * Home-screen widget that loads top stories, market indices, cricket matches and one city's
 * weather through WebServerProxy, then shows one story at a time with a rotating ticker strip
 * beneath it. A refresh broadcast, or an update while no news is held, starts load; each later
 * step runs from the previous step's DownloadStatusListener, and status 0 means success. The
 * static Handler H drives display: MSG_UPDATE_ALL restarts from the first story and
 * MSG_UPDATE_NEXT shows the next one. Every draw queues the next MSG_UPDATE_NEXT after
 * UPDATE_INTERVAL. Display state lives in static fields, so the handler's static methods can read
 * it without a provider instance.
 */
package com.ralnodor.ndtv.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RemoteViews;

import com.ralnodor.ndtv.Home;
import com.ralnodor.ndtv.R;
import com.ralnodor.ndtv.model.CricketMatches;
import com.ralnodor.ndtv.model.MarketIndices;
import com.ralnodor.ndtv.model.MarketItem;
import com.ralnodor.ndtv.model.MatchItem;
import com.ralnodor.ndtv.model.News;
import com.ralnodor.ndtv.model.NewsItem;
import com.ralnodor.ndtv.model.WeatherItem;
import com.ralnodor.ndtv.model.Weathers;
import com.ralnodor.ndtv.net.WebServerProxy;
import com.ralnodor.ndtv.utils.Utility;

import java.math.BigDecimal;

public class NewsAppWidgetProvider extends AppWidgetProvider
{


    /**
     * Broadcast action of the refresh button; initRefresh builds the PendingIntent for it and
     * onReceive handles it.
     */
    private static final String ACTION_REFRESH = "com.ralnodor.ndtv.action.REFRESH";

    private static final int MSG_UPDATE_ALL = 100;
    private static final int MSG_UPDATE_NEXT = 101;

    /**
     * Rotation period in milliseconds: 5 * 1000 = 5000, so a new story and ticker entry every five
     * seconds.
     */
    private static final long UPDATE_INTERVAL = 5 * 1000;

    /**
     * Set in onReceive and onUpdate before any loading, because the static drawing methods run
     * from H and have no Context of their own.
     */
    private static Context mContext;

    private static News mNews;
    private static MarketIndices mMarketIndices = null;
    private static CricketMatches mCricketMatches = null;
    /**
     * Instance field, unlike the others; it is assigned in loadWeatherTicker and read in
     * setTickerCity from that same instance's callback.
     */
    private Weathers mWeathers;
    private static WeatherItem mTickerCityWeather;
    
    /**
     * Ticker kinds for currentItem; updateCurrentIndex moves through them in the order MARKET,
     * CRICKET, WEATHER, and UNDEF means no ticker is shown.
     */
    private static final int UNDEF = -1;
    private static final int MARKET = 0;
    private static final int CRICKET = 1;
    private static final int WEATHER = 2;
    static int currentItem = UNDEF;
    
    /**
     * Position inside the current ticker's list; the show methods read it and then increment it,
     * and updateCurrentIndex resets it when a list runs out.
     */
    static int currentIndex = 0;
    /**
     * Index of the next story to draw; callers pass it post-incremented, so after updateAll it is
     * already 1.
     */
    static int newsCount = 0;
    
    /**
     * True from load until updateAll or the error screen clears it; while set, refresh taps are
     * ignored.
     */
    private static boolean mIsLoading;
    /**
     * True while the weather list or its icon is being fetched; updateCurrentIndex skips the
     * weather ticker while it is set.
     */
    private static boolean mIsWeatherLoading;
    
    private static Handler H = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case MSG_UPDATE_ALL:
                    // Clearing the flag here lets the weather entry join the ticker on the redraw
                    // that setTickerCity requests.
                    mIsWeatherLoading = false;                    
                    updateAll();
                    break;
                case MSG_UPDATE_NEXT:
                    // Rotate to the next news item, wrapping around at the end
                    if (newsCount >= mNews.getModelsCount())
                    {
                        newsCount = 0;
                    }
                    // With 3 stories this draws 0, 1, 2; newsCount then reaches 3, fails the check
                    // above and wraps to 0.
                    updateNews(newsCount++);
                    break;
            }
        }
    };
    
    /**
     * Only logs; loading starts from onUpdate or a refresh tap.
     */
    @Override
    public void onEnabled(Context context)
    {
        super.onEnabled(context);
        Utility.Log.d("WIDGET", "onEnabled");
    }

    @Override
    public void onDisabled(Context context)
    {
        super.onDisabled(context);
        Utility.Log.d("WIDGET", "onDisabled");
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // The base class turns standard widget broadcasts into calls such as onUpdate, so it must
        // run before the custom action is checked.
        super.onReceive(context, intent);
        Utility.Log.d("WIDGET", "onReceive action:" + intent.getAction());
        
        if (ACTION_REFRESH.equals(intent.getAction()) && !mIsLoading)
        {
            // Stops the rotation, which would otherwise redraw a stored story over the loading
            // screen that load shows next.
            H.removeMessages(MSG_UPDATE_NEXT);
            mContext = context;
            load(mContext);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds)
    {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        Utility.Log.d("WIDGET", "onUpdate");
        mContext = context;
        
        // Periodic updates with news already held do nothing, so the running rotation is left
        // alone.
        if (mNews == null || mNews.getModelsCount() == 0)
        {
            H.removeMessages(MSG_UPDATE_NEXT);
            load(context);
        }
    }

    /**
     * Shows the loading screen first, then configures the server if WebServerProxy reports it is
     * not set up, and only on status 0 continues to loadNews; any failure ends on the error
     * screen.
     */
    private void load(final Context context)
    {
        mIsLoading = true;
        updateWidgetWithLoadingScreen(context);
        if (!WebServerProxy.get().isConfiguredProperly())
        {
            WebServerProxy.get().configureServer(new WebServerProxy.DownloadStatusListener()
            {
                @Override
                public void onCompleted(int status)
                {
                    if (status == 0)
                    {
                        loadNews(context);
                    }
                    else
                    {
                        updateWidgetWithErrorScreen(context);
                    }
                }
            });
        }
        else
        {
            loadNews(context);
        }
    }
    
    private void loadNews(final Context context)
    {
        WebServerProxy.get().configureNewsServer(new WebServerProxy.DownloadStatusListener()
        {
            @Override
            public void onCompleted(int status)
            {
                if (status == 0)
                {
                    // The returned News is kept in mNews, and the listener below reads it once it
                    // reports status 0.
                    mNews = WebServerProxy.get().getNews("Top Stories", true, new WebServerProxy.DownloadStatusListener()
                    {
                        @Override
                        public void onCompleted(int status)
                        {
                            if (status == 0)
                            {
                                // Image requests start before the first draw; updateNews shows the
                                // default image for any story whose bitmap is still null.
                                downloadNewsImages();
                                H.sendEmptyMessage(MSG_UPDATE_ALL);
                                // Tickers load after news is on screen; until their data arrives,
                                // updateCurrentIndex finds null lists and shows no ticker.
                                loadMarketsAndCriket(context);
                            }
                            else
                            {
                                Utility.Log.d("WIDGET", "updateWidgetView getNews updateWidgetWithErrorScreen");
                                updateWidgetWithErrorScreen(context);
                            }
                        }
                    });
                }
                else
                {
                    Utility.Log.d("WIDGET", "updateWidgetView configureNewsServer updateWidgetWithErrorScreen");
                    updateWidgetWithErrorScreen(context);
                }
            }
        });
    }
    
    /**
     * Calls getStoryImage on every story, from the last to the first, and ignores the results;
     * updateNews calls it again when drawing.
     */
    private void downloadNewsImages()
    {
        if (mNews != null)
        {
            for (int i = mNews.getModelsCount() - 1; i >= 0; i--)
            {
                NewsItem item = (NewsItem) mNews.getDataModelAt(i);
                item.getStoryImage();
            }
        }
    }
             
    /**
     * Markets, then cricket, then weather, each started only after the previous step reports
     * status 0; a failure here stops the chain with no error screen, and the news keeps rotating
     * with whichever tickers loaded.
     */
    private void loadMarketsAndCriket(final Context context)
    {
        mMarketIndices = WebServerProxy.get().getMarketIndices(true, new WebServerProxy.DownloadStatusListener()
        {
            @Override
            public void onCompleted(int status)
            {
                if (status == 0)
                {
                    mCricketMatches = WebServerProxy.get().getCricketMatches(true, new WebServerProxy.DownloadStatusListener()
                    {
                        @Override
                        public void onCompleted(int status)
                        {
                            if (status == 0)
                            {
                                loadWeatherTicker();
                            }
                        }
                    });
                }
            }
        });
    }
    
    /**
     * Hides the image and every ticker and sets no story click, leaving only the loading text and
     * a working refresh button.
     */
    private void updateWidgetWithLoadingScreen(Context context)
    {   
        RemoteViews widget = new RemoteViews(context.getPackageName(), 
                R.layout.news_appwidget_layout);
        hideViews(context, widget);
        initRefresh(context, widget);
        
        widget.setTextViewText(R.id.item_title, context.getString(R.string.loading)); 
        
        AppWidgetManager.getInstance(context).updateAppWidget
                (new ComponentName(context, NewsAppWidgetProvider.class), widget);
    }
    
    private void updateWidgetWithErrorScreen(Context context)
    {
        // Clears the loading flag so the refresh button, wired just below, is accepted again by
        // onReceive.
        mIsLoading = false;
        RemoteViews widget;
        widget = new RemoteViews(context.getPackageName(), R.layout.news_appwidget_layout);
        hideViews(context, widget);
        initRefresh(context, widget);
        
        widget.setTextViewText(R.id.item_title, context.getString(R.string.needs_network));
        AppWidgetManager.getInstance(context).updateAppWidget(
                new ComponentName(context, NewsAppWidgetProvider.class), widget);
    }

    /**
     * Entry point for MSG_UPDATE_ALL: ends the loading state and redraws from story 0.
     */
    private static void updateAll()
    {
        mIsLoading = false;
        newsCount = 0;
        updateNews(newsCount++);
    }
    
    /**
     * Builds a full RemoteViews for the story at count, which must be below the model count, plus
     * one ticker entry, and pushes it to every instance of this widget through its ComponentName.
     * The next rotation is queued even when nothing is drawn.
     */
    private static void updateNews( int count)
    {
        if (mNews != null && mNews.getModelsCount() != 0)
        {
            NewsItem item = (NewsItem) mNews.getDataModelAt(count);
            RemoteViews widget = new RemoteViews(mContext.getPackageName(), R.layout.news_appwidget_layout);
            setWidgetOnClick(mContext, widget, count);
            initRefresh(mContext, widget);
            widget.setViewVisibility(R.id.item_image, View.VISIBLE);
            Bitmap bitmap = item.getStoryImage();
            if (bitmap != null)
            {
                widget.setImageViewBitmap(R.id.item_image, bitmap);
            }
            else
            {
                widget.setImageViewResource(R.id.item_image, R.drawable.default_image);
            }
            widget.setTextViewText(R.id.item_title, item.getTitle());
            // Must run before showCurrentItem: it picks the ticker and index, which lets the show
            // methods skip or trust their own bounds checks.
            updateCurrentIndex();
            showCurrentItem(widget);
            
            AppWidgetManager.getInstance(mContext).updateAppWidget
                    (new ComponentName(mContext, NewsAppWidgetProvider.class), widget);
        }
        // Removing first keeps only one MSG_UPDATE_NEXT pending, so an extra MSG_UPDATE_ALL does
        // not double the rotation speed.
        H.removeMessages(MSG_UPDATE_NEXT);
        H.sendEmptyMessageDelayed(MSG_UPDATE_NEXT, UPDATE_INTERVAL);
    }
    
    private static void showCurrentItem(RemoteViews widget)
    {   
        switch (currentItem)
        {
            case MARKET:
                showTicker(widget, R.id.market_layout);
                showMarketItem(widget);
                break;
            case CRICKET:
                showTicker(widget, R.id.cricket_layout);
                showCricketItem(widget);
                break;
            case WEATHER:
                showTicker(widget, R.id.weather_layout);
                showWeatherItem(widget);
                break;
            case UNDEF:
                break;
        }
    }
    
    /**
     * Advances the ticker state, using deliberate case fall-through. Example: MARKET with 3
     * indices and currentIndex 3 fails the index check, switches to CRICKET with index 0, and
     * stops there if there are matches. Otherwise it falls through to WEATHER.
     */
    private static void updateCurrentIndex()
    {
        int count = 0;
        switch (currentItem)
        {
            case MARKET:
                count = (mMarketIndices != null) ? mMarketIndices.getModelsCount() : 0;
                if (count ==0 || !(currentIndex < (count)))
                {
                    currentItem = CRICKET;
                    if (currentIndex >= (count))
                    {
                        currentIndex = 0;
                    }
                }
                else
                {
                    break;
                }
            // Reached by fall-through once the market list is empty or used up.
            case CRICKET:
                count = (mCricketMatches != null) ? mCricketMatches.getModelsCount() : 0;
                if (count == 0 || !(currentIndex < (count)))
                {
                    currentItem = WEATHER;
                    if (currentIndex >= count)
                    {
                        currentIndex = 0;
                    }
                }
                else
                {
                    break;
                }
            // Reached from an empty or used-up cricket list, and also by default when currentItem
            // is UNDEF.
            case WEATHER:
            default:
                // showWeatherItem raises currentIndex from 0 to 1, so 1 means the single weather
                // entry was already shown this cycle; weather is also skipped while it is missing
                // or still loading.
                if ((mTickerCityWeather == null || currentIndex == 1) || mIsWeatherLoading)
                {
                    if ((mMarketIndices != null) && (mMarketIndices.getModelsCount() != 0))
                    {
                        currentItem = MARKET;
                        if (currentIndex == 1)
                        {
                            currentIndex = 0;
                        }
                    }
                    else
                    {
                        // With no markets and no weather to show, the ticker goes blank until data
                        // arrives.
                        currentItem = UNDEF;
                        currentIndex = 0;
                    }
                }
                else
                {
                    // From UNDEF with weather ready, the cycle restarts at MARKET; showMarketItem
                    // checks the market count itself.
                    if (currentItem == UNDEF)
                    {
                        currentItem = MARKET;
                    }
                }
                break;
        }
    }
    
    /**
     * Draws the market entry at currentIndex and advances it. A rounded change below zero is drawn
     * red as is, for example -1.23. Zero or more is drawn green with a plus sign, so 0.5 shows as
     * +0.5.
     */
    static void showMarketItem(RemoteViews widget)
    {
        int count = (mMarketIndices != null) ? mMarketIndices.getModelsCount() : 0;
        if (currentIndex < (count) && count != 0)
        {
            MarketItem mi = (MarketItem) mMarketIndices.getDataModelAt(currentIndex++);
            
            widget.setTextViewText(R.id.exchange, mi.mExchange + " : ");
            // Rounding mode 4 is BigDecimal.ROUND_HALF_UP, so "12.345" becomes 12.35; doubleValue
            // then drops trailing zeros, so "12.30" displays as 12.3.
            double change = round(mi.mPriceChange, 2, 4);
            String prefix = "";
            int textColor = mContext.getResources().getColor(R.color.market_red);
            if (change >= 0.0)
            {
                prefix = "+";
                textColor = mContext.getResources().getColor(R.color.market_green);
            }
            widget.setTextColor(R.id.close, textColor);
            widget.setTextViewText(R.id.close, "" + round(mi.mClose, 2, 4));
            widget.setTextColor(R.id.price_change, textColor);
            widget.setTextViewText(R.id.price_change, prefix + change);
            widget.setTextColor(R.id.percent_change, textColor);
            widget.setTextViewText(R.id.percent_change, "(" + prefix + round(mi.mPercentChange, 2, 4) + "%)");
        }
    }
    
    /**
     * BigDecimal(String) throws NumberFormatException for non-numeric text and
     * NullPointerException for null.
     */
    public static double round(String unrounded, int precision, int roundingMode)
    {
        BigDecimal bd = new BigDecimal(unrounded);
        BigDecimal rounded = bd.setScale(precision, roundingMode);
        return rounded.doubleValue();
    }
      
    /**
     * Has no bounds check and relies on updateCurrentIndex having kept currentIndex below the
     * match count. A live match, mIsLive "1", shows its score and overs; any other match shows its
     * date and time.
     */
    static void showCricketItem(RemoteViews widget)
    {
        MatchItem mi = (MatchItem) mCricketMatches.getDataModelAt(currentIndex++);
        
        String score;
        String time;
        widget.setTextViewText(R.id.match, mi.mMatch);       
        
        if ("1".equals(mi.mIsLive))
        {
            // The current batting score is preferred, and the plain current score is used only
            // when it is null.
            score = (mi.mCurrentBattingScore != null) 
                    ? mi.mCurrentBattingScore : ("" + mi.mCurrentScore);
            time = (mi.mCurrentOver) + " Ov";
        }
        else
        {
            score = "" + mi.mDate;
            time = "" + mi.mTime;
        }
        widget.setTextViewText(R.id.date, score);
        widget.setTextViewText(R.id.time, time);         
    }
    
    /**
     * Relies on updateCurrentIndex having confirmed mTickerCityWeather is set; the increment marks
     * the entry as shown, which ends the weather turn.
     */
    static void showWeatherItem(RemoteViews widget)
    {
        WeatherItem wi = mTickerCityWeather;
        currentIndex++;
        if (wi.mIconBitmap != null)
        {
            widget.setImageViewBitmap(R.id.ticker_weather_image, wi.mIconBitmap);
            widget.setViewVisibility(R.id.ticker_weather_image, View.VISIBLE);
        }
        else
        {
            // With no bitmap the icon view is hidden, so the default image set here is not
            // visible.
            widget.setImageViewResource(R.id.ticker_weather_image, R.drawable.default_image);
            widget.setViewVisibility(R.id.ticker_weather_image, View.GONE);
        }
        widget.setTextViewText(R.id.ticker_weather_text, wi.mTempC + " \u2103");
        widget.setTextViewText(R.id.ticker_weather_city, wi.mCity + "");   
    }
    
    
    static void initRefresh(Context context, RemoteViews widget)
    {
        Intent intent = new Intent(ACTION_REFRESH);
        intent.setClass(context, NewsAppWidgetProvider.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same broadcast PendingIntent on every
        // redraw, and the intent names this provider so only it receives the refresh.
        PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        widget.setOnClickPendingIntent(R.id.refresh, pending);
    }

    /**
     * Each of the four targets gets its own request code, 0 to 3. Intent extras do not make
     * PendingIntents distinct, so shared codes would let FLAG_UPDATE_CURRENT overwrite one
     * target's LAUNCH_TYPE with another's.
     */
    static void setWidgetOnClick(Context context, RemoteViews widget, int currentNews)
    {

        // FLAG_UPDATE_CURRENT replaces url_extra on every rotation, so a tap opens the story
        // currently shown.
        NewsItem item = (NewsItem) mNews.getDataModelAt(currentNews);        
        Intent intent = new Intent(context, Home.class).putExtra("LAUNCH_TYPE", "NEWS")
                    .putExtra("url_extra", item.mLink);
        
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        widget.setOnClickPendingIntent(R.id.news_layout, pendingIntent);
        
        intent = new Intent(context, Home.class).putExtra("LAUNCH_TYPE", "MARKET");
        pendingIntent = PendingIntent.getActivity(context, 1, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        widget.setOnClickPendingIntent(R.id.market_layout, pendingIntent);
        
        intent = new Intent(context, Home.class).putExtra("LAUNCH_TYPE", "CRICKET");
        pendingIntent = PendingIntent.getActivity(context, 2, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        widget.setOnClickPendingIntent(R.id.cricket_layout, pendingIntent);
        
        intent = new Intent(context, Home.class).putExtra("LAUNCH_TYPE", "WEATHER");
        pendingIntent = PendingIntent.getActivity(context, 3, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        widget.setOnClickPendingIntent(R.id.weather_layout, pendingIntent);
    }
    
    /**
     * Leaves only the title and refresh button visible, for the loading and error screens.
     */
    static void hideViews(Context context, RemoteViews widget)
    {
        widget.setViewVisibility(R.id.item_image, View.GONE);
        widget.setViewVisibility(R.id.market_layout, View.GONE);
        widget.setViewVisibility(R.id.cricket_layout, View.GONE);
        widget.setViewVisibility(R.id.weather_layout, View.GONE);
    }
    
    /**
     * Hides all three ticker layouts and then shows the one requested; an id matching none of the
     * cases leaves all three hidden.
     */
    static void showTicker(RemoteViews widget, int layout_id)
    {
        widget.setViewVisibility(R.id.market_layout, View.GONE);
        widget.setViewVisibility(R.id.cricket_layout, View.GONE);
        widget.setViewVisibility(R.id.weather_layout, View.GONE);
        switch(layout_id)
        {
            case R.id.market_layout:
                widget.setViewVisibility(R.id.market_layout, View.VISIBLE);
                break;
            case R.id.weather_layout:
                widget.setViewVisibility(R.id.weather_layout, View.VISIBLE);
                break;
            case R.id.cricket_layout:
                widget.setViewVisibility(R.id.cricket_layout, View.VISIBLE);
                break;
        }
    }
     
    
    /**
     * The flag blocks a second weather fetch while one is running; the IsIndianCity preference
     * defaults to true.
     */
    void loadWeatherTicker()
    {
        if (!mIsWeatherLoading)
        {
            mIsWeatherLoading = true;
            boolean isIndianCity = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("IsIndianCity", true);
            mWeathers = WebServerProxy.get().getWeathers(isIndianCity, true, new WebServerProxy.DownloadStatusListener()
            {
                @Override
                public void onCompleted(int status)
                {
                    // The status is not checked, so setTickerCity runs after a failed fetch as
                    // well.
                    setTickerCity();
                }
            });
        }
    }
    
    /**
     * Picks the saved WeatherCity, defaulting to Delhi or Hong Kong by the IsIndianCity
     * preference. A city not found in mWeathers leaves mTickerCityWeather null and sends no
     * redraw.
     */
    void setTickerCity()
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        final String city = prefs.getString("WeatherCity", 
                prefs.getBoolean("IsIndianCity", true) ? "Delhi" : "Hong Kong");
        
        mTickerCityWeather = (WeatherItem) mWeathers.getDataModal(city);
        if (mTickerCityWeather != null)
        {
            if (mTickerCityWeather.mIconUrl != null)
            {
                mTickerCityWeather.setStoryImageDownloadListener(new WebServerProxy.DownloadIndicator<Bitmap>()
                {
                    @Override
                    public void onCompleted(String url, Bitmap item)
                    {
                        // Only the current city's icon URL triggers the redraw, so other weather
                        // icons finishing here are ignored.
                        if (url.equals(mTickerCityWeather.mIconUrl))
                        {
                            mIsWeatherLoading = false;
                            H.sendEmptyMessage(MSG_UPDATE_ALL);
                        }
                    }
                });
                // Starts the icon download; the listener above handles its completion.
                mTickerCityWeather.getStoryImage();
            }        
            else
            {
                mIsWeatherLoading = false;
            }
            // Redraws at once so the temperature appears before the icon. The handler clears
            // mIsWeatherLoading, and the icon arriving later triggers a second full redraw.
            H.sendEmptyMessage(MSG_UPDATE_ALL);
        }
    }
}
