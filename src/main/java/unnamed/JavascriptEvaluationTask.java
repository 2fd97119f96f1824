/*
 * Runnable that evaluates the stored script in the holder's web view when run and discards the
 * result; it must run on that WebView's UI thread.
 */
package unnamed;

public final class JavascriptEvaluationTask implements Runnable {
    private final WebViewHolder webViewHolder;
    private final String script;

    public JavascriptEvaluationTask(WebViewHolder webViewHolder, String str) {
        this.webViewHolder = webViewHolder;
        this.script = str;
    }

    @Override
    public final void run() {
        this.webViewHolder.webViewProvider.getWebView().evaluateJavascript(this.script, null);
    }
}
