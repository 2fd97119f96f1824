/*
 * Builds a bottom navigation bar from the "bottom_nav" menu items in the config, through a lazily
 * created singleton bound to the application. The constructor reads those items, builds the title
 * list and finds notificationBadgePos. createBottomBarFromConfig(bar, isFromVideo) adds one tab
 * per item, plus a trailing "More" tab unless isFromVideo, then selects the tab whose title
 * matches mCurrentTitle. On first use it also starts a Volley fetch for each item icon. Each icon
 * is scaled to the More drawable's size, cached by URL, and triggers a restyle of the bar; tabs
 * built before any icon arrives have none.
 */
package com.velvino.core.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.MenuItem;
import com.velvino.core.config.model.Navigation;
import com.velvino.core.config.model.Section;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.utils.LogUtils;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.BottomBarTab;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BottomBarNavigationUtility {
    /**
     * clearInstance sets this to null, so the next getNewInstance builds a fresh instance and
     * re-reads the menu items from config.
     */
    private static BottomBarNavigationUtility sBottomBarNavigationUtility = null;
    private BottomBar mBottomBar;
    private String TAG = "BottomBar";
    private List<String> mMenuTitleList;
    private String mCurrentTitle;
    private Context mContext;
    /**
     * Number of config items, not counting the More tab.
     */
    int mCount;
    public List<MenuItem> mMenuItemList;
    /**
     * Icon cache keyed by the request URL Volley reports, and looked up by each item's icon
     * string.
     */
    private HashMap<String, Drawable> mMenuItemIcon = new HashMap<String, Drawable>();
    /**
     * Icon of the More tab. Its intrinsic size is also the target size for every scaled item icon.
     */
    private Drawable mDrawable;
    private static boolean mIsRefresh;
    private boolean mIsFromVideo;
    /** Position of the bar item that opens the notification hub (a "notofication" section); -1 when none. */
    public static int notificationBadgePos = -1;

    private BottomBarNavigationUtility(Context context) {
        mContext = context;
        mDrawable = ContextCompat.getDrawable(mContext,
                R.drawable.ic_bottom_menu_more);
        if (mMenuItemList == null) {
            mMenuItemList = getMenuItem();
        }

        createMenuTitleList();
    }

    public void setCurrentTitle(String pTitle) {
        mCurrentTitle = pTitle;
    }

    public static synchronized BottomBarNavigationUtility getNewInstance() {
        if (sBottomBarNavigationUtility == null) {
            // The application object serves as the context, so the singleton keeps no reference to
            // an Activity.
            sBottomBarNavigationUtility = new BottomBarNavigationUtility(NdtvApplication.getApplication());
        }
        return sBottomBarNavigationUtility;
    }

    public int getCount() {
        // Adds one for the More tab outside video mode. For example, 4 items give 5 normally and 4
        // when the bar was built from video.
        return mIsFromVideo ? mCount : mCount + 1;
    }

    public static void clearInstance() {
        sBottomBarNavigationUtility = null;
    }

    public void createBottomBarFromConfig(BottomBar bottomBar, boolean isFromVideo) {
        // With a null or empty item list, the bar is left untouched and neither mBottomBar nor
        // mIsFromVideo is recorded.
        if (mMenuItemList != null && mMenuItemList.size() > 0) {
            mBottomBar = bottomBar;
            mIsFromVideo = isFromVideo;
            mCount = mMenuItemList.size();
            createBottomBarFromConfig();
            // Icons are fetched only while the cache is empty. Once any icon has arrived, later
            // calls do not refetch icons still missing.
            if (mMenuItemIcon.size() < 1) {
                for (int i = 0; i < mCount; i++) {
                    loadImage(mMenuItemList.get(i).getIcon());
                }
            }
        }
    }

    private void loadImage(String url) {
        VolleyRequestQueue.getInstance(mContext).getImageLoader().get(url,
                new ImageLoader.ImageListener() {

                    @Override
                    public void onResponse(ImageLoader.ImageContainer response,
                                           boolean isImmediate) {
                        // Volley's ImageLoader can call back first with a null bitmap, before the
                        // network result. That call is skipped, and the later call with the bitmap
                        // caches it.
                        if (response != null && response.getBitmap() != null)
                            convertBitmapToDrawable(response.getBitmap(),
                                    response.getRequestUrl());
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("----", "onErrorResponse  " + error);
                    }
                });
    }

    private void createBottomBarFromConfig() {
        if (mBottomBar != null) {
            // Old tab views are removed first so setItems does not stack new tabs on top of
            // earlier ones.
            removePreviousMenuItem();
            BottomBarTab[] bottomBarTabArray;

            if (mIsFromVideo) {
                // The extra slot at index mCount is filled by createMoreItem when not in video
                // mode.
                bottomBarTabArray = new BottomBarTab[mCount];
            } else {
                bottomBarTabArray = new BottomBarTab[mCount + 1];
            }
            for (int i = 0; i < mCount; i++) {
                BottomBarTab bottomBarTab;
                // Once any icon is cached, every tab takes its drawable from the cache, so items
                // whose icon has not arrived get a null drawable. Before that, tabs are made with
                // resource id 0.
                if (mMenuItemIcon.size() > 0) {
                    bottomBarTab = new BottomBarTab(mMenuItemIcon.get(mMenuItemList.get(i).getIcon()), mMenuItemList.get(i).getName());
                } else {
                    bottomBarTab = new BottomBarTab(0, mMenuItemList.get(i).getName());
                }

                bottomBarTabArray[i] = bottomBarTab;
            }
            createMoreItem(bottomBarTabArray);
            mBottomBar.setItems(bottomBarTabArray);
            LogUtils.LOGD(TAG, "---- createBottomBarFromConfig");
            // Tells the styling pass whether icons exist, which picks the margin dimension.
            setBottomBarStyle(mBottomBar, mContext, (mMenuItemIcon.size() > 0) ? true : false);
            selectBottomBarItme();
        }
    }

    private void unSelectBottomBarItem() {
        if (mBottomBar != null) {
            int activeTabPos = mBottomBar.getCurrentTabPosition();
            mBottomBar.unselectTabAtPosition(activeTabPos, true);
        }
    }

    /**
     * Picks the tab by the title's index in mMenuTitleList, which matches tab order. With "More"
     * appended at index mCount, a current title of "More" selects the last tab. An unknown title
     * unselects the active tab.
     */
    private void selectBottomBarItme() {
        if (mMenuTitleList != null) {
            if (mMenuTitleList.contains(mCurrentTitle)) {
                int indxtOfCurrentTitle = mMenuTitleList.indexOf(mCurrentTitle);
                mBottomBar.selectTabAtPosition(indxtOfCurrentTitle, true);
            } else {
                unSelectBottomBarItem();
            }
        } else {
            unSelectBottomBarItem();
        }

    }

    private void createMoreItem(BottomBarTab[] bottomBarTabArray) {
        if (!mIsFromVideo) {
            BottomBarTab bottomBarTab;
            if (mMenuItemIcon.size() > 0) {
                bottomBarTab = new BottomBarTab(mDrawable, mContext.getString(R.string.menu_more));
            } else {
                bottomBarTab = new BottomBarTab(0, mContext.getString(R.string.menu_more));
            }

            // Fills the last slot of the array, which was sized mCount + 1 for this tab.
            bottomBarTabArray[mCount] = bottomBarTab;
            // Appended only while the title list is the same size as the item list, so repeated
            // builds never add "More" twice.
            addMoreToTitleList(mContext.getString(R.string.menu_more));
        }
    }

    private void removePreviousMenuItem() {
        // Expects the bar's first child to be a LinearLayout holding the tab views. If that child
        // is missing, nothing is removed.
        if (mBottomBar.getBar() != null && ((FrameLayout) mBottomBar.getBar()).getChildAt(0) != null)
            ((LinearLayout) ((FrameLayout) mBottomBar.getBar()).getChildAt(0)).removeAllViews();
    }

    /**
     * Scales the bitmap to the More icon's intrinsic width and height, caches it under key, then
     * restyles the whole bar. This runs once per arriving icon.
     */
    public void convertBitmapToDrawable(Bitmap bitmap, String key) {
        Drawable drawable = new BitmapDrawable(mContext.getResources(),
                Bitmap.createScaledBitmap(bitmap, mDrawable.getIntrinsicWidth(),
                        mDrawable.getIntrinsicHeight(), true));
        mMenuItemIcon.put(key, drawable);

        setBottomBarStyle(mBottomBar, mContext, true);
    }

    /**
     * pBottomBar
     * valid BottomBar object reference
     */
    public void setBottomBarStyle(final BottomBar pBottomBar, Context ctx, final boolean pIsIcon) {
        fixBottomBarTextViews(pBottomBar, ctx, pIsIcon);
    }

    /**
     * pBottomBar
     * valid BottomBar object reference
     */
    public void fixBottomBarTextViews(final BottomBar pBottomBar, Context ctx, final boolean pIsIcon) {
        // Walks each tab view under the bar's inner LinearLayout, setting weight, margins and
        // gravity, and styles its TextView and ImageView children. A ClassCastException or
        // NullPointerException is logged and stops the walk partway.
        try {
            for (int i = 0; i < ((LinearLayout) ((FrameLayout) pBottomBar.getBar()).getChildAt(0)).getChildCount(); i++) {
                LinearLayout linearLayout = (LinearLayout) ((LinearLayout) ((FrameLayout) pBottomBar.getBar()).getChildAt(0)).getChildAt(i);
                // Weight 0.25 applies to every tab, whatever the tab count.
                LinearLayout.LayoutParams moreLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.25f);
                if (pIsIcon) {
                    moreLayout.setMargins(0, (int) ctx.getResources().getDimension(R.dimen.bottombar_padding_top), 0, (int) ctx.getResources().getDimension(R.dimen.bottombar_padding_top));
                } else {
                    moreLayout.setMargins(0, (int) ctx.getResources().getDimension(R.dimen.bottombar_padding_top_1), 0, (int) ctx.getResources().getDimension(R.dimen.bottombar_padding_top_1));
                }
                moreLayout.gravity = Gravity.CENTER;
                linearLayout.setLayoutParams(moreLayout);
                LinearLayout.LayoutParams paramsImg = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                for (int j = 0; j < linearLayout.getChildCount(); j++) {
                    if (linearLayout.getChildAt(j) instanceof TextView) {
                        TextView textView = (TextView) linearLayout.getChildAt(j);
                        textView.setGravity(Gravity.CENTER);
                        textView.setSingleLine();
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctx.getResources().getDimension(R.dimen.bottombar_title_textview_size));
                    }
                    if (linearLayout.getChildAt(j) instanceof ImageView) {
                        ImageView imageView = (ImageView) linearLayout.getChildAt(j);
                        imageView.setLayoutParams(paramsImg);
                        imageView.setScaleType(ImageView.ScaleType.CENTER);
                        if (pIsIcon) {
                            // Index mMenuItemList.size() is the More tab, which is always last. It
                            // gets mDrawable, and the return ends the walk. In video mode no tab
                            // reaches this index.
                            if (i == mMenuItemList.size()) {
                                imageView.setImageDrawable(mDrawable);
                                return;
                            }
                            // Items whose icon is not cached yet get a null drawable here.
                            imageView.setImageDrawable(mMenuItemIcon.get(mMenuItemList.get(i).getIcon()));
                        }
                    }
                }
            }
        } catch (ClassCastException | NullPointerException e) {
            LogUtils.LOGE("FixBottomBarTextViews throw exception %s", e.getMessage());
        }
    }


    public static boolean isBottomBarEnable() {
        String isEnable = ConfigManager.getInstance().getCustomApiStatus("bottom_nav");
        // Only the value "1" enables the bar; null or any other value disables it.
        return (isEnable != null && ("1").equalsIgnoreCase(isEnable)) ? true : false;
    }

    private List<MenuItem> getMenuItem() {
        return ConfigManager.getInstance().getCustomApiMenuItem("bottom_nav");
    }

    private void createMenuTitleList() {
        if (mMenuItemList != null && mMenuItemList.size() > 0) {
            mMenuTitleList = new ArrayList<String>();
            // Reset before each scan. The outer check skips further items once a position is
            // found, so the first item whose navigation has a section of type "notofication" wins.
            // For example, a match at items 2 and 3 gives 2.
            notificationBadgePos = -1;
            for (int i = 0; i < mMenuItemList.size(); i++) {
                mMenuTitleList.add(mMenuItemList.get(i).getName());
                // Resolves the item's nav_name to a navigation index, then fetches that
                // navigation.
                Navigation navigation = ConfigManager.getInstance().getNavigation(
                        ConfigManager.getInstance().getNavigationIndexBasedOntitle(mMenuItemList.get(i).getNav_name()));
                if (notificationBadgePos < 0 && navigation != null && navigation.section != null) {
                    for (Section section : navigation.section) {
                        if ("notofication".equalsIgnoreCase(section.type)) {
                            notificationBadgePos = i;
                        }
                    }
                }
            }
        }

    }

    /**
     * Also requires a non-empty title list, so nothing is appended when there are no menu items.
     */
    private void addMoreToTitleList(String pMorTitle) {
        if (mMenuTitleList != null && mMenuTitleList.size() > 0
                && mMenuTitleList.size() == mMenuItemList.size()) {
            mMenuTitleList.add(pMorTitle);
        }

    }

    public List<String> getMenuTitleList() {
        return mMenuTitleList;
    }


    /**
     * Static, so the flag is kept even after clearInstance drops the singleton.
     */
    public static boolean isBottomNavItemNeedToRefresh() {
        return mIsRefresh;
    }

    /**
     * @param pIsRefresh
     * Flag which tells that refresh is required or not.
     */
    public static void setIsNeedToRefresh(boolean pIsRefresh) {
        BottomBarNavigationUtility.mIsRefresh = pIsRefresh;
    }

}
