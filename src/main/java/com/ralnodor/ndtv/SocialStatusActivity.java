/*
 * Lists the status posts of one social page named by the launching intent, with the page's image
 * and title in a sub-header above the list. initializeBaseAdapter builds the header, reads the
 * intent extras and calls initData, which asks WebServerProxy for that page's statuses. The
 * download callback posts MSG_UPDATE_VIEW to handler H, so updateView fills the adapter on the UI
 * thread. Each row's comment icon carries its position as a tag, and onCommentsCliked uses that
 * tag to open CommentsActivity for the status.
 */
package com.ralnodor.ndtv;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnodor.ndtv.model.DataModel;
import com.ralnodor.ndtv.model.SocialStatus;
import com.ralnodor.ndtv.model.StatusItem;
import com.ralnodor.ndtv.net.WebServerProxy;
import com.ralnodor.ndtv.utils.Utility;

public class SocialStatusActivity extends BaseListActivity {
    private static final int MSG_UPDATE_VIEW = 101;

    private SocialStatus mSocialStatus;

    private ImageView mStatusImageView;
    private TextView mStatusTextView;

    private String mName;
    private String mPageNo;

    private String mStatusTitle;
    private byte[] mBitmapArray;

    /**
     * Created without a Looper argument, so it is bound to the thread that builds the activity,
     * and updateView runs there even if the download listener is called elsewhere.
     */
    Handler H = new Handler() {
      @Override
      public void handleMessage(Message msg) {
          switch (msg.what) {
              case MSG_UPDATE_VIEW:
                  updateView();
                  break;

          }
      }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCategoryVisibility(View.GONE);

        // Rows use status_list_row_layout, whose views StatusItemViewHolder binds.
        setListItemLayout(R.layout.status_list_row_layout);
    }

    @Override
    protected void initializeBaseAdapter() {
        super.initializeBaseAdapter();
        setSubHeaderVisibility(View.VISIBLE);

        ViewGroup subHeaderLayout = (ViewGroup) getLayoutInflater().inflate(
                R.layout.social_status_header, null);

        initializeSubHeader(subHeaderLayout);
        addSubHeader(subHeaderLayout);
        // initViews must follow initializeSubHeader because it writes into the views found there.
        // It must also run before addHeaderText and initData, which read the mName and mPageNo it
        // sets.
        initViews();

        addHeaderText(getString(R.string.social_anchors) + ": " + mName);

        initData();

    }

    @Override
    protected void onReload() {
        initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    private void initializeSubHeader(ViewGroup subHeaderLayout) {
        mStatusImageView = (ImageView) subHeaderLayout.findViewById(R.id.status_imageview);
        mStatusTextView = (TextView) subHeaderLayout.findViewById(R.id.status_title_textview);
    }

    private void initViews() {
        Intent intent = getIntent();
        mName = intent.getStringExtra("PageName");
        mPageNo = intent.getStringExtra("PageNumber");

        mBitmapArray = intent.getByteArrayExtra("image");
        mStatusTitle = intent.getStringExtra("PageTitle");

        // When the helper returns no bitmap for the image bytes, the default_image drawable is
        // shown instead.
        Bitmap image = Utility.getBimapFromByteArray(mBitmapArray);
        if (image != null) {
            mStatusImageView.setImageBitmap(image);
        } else {
            mStatusImageView.setImageDrawable(getResources().getDrawable(R.drawable.default_image));
        }

        mStatusTextView.setText(mStatusTitle);
    }


    /**
     * Re-run by onReload. Status 0 means success; any other status shows the no-network dialog,
     * and updateView then reads the object returned here.
     */
    private void initData() {
        showLoadingDialog();
        mSocialStatus = WebServerProxy.get().getSocialStatus(mName, mPageNo, new WebServerProxy.DownloadStatusListener() {
            @Override
            public void onCompleted(int status) {
                // 0 means the download succeeded
                if (status == 0) {
                    H.sendEmptyMessage(MSG_UPDATE_VIEW);
                } else {
                    showNoNetworkDialog();
                }
            }
        });
    }

    /**
     * Empties the adapter, turns off automatic notification so each add doesn't redraw, adds the
     * models in order, and notifies once. For example, three models mean three adds and a single
     * notifyDataSetChanged.
     */
    private void updateView() {
        BaseListActivity.BaseListAdapter adapter = mBaseAdapter;
        SocialStatus socialStatus = mSocialStatus;

        adapter.clear();
        adapter.setNotifyOnChange(false);
        int nItems = socialStatus.getModelsCount();
        for (int i = 0; i < nItems; i++) {
            DataModel item = socialStatus.getDataModelAt(i);
            adapter.add(item);
        }

        adapter.notifyDataSetChanged();
        removeLoadingDailog();
    }

    /**
     * The tag is the Integer position set in onSetItemData, so index matches the adapter position.
     * Items with an empty id are ignored, and the page image bytes are passed on as "imageurl"
     * only when present.
     */
    public void onCommentsCliked(View view) {
        int index = (Integer) view.getTag();
        StatusItem item = (StatusItem)mBaseAdapter.getItem(index);
        if (TextUtils.isEmpty(item.mId)) return;

        Intent intent = new Intent(this, CommentsActivity.class);
        // Marks the thread as a status and not a story for the comments screen.
        intent.putExtra("isstatus", true);
        intent.putExtra("guid", item.mId);
        intent.putExtra("title", item.mTitle);
        intent.putExtra("weblink", item.mLink);
        if (mBitmapArray!=null)
            intent.putExtra("imageurl", mBitmapArray);

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public class StatusItemViewHolder implements ListItemViewHolder{
        TextView statusTitleTextView;
        TextView statusDateTextView;
        ImageView commentsImageView;

        @Override
        public void onInitializeView(View view, int position) {
            statusTitleTextView = (TextView) view.findViewById(R.id.status_title_textview);
            statusDateTextView  = (TextView) view.findViewById(R.id.status_date_textview);
            commentsImageView   = (ImageView) view.findViewById(R.id.addcomments_imageview);
            commentsImageView.setOnClickListener(onCommentButtonClick);
        }

        private View.OnClickListener onCommentButtonClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCommentsCliked(v);
            }
        };

        @Override
        public void onSetItemData(DataModel data, int position) {
            statusTitleTextView.setText(data.getTitle());
            statusDateTextView.setText(data.getLeftSubTitle());
            // The tag is reset on each bind, so a recycled row always points at its current
            // position.
            commentsImageView.setTag(new Integer(position));
        }
    }

    @Override
    protected ListItemViewHolder onCreateItemViewHolder() {
        return new StatusItemViewHolder();
    }

}
