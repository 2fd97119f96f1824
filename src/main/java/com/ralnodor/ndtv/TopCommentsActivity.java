/*
 * Shows the top-comments news list and opens TopCommentsDetailViewActivity for the link of a
 * tapped item. onCreate calls loadViews, which sets mLoading and posts MSG_REFRESH. Handler H then
 * calls load, whose download listener posts MSG_UPDATE_VIEW so that updateViews refills the
 * adapter on the UI thread and clears mLoading. The activity also listens for story image
 * downloads and redraws the list as each one completes.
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

public class TopCommentsActivity extends BaseListActivity implements WebServerProxy.DownloadIndicator<Bitmap> {
  private static final int BASE_INDEX = 100;

  private static final int MSG_REFRESH = 101;
  private static final int MSG_UPDATE_VIEW = 102;

  private Handler H = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case MSG_REFRESH: {
          load(true, true);
          break;
        }
        case MSG_UPDATE_VIEW: {
          updateViews();
          mLoading = false;
          break;
        }
      }
    }
  };

  private News mNews;
  /**
   * True from the start of a load until updateViews has run; loadViews ignores requests while it
   * is set.
   */
  private boolean mLoading = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    showLoadingDialog();
    setCategoryVisibility(View.GONE);
    addHeaderText(getString(R.string.top_comments));
    loadViews(true);
    sendAnalyticsPageView(getString(R.string.type_top_comments));
  }

  @Override
  public void launchTopComments() {}

  @Override
  protected void onPostResume() {
    super.onPostResume();
    if (!mLoading) {}
  }

  @Override
  protected void onReload() {
    showLoadingDialog();
    mLoading = true;
    load(true, false);
    sendAnalyticsPageView(getString(R.string.type_top_comments));
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
    NewsItem item = (NewsItem) mBaseAdapter.getItem(position);

    String link = item.mLink;
    if(!TextUtils.isEmpty(link)){
      Intent intent = new Intent(this, TopCommentsDetailViewActivity.class);
      intent.putExtra("url_extra", link);
      startActivity(intent);
    }
  }

  private void load(boolean forceRefresh, boolean silent) {
    // The listener ignores the status, so updateViews runs whatever the outcome, and an empty
    // result leads to the no-network dialog.
    mNews = WebServerProxy.get().getTopComments(forceRefresh, new WebServerProxy.DownloadStatusListener() {
      @Override
      public void onCompleted(int status) {
        H.sendEmptyMessage(MSG_UPDATE_VIEW);
      }

    });
  }

  private void updateViews() {
    BaseListActivity.BaseListAdapter adapter = mBaseAdapter;
    News news = mNews;

    adapter.clear();
    adapter.setNotifyOnChange(false);
    int nItems = news.getModelsCount();
    for (int i = 0; i < nItems; i++) {
      DataModel item = news.getDataModelAt(i);
      adapter.add(item);
      // Each item reports its finished story image back to onCompleted below, which redraws the
      // list.
      item.setStoryImageDownloadListener(this);
    }

    adapter.notifyDataSetChanged();
    removeLoadingDailog();

    scrollFromStart();

    // With zero items, mShouldFinishOnNoNetwork is set before the no-network dialog is shown.
    if (nItems == 0) {
      mShouldFinishOnNoNetwork = true;
      showNoNetworkDialog();
    }
  }

  private void loadViews(boolean forceRefresh) {
    if (!mLoading) {
      mLoading = true;
      // Posting the message defers load() to the handler instead of starting it here.
      H.sendMessage(H.obtainMessage(MSG_REFRESH, forceRefresh ? 1 : 0, 0));
    }
  }

  @Override
  public void onCompleted(String url, Bitmap item) {
    mBaseAdapter.notifyDataSetChanged();
  }

}
