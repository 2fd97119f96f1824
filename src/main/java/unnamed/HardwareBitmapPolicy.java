/*
 * Decides whether hardware bitmaps may be used. On the main thread the answer depends only on the
 * requested size, and each side must be more than 100 pixels. On a worker thread the answer comes
 * from a call that receives the optional logger.
 */
package unnamed;

import coil3.size.Dimension;
import coil3.size.Size;
import coil3.util.HardwareBitmapService;
import coil3.util.LimitedFileDescriptorHardwareBitmapService$Companion;
import coil3.util.Logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HardwareBitmapPolicy implements HardwareBitmapService {
    private static final int MIN_SIZE_DIMENSION = 100;
    @NotNull
    public static final LimitedFileDescriptorHardwareBitmapService$Companion Companion = new LimitedFileDescriptorHardwareBitmapService$Companion(null);
    @Nullable
    private final Logger logger;

    /**
     * The logger may be null. It is only stored and handed on in allowHardwareWorkerThread.
     */
    public HardwareBitmapPolicy(@Nullable Logger logger) {
        this.logger = logger;
    }

    @Override // coil3.util.HardwareBitmapService
    public final boolean allowHardwareMainThread(@NotNull Size size) {
        Dimension width = size.getWidth();
        // A side that is not a pixel dimension counts as Integer.MAX_VALUE, so an unsized side
        // never blocks hardware use.
        Dimension.Pixels widthPixels = width instanceof Dimension.Pixels ? (Dimension.Pixels) width : null;
        // Both sides must be strictly greater than 100. For example, 100x500 returns false and
        // 101x101 returns true. An undefined width with a 50 pixel height passes this check but
        // fails the height check.
        if ((widthPixels != null ? widthPixels.unbox_impl() : Integer.MAX_VALUE) <= 100) {
            return false;
        }
        Dimension height = size.getHeight();
        Dimension.Pixels heightPixels = height instanceof Dimension.Pixels ? (Dimension.Pixels) height : null;
        return (heightPixels != null ? heightPixels.unbox_impl() : Integer.MAX_VALUE) > 100;
    }

    @Override // coil3.util.HardwareBitmapService
    public final boolean allowHardwareWorkerThread() {
        return coil3.util.a_2.INSTANCE.a(this.logger);
    }
}
