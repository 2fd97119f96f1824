/*
 * Shows the popular news list and keeps it filled from the network. onCreate calls loadViews,
 * which sets mLoading and posts MSG_REFRESH to H. The handler calls load, which asks
 * WebServerProxy for the popular News and posts MSG_UPDATE_VIEW once the download reports
 * completion. That message rebuilds the adapter from mNews and clears mLoading. Each row's story
 * image calls back onCompleted to redraw the list, and tapping a row opens
 * PopularDetailViewActivity on that item's link.
 */
package com.ralnodor.ndtv;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.ralnodor.ndtv.model.DataModel;
import com.ralnodor.ndtv.model.News;
import com.ralnodor.ndtv.model.NewsItem;
import com.ralnodor.ndtv.net.WebServerProxy;

public class PopularActivity extends BaseListActivity implements WebServerProxy.DownloadIndicator<Bitmap> {

    private static final int BASE_INDEX = 100;
    private static final int MSG_REFRESH = BASE_INDEX + 1;
    private static final int MSG_UPDATE_VIEW = BASE_INDEX + 2;
    private News mNews;

    /**
     * Runs refresh and view-update work on the main looper. updateViews therefore reads mNews only
     * after load has stored it, even if the download listener fires during getPopular.
     */
    private Handler H = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case MSG_REFRESH:
                    load(true, true);
                    break;

                case MSG_UPDATE_VIEW:
                    PopularActivity.this.updateViews();
                    mLoading = false;
                    break;
            }
        }
    };

    /**
     * True from the start of a load until MSG_UPDATE_VIEW is handled; loadViews skips a new
     * request while it is set.
     */
    private boolean mLoading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoadingDialog();
        setCategoryVisibility(View.GONE);
        addHeaderText(getString(R.string.popular));
        loadViews(true);
        sendAnalyticsPageView(getString(R.string.type_popular));
    }

    @Override
    public void launchPopular() {
        return;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (!mLoading) {
        }
    }

    @Override
    protected void onReload() {
        showLoadingDialog();
        mLoading = true;
        load(true, false);
        sendAnalyticsPageView(getString(R.string.type_popular));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        String mLink = ((NewsItem) mBaseAdapter.getItem(position)).mLink;
        if (!TextUtils.isEmpty(mLink)) {
            Intent intent = new Intent(this, PopularDetailViewActivity.class);
            intent.putExtra("url_extra", mLink);
            startActivity(intent);
        }
    }

    private void load(boolean forceRefresh, boolean silent) {
        // The returned News is kept and read later by updateViews; the listener's status is not
        // inspected, so every completion rebuilds the list.
        mNews = WebServerProxy.get().getPopular(forceRefresh, new WebServerProxy.DownloadStatusListener() {
			
			@Override
			public void onCompleted(int status) {
				H.sendEmptyMessage(MSG_UPDATE_VIEW);
			}
		});
    }

    private void updateViews() {

        BaseListAdapter adapter = mBaseAdapter;
        News news = mNews;

        DataModel item;
        adapter.clear();
        // Turned off after clear so the adds below don't each refresh the list; the single
        // notifyDataSetChanged after the loop redraws once.
        adapter.setNotifyOnChange(false);
        int nItems = news.getModelsCount();
        for (int i = 0; i < nItems; i++) {
            item = news.getDataModelAt(i);
            adapter.add(item);
            // Registers this activity for each item's image download, so onCompleted can redraw
            // the row once its bitmap arrives.
            item.setStoryImageDownloadListener(this);
        }
        adapter.notifyDataSetChanged();
        removeLoadingDailog();
        scrollFromStart();
        // An empty result is treated as no network: the inherited flag is set before the dialog is
        // shown.
        if(nItems == 0) {
            mShouldFinishOnNoNetwork = true;
            showNoNetworkDialog();
        }
    }

    private void loadViews(boolean forceRefresh) {

        if (!mLoading) {
            mLoading = true;
            H.sendMessage(H.obtainMessage(MSG_REFRESH, forceRefresh ? 1 : 0, 0));
        }
    }

    @Override
    public void onCompleted(String url, Bitmap item) {
        // Any finished image redraws the whole list rather than just the matching row.
        mBaseAdapter.notifyDataSetChanged();
    }

}
