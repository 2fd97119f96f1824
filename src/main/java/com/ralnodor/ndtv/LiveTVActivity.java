/*
 * Lists live TV channels and opens them. Tapping a row starts VideosDetailViewActivity with the
 * channel's URL, and the row's schedule button starts LiveTVScheduleActivity. Loading follows a
 * Handler-driven sequence: loadViews posts MSG_REFRESH, load takes the channel list from
 * WebServerProxy and posts MSG_UPDATE_VIEW, and updateViews refills the adapter. The first update
 * also adds a disclaimer line below the list.
 */
package com.ralnodor.ndtv;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnodor.ndtv.model.DataModel;
import com.ralnodor.ndtv.model.LiveTV;
import com.ralnodor.ndtv.model.LiveTVItem;
import com.ralnodor.ndtv.net.WebServerProxy;
import com.ralnodor.ndtv.utils.Utility;

import java.util.ArrayList;

public class LiveTVActivity extends BaseListActivity implements WebServerProxy.DownloadIndicator<Bitmap> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(!Utility.isInternetOn(this)) {
            showNoNetworkDialog();
        }
        showLoadingDialog();
        setCategoryVisibility(View.GONE);
        addHeaderText(getString(R.string.live_tv));
        loadViews(true);
        sendAnalyticsPageView(getString(R.string.type_live_tv));
    }

    /**
     * Stops reloads from adding the disclaimer view again; it is set after the first addDisclaimer
     * call and never reset.
     */
    boolean disclaimerAdded = false;
    /**
     * Appends the disclaimer text after the list inside the list's parent, which must be a
     * LinearLayout for the cast to succeed.
     */
    private void addDisclaimer(){
        TextView t = new TextView(this);
        t.setText(WebServerProxy.get().getDisclaimer());
        t.setTextColor(Color.BLACK);
        t.setGravity(Gravity.CENTER);
        t.setBackgroundColor(Color.WHITE);
        ((LinearLayout)mListView.getParent()).addView(t);

    }

    @Override
    public void launchLiveTV() {
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    @Override
    protected void onReload() {
        showLoadingDialog();
        // Marks loading before fetching so that loadViews cannot queue a refresh on top of this
        // one.
        mLoading = true;
        load(true, false);
        sendAnalyticsPageView(getString(R.string.type_live_tv));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        Utility.Log.d("TV","onItemClick position:"+position);
        String liveTVUrl =  ((LiveTVItem)mBaseAdapter.getItem(position)).url;
        // A row whose URL is empty or null does nothing when tapped.
        if(!TextUtils.isEmpty(liveTVUrl))
        {
            Intent intent = new Intent(this, VideosDetailViewActivity.class);
            intent.putExtra("VideoUrl", liveTVUrl);
            startActivity(intent);
        }
    }

    /**
     * Same check and intent as onItemClick, reached from the click listener that getView sets on
     * each row.
     */
    void launchLiveTVUrl(int position){
        String liveTVUrl =  ((LiveTVItem)mBaseAdapter.getItem(position)).url;
        if(!TextUtils.isEmpty(liveTVUrl))
        {
            Intent intent = new Intent(this, VideosDetailViewActivity.class);
            intent.putExtra("VideoUrl", liveTVUrl);
            startActivity(intent);
        }
    }

    /**
     * The schedule screen gets the schedule URL, the stream URL and the title. Nothing is started
     * when the schedule URL is empty or null, even if a stream URL exists.
     */
    void launchSchedule(int position){
        String scheduleUrl =  ((LiveTVItem)mBaseAdapter.getItem(position)).schedule;
        String liveTVUrl =  ((LiveTVItem)mBaseAdapter.getItem(position)).url;
        String scheduleTitle =  ((LiveTVItem)mBaseAdapter.getItem(position)).title;
        if(!TextUtils.isEmpty(scheduleUrl))
        {
            Intent intent = new Intent(this, LiveTVScheduleActivity.class);
            intent.putExtra("schedule_url", scheduleUrl);
            intent.putExtra("live_tv_url", liveTVUrl);
            intent.putExtra("schedule_title", scheduleTitle);
            startActivity(intent);
        }
    }

    private void load(boolean forceRefresh, boolean silent) {
        mLiveTV = WebServerProxy.get().getLiveTV();
        H.sendEmptyMessage(MSG_UPDATE_VIEW);
    }

    private void updateViews() {
        Utility.Log.d("TV","updateViews");
        BaseListAdapter la = mBaseAdapter;
        LiveTV lr = mLiveTV;
        // Cleared first so each refresh replaces the rows rather than adding to them.
        la.clear();
        // Rows are added without a notification per add, and the list is redrawn once after the
        // loop.
        la.setNotifyOnChange(false);
        int sz = lr.getModelsCount();
        for (int i = 0; i < sz; ++i) {
            DataModel nm = lr.getDataModelAt(i);
            la.add(nm);
            // Items still downloading their image report to onCompleted, which redraws the list.
            if(nm.isDownloadingStoryImage())
                nm.setStoryImageDownloadListener(this);
        }
        la.notifyDataSetChanged();
        // Runs only on the first update, after the rows are in place.
        if(!disclaimerAdded)
        {
            addDisclaimer();
            disclaimerAdded = true;
        }

        Utility.Log.d("TV","removeLoadingDailog");
        removeLoadingDailog();
        scrollFromStart();
    }

    private void loadViews(boolean refresh) {
        // While a refresh is in flight, further requests are dropped; handling MSG_UPDATE_VIEW
        // clears mLoading.
        if (mLoading == false) {
            mLoading = true;
            H.sendMessage(H.obtainMessage(MSG_REFRESH, refresh ? 1 : 0, 0));
        }

    }

    /**
     * The message ids work out to 101 for MSG_REFRESH and 102 for MSG_UPDATE_VIEW.
     */
    private static final int BASE_INDEX = 100;
    private static final int MSG_REFRESH = BASE_INDEX + 1;
    private static final int MSG_UPDATE_VIEW = BASE_INDEX + 2;

    /**
     * Bound to the looper of the thread that constructs the activity, so fetching and redrawing
     * run there one message after another.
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
                mLoading = false;
                break;
            }
        }

    };

    private boolean mLoading = false;
    private LiveTV mLiveTV;

    @Override
    public void onCompleted(String url, Bitmap image) {
        // Redraws every row when any image finishes downloading.
        mBaseAdapter.notifyDataSetChanged();
    }

    class LiveTVListAdapter extends BaseListAdapter {

        public LiveTVListAdapter(Context context, ArrayList<DataModel> models) {
            super(context, models);
        }

        @Override
        public void cleanUp() {
        }

        @Override
        public View getView(final int position, View convertView,
                ViewGroup parent) {
            View v = convertView;
            if (v == null) {
                v = mLayoutInflater.inflate(R.layout.live_tv_list_item_layout, null);
            }
            itemView.onInitializeView(v, position);
            itemView.onSetItemData(getItem(position), position);

            // Each getView call sets fresh listeners with the position it was called for, so a
            // recycled row acts on the item it currently shows.
            v.findViewById(R.id.btn_schedule).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    launchSchedule(position);
                }
            });

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    launchLiveTVUrl(position);
                }
            });
            return v;
        }

        @Override
        public void clear() {
            super.clear();
        }

    }

    @Override
    protected void initializeBaseAdapter() {
        // Starts with an empty list, which updateViews fills once the first refresh completes.
        mBaseAdapter = new LiveTVListAdapter(this, new ArrayList<DataModel>());
        mListView.setAdapter(mBaseAdapter);
    }

}
