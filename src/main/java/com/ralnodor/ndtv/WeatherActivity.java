/*
 * Shows a list of weather reports with two tabs, one for Indian cities and one for world cities.
 * Loading goes through the Handler: loadViews posts MSG_REFRESH, which calls load. WebServerProxy
 * then returns a Weathers object and later reports a status code, and success posts
 * MSG_UPDATE_VIEW so updateViews copies the models into the adapter. The mLoading flag is shared
 * by these steps and keeps a second refresh from being queued while one is pending. Tapping a row
 * saves that city as the weather ticker in shared preferences and posts a toast message.
 */
package com.ralnodor.ndtv;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnodor.ndtv.model.DataModel;
import com.ralnodor.ndtv.model.Weathers;
import com.ralnodor.ndtv.net.WebServerProxy;
import com.ralnodor.ndtv.utils.Utility;

import java.util.ArrayList;

public class WeatherActivity extends BaseListActivity {

    /**
     * The message codes start above this base, so MSG_REFRESH is 101, MSG_UPDATE_VIEW 102 and
     * MSG_WEATHER_UPDATE 103.
     */
    private static final int BASE_INDEX = 100;
    private static final int MSG_REFRESH = BASE_INDEX + 1;
    private static final int MSG_UPDATE_VIEW = MSG_REFRESH + 1;
    private static final int MSG_WEATHER_UPDATE = MSG_UPDATE_VIEW + 1;

    /**
     * The Weathers object from the last load; updateViews and the tab listener both read it.
     */
    private Weathers mIWeathers;

    /**
     * Built when the activity is created, so its messages run on the activity's thread; the
     * download listener posts here instead of updating the list itself.
     */
    private Handler H = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REFRESH:
                    load(true);
                    break;
                case MSG_UPDATE_VIEW:
                    updateViews();
                    // mLoading is cleared only after the list is rebuilt, so loadViews ignores new
                    // requests until then.
                    mLoading = false;
                    break;
                case MSG_WEATHER_UPDATE:
                    Toast.makeText(getApplicationContext(), R.string.weather_update,
                            Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    private TextView mIndianWeatherView;
    private TextView mWorldWeatherView;

    private boolean mLoading = false;
    private boolean isIndianWeather = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Being offline only shows the dialog; the load below is still queued.
        if (!Utility.isInternetOn(this)) {
            showNoNetworkDialog();
        }

        isIndianWeather = true;

        // setup the display
        showLoadingDialog();
        setCategoryVisibility(View.GONE);
        addHeaderText(getString(R.string.weather));
        // The refresh runs from the message queue after onCreate returns, not inside this call.
        loadViews(true);

        setSubHeaderVisibility(View.VISIBLE);
        ViewGroup subHeaderView = (ViewGroup) getLayoutInflater().inflate(
                R.layout.subheader_tab_layout, null);
        initializeSubHeader(subHeaderView);
        addSubHeader(subHeaderView);
        sendAnalyticsPageView(getString(R.string.type_weather) + " - "
                + getString(R.string.type_weather_indian));

    }

    /**
     * An empty override, so calling launchWeather on this screen does nothing.
     */
    @Override
    public void launchWeather() {
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // The check is skipped during a load, because a failed load shows the same dialog itself.
        if (!mLoading && !Utility.isInternetOn(this)) {
            showNoNetworkDialog();
        }
    }

    @Override
    protected void onReload() {
        showLoadingDialog();
        // This sets mLoading and calls load directly, bypassing the guard in loadViews.
        mLoading = true;
        load(true);
        // The analytics label follows whichever tab is selected.
        sendAnalyticsPageView(getString(R.string.type_weather) + " - "
                + getString(mIndianWeatherView.isSelected() ? R.string.type_weather_indian : R.string.type_weather_world));
    }

    @Override
    protected void initializeBaseAdapter() {
        mBaseAdapter = new WeatherListAdapter(this, new ArrayList<DataModel>());
        mListView.setAdapter(mBaseAdapter);
    }

    /**
     * tab1 is the Indian tab and tab2 the world tab; both share one listener that tells them apart
     * by view id.
     */
    private void initializeSubHeader(ViewGroup subHeaderView) {

        mIndianWeatherView = (TextView) subHeaderView.findViewById(R.id.tab1_button);
        mIndianWeatherView.setText(R.string.indian_weather);
        mIndianWeatherView.setOnClickListener(tabClickListener);

        mWorldWeatherView = (TextView) subHeaderView.findViewById(R.id.tab2_button);
        mWorldWeatherView.setText(R.string.world_weather);
        mWorldWeatherView.setOnClickListener(tabClickListener);
    }

    private View.OnClickListener tabClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tab1_button:
                    isIndianWeather = true;
                    mIndianWeatherView.setSelected(true);
                    mWorldWeatherView.setSelected(false);
                    // The category is switched on the Weathers object already loaded, and
                    // updateViews re-renders from it without a new download.
                    mIWeathers.setWeatherCategory(true);
                    break;
                case R.id.tab2_button:
                    isIndianWeather = false;
                    mWorldWeatherView.setSelected(true);
                    mIndianWeatherView.setSelected(false);
                    mIWeathers.setWeatherCategory(false);
                    break;
            }
            updateViews();
        }
    };

    private void load(boolean forceRefresh) {

        // getWeathers returns the Weathers object at once; the listener later reports a status
        // where 0 means success.
        mIWeathers = WebServerProxy.get().getWeathers(isIndianWeather, forceRefresh,
                new WebServerProxy.DownloadStatusListener() {

                    @Override
                    public void onCompleted(int what) {
                        if (what == 0) {
                            H.sendEmptyMessage(MSG_UPDATE_VIEW);
                        } else {
                            mLoading = false;
                            removeLoadingDailog();
                            showNoNetworkDialog();
                        }
                    }
                }
        );
    }

    private void updateViews() {

        final BaseListAdapter adapter = mBaseAdapter;
        Weathers weathers = mIWeathers;
        adapter.clear();
        // Turning notifications off after clear stops each add from refreshing the list; one
        // notifyDataSetChanged follows the loop.
        adapter.setNotifyOnChange(false);
        int nItems = weathers.getModelsCount();
        DataModel item;
        for (int i = 0; i < nItems; i++) {
            item = weathers.getDataModelAt(i);
            adapter.add(item);
            // Each item's image listener refreshes the whole adapter when its bitmap arrives, so
            // images show up as they finish downloading.
            item.setStoryImageDownloadListener(new WebServerProxy.DownloadIndicator<Bitmap>() {
                @Override
                public void onCompleted(String url, Bitmap item) {
                    adapter.notifyDataSetChanged();
                }
            });
        }
        adapter.notifyDataSetChanged();
        removeLoadingDailog();
        scrollFromStart();
        // This marks the active tab again; the other tab keeps whatever state the click handler
        // gave it.
        if (isIndianWeather) {
            mIndianWeatherView.setSelected(true);
        } else {
            mWorldWeatherView.setSelected(true);
        }
    }

    private void loadViews(boolean forceRefresh) {

        // Only one MSG_REFRESH can be pending; forceRefresh is encoded in arg1 as 1 or 0.
        if (!mLoading) {
            mLoading = true;
            H.sendMessage(H.obtainMessage(MSG_REFRESH, forceRefresh ? 1 : 0, 0));
        }
    }

    /**
     * Inflates weather rows and hands view setup and data binding to itemView from
     * BaseListAdapter.
     */
    class WeatherListAdapter extends BaseListAdapter {

        public WeatherListAdapter(Context context,
                                  ArrayList<DataModel> objects) {
            super(context, objects);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view = convertView;
            // A recycled convertView is reused; a row is inflated only when none is given.
            if (view == null) {
                view = mLayoutInflater.inflate(R.layout.weather_list_item_layout, null);
            }
            //initiate the view
            itemView.onInitializeView(view, position);

            //set the data
            itemView.onSetItemData(getItem(position), position);

            // A new listener is set on every bind, so a recycled row always captures its current
            // position.
            view.setOnClickListener(new View.OnClickListener() {
                private SharedPreferences applicationPref;

                @Override
                public void onClick(View v) {
                    String tickerCityWeather = mBaseAdapter.getItem(position).getTitle();
                    applicationPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                    SharedPreferences.Editor edit = applicationPref.edit();
                    // Stores three values: the ticker is on, whether the city comes from the
                    // Indian tab, and the city title; commit writes them before the toast and
                    // reload message are sent.
                    edit.putBoolean("WeatherTicker", true);
                    edit.putBoolean("IsIndianCity", isIndianWeather);
                    edit.putString("WeatherCity", tickerCityWeather);
                    edit.commit();
                    H.sendEmptyMessage(MSG_WEATHER_UPDATE);
                    setWeatherReloadMsg();
                }
            });
            return view;
        }

        @Override
        public void clear() {
            super.clear();
        }
    }
}
