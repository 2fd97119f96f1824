package com.cyratra.android.utils;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

import com.cyratra.android.TaboolaWidget;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This Class is used to check if the TaboolaWidget is visible.
 * The basic methods are:
 *      - <code>subscribeForScrollEvents()</code> : to subscribe to the widget's scroll events
 *      - <code>startVisibilityCheck()</code> : once the <code>mTaboolaWidget</code> has a size,
 *      posts a check whether the view is visible or not.
 *      - interface <code>OnTaboolaVisibilityListener</code> will be called with the result
 *      of each check.
 *      <br><br>
 */
public class TaboolaVisibilityManager {

    private static final String TAG = "TaboolaSDK :: TaboolaVisibilityManager";

    private OnTaboolaVisibilityListener mVisibilityListener = null; // visibility callback

    private JSONObject mJsonBase;
    private JSONObject mJsonRects;

    private TaboolaWidget mTaboolaWidget;

    private boolean isSubscribed = false;

    private ViewTreeObserver.OnScrollChangedListener mScrollChangedListener = null;

    private Handler mLayoutFinishedHandler = new Handler();

    // private handler which checks the dimensions of the mTaboolaWidget
    private Runnable mLayoutFinishedRunnable = new Runnable() {

        // Runs later on the handler's thread, so the size is checked again. With no listener set,
        // no broadcast is sent either.
        @Override
        public void run() {
            if (hasNonZeroSize(mTaboolaWidget)) {
                if (mVisibilityListener != null) {
                    boolean isVisible = isWidgetVisible();
                    if (isVisible) {
                        mVisibilityListener.onVisible(createVisibleBoundsJson().toString());
                    } else {
                        mVisibilityListener.onInvisible();
                    }
                    Logger.d(TAG, "mLayoutFinishedRunnable :: isVisible " + isVisible);
                    // Sent after the listener callback, for both visible and invisible results.
                    sendVisibilityBroadcast(isVisible);
                }
            }
        }
    };
    // constants passed with broadcasts
    public static final String ACTION_TABOOLA_VISIBILITY_EVENT = "action_taboola_visibility_event";
    public static final String ARG_VISIBILITY_EVENT = "arg_taboola_visibility_event_val";
    public static final String ARG_TABOOLA_ID = "ARG_taboola_id";

    public interface OnTaboolaVisibilityListener {
        // callback notifying if a view is visible
        void onVisible(String visibilityData);
        // callback notifying if a view is invisible
        void onInvisible();
    }

    public TaboolaVisibilityManager(TaboolaWidget taboolaWidget) {

        // The widget must not be null when the manager is created.
        if (taboolaWidget == null) {
            throw new IllegalArgumentException("TaboolaWidget must not be null");
        }
        mTaboolaWidget = taboolaWidget;
        mJsonBase = new JSONObject();
        mJsonRects = new JSONObject();
    }

    /**
     * Calculates the percentage of the visible part of <code>view</code> from it's full size
     * @param view to be calculated
     * @return -1 if the view is not shown or has no visible area, otherwise the visible %
     */
    public static int getVisiblePercent(View view) {

        // Returns -1 when the view is not shown or getGlobalVisibleRect reports no visible part.
        // Example: 1080x300 px visible of a 1080x600 px view gives 50.
        if (view.isShown()) {
            Rect rect = new Rect();
            if (view.getGlobalVisibleRect(rect)) {
                double vH = rect.width() * rect.height();
                double fS = view.getWidth() * view.getHeight();
                int visiblePercentage = (int) (vH * 100 / fS);
                Logger.d(TAG, "getVisiblePercent :: " + visiblePercentage);
                return visiblePercentage;
            }
        }

        return -1;
    }

    public static JSONObject getViewJsonRect(View v) {
        Rect r = new Rect();
        int[] loc = new int[2];
        v.getLocationOnScreen(loc);
        int w = v.getWidth();
        int h = v.getHeight();
        // Right and bottom are converted from the summed pixel values, so width and height in the
        // JSON can differ by one dp from a separate conversion of the size.
        r.right = pixelsToDp(w + loc[0]);
        r.left = pixelsToDp(loc[0]);
        r.top = pixelsToDp(loc[1]);
        r.bottom = pixelsToDp(loc[1] + h);
        return rectToJson(r);
    }

    public static JSONObject getScreenJsonRect(View v) {

        int height = pixelsToDp(Resources.getSystem().getDisplayMetrics().heightPixels);
        int width = pixelsToDp(Resources.getSystem().getDisplayMetrics().widthPixels);

        // The rect stays at the origin, so its width and height equal the screen size in dp.
        Rect r = new Rect();
        r.bottom = height;
        r.right = width;
        return rectToJson(r);
    }

    private static JSONObject rectToJson(Rect rect) {
        JSONObject o;
        try {
            o = new JSONObject();
            o.put("bottom", rect.bottom);
            o.put("height", rect.height());
            o.put("left", rect.left);
            o.put("right", rect.right);
            o.put("top", rect.top);
            o.put("width", rect.width());
            o.put("x", rect.left);
            o.put("y", rect.top);
        } catch (JSONException e) {
            // An empty object is returned instead of a partly filled one.
            o = new JSONObject();
            Logger.e(TAG, "createRectJSON :: " + e.toString());
        }
        return o;
    }

    /**
     * Uses the system display density, not the widget's context. Integer math truncates: 1080 px
     * at 420 dpi gives 1080 * 160 / 420 = 411 dp.
     */
    private static int pixelsToDp(int pixelValue) {
        DisplayMetrics disp = Resources.getSystem().getDisplayMetrics();
        int val = (int) (pixelValue * 160 / disp.densityDpi);
        return val;
    }

    /**
     * Subscribes to the scroll listener for the <code>TaboolaWidget</code> and checks if
     * it is visible on the user screen on each scroll change.
     */
    public void subscribeForScrollEvents() {
        // The flag keeps repeated calls from adding more than one scroll listener to the view
        // tree.
        if (!isSubscribed && mTaboolaWidget != null)  {

            mScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    startVisibilityCheck();
                }
            };
            mTaboolaWidget.getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);
            isSubscribed = true;
            Logger.d(TAG, "subscribeForScrollEvents ::");
        }
    }

    /**
     * Sets the visibility listener for the view, this will be notified with the result
     * of each visibility check for the TaboolaWidget
     * @param listener to be notified with the result of each visibility check
     */
    public void setVisibilityListener(OnTaboolaVisibilityListener listener) {
        mVisibilityListener = listener;
    }

    /**
     * Posts a visibility check for the <code>TaboolaWidget</code> which notifies
     * the visibility listener with the result
     */
    public void startVisibilityCheck() {
        // we only check the  visibility if the TaboolaWidget has a real size
        if (hasNonZeroSize(mTaboolaWidget) && mLayoutFinishedHandler != null) {
            // Every scroll change posts the same runnable again, so several checks can be queued
            // and each one notifies the listener.
            mLayoutFinishedHandler.post(mLayoutFinishedRunnable);
        }
    }

    /**
     * Cancels any pending visibility check and drops the references to the
     * handler, the check and the <code>TaboolaWidget</code>
     */
    public void release() {
        // Must run before the handler is set to null, or the pending check could not be removed.
        cancelVisibilityCheck();
        if (mTaboolaWidget != null && mScrollChangedListener != null) {
            ViewTreeObserver observer = mTaboolaWidget.getViewTreeObserver();
            if (observer.isAlive()) {
                observer.removeOnScrollChangedListener(mScrollChangedListener);
            }
            mScrollChangedListener = null;
        }
        isSubscribed = false;
        mLayoutFinishedHandler = null;
        mLayoutFinishedRunnable = null;
        // With the widget set to null, later scroll callbacks fail hasNonZeroSize and post
        // nothing.
        mTaboolaWidget = null;
        Logger.d(TAG, "startVisibilityCheck ::");
    }

    // cancel the visibility check handler
    private void cancelVisibilityCheck() {
        if (mLayoutFinishedHandler != null) {
            mLayoutFinishedHandler.removeCallbacks(mLayoutFinishedRunnable);
        }
    }

    // returns true if the mTaboolaWidget is visible on screen
    private boolean isWidgetVisible() {
        View rootView = mTaboolaWidget.getRootView();
        // 1st check if any % of the widget is visble
        int visibility = getVisiblePercent(mTaboolaWidget);

        return
                visibility > 0 &&
                mTaboolaWidget.isShown() &&
                hasNonZeroSize(rootView) &&
                hasNonZeroSize(mTaboolaWidget);
    }

    // checks if a view has not 0 size
    private boolean hasNonZeroSize(View view) {
        return view != null && view.getWidth() != 0 && view.getHeight() != 0;
    }

    /**
     * The same two JSON objects are reused, so each call overwrites the previous keys and returns
     * the same instance. Keys put before a JSONException stay in it.
     */
    private JSONObject createVisibleBoundsJson(){
        try {
            mJsonRects.put("boundingClientRect", getViewJsonRect(mTaboolaWidget));
            mJsonRects.put("rootBounds", getScreenJsonRect(mTaboolaWidget));
            mJsonBase.put("rects", mJsonRects);
            mJsonBase.put("intersection", true);
            mJsonBase.put("placement", mTaboolaWidget.getPlacement());
        } catch (JSONException e) {
            Logger.e(TAG, "createVisibleBoundsJsonObject :: " + e.toString());
        }
        Logger.d(TAG, "createVisibleBoundsJsonObject :: " + mJsonBase.toString());
        return mJsonBase;
    }

    private void sendVisibilityBroadcast(boolean isVisible) {
        Intent intent = new Intent(ACTION_TABOOLA_VISIBILITY_EVENT);
        intent.putExtra(ARG_VISIBILITY_EVENT, isVisible);
        intent.putExtra(ARG_TABOOLA_ID, mTaboolaWidget.getId());
        mTaboolaWidget.getContext().sendBroadcast(intent);
    }
}
