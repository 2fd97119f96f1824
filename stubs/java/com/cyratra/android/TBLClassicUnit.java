// Stand-in for the Taboola SDK's TBLClassicUnit view (com.cyratra.android), missing from the in-tree copy.
// Taboola's servers can't be reached here: fetchContent() ends in the listener's onAdReceiveFail,
// posted on the main looper, and the unit stays empty.
package com.cyratra.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cyratra.android.listeners.TBLClassicListener;

import java.util.HashMap;
import java.util.Map;

public class TBLClassicUnit extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> unitExtraProperties = new HashMap<>();
    private TBLClassicPage page;
    private String placement;
    private String mode;
    private TBLClassicListener listener;
    private String publisherName;
    private String targetType;
    private boolean interceptScroll;
    private boolean autoResizeHeight;

    public TBLClassicUnit(Context context) {
        super(context);
    }

    public TBLClassicUnit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The placement type is ignored here.
     */
    void attach(TBLClassicPage classicPage, String unitPlacement, String unitMode, int placementType,
                TBLClassicListener unitListener) {
        page = classicPage;
        placement = unitPlacement;
        mode = unitMode;
        listener = unitListener;
    }

    public TBLClassicUnit setPublisherName(String name) {
        publisherName = name;
        return this;
    }

    public TBLClassicUnit setTargetType(String newTargetType) {
        targetType = newTargetType;
        return this;
    }

    public void setUnitExtraProperties(Map<String, String> properties) {
        unitExtraProperties.putAll(properties);
    }

    public TBLClassicUnit setInterceptScroll(boolean intercept) {
        interceptScroll = intercept;
        return this;
    }

    public void setAutoResizeHeight(boolean autoResize) {
        autoResizeHeight = autoResize;
    }

    /**
     * The Taboola SDK would request recommendations here; this stub always reports a failure. The
     * reason is chosen in order: the unit is not on a page, then Taboola.init was not called, else
     * there is no content for the placement.
     */
    public void fetchContent() {
        String reason = page == null ? "Unit was not added to a page"
                : Taboola.getPublisherInfo() == null ? "Taboola was not initialised"
                : "No content for placement " + placement;
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onAdReceiveFail(reason);
            }
        });
    }

    public void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        listener = null;
        removeAllViews();
    }

    private String pageId;

    /** The page (story) id the unit's recommendations are keyed by. */
    public TBLClassicUnit setPageId(String newPageId) {
        pageId = newPageId;
        return this;
    }
}
