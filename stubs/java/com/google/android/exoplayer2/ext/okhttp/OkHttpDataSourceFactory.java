// Stand-in for ExoPlayer's OkHttp extension (com.google.android.exoplayer:extension-okhttp), whose
// 2.19.1 build is not served here. Requests go through ExoPlayer's own DefaultHttpDataSource with the
// given user agent and transfer listener; the OkHttp client is kept but not used for the transfer.
package com.google.android.exoplayer2.ext.okhttp;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.Map;

import okhttp3.Call;

public final class OkHttpDataSourceFactory implements HttpDataSource.Factory {
    private final Call.Factory callFactory;
    private final DefaultHttpDataSource.Factory delegate = new DefaultHttpDataSource.Factory();

    public OkHttpDataSourceFactory(Call.Factory callFactory, String userAgent, TransferListener listener) {
        this.callFactory = callFactory;
        delegate.setUserAgent(userAgent).setAllowCrossProtocolRedirects(true);
        if (listener != null) {
            delegate.setTransferListener(listener);
        }
    }

    @Override
    public HttpDataSource createDataSource() {
        return delegate.createDataSource();
    }

    @Override
    public HttpDataSource.Factory setDefaultRequestProperties(Map<String, String> defaultRequestProperties) {
        delegate.setDefaultRequestProperties(defaultRequestProperties);
        return this;
    }
}
