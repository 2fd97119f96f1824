/*
 * Immutable description of one blur pass: a blur radius in dp, an alpha scale, and a width
 * multiplier that is always 1.0. equals compares the three with Float.compare, so NaN matches NaN
 * while 0.0 and -0.0 differ, and hashCode and toString draw on the same three fields.
 */
package unnamed;

public final class BlurPass {
    private final float alphaScale;
    private final float blurDp;
    /**
     * No constructor sets this, yet it still takes part in equals and hashCode.
     */
    private final float widthMul = 1.0f;

    public BlurPass(float blurDp, float alphaScale) {
        this.blurDp = blurDp;
        this.alphaScale = alphaScale;
    }

    public final float getAlphaScale() {
        return this.alphaScale;
    }

    public final float getBlurDp() {
        return this.blurDp;
    }

    public final float getWidthMul() {
        return this.widthMul;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BlurPass)) {
            return false;
        }
        BlurPass blurPass = (BlurPass) other;
        if (Float.compare(this.widthMul, blurPass.widthMul) != 0) {
            return false;
        }
        if (Float.compare(this.blurDp, blurPass.blurDp) != 0) {
            return false;
        }
        return Float.compare(this.alphaScale, blurPass.alphaScale) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash of widthMul times 31 seeds the combination with blurDp, and the hash of
        // alphaScale is added last.
        return Float.hashCode(this.alphaScale) + CommonHelpers2.hashCombine(this.blurDp, Float.hashCode(this.widthMul) * 31, 31);
    }

    @Override
    public final String toString() {
        float widthMul = this.widthMul;
        float blurDp = this.blurDp;
        float alphaScale = this.alphaScale;
        return CommonHelpers2.appendFloatAndString(new StringBuilder("Pass(widthMul=").append(widthMul).append(", blurDp=").append(blurDp).append(", alphaScale="), ")", alphaScale);
    }
}
