/*
 * Adapts an Android MediaParser seek map to the media3 SeekMap interface. The duration constant is
 * translated, and each platform seek point is converted into a media3 SeekPoint of time and
 * position. Seekability is forwarded as is.
 */
package unnamed;

import android.media.MediaParser;
import android.util.Pair;

import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

public final class MediaParserSeekMapAdapter implements SeekMap {
    private final MediaParser.SeekMap adaptedSeekMap;

    public MediaParserSeekMapAdapter(MediaParser.SeekMap seekMap) {
        this.adaptedSeekMap = seekMap;
    }

    @Override
    public final long getDurationUs() {
        long durationMicros = this.adaptedSeekMap.getDurationMicros();
        // MediaParser reports an unknown duration as Integer.MIN_VALUE, and here it is mapped to
        // media3's C.TIME_UNSET, which is Long.MIN_VALUE + 1.
        if (durationMicros != -2147483648L) {
            return durationMicros;
        }
        return -9223372036854775807L;
    }

    @Override
    public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
        Pair seekPoints = this.adaptedSeekMap.getSeekPoints(timeUs);
        Object first = seekPoints.first;
        // This is an identity comparison. When both elements of the pair are the same object, the
        // result carries one point; otherwise both points are converted separately and kept in
        // pair order.
        if (first == seekPoints.second) {
            MediaParser.SeekPoint asSeekPoint = MediaPlaybackDispatcher.asSeekPoint(first);
            SeekPoint seekPoint = new SeekPoint(ResultUnwrap.seekPointTime(asSeekPoint), MediaPlaybackDispatcher.seekPointPosition(asSeekPoint));
            return new SeekMap.SeekPoints(seekPoint);
        }
        MediaParser.SeekPoint asSeekPoint2 = MediaPlaybackDispatcher.asSeekPoint(first);
        SeekPoint seekPoint2 = new SeekPoint(ResultUnwrap.seekPointTime(asSeekPoint2), MediaPlaybackDispatcher.seekPointPosition(asSeekPoint2));
        MediaParser.SeekPoint asSeekPoint3 = MediaPlaybackDispatcher.asSeekPoint(seekPoints.second);
        SeekPoint seekPoint3 = new SeekPoint(ResultUnwrap.seekPointTime(asSeekPoint3), MediaPlaybackDispatcher.seekPointPosition(asSeekPoint3));
        return new SeekMap.SeekPoints(seekPoint2, seekPoint3);
    }

    @Override
    public final boolean isSeekable() {
        return this.adaptedSeekMap.isSeekable();
    }
}
