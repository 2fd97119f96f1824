/*
 * WebView message listener that passes each posted message's data to the held handler's zzg, with
 * the fixed second argument "4".
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;

import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat;

import com.google.ads.interactivemedia.v3.impl.zzcn;

public final class WebMessageForwarder implements WebViewCompat.WebMessageListener {
    public final zzcn messageHandler;

    public WebMessageForwarder(zzcn messageHandler) {
        this.messageHandler = messageHandler;
    }

    @Override // androidx.webkit.WebViewCompat.WebMessageListener
    public final void onPostMessage(WebView webView, WebMessageCompat webMessageCompat, Uri uri, boolean z, JavaScriptReplyProxy javaScriptReplyProxy) {
        // The WebView, source origin, main-frame flag and reply proxy are all ignored; only the
        // message's getData() result is passed on.
        this.messageHandler.zzg(webMessageCompat.getData(), "4");
    }
}
