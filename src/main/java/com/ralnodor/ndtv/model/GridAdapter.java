/*
 * Supplies the home menu grid. Three parallel arrays hold each entry's label string, view id and
 * top icon. The constructor reads the live TV and live radio statuses from WebServerProxy and the
 * platform SDK level, then init copies every entry except those switched off into mData. getView
 * renders one entry per position as a TextView and gives it the entry's id, so click handling can
 * tell entries apart whichever entries were hidden. The statuses are read only once, at
 * construction.
 */
package com.ralnodor.ndtv.model;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnodor.ndtv.R;
import com.ralnodor.ndtv.net.WebServerProxy;

import java.util.ArrayList;

public class GridAdapter extends BaseAdapter {

    /**
     * DATA, ID and ICON must have the same length and order. Entry i of each array describes the
     * same menu item, and init indexes all three by i.
     */
    private static final int[] DATA = {
            R.string.news,
            R.string.photos,
            R.string.videos,
            R.string.markets,
            R.string.cricket,
            R.string.live_tv,
            R.string.live_radio,
            R.string.accounts,
            R.string.popular,
            R.string.top_comments,
            R.string.weather,
            R.string.favourites,
            R.string.social,
            R.string.iwitness,
            R.string.settings,
            R.string.abouts
    };

    private static final int[] ID = {
            R.id.menu_news,
            R.id.menu_photos,
            R.id.menu_videos,
            R.id.menu_markets,
            R.id.menu_cricket,
            R.id.menu_live_tv,
            R.id.menu_live_radio,
            R.id.menu_accounts,
            R.id.menu_popular,
            R.id.menu_top_commnents,
            R.id.menu_weather,
            R.id.menu_favourites,
            R.id.menu_social,
            R.id.menu_iwitness,
            R.id.menu_settings,
            R.id.menu_abouts
    };

    private static final int[] ICON = {
            R.drawable.d_news_icon,
            R.drawable.d_photos_icon,
            R.drawable.d_videos_icon,
            R.drawable.d_markets_icon,
            R.drawable.d_cricket_icon,
            R.drawable.d_live_tv_icon,
            R.drawable.d_live_radio_icon,
            R.drawable.d_accounts_icon,
            R.drawable.d_popular_icon,
            R.drawable.d_top_comments_icon,
            R.drawable.d_weather_icon,
            R.drawable.d_favourites_icon,
            R.drawable.d_ndtv_social_icon,
            R.drawable.d_iwitness_icon,
            R.drawable.d_settings_icon,
            R.drawable.d_about_icon
    };
    /**
     * These are array indexes, not grid positions: they must still point at the live TV, live
     * radio and settings entries if the arrays are reordered.
     */
    private static final int LIVE_INDEX = 5;
    private static final int LIVE_RADIO_INDEX = 6;
    private static final int SETTINGS_INDEX = 14;
    LayoutInflater mLayoutInflater;
    /**
     * Both status flags start true, but the constructor overwrites them before init runs.
     */
    boolean mLiveStatus = true;

	boolean mLiveRadioStatus = true;
    boolean mSettingsStatus = true;

    /**
     * The settings entry is kept only when the SDK level is at least this value.
     */
    private static final int FROYO = 8;

    class GridItem {

        int data;
        int id;
        int icon;

        public GridItem(int data, int id, int icon) {
            this.data = data;
            this.id = id;
            this.icon = icon;
        }
    }

    ArrayList<GridItem> mData = new ArrayList<GridItem>();

    public GridAdapter(Context context) {
        mLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mLiveStatus = WebServerProxy.get().getLiveTVStatus();
		mLiveRadioStatus = WebServerProxy.get().getLiveRadioStatus();
        // Build.VERSION.SDK is a string, so it is parsed before the comparison.
        mSettingsStatus = Integer.parseInt(Build.VERSION.SDK) >= FROYO;

        init();
    }

    private void init() {
        mData.clear();
        // Each entry is kept unless it is one of the three switchable entries and its flag is off.
        // Example: with live TV off, radio on and SDK 8, the grid has 15 items, and position 5 is
        // then live radio instead of live TV.
        for (int i = 0; i < DATA.length; i++) {
            if (mLiveStatus || LIVE_INDEX != i) {
                if (mSettingsStatus || SETTINGS_INDEX != i) {
                	if (mLiveRadioStatus || LIVE_RADIO_INDEX != i) {
                		mData.add(new GridItem(DATA[i], ID[i], ICON[i]));
                	}
                }
            }
        }
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions shift when entries are hidden; the view id set in getView is what identifies
        // the entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are reused as they are. The grid_item_layout layout must inflate to a
        // TextView for this cast and the inflate below.
        TextView item = (TextView)convertView;
        if (item == null) {
            item = (TextView)mLayoutInflater.inflate(R.layout.grid_item_layout, null);
        }

        GridItem data = mData.get(position);
        // setText with an int takes a string resource id. The icon goes in the top compound slot,
        // sized to its intrinsic bounds.
        item.setText(data.data);
        item.setCompoundDrawablesWithIntrinsicBounds(0, data.icon, 0, 0);
        item.setId(data.id);

        return item;
    }
}
