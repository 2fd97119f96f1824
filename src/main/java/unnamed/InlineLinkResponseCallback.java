/*
 * Retrofit callback that turns the raw string body of an inline link request into exactly one
 * listener call. onResponse first parses the body as a JSONObject only to pick the kind, by the
 * shape of "results" and the presence of "entry". It then parses the whole body again with Gson
 * into the chosen model. A bad status, an empty body, a transport failure or a parse error each
 * end in onFailed, and no work is done for a null listener.
 */
package unnamed;

import com.google.gson.Gson;
import com.velvino.core.config.model.Albums;
import com.velvino.core.inline.io.InlineLinkManager;
import com.velvino.core.nativedetail.dto.NativeNewsItem;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.video.dto.Videos;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads what the inline link API answers for a tapped link and hands it on by its kind: an album
 * ("results" is one object), a video list ("results" is a list) or a story ("entry").
 */
public final class InlineLinkResponseCallback implements Callback<String> {
    public final InlineLinkManager manager;
    public final BaseFragment.OnInlineLinkResolvedListener listener;
    public final String url;

    public InlineLinkResponseCallback(InlineLinkManager manager, BaseFragment.OnInlineLinkResolvedListener listener, String url) {
        this.manager = manager;
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // Without a listener nobody hears the result, so the body is not even parsed.
        if (listener == null) {
            return;
        }
        String body = response.body();
        // A non-2xx answer or a null body fails with the status code in the message, for example
        // "answered 404".
        if (!response.isSuccessful() || body == null) {
            listener.onFailed(new IllegalStateException("Inline link " + url + " answered " + response.code()));
            return;
        }
        try {
            JSONObject json = new JSONObject(body);
            Gson gson = new Gson();
            // The "results" check comes first, so a body holding both "results" and "entry" is
            // read as an album or a video list.
            Object results = json.opt("results");
            if (results instanceof JSONObject) {
                listener.onAlbumResolved(gson.fromJson(body, Albums.class));
            } else if (results != null) {
                listener.onVideoResolved(gson.fromJson(body, Videos.class));
            } else if (json.has("entry")) {
                listener.onStoryResolved(gson.fromJson(body, NativeNewsItem.class));
            } else {
                listener.onFailed(new IllegalStateException("Inline link " + url + " holds no story, video or album"));
            }
        } catch (Exception e) {
            // Exceptions from the listener's resolved calls are caught here too, so onFailed can
            // follow a resolved call.
            LogUtils.LOGE("Inline Links", "Inline link not read: " + e.getMessage());
            listener.onFailed(e);
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        if (listener != null) {
            listener.onFailed(t);
        }
    }
}
