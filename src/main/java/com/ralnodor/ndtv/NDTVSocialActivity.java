/*
 * Shows social lists in two tabs, anchors and shows, each fetched from
 * WebServerProxy.getNDTVSocial by type. initializeBaseAdapter starts the anchors fetch. Tab clicks
 * reuse a previously returned NDTVSocial when one is cached, and otherwise start a fetch.
 * initViews stores each returned object in mCurrentItem, and the completion listener posts
 * MSG_UPDATE_VIEW so the handler copies mCurrentItem into the adapter. Reload and refresh pass
 * type -1, which resolves to whichever tab is selected.
 */
package com.ralnodor.ndtv;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnodor.ndtv.model.DataModel;
import com.ralnodor.ndtv.model.NDTVSocial;
import com.ralnodor.ndtv.net.WebServerProxy;

import java.util.ArrayList;

public class NDTVSocialActivity extends BaseListActivity implements View.OnClickListener, WebServerProxy.DownloadIndicator<Bitmap> {
    
    private static final int MSG_UPDATE_VIEW = 101;
	
    private static final int MSG_REFRESH = 102;
    
    public static final int TYPE_ANCHOR = 0;
    
    public static final int TYPE_SHOWS = 1;
    
    TextView mAnchorView;
    
    TextView mShowsView;
    
    public NDTVSocial mCurrentItem;
    
    public NDTVSocial mAnchors;
    
    public NDTVSocial mShows;
    
    /**
     * Routes download completions onto the thread that built the activity before the adapter is
     * touched; arg1 is 1 when the request was made in silent mode.
     */
    private Handler H = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case MSG_UPDATE_VIEW:
                updateView(1 == msg.arg1);
                break;
            case MSG_REFRESH:
                initViews(-1, true, true);
                break;
           
            }
        }

    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCategoryVisibility(View.GONE);
        ViewGroup subheader = (ViewGroup) getLayoutInflater().inflate(R.layout.subheader_tab_layout, null);
        initializeSubHeader(subheader);
        addSubHeader(subheader);
        setSubHeaderVisibility(View.VISIBLE);
        addHeaderText(getString(R.string.social));
        mAnchorView.setSelected(true);
    }
    
    @Override
    protected void onPostResume() {
        super.onPostResume();
    }
    
    @Override
    protected void onReload() {
        super.onReload();
        initViews(-1, true, false);
    }
    
    @Override
    protected void initializeBaseAdapter() {
    	super.initializeBaseAdapter();
        mBaseAdapter = new SocialListAdapter(this, new ArrayList<DataModel>());
        mListView.setAdapter(mBaseAdapter);
        // Anchors are the default tab, matching the selected state that onCreate gives
        // mAnchorView.
        mAnchors = initViews(TYPE_ANCHOR, false, false);
    }
    
    private void initializeSubHeader(ViewGroup subheader) {
        mAnchorView = (TextView) subheader.findViewById(R.id.tab1_button);
        mAnchorView.setText(R.string.social_anchors);
        mAnchorView.setOnClickListener(this);
        mShowsView = (TextView) subheader.findViewById(R.id.tab2_button);
        mShowsView.setText(R.string.social_shows);
        mShowsView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        final BaseListAdapter adapter = mBaseAdapter;
        // The list is emptied before the switch, so a cached tab refills immediately through
        // displayModelData, while an uncached tab stays empty until the handler update arrives.
        adapter.clear();
        switch (v.getId()) {
        case R.id.tab1_button:
            mAnchorView.setSelected(true);
            mShowsView.setSelected(false);
            if(mAnchors == null) {
                mAnchors = initViews(TYPE_ANCHOR, false, false);
            } else {
                displayModelData(mAnchors, adapter);
            }
            break;
            
        case R.id.tab2_button:
            mAnchorView.setSelected(false);
            mShowsView.setSelected(true);
            if(mShows == null) {
                mShows = initViews(TYPE_SHOWS, false, false);
            } else {
                displayModelData(mShows, adapter);
            }
            break;
        }
    }
    
    private void displayModelData(NDTVSocial social, BaseListAdapter adapter) {
        final int nItems = social.getModelsCount();
        for (int i = 0; i < nItems; i++) {
            final DataModel item = social.getDataModelAt(i);
            adapter.add(item);
        }
    }
    
    /**
     * Returns the proxy's object before its download finishes, so callers can cache it as mAnchors
     * or mShows. The loading dialog shown here is removed in updateView.
     */
    private NDTVSocial initViews(int type, final boolean forceRefresh, final boolean silentMode) {
        showLoadingDialog();
        // -1 means: reload whichever tab is currently selected
        if(type == -1) {
            type = mShowsView.isSelected() ? TYPE_SHOWS : TYPE_ANCHOR;
        }
        mCurrentItem = WebServerProxy.get().getNDTVSocial(type, forceRefresh, new WebServerProxy.DownloadStatusListener() {

            @Override
            public void onCompleted(int status) {
                H.sendMessage(H.obtainMessage(MSG_UPDATE_VIEW, silentMode ? 1 : 0, 0));
            }

        });
        return mCurrentItem;
    }
    
    private void updateView(boolean forceRefresh) {
        // Reads whichever object was requested last, so after quick tab switches the update shows
        // the most recent request.
        final NDTVSocial items = mCurrentItem;
        final BaseListActivity.BaseListAdapter adapter = mBaseAdapter;
        adapter.clear();
        adapter.setNotifyOnChange(false);
        int nItems = items.getModelsCount();
        for (int i = 0; i < nItems; i++) {
            final DataModel item = items.getDataModelAt(i);
            adapter.add(item);
            // Unlike the schedule screen, every item gets the image listener, whether or not its
            // image is still downloading.
            item.setStoryImageDownloadListener(this);
        }
        adapter.notifyDataSetChanged();
        removeLoadingDailog();
        scrollFromStart();
        // No items is treated as a network failure: the finish flag is set before the no-network
        // dialog is shown.
        if (nItems == 0) {
            mShouldFinishOnNoNetwork = true;
            showNoNetworkDialog();
        }
    }
    
    /**
     * Redraws the list so rows pick up a newly downloaded bitmap.
     */
    @Override
    public void onCompleted(String url, Bitmap item) {
        mBaseAdapter.notifyDataSetChanged();
    }
    
    class SocialListAdapter extends BaseListAdapter {
        
        public SocialListAdapter(Context context, ArrayList<DataModel> itemsList) {
            super(context, itemsList);
        }
        
        /**
         * cleanUp is overridden with an empty body, so cleanup on this adapter does nothing.
         */
        @Override
        public void cleanUp() {
        }
        
    }

}
