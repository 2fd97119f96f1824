/*
 * Answers every partial-image decode error with true, which tells ImageDecoder to return the
 * partly decoded image instead of throwing the DecodeException.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.graphics.ImageDecoder$OnPartialImageListener;

public final class PartialImageListener implements ImageDecoder$OnPartialImageListener {
    @Override
    public final boolean onPartialImage(ImageDecoder.DecodeException decodeException) {
        return true;
    }
}
