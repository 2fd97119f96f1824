/*
 * Runnable that moves a highlight typewriter sequence on by one entry: it keeps the constructor's
 * arguments and passes them unchanged to HighLightsTextUtil.typewriterFromIndex, adding one to the
 * index.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.velvino.core.flip.utils.HighLightsTextUtil;

import java.util.ArrayList;

/** Starts the typewriter on the highlight after the one that has just finished. */
public final class TypewriterFromIndexRunnable implements Runnable {
    /**
     * Index of the highlight that just finished; run() starts at currentIndex + 1, so 0 resumes at
     * the second entry.
     */
    private final int currentIndex;
    /**
     * Raw list kept by reference; run() does no range check on currentIndex + 1 itself.
     */
    private final ArrayList highLightsList;
    private final Context context;
    private final LinearLayout rlHighlights;
    private final int typeFaceId;
    private final int bottomSpace;

    public TypewriterFromIndexRunnable(int currentIndex, ArrayList highLightsList, Context context, LinearLayout rlHighlights,
                                       int typeFaceId, int bottomSpace) {
        this.currentIndex = currentIndex;
        this.highLightsList = highLightsList;
        this.context = context;
        this.rlHighlights = rlHighlights;
        this.typeFaceId = typeFaceId;
        this.bottomSpace = bottomSpace;
    }

    @Override
    public void run() {
        HighLightsTextUtil.typewriterFromIndex(currentIndex + 1, highLightsList, context, rlHighlights, typeFaceId, bottomSpace);
    }
}
