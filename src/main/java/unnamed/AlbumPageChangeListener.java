package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.velvino.core.ui.DeepLinkingPhotoFragment;

/**
 * Keeps the album screen's current photo in step with its pager.
 */
public final class AlbumPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final DeepLinkingPhotoFragment fragment;

    public AlbumPageChangeListener(DeepLinkingPhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.setCurrentPosition(position);
    }
}
