package unnamed;

import android.webkit.ValueCallback;

import com.velvino.core.utils.LogUtils;

/**
 * The result of a script injected into a page; it is only logged.
 */
public final class JsResultCallback implements ValueCallback<String> {

    @Override
    public void onReceiveValue(String value) {
        LogUtils.LOGD("WEBVIEW", "script result: " + value);
    }
}
