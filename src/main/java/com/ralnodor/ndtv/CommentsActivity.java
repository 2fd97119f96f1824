/*
 * Shows the comments for one article or status, described by intent extras, under a sub-header
 * with its title and image and an icon that opens PostCommentActivity. Loading goes through
 * Handler H: loadViews posts MSG_REFRESH, which calls load to request comments from
 * WebServerProxy. On success the listener posts MSG_UPDATE_VIEW, and updateViews fills the adapter
 * from mComments. mLoading stops loadViews from starting a second load and is cleared only after a
 * successful update. The loading dialog is shown at creation and on reload, and dismissed in
 * updateViews or when a download fails.
 */
package com.ralnodor.ndtv;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnodor.ndtv.model.Comments;
import com.ralnodor.ndtv.model.DataModel;
import com.ralnodor.ndtv.model.NewsItem;
import com.ralnodor.ndtv.net.WebServerProxy;
import com.ralnodor.ndtv.utils.Utility;

import java.util.ArrayList;

public class CommentsActivity extends BaseListActivity
{
    /**
     * PostCommentActivity receives the title, URL, id and status flag under these same keys.
     * EXTRA_STORYIMAGE_URL holds a URL string, or image bytes when EXTRA_STATUS_COMMENT is true.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_STORYIMAGE_URL = "imageurl";
    public static final String EXTRA_URL = "weblink";
    public static final String EXTRA_ARTICLE_ID = "guid";
    public static final String EXTRA_STATUS_COMMENT = "isstatus";
    
    private static final int BASE_INDEX = 100;
    
    /**
     * The two message codes are 101 and 102.
     */
    private static final int MSG_REFRESH = 100 + 1;
    private static final int MSG_UPDATE_VIEW = 100 + 2;
    
    private ViewGroup mTitleHeader;
    private boolean mLoading = false;
    private Comments mComments;
    
    private NewsItem mNewsItem;
    
    private boolean isStatusComment = false;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // Being offline only shows the dialog; loading still goes ahead below.
        if (!Utility.isInternetOn(this)) {
        	showNoNetworkDialog();
        }
        showLoadingDialog();
        
        // initialize view
        setCategoryVisibility(View.GONE);
        setDrawerVisibility(View.GONE);
        
        // The sub-header reuses the list row layout, filled in later by initializeSubHeader.
        mTitleHeader = (ViewGroup) getLayoutInflater().inflate(R.layout.base_list_item_layout, null);
        
        // getNewsItem may fill the header at once or later from the download callback; either way
        // the header only turns visible when initializeSubHeader runs.
        getNewsItem();
        addSubHeader(mTitleHeader);
        loadViews(true);
    }
    
    private void getNewsItem() {
        
        Intent intent = getIntent();
        Log.d("CMT", "Intent: " + intent);
        isStatusComment = intent.getBooleanExtra(EXTRA_STATUS_COMMENT, false);
        mNewsItem = new NewsItem();
        mNewsItem.mTitle = intent.getStringExtra(EXTRA_TITLE);
        mNewsItem.mGuid = intent.getStringExtra(EXTRA_ARTICLE_ID);
        mNewsItem.mWebLink = intent.getStringExtra(EXTRA_URL);
        
        // status comments carry the image itself as bytes, other comments carry its url
        if (isStatusComment) {
            byte[] mBitmapArray = intent.getByteArrayExtra(EXTRA_STORYIMAGE_URL);
            // If the bytes give no bitmap, initializeSubHeader falls back to the default image.
            Bitmap bitmap = Utility.getBimapFromByteArray(mBitmapArray);
            initializeSubHeader(bitmap);
        } else {
            mNewsItem.mStoryImageUrl = intent.getStringExtra(EXTRA_STORYIMAGE_URL);
            // The listener is set only when there is a URL and the download is still running; in
            // every other case the header is filled at once with the default image.
            mNewsItem.downloadStoryImage();
            
            if (mNewsItem.mStoryImageUrl != null && mNewsItem.isDownloadingStoryImage()) 
            {
                mNewsItem.setStoryImageDownloadListener(new WebServerProxy.DownloadIndicator<Bitmap>() {

					@Override
					public void onCompleted(String key, Bitmap item)
					{
						Log.d("CMT", " Image download complete");
						initializeSubHeader(item);
						
					}

					
                });
			}
            else
            {
            	Log.d("CMT", " NO IMAGE");
            	initializeSubHeader(null);
            }
        }
        
    }
    
    @Override
    protected void initializeBaseAdapter()
    {
        // This runs inside super.onCreate, before getNewsItem, so the adapter must not depend on
        // mNewsItem.
        mBaseAdapter = new CommentsListAdapter(this, new ArrayList<DataModel>());
        mListView.setAdapter(mBaseAdapter);
    }
    
    @Override
    protected void onPostResume()
    {
        super.onPostResume();
    }
    
    @Override
    protected void onReload()
    {
        showLoadingDialog();
        // onReload sets mLoading and calls load directly, without the check in loadViews, so a
        // reload starts even while another load is running.
        mLoading = true;
        load();
    }
    
    private void initializeSubHeader(Bitmap bitmap)
    {
        ((TextView) mTitleHeader.findViewById(R.id.item_title)).setText(mNewsItem.mTitle);
        if (bitmap != null)
            ((ImageView) mTitleHeader.findViewById(R.id.item_image)).setImageBitmap(bitmap);
        else
            ((ImageView) mTitleHeader.findViewById(R.id.item_image)).setImageResource(R.drawable.default_image);
        
        // The row layout's tab icon serves here as the add-comment button.
        final ImageView addCommentIcon = (ImageView) mTitleHeader.findViewById(R.id.tab_icon);
        addCommentIcon.setImageResource(R.drawable.comment_show);
        addCommentIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                postComment();
            }
        });
        setSubHeaderVisibility(View.VISIBLE);
    }
    
    private void postComment()
    {
        // Connectivity is checked at click time, not when the header was built.
        if (Utility.isInternetOn(getApplicationContext()))
        {
            Intent intent = new Intent(this, PostCommentActivity.class);
            intent.putExtra(EXTRA_TITLE, mNewsItem.mTitle);
            intent.putExtra(EXTRA_URL, mNewsItem.mWebLink);
            intent.putExtra(EXTRA_ARTICLE_ID, mNewsItem.mGuid);
            intent.putExtra(EXTRA_STATUS_COMMENT, isStatusComment);
            
            startActivity(intent);
        }
        else
        {
        	showNoNetworkForShareDialog();
        }
    }
    
    private void load()
    {
        Log.d("CMT", "load CommentsActivity");
        
        // mComments is assigned from the return value, and updateViews reads it only after the
        // listener reports status 0; any other status is treated as a failure.
        mComments = WebServerProxy.get().getComments(isStatusComment, mNewsItem.mGuid, new WebServerProxy.DownloadStatusListener()
        {
            @Override
            public void onCompleted(int status)
            {
                if (status == 0)
                    H.sendEmptyMessage(MSG_UPDATE_VIEW);
                else
                {
                    Log.d("CMT", "Download failed");
                    // mLoading is left set here, so later loadViews calls do nothing; onReload
                    // still loads because it does not check the flag.
                    removeLoadingDailog();
                    showNoNetworkDialog();
                }
            }
        });
    }
    
    private void loadViews(boolean forceRefresh)
    {
        if (!mLoading)
        {
            mLoading = true;
            // forceRefresh travels in the message's arg1 as 1 or 0.
            H.sendMessage(H.obtainMessage(MSG_REFRESH, forceRefresh ? 1 : 0, 0));
        }
    }
    
    private void updateViews()
    {
        final BaseListAdapter adapter = mBaseAdapter;
        final Comments newsModel = mComments;
        
        // clear still notifies, because notifyDataSetChanged on ArrayAdapter turns
        // notify-on-change back on. Switching it off afterwards lets the adds below run without a
        // refresh for each item, and a single notify follows them.
        adapter.clear();
        adapter.setNotifyOnChange(false);
        
        
        // add real comments
        final int nItems = newsModel.getModelsCount();
        // With zero comments the list stays empty and empty_text shows the no_comments message
        // instead.
        if (nItems > 0) {

            for (int i = 0; i < nItems; ++i) {

                final DataModel item = newsModel.getDataModelAt(i);
                adapter.add(item);
            }
            adapter.notifyDataSetChanged();
            findViewById(R.id.empty_text).setVisibility(View.GONE);
        } else {
            final TextView emptyView = (TextView) findViewById(R.id.empty_text);
            emptyView.setText(getString(R.string.no_comments));
            emptyView.setVisibility(View.VISIBLE);
        }
        
        removeLoadingDailog();
        
        // Each update jumps the list back to its first row.
        scrollFromStart();
    }
    
    /**
     * This adapter always inflates comment_item_layout and ignores mListItemLayout, while it still
     * binds rows through the inherited holder.
     */
    class CommentsListAdapter extends BaseListAdapter
    {
        ImageView mMoreBtn;
        int count;
        Context mContext;
        
        public CommentsListAdapter(Context context, ArrayList<DataModel> data)
        {
            super(context, data);
            mContext = context;
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View view = convertView;
            if (view == null)
            {
                view = mLayoutInflater.inflate(R.layout.comment_item_layout, null);
            }
            
            itemView.onInitializeView(view, position);
            itemView.onSetItemData(getItem(position), position);
            
            final TextView commentView = ((TextView) view.findViewById(R.id.item_left_title));
            mMoreBtn = ((ImageView) view.findViewById(R.id.tab_icon));
            count = commentView.getLineCount();
            
            return view;
        }
        
        @Override
        public void clear()
        {
            super.clear();
        }
        
        
    }
    
    // event handling
    private Handler H = new Handler()
    {
        // Both messages run on the thread that created H, so load and updateViews are called from
        // there whatever thread posted them.
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case MSG_REFRESH:
                    load();
                    break;
                
                case MSG_UPDATE_VIEW:
                    updateViews();
                    // mLoading is cleared only after the views are filled, so the next loadViews
                    // can start a new load.
                    mLoading = false;
                    break;
            }
        }
    };
    
}
