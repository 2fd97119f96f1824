/*
 * Answers VideoDetailCallback with hand-made Videos and records which navigation method of the
 * listener it calls. opened holds the last choice, and webKitItem holds the item passed to the
 * web-kit route.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.velvino.core.ui.BaseFragment;
import com.velvino.core.video.dto.VideoItem;
import com.velvino.core.video.dto.Videos;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.velvino.core.TestNdtvApplication;

import retrofit2.Response;

/**
 * A video detail link opens the web-kit player for a "webkit" template and the native player
 * otherwise; an empty answer opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestNdtvApplication.class, instrumentedPackages = "retrofit2")
public class VideoDetailCallbackTest {
    private String opened;
    private VideoItem webKitItem;

    private final BaseFragment.VideoDetailNavigationListener listener = new BaseFragment.VideoDetailNavigationListener() {
        @Override
        public void navigateToNativeVideo() {
            opened = "native";
        }

        @Override
        public void navigateToWebKitVideo(VideoItem videoItem) {
            opened = "webkit";
            webKitItem = videoItem;
        }
    };

    private void answer(Videos videos) {
        // The call argument is null and every response is marked successful, so only the body
        // decides the route.
        new VideoDetailCallback(listener).onResponse(null, Response.success(videos));
    }

    @Test
    public void templatePicksThePlayer() {
        VideoItem item = new VideoItem();
        // The mixed-case "WebKit" still picks the web-kit player, so the template match ignores
        // case.
        item.template = "WebKit";
        answer(new Videos(1, Collections.singletonList(item)));
        assertEquals("webkit", opened);
        assertEquals(item, webKitItem);

        // Clearing the template on the same item sends it to the native player instead.
        item.template = null;
        answer(new Videos(1, Collections.singletonList(item)));
        assertEquals("native", opened);
    }

    @Test
    public void emptyAnswerOpensNothing() {
        // Both a list with count 0 and a null body must leave opened null; JUnit builds a new
        // instance for each test, so opened starts null and any listener call would show.
        answer(new Videos(0, Collections.emptyList()));
        answer(null);
        assertNull(opened);
    }
}
