package unnamed;

import android.app.PictureInPictureParams;

/** Makes the PiP parameters builder PipActivity keeps for its window's ratio and actions. */
public final class PipParamsBuilderFactory {
    private PipParamsBuilderFactory() {
    }

    public static PictureInPictureParams.Builder newBuilder() {
        return new PictureInPictureParams.Builder();
    }
}
