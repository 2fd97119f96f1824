package unnamed;

import androidx.media3.extractor.BinarySearchSeeker;

public final class BinarySeeker extends BinarySearchSeeker {
    private static final int MINIMUM_SEARCH_RANGE_BYTES = 940;
    private static final long SEEK_TOLERANCE_US = 100000;

    public BinarySeeker(BinarySearchSeeker.SeekTimestampConverter seekTimestampConverter, BinarySearchSeeker.TimestampSeeker timestampSeeker, long j, long j2, long j3, long j4, long j5, long j6, int i) {
        // All arguments pass to BinarySearchSeeker unchanged and in the same order.
        super(seekTimestampConverter, timestampSeeker, j, j2, j3, j4, j5, j6, i);
    }
}
