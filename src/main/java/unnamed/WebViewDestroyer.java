/*
 * Runnable that destroys a WebView; the WebView is fetched once, in the constructor, from the
 * given publisher object.
 */
package unnamed;

import android.webkit.WebView;

public final class WebViewDestroyer implements Runnable {
   private final WebView webView;

   @Override
   public final void run() {
      this.webView.destroy();
   }

   public WebViewDestroyer(com.iab.omid.library.amazon.publisher.b publisher) {
      this.webView = com.iab.omid.library.amazon.publisher.b.j(publisher);
   }
}
