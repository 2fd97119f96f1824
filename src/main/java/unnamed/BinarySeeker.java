/*
 * Subclasses the media library's binary-search seeker without changing its behavior: the
 * constructor hands all nine arguments, in order, to the base class, which does the searching.
 */
package unnamed;

import androidx.media3.extractor.BinarySearchSeeker;

public final class BinarySeeker extends BinarySearchSeeker {
    private static final int MINIMUM_SEARCH_RANGE_BYTES = 940;
    private static final long SEEK_TOLERANCE_US = 100000;

    /**
     * The floor and ceiling time and byte positions bound the initial search window, and
     * minimumSearchRange is passed through from the caller.
     */
    public BinarySeeker(BinarySearchSeeker.SeekTimestampConverter seekTimestampConverter, BinarySearchSeeker.TimestampSeeker timestampSeeker, long durationUs, long floorTimePosition, long ceilingTimePosition, long floorBytePosition, long ceilingBytePosition, long approxBytesPerFrame, int minimumSearchRange) {
        super(seekTimestampConverter, timestampSeeker, durationUs, floorTimePosition, ceilingTimePosition, floorBytePosition, ceilingBytePosition, approxBytesPerFrame, minimumSearchRange);
    }
}
