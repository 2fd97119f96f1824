/*
 * Supplies lazily built defaults for media components, with selector fixing which value an
 * instance produces on every get call. The values are single-thread listening executors, pixel
 * size limits read from platform resources, a playback session manager, a load control, a
 * reflectively loaded class, and fresh holder objects or locks. The size lookups fall back to
 * density- or width-based values when a platform resource is missing. An unknown selector throws
 * IllegalStateException.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Build;

import androidx.media3.datasource.DataSourceBitmapLoader;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager;
import androidx.media3.session.DefaultMediaNotificationProvider;
import androidx.media3.session.SimpleBitmapLoader;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class MediaDefaultsSupplier implements Supplier {
    public final int selector;

    public MediaDefaultsSupplier(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object get() {
        switch (this.selector) {
            case 0:
                Supplier<ListeningExecutorService> supplier = DataSourceBitmapLoader.DEFAULT_EXECUTOR_SERVICE;
                // Each call creates a new single-thread executor, wrapped so that its submissions
                // return listenable futures.
                return MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
            case 1:
                String str = DefaultMediaNotificationProvider.COMMAND_KEY_COMPACT_VIEW_INDEX;
                Resources system = Resources.getSystem();
                try {
                    // On API 31 and above, only the platform's right-icon size is used. Below
                    // that, the largest of the right-icon size and the media image maximum height
                    // and width is returned.
                    int dimensionPixelSize = system.getDimensionPixelSize(system.getIdentifier("notification_right_icon_size", "dimen", "android"));
                    if (Build.VERSION.SDK_INT >= 31) {
                        return Integer.valueOf(dimensionPixelSize);
                    }
                    return Integer.valueOf(Integer.max(Integer.max(dimensionPixelSize, system.getDimensionPixelSize(system.getIdentifier("notification_media_image_max_height", "dimen", "android"))), system.getDimensionPixelSize(system.getIdentifier("notification_media_image_max_width", "dimen", "android"))));
                } catch (Resources.NotFoundException e) {
                    // A missing resource makes getIdentifier return 0, and the lookup then throws.
                    // The fallback scales a dp value by density: at density 2.0, that gives 96
                    // pixels on API 31+ (48 dp) and 560 pixels below it (280 dp).
                    return Integer.valueOf((int) ((Build.VERSION.SDK_INT >= 31 ? 48 : 280) * system.getDisplayMetrics().density));
                }
            case 2:
                return DefaultPlaybackSessionManager.a();
            case 3:
                return new DefaultLoadControl();
            case 4:
                Resources system2 = Resources.getSystem();
                try {
                    // Uses the platform's maximum metadata bitmap size, falling back to the screen
                    // width in pixels when that resource is absent.
                    return Integer.valueOf(system2.getDimensionPixelSize(system2.getIdentifier("config_mediaMetadataBitmapMaxSize", "dimen", "android")));
                } catch (Resources.NotFoundException e2) {
                    return Integer.valueOf(system2.getDisplayMetrics().widthPixels);
                }
            case 5:
                try {
                    // The class is looked up by name at call time. Any failure is handed to
                    // NoSuchElementHelper.handleException instead of propagating from here.
                    return Class.forName("androidx.media3.effect.DefaultVideoFrameProcessor$Factory$Builder");
                } catch (Exception e3) {
                    NoSuchElementHelper.handleException(e3);
                    return null;
                }
            case 6:
                int i = SimpleBitmapLoader.a;
                // Like selector 0, this builds a new single-thread listening executor on every
                // call.
                return MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
            case 7:
                return new SuppliedValue();
            case 8:
                return new FlaggedValue(false);
            case 9:
                // Selectors 9 and 10 return a new non-fair lock or read-write lock on each call,
                // so separate get calls never share a lock.
                return new ReentrantLock(false);
            case 10:
                return new ReentrantReadWriteLock();
            default:
                throw new IllegalStateException();
        }
    }
}
