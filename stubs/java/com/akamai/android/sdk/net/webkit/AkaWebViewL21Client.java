// Stand-in for the Akamai SDK's WebView client for API 21+ (com.akamai.android.sdk.net.webkit), missing
// from the in-tree SDK copy. Akamai's accelerator isn't here, so pages load straight from their origin.
package com.akamai.android.sdk.net.webkit;

import android.webkit.WebViewClient;

public class AkaWebViewL21Client extends WebViewClient {
}
