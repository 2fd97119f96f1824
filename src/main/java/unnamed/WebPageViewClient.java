package unnamed;

import android.webkit.WebViewClient;

/**
 * Client of a web page card without inline links: pages and the links in them load inside the
 * card's WebView; taps on the card reach the holder through its touch and click listeners.
 */
public final class WebPageViewClient extends WebViewClient {
}
