// Stand-in for the older Taboola SDK's TaboolaWidget view (com.cyratra.android), missing from the in-tree copy.
// Taboola's servers can't be reached here: fetchContent() ends in the mediation listener's
// onAdFailedToLoad, posted on the main looper, and the widget stays empty.
package com.cyratra.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cyratra.android.listeners.MediationEventListener;
import com.cyratra.android.listeners.TaboolaEventListener;

import java.util.HashMap;
import java.util.Map;

public class TaboolaWidget extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> extraProperties = new HashMap<>();
    private final Map<String, String> optionalPageCommands = new HashMap<>();
    private String publisher;
    private String pageType;
    private String pageUrl;
    private String placement;
    private String mode;
    private String targetType;
    private String viewId;
    private boolean autoResizeHeight;
    private boolean interceptScroll;
    private TaboolaEventListener taboolaEventListener;
    private MediationEventListener mediationEventListener;

    public TaboolaWidget(Context context) {
        super(context);
    }

    public TaboolaWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaboolaWidget setPublisher(String value) {
        publisher = value;
        return this;
    }

    public TaboolaWidget setPageType(String value) {
        pageType = value;
        return this;
    }

    public TaboolaWidget setPageUrl(String value) {
        pageUrl = value;
        return this;
    }

    public TaboolaWidget setPlacement(String value) {
        placement = value;
        return this;
    }

    public String getPlacement() {
        return placement;
    }

    public TaboolaWidget setMode(String value) {
        mode = value;
        return this;
    }

    public TaboolaWidget setTargetType(String value) {
        targetType = value;
        return this;
    }

    public TaboolaWidget setViewId(String value) {
        viewId = value;
        return this;
    }

    public void setExtraProperties(Map<String, String> properties) {
        extraProperties.putAll(properties);
    }

    public void setOptionalPageCommands(Map<String, String> commands) {
        optionalPageCommands.putAll(commands);
    }

    public void setAutoResizeHeight(boolean autoResize) {
        autoResizeHeight = autoResize;
    }

    public void setInterceptScroll(boolean intercept) {
        interceptScroll = intercept;
    }

    public void setTaboolaEventListener(TaboolaEventListener listener) {
        taboolaEventListener = listener;
    }

    public void setMediationEventListener(MediationEventListener listener) {
        mediationEventListener = listener;
    }

    /**
     * The Taboola SDK would request content here; this stub only fails. The TaboolaEventListener
     * is stored but never called, and a widget with no mediation listener gets no callback at all,
     * not even the failure.
     */
    public void fetchContent() {
        String reason = Taboola.getPublisherInfo() == null ? "Taboola was not initialised"
                : "No content for placement " + placement;
        mainHandler.post(() -> {
            if (mediationEventListener != null) {
                mediationEventListener.onAdFailedToLoad(reason);
            }
        });
    }
}
