/*
 * Feeds InlineLinkResponseCallback canned Retrofit responses and records which listener method it
 * calls, as a word in resolved. The helper clears that word before each response, so a response
 * that reaches no listener method gives null rather than the previous result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.velvino.core.config.model.Albums;
import com.velvino.core.nativedetail.dto.NativeNewsItem;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.video.dto.Videos;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.velvino.core.TestNdtvApplication;

import retrofit2.Response;

/**
 * A tapped inline link resolves by the shape of the answer: one "results" object is an album, a
 * "results" list is a video, an "entry" is a story; anything else, or an HTTP error, fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
public class InlineLinkResponseCallbackTest {
    private String resolved;

    /**
     * Each method writes its own word, so resolved holds the last one called.
     */
    private final BaseFragment.OnInlineLinkResolvedListener listener = new BaseFragment.OnInlineLinkResolvedListener() {
        @Override
        public void onFailed(Throwable e) {
            resolved = "failed";
        }

        @Override
        public void onStoryResolved(NativeNewsItem newsItem) {
            resolved = "story";
        }

        @Override
        public void onVideoResolved(Videos videos) {
            resolved = "video";
        }

        @Override
        public void onAlbumResolved(Albums albums) {
            resolved = "album";
        }
    };

    private String resolve(Response<String> response) {
        resolved = null;
        // onResponse is called directly with a null call and a null first constructor argument, so
        // the callback must decide from the response alone.
        new InlineLinkResponseCallback(null, listener, "https://example.invalid/link").onResponse(null, response);
        return resolved;
    }

    @Test
    public void answerShapePicksTheKind() {
        // The same results key gives album for an object and video for an array, so the choice
        // rests on the value's JSON type, not only the key.
        assertEquals("album", resolve(Response.success("{\"results\":{}}")));
        assertEquals("video", resolve(Response.success("{\"results\":[]}")));
        assertEquals("story", resolve(Response.success("{\"entry\":{}}")));
        // Valid JSON that has none of the known keys still ends in failure.
        assertEquals("failed", resolve(Response.success("{}")));
    }

    @Test
    public void errorsFail() {
        // An HTTP 404 with an empty body fails, and so does a successful body that is not JSON at
        // all.
        assertEquals("failed", resolve(Response.error(404, ResponseBody.create("", MediaType.parse("text/plain")))));
        assertEquals("failed", resolve(Response.success("not json")));
    }
}
