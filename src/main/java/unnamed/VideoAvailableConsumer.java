/*
 * RxJava 3 Consumer that casts each emitted value to Videos and passes it to the holder's
 * onVideoAvailable, together with the autoPlay flag and container fixed at construction. A value
 * of any other type fails with ClassCastException.
 */
package unnamed;

import android.widget.FrameLayout;

import com.velvino.core.nativedetail.ui.adapter.EndlessNativeStoryDetailHolder;
import com.velvino.core.video.dto.Videos;

import io.reactivex.rxjava3.functions.Consumer;

public final class VideoAvailableConsumer implements Consumer {
    public final EndlessNativeStoryDetailHolder holder;
    public final boolean autoPlay;
    public final FrameLayout container;

    public VideoAvailableConsumer(EndlessNativeStoryDetailHolder holder, boolean autoPlay, FrameLayout container) {
        this.holder = holder;
        this.autoPlay = autoPlay;
        this.container = container;
    }

    @Override
    public final void accept(Object value) {
        Videos videos = (Videos) value;
        this.holder.onVideoAvailable(videos, this.autoPlay, this.container);
    }
}
