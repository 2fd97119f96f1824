/*
 * Keeps one reusable Pattern per holder, overwriting its encrypt and skip counts and applying it
 * again to the wrapped CryptoInfo.
 */
package unnamed;

import android.media.MediaCodec;

public final class CryptoInfoPatternHolder {
    private final MediaCodec.CryptoInfo frameworkCryptoInfo;
    private final MediaCodec.CryptoInfo.Pattern pattern;

    public CryptoInfoPatternHolder(MediaCodec.CryptoInfo frameworkCryptoInfo) {
        this.frameworkCryptoInfo = frameworkCryptoInfo;
        this.pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public static void applyPattern(CryptoInfoPatternHolder cryptoInfoPatternHolder, int encryptBlocks, int skipBlocks) {
        // For example, 1 and 9 mean one encrypted block followed by nine clear blocks.
        cryptoInfoPatternHolder.pattern.set(encryptBlocks, skipBlocks);
        cryptoInfoPatternHolder.frameworkCryptoInfo.setPattern(cryptoInfoPatternHolder.pattern);
    }
}
