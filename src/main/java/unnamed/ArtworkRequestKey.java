/*
 * Pairs a pending bitmap future with the artwork source it was started for: a URI, raw artwork
 * bytes, or both taken from MediaMetadata. Static checks compare a key against a URI, a byte array
 * or a metadata object, and a separate accessor returns the stored future.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.media3.common.MediaMetadata;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Arrays;

public final class ArtworkRequestKey {
    @Nullable
    private final byte[] data;
    @Nullable
    private final ListenableFuture<Bitmap> future;
    @Nullable
    private final Uri uri;

    public ArtworkRequestKey(Uri uri, ListenableFuture<Bitmap> future) {
        this.data = null;
        this.uri = uri;
        this.future = future;
    }

    /**
     * Copies artworkData and artworkUri, and either may be null. The byte array is kept by
     * reference, so later changes to that array change what this key matches.
     */
    public ArtworkRequestKey(MediaMetadata mediaMetadata, ListenableFuture<Bitmap> future) {
        this.data = mediaMetadata.artworkData;
        this.uri = mediaMetadata.artworkUri;
        this.future = future;
    }

    public ArtworkRequestKey(byte[] data, ListenableFuture<Bitmap> future) {
        this.data = data;
        this.uri = null;
        this.future = future;
    }

    /**
     * Compares byte contents with Arrays.equals, not by identity. A key without bytes never
     * matches, even when data is also null.
     */
    public static boolean artworkDataEquals(ArtworkRequestKey artworkRequestKey, byte[] data) {
        byte[] keyData = artworkRequestKey.data;
        return keyData != null && Arrays.equals(keyData, data);
    }

    /**
     * Throws NullPointerException when the key was built with a null future.
     */
    public static ListenableFuture<Bitmap> getFuture(ArtworkRequestKey artworkRequestKey) {
        return Preconditions.checkNotNull(artworkRequestKey.future);
    }

    public static boolean hasSameUri(ArtworkRequestKey artworkRequestKey, Uri uri) {
        Uri keyUri = artworkRequestKey.uri;
        return keyUri != null && keyUri.equals(uri);
    }

    /**
     * Tries the URI first and the bytes only when the URI does not match, so the key matches when
     * either source agrees. For example, the same URI with different bytes still returns true.
     */
    public static boolean matchesMetadataArtwork(ArtworkRequestKey artworkRequestKey, MediaMetadata mediaMetadata) {
        Uri keyUri = artworkRequestKey.uri;
        if (keyUri != null && keyUri.equals(mediaMetadata.artworkUri)) {
            return true;
        }
        byte[] keyData = artworkRequestKey.data;
        return keyData != null && Arrays.equals(keyData, mediaMetadata.artworkData);
    }
}
