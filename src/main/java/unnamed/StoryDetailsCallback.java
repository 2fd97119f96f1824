package unnamed;

import android.webkit.ValueCallback;

import com.velvino.core.ui.DeeplinkNewsLoader;
import com.velvino.core.ui.DeeplinkingNewsDetailFragment;

/**
 * The page's answer to getStoryDetails() (a JSON string of "key==value" fields joined by "&&&"),
 * read into the fragment's story on the main thread.
 */
public final class StoryDetailsCallback implements ValueCallback<String> {
    public final DeeplinkingNewsDetailFragment fragment;

    public StoryDetailsCallback(DeeplinkingNewsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceiveValue(String value) {
        if (fragment.getActivity() == null) return;
        String newsData = value == null ? "null" : value;
        if (newsData.length() >= 2 && newsData.startsWith("\"") && newsData.endsWith("\"")) {
            newsData = newsData.substring(1, newsData.length() - 1);
        }
        fragment.getActivity().runOnUiThread(new DeeplinkNewsLoader(fragment, newsData));
    }
}
