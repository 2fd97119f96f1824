/*
 * Holds a window index, a position, a ShuffleOrder and a list of MediaSourceHolder objects in
 * final fields, read back through static getters that take the instance as an argument.
 */
package unnamed;

import androidx.media3.exoplayer.source.ShuffleOrder;

import java.util.ArrayList;
import java.util.List;

public final class PlaylistPosition {

    private final int windowIndex;
    private final long positionUs;
    private final List<MediaSourceHolder> mediaSourceHolders;
    private final ShuffleOrder shuffleOrder;

    public PlaylistPosition(
            int windowIndex,
            long positionUs,
            ShuffleOrder shuffleOrder,
            ArrayList mediaSourceHolders) {
        // The constructor takes the ShuffleOrder before the list. The list is stored by reference,
        // so later changes made by the caller show through getMediaSourceHolders.
        this.windowIndex = windowIndex;
        this.positionUs = positionUs;
        this.mediaSourceHolders = mediaSourceHolders;
        this.shuffleOrder = shuffleOrder;
    }

    public static int getWindowIndex(PlaylistPosition position) {
        return position.windowIndex;
    }

    public static List getMediaSourceHolders(PlaylistPosition position) {
        return position.mediaSourceHolders;
    }

    public static ShuffleOrder getShuffleOrder(PlaylistPosition position) {
        return position.shuffleOrder;
    }

    public static long getPositionUs(PlaylistPosition position) {
        return position.positionUs;
    }
}
