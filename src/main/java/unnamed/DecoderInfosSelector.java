/*
 * Picks MediaCodec decoders for media3 playback. Mode 0 returns the standard MediaCodecUtil list;
 * any other mode takes the DEFAULT selector's list and reorders it with
 * getDecoderInfosSortedBySoftwareOnly.
 */
package unnamed;

import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import java.util.List;

public final class DecoderInfosSelector
        implements MediaCodecSelector {

    public final int mode;

    public DecoderInfosSelector(int mode) {
        this.mode = mode;
    }

    @Override
    public List getDecoderInfos(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder)
            throws MediaCodecUtil.DecoderQueryException {
        // For example, mode 1 or -1 both take the reordered path, which moves software-only
        // decoders to the front.
        if (mode == 0) {
            return MediaCodecUtil.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
        }
        return MediaCodecUtil.getDecoderInfosSortedBySoftwareOnly(
                DEFAULT.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder));
    }
}
