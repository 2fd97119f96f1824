/*
 * Receives loader callbacks for a content URI load and passes the results to the IMA server-side
 * ad insertion source.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.exoplayer.ima.ImaServerSideAdInsertionMediaSource;
import androidx.media3.exoplayer.upstream.Loader;

import com.google.common.base.Preconditions;

import java.io.IOException;

public final class ImaLoaderCallback implements Loader.Callback {
    public final ImaServerSideAdInsertionMediaSource source;

    public ImaLoaderCallback(ImaServerSideAdInsertionMediaSource source) {
        this.source = source;
    }

    @Override  // androidx.media3.exoplayer.upstream.Loader$Callback
    public final void onLoadCanceled(Loader.Loadable loadable, long startTimeMs, long endTimeMs, boolean cancelled) {
        // Throws IllegalStateException unless the callback reports the load as cancelled.
        Preconditions.checkState(cancelled);
    }

    @Override  // androidx.media3.exoplayer.upstream.Loader$Callback
    public final void onLoadCompleted(Loader.Loadable loadable, long startTimeMs, long endTimeMs) {
        // The loadable must be a ContentUriLoadable; a null URI fails checkNotNull with
        // NullPointerException before the source is told anything.
        Uri uri = ((ContentUriLoadable)loadable).getContentUri();
        Uri loadedUri = Preconditions.checkNotNull(uri);
        ImaServerSideAdInsertionMediaSource.n(this.source, loadedUri);
    }

    @Override  // androidx.media3.exoplayer.upstream.Loader$Callback
    public final Loader.LoadErrorAction onLoadError(Loader.Loadable loadable, long startTimeMs, long endTimeMs, IOException ioException, int errorCount) {
        ImaServerSideAdInsertionMediaSource.o(this.source, ioException);
        // The error is reported to the source once, and the loader is told not to retry.
        return Loader.DONT_RETRY;
    }
}
