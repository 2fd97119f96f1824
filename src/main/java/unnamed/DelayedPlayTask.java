package unnamed;

import com.velvino.core.ui.DeepLinkingPhotoFragment;

/**
 * The album's banner, asked for a moment after the album screen was built.
 */
public final class DelayedPlayTask implements Runnable {
    public final DeepLinkingPhotoFragment fragment;
    public final int kind;

    public DelayedPlayTask(DeepLinkingPhotoFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.isAdded()) {
            DeepLinkingPhotoFragment.loadBannerAdIfAllowed(fragment);
        }
    }
}
