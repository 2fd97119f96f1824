/*
 * Receives messages posted from JavaScript in a web view and routes them to a
 * JavaScriptSessionService. Each message must be JSON whose method-name field and nested payload
 * string sit under keys the service supplies. The method name selects one of two static service
 * calls, any other name is only logged, and malformed JSON is logged rather than thrown.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;

import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat;

import com.iab.omid.library.amazon.adsession.JavaScriptSessionService;

import org.json.JSONException;
import org.json.JSONObject;

public final class OmidMessageListener implements WebViewCompat.WebMessageListener {
    public final JavaScriptSessionService sessionService;

    public OmidMessageListener(JavaScriptSessionService sessionService) {
        super();
        this.sessionService = sessionService;
    }

    @Override
    public final void onPostMessage(WebView view, WebMessageCompat message, Uri sourceOrigin, boolean isMainFrame, JavaScriptReplyProxy replyProxy) {
        String methodName;
        try {
            // The view, origin, frame flag and reply proxy are not read; a missing key or wrong
            // type throws JSONException and ends in the catch.
            JSONObject json = new JSONObject(message.getData());
            methodName = json.getString(JavaScriptSessionService.a());
            String payload = json.getJSONObject(JavaScriptSessionService.b()).getString(JavaScriptSessionService.c());
            boolean isPrimaryMethod = methodName.equals(JavaScriptSessionService.d());
            JavaScriptSessionService service = this.sessionService;
            // The payload is extracted before the method is checked, so an unknown method with a
            // missing payload is reported as a parse error, not as an unexpected method.
            if (isPrimaryMethod) {
                JavaScriptSessionService.e(service, payload);
            } else if (methodName.equals(JavaScriptSessionService.f())) {
                JavaScriptSessionService.g(service, payload);
            } else {
                com.iab.omid.library.amazon.utils.d.b("Unexpected method in JavaScriptSessionService: ".concat(methodName));
            }
        } catch (JSONException e) {
            com.iab.omid.library.amazon.utils.d.a("Error parsing JS message in JavaScriptSessionService.", e);
        }
    }
}
