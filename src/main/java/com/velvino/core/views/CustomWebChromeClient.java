package com.velvino.core.views;

import android.content.Context;
import android.webkit.WebChromeClient;

/**
 * Chrome client of the story embeds' web views.
 */
public class CustomWebChromeClient extends WebChromeClient {

    private final Context mContext;

    public CustomWebChromeClient(Context context) {
        mContext = context;
    }
}
