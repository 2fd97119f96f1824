/*
 * Extracts one Ogg logical stream with a four-state machine. State 0 reads packets while the
 * subclass's readSetupHeader returns true. State 1 hands the saved data position to the input and
 * moves on. State 2 first lets the seeker resolve any pending seek, then writes each packet to the
 * track output with a timestamp taken from the running sample count. State 3 is end of input.
 * Subclasses decode codec headers and report samples per packet, and the seeker chosen during
 * header parsing is shared with seek.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzafz;
import com.google.android.gms.internal.ads.zzagb;
import com.google.android.gms.internal.ads.zzagy;
import com.google.android.gms.internal.ads.zzahb;
import com.google.android.gms.internal.ads.zzahk;
import com.google.android.gms.internal.ads.zzat;
import com.google.android.gms.internal.ads.zzet;
import com.google.android.gms.internal.ads.zzfl;
import com.google.android.gms.internal.ads.zzv;

import java.io.IOException;

public abstract class OggStreamReader {
    private zzahk trackOutput;
    private zzagb extractorOutput;
    private DataSource2 seeker;
    private long seekTargetUs;
    private long dataPosition;
    private long processedSamples;
    private int state;
    private int sampleRate;
    private long bytesPending;
    private boolean seekMapSent;
    private boolean formatSent;
    private final OggPageReader pageReader = new OggPageReader();
    private OggSetupHeader setupHeader = new OggSetupHeader();

    /**
     * With true, parsing restarts at the headers with a fresh setup header. With false, it resumes
     * at state 1 and keeps the known data position. Both clear the seek target, where -1 means
     * none, and the sample count.
     */
    public void reset(boolean headerData) {
        if (headerData) {
            this.setupHeader = new OggSetupHeader();
            this.dataPosition = 0L;
            this.state = 0;
        } else {
            this.state = 1;
        }
        this.seekTargetUs = -1L;
        this.processedSamples = 0L;
    }

    /**
     * Must run before read, which null-checks the track output and relies on the state and setup
     * header reset here.
     */
    public final void initialize(zzagb extractorOutput, zzahk trackOutput) {
        this.extractorOutput = extractorOutput;
        this.trackOutput = trackOutput;
        reset(true);
    }

    /**
     * A zero target rewinds, reparsing headers only if no seek map has been sent yet. A nonzero
     * target is ignored while headers are still being parsed. Otherwise the second argument is
     * converted to samples, passed to the seeker, and resolved in state 2.
     */
    public final void seek(long targetGranule, long position) {
        this.pageReader.reset();
        if (targetGranule == 0) {
            reset(!this.seekMapSent);
        } else if (this.state != 0) {
            this.seekTargetUs = usToSamples(position);
            DataSource2 dataSource2 = this.seeker;
            String str = zzfl.zza;
            dataSource2.seek(this.seekTargetUs);
            this.state = 2;
        }
    }

    /**
     * Returns 0 when it should be called again, 1 when seekPosition holds a byte position to seek
     * to, and -1 at end of input.
     */
    public final int read(zzafz input, zzagy seekPosition) throws IOException {
        this.trackOutput.getClass();
        String str = zzfl.zza;
        switch (this.state) {
            case 0:
                while (true) {
                    if (!this.pageReader.readPacket(input)) {
                        this.state = 3;
                        return -1;
                    }
                    this.bytesPending = input.zzn() - this.dataPosition;
                    if (!readSetupHeader(this.pageReader.getPayload(), this.dataPosition, this.setupHeader)) {
                        zzv format = this.setupHeader.format;
                        // The sample rate from the header is the divisor in samplesToUs, so a zero
                        // rate would make emitting a packet throw ArithmeticException.
                        this.sampleRate = format.zzI;
                        if (!this.formatSent) {
                            this.trackOutput.zzA(format);
                            this.formatSent = true;
                        }
                        // A seeker supplied by the header wins. An input whose zzo() is -1 gets
                        // DynamiteLoaderKeys(6). Otherwise a DefaultOggSeeker is built from the
                        // current page's total size and granule, and from whether bit value 4 of
                        // its type is set.
                        if (this.setupHeader.seeker != null) {
                            this.seeker = this.setupHeader.seeker;
                        } else if (input.zzo() == -1) {
                            this.seeker = new DynamiteLoaderKeys(6);
                        } else {
                            OggPageHeader pageHeader = this.pageReader.getPageHeader();
                            this.seeker = new DefaultOggSeeker(this, this.dataPosition, input.zzo(), pageHeader.headerSize + pageHeader.bodySize, pageHeader.granulePosition, (pageHeader.type & 4) != 0);
                        }
                        this.state = 2;
                        this.pageReader.trimPayload();
                        return 0;
                    }
                    // The position is advanced only after a packet is accepted as a header, so
                    // dataPosition ends just past the last header packet.
                    this.dataPosition = input.zzn();
                }
            case 1:
                input.zzf((int) this.dataPosition);
                this.state = 2;
                return 0;
            case 2:
                // A result of -1 means the seeker is done for now, and non-negative results are
                // returned as seek requests. Values below -1 encode a resolved sample count as
                // -(result + 2): for example, -102 gives 100.
                long readResult = this.seeker.read(input);
                if (readResult >= 0) {
                    seekPosition.zza = readResult;
                    return 1;
                }
                if (readResult < -1) {
                    setProcessedSamples(-(readResult + 2));
                }
                if (!this.seekMapSent) {
                    zzahb seekMap = this.seeker.getFormat();
                    seekMap.getClass();
                    this.extractorOutput.zzw(seekMap);
                    this.trackOutput.zzO(seekMap.zza());
                    this.seekMapSent = true;
                }
                // A positive bytesPending means the packet that ended header parsing is still in
                // the page reader, so it is used before any new packet is read.
                if (this.bytesPending <= 0) {
                    if (!this.pageReader.readPacket(input)) {
                        this.state = 3;
                        return -1;
                    }
                }
                this.bytesPending = 0L;
                zzet packet = this.pageReader.getPayload();
                long packetSamples = getPacketSamples(packet);
                if (packetSamples >= 0) {
                    long processed = this.processedSamples;
                    // Packets are dropped until the running count reaches the seek target, and
                    // with no target (-1) every packet passes. The timestamp uses the count before
                    // this packet: 48000 processed samples at 48000 Hz gives 1000000.
                    if (processed + packetSamples >= this.seekTargetUs) {
                        long samplesToUs = samplesToUs(processed);
                        this.trackOutput.zzc(packet, packet.zze());
                        this.trackOutput.zze(samplesToUs, 1, packet.zze(), 0, null);
                        this.seekTargetUs = -1L;
                    }
                }
                // The count advances for every packet, whether it was written or dropped.
                this.processedSamples += packetSamples;
                return 0;
            case 3:
            default:
                return -1;
        }
    }

    public abstract boolean readSetupHeader(zzet packet, long position, OggSetupHeader setupHeader) throws zzat;

    public abstract long getPacketSamples(zzet packet);

    /**
     * Integer division truncates: 1000 samples at 44100 Hz gives 22675, not 22675.7.
     */
    public final long samplesToUs(long samples) {
        return (samples * 1000000) / this.sampleRate;
    }

    /**
     * This also truncates: 1500 at 44100 Hz gives 66 samples, not 66.15.
     */
    public final long usToSamples(long timeUs) {
        return (this.sampleRate * timeUs) / 1000000;
    }

    /**
     * Called from state 2 when the seeker reports a resolved sample position.
     */
    public void setProcessedSamples(long processedSamples) {
        this.processedSamples = processedSamples;
    }
}
