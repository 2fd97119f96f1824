/*
 * Maps between playback time and byte offset for a stream whose frames all have the same size. The
 * frame count comes from the byte span after the first frame. framesToUs converts a frame index to
 * time and also gives the duration. zzc turns a requested time into one seek point, or two
 * neighbouring seek points that bracket that time.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzagz;
import com.google.android.gms.internal.ads.zzahb;
import com.google.android.gms.internal.ads.zzahc;
import com.google.android.gms.internal.ads.zzfl;

import java.math.RoundingMode;

public final class ConstantBitrateSeekMap implements zzahb {
    private final FrameFormat format;
    private final int bitrate;
    private final long firstFramePosition;
    private final long frameCount;
    private final long durationUs;

    public ConstantBitrateSeekMap(FrameFormat format, int bitrate, long position, long streamLength) {
        this.format = format;
        this.bitrate = bitrate;
        this.firstFramePosition = position;
        // Integer division drops any trailing partial frame. For example, a stream length of 1000,
        // a position of 100 and a frame size of 200 give 900 / 200 = 4 frames.
        this.frameCount = (streamLength - position) / format.frameSize;
        this.durationUs = framesToUs(this.frameCount);
    }

    public final long framesToUs(long framePosition) {
        // The frame position is multiplied by bitrate and passed to zzfl.zzv with 1000000 and the
        // frame rate, using rounding mode DOWN.
        return zzfl.zzv(framePosition * this.bitrate, 1000000L, this.format.frameRate, RoundingMode.DOWN);
    }

    @Override
    public final long zza() {
        return this.durationUs;
    }

    @Override
    public final boolean zzb() {
        return true;
    }

    @Override
    public final zzagz zzc(long timeUs) {
        int bitrate = this.bitrate;
        FrameFormat frameFormat = this.format;
        // The time is turned into a frame index with integer division, which truncates toward
        // zero.
        long frameIndex = (((long) frameFormat.frameRate) * timeUs) / (((long) bitrate) * 1000000);
        String ignored = zzfl.zza;
        // The index is clamped to the range 0 to frameCount - 1. With 10 frames, an index of 15
        // becomes 9. With 0 frames, the upper bound is -1 and the max with 0 gives 0.
        long constrainValue = Math.max(0, Math.min(frameIndex, 0 + (this.frameCount - 1)));
        long frameSize = frameFormat.frameSize;
        long position = framesToUs(constrainValue);
        long startPosition = this.firstFramePosition;
        // A seek point's byte offset is its frame index times frameSize plus firstFramePosition.
        // For example, frame 3 with a frame size of 200 and a start of 100 sits at byte 700.
        zzahc currentSeekPoint = new zzahc(position, (constrainValue * frameSize) + startPosition);
        // One point is returned twice when its time already reaches the request or it is the last
        // frame, since no later frame exists to bracket the request.
        if (position >= timeUs || constrainValue == 0 + (this.frameCount - 1)) {
            return new zzagz(currentSeekPoint, currentSeekPoint);
        }
        long nextframeIndex = constrainValue + 1;
        long nextPositionUs = framesToUs(nextframeIndex);
        return new zzagz(currentSeekPoint, new zzahc(nextPositionUs, (nextframeIndex * frameSize) + startPosition));
    }
}
