/*
 * Base activity for screens that list DataModel items below an optional sub-header. onCreate
 * inflates the list layout and calls initializeBaseAdapter, which subclasses override to install
 * their own adapter. The adapter inflates rows from mListItemLayout or a default layout, and hands
 * each row to one ListItemViewHolder that onCreateItemViewHolder makes once per adapter. The
 * holder rebinds its view references to the current row before setting its data. Item clicks go to
 * the item's own onClicked, and on destroy the adapter recycles the items' bitmaps.
 */
package com.ralnodor.ndtv;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnodor.ndtv.model.CommentItem;
import com.ralnodor.ndtv.model.DataModel;
import com.ralnodor.ndtv.model.NewsItem;
import com.ralnodor.ndtv.utils.Utility;

import java.util.ArrayList;
import java.util.Date;

public class BaseListActivity extends BaseActivity implements AdapterView.OnItemClickListener
{
    private FrameLayout mSubHeader;
    protected ListView mListView;
    protected BaseListAdapter mBaseAdapter;
    
    /**
     * -1 means no custom layout. Rows are inflated only when there is no view to reuse, so
     * setListItemLayout has to be called before the first rows are built to take effect
     * everywhere.
     */
    private int mListItemLayout = -1;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // initialize base view
        setBodyView(R.layout.base_listview_layout);
        mSubHeader = (FrameLayout) findViewById(R.id.sub_header);
        ListView listView = (ListView) findViewById(R.id.base_list);
        listView.setOnItemClickListener(this);
        // mListView is assigned before initializeBaseAdapter, since that method and its overrides
        // call setAdapter on it.
        mListView = listView;
        initializeBaseAdapter();
        
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Every story bitmap still held by the items is recycled here, so no row may draw them
        // after this point.
        mBaseAdapter.cleanUp();
    }
    
    protected void setListItemLayout(int layoutId)
    {
        this.mListItemLayout = layoutId;
    }
    
    protected void initializeBaseAdapter()
    {
        mBaseAdapter = new BaseListAdapter(this, new ArrayList<DataModel>());
        mListView.setAdapter(mBaseAdapter);
    }
    
    public void clearListView()
    {
        mBaseAdapter.clear();
        // removeAllViewsInLayout drops the current row views without requesting a new layout pass.
        mListView.removeAllViewsInLayout();
    }
    
    protected void scrollFromStart()
    {
        mListView.setSelection(0);
    }
    
    public void addSubHeader(View v)
    {
        mSubHeader.addView(v);
    }
    
    public void setSubHeaderVisibility(int visibility)
    {
        mSubHeader.setVisibility(visibility);
    }
    
    // create the listitem view holder
    protected ListItemViewHolder onCreateItemViewHolder()
    {
        return new GeneralItemViewHolder(this);
    }
    
    /**
     * ArrayAdapter over DataModel items that builds each row itself and delegates view lookup and
     * data binding to the shared holder.
     */
    class BaseListAdapter extends ArrayAdapter<DataModel>
    {
        LayoutInflater mLayoutInflater;
        ListItemViewHolder itemView;
        
        public BaseListAdapter(Context context, ArrayList<DataModel> data)
        {
            // Resource id 0 is passed because getView inflates rows itself and never uses
            // ArrayAdapter's own view creation.
            super(context, 0, data);
            this.mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // One holder serves every row. Each getView call replaces the holder's view fields
            // with the current row's views, so the holder is valid only for the row being bound.
            itemView = onCreateItemViewHolder();
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View view = convertView;
            if (view == null)
            {
                // Inflating with a null parent means the root's layout params from the XML are not
                // applied.
                view = mLayoutInflater.inflate(mListItemLayout == -1 ? R.layout.base_list_item_layout : mListItemLayout, null);
            }
            
            itemView.onInitializeView(view, position);
            itemView.onSetItemData(getItem(position), position);
            
            return view;
        }
        
        @Override
        public void clear()
        {
            super.clear();
        }
        
        public void cleanUp()
        {
            Bitmap bitmap = null;
            // The loop counts down from the last index, so an empty adapter skips it.
            for (int i = getCount() - 1; i >= 0; i--)
            {
                bitmap = getItem(i).getStoryImage();
                if (bitmap != null)
                    bitmap.recycle();
            }
        }
        
    }
    
    /**
     * For each row, getView calls onInitializeView first and then onSetItemData, with the same
     * position.
     */
    public static interface ListItemViewHolder
    {
        void onInitializeView(View v, int position);
        
        void onSetItemData(DataModel item, int position);
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id)
    {
        // The clicked item decides what happens; this activity and the row id are passed through.
        mBaseAdapter.getItem(position).onClicked(this, id);
    }
    
    public static class GeneralItemViewHolder implements ListItemViewHolder
    {
        private TextView titleView;
        private TextView leftSubTitleView;
        private TextView rightSubTitletView;
        private ImageView itemImageView;
        private Drawable defaultImage;
        private Context mContext;
        
        public GeneralItemViewHolder(Context context)
        {
            mContext = context;
            this.defaultImage = context.getResources().getDrawable(R.drawable.default_image);
        }
        
        public void onInitializeView(View v, int position)
        {
            this.titleView = (TextView) v.findViewById(R.id.item_title);
            this.leftSubTitleView = (TextView) v.findViewById(R.id.item_left_title);
            this.rightSubTitletView = (TextView) v.findViewById(R.id.item_right_title);
            this.itemImageView = (ImageView) v.findViewById(R.id.item_image);
        }
        
        public void onSetItemData(DataModel item, int position)
        {
        	
        	// Wrapping the title and passing it to Html.fromHtml renders any markup or entities in
        	// it; a null title is concatenated as the text "null".
        	titleView.setText(Html.fromHtml("<html> " + item.getTitle() + " </html>"));
        	
        	// news items show a relative time, falling back to the stored date when no parsed date is set
        	if (item instanceof NewsItem) {

        		// A parsed mDate is preferred; otherwise mDBDate is passed to getRelativeTime as
        		// it stands.
        		Date date = ((NewsItem)item).mDate;
        		if (date != null) {
    				leftSubTitleView.setText(Utility.getRelativeTime(mContext, date.getTime()));
        		} else {
        			leftSubTitleView.setText(Utility.getRelativeTime(mContext, ((NewsItem) item).mDBDate));
        		}

        	} else {
        		leftSubTitleView.setText(Html.fromHtml("<html> " + item.getLeftSubTitle() + " </html>"));
        	}
            // The empty string clears text left behind when a recycled row is reused.
            if (item.getRightSubTitle() != null)
            {
            	rightSubTitletView.setText(Html.fromHtml("<html> " + item.getRightSubTitle() + " </html>"));
            }
            else
            	rightSubTitletView.setText("");
            
            // don't show image for comment type
            if (!(item instanceof CommentItem))
            {
                // The default image is shown while a download is running, and also when it has
                // finished without a bitmap; the real bitmap appears only when a later rebind
                // finds it ready.
                if (!item.isDownloadingStoryImage())
                {
                    Bitmap bitmap = item.getStoryImage();
                    if (bitmap != null)
                        this.itemImageView.setImageBitmap(bitmap);
                    else
                        this.itemImageView.setImageDrawable(this.defaultImage);
                }
                else
                    this.itemImageView.setImageDrawable(this.defaultImage);
            }
            
        }
        
    }

}
