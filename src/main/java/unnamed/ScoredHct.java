package unnamed;

import com.google.android.material.color.utilities.Hct;

/** Pairs an HCT color with its score. */
public final class ScoredHct {
    public final Hct hct;
    public final double score;

    /**
     * Neither value is checked; any score, and a null hct, are stored as given.
     */
    public ScoredHct(Hct hct, double score) {
        this.hct = hct;
        this.score = score;
    }
}
