/*
 * Holds the interleaved 16-bit buffers of a speed-changing stage and does its sample arithmetic.
 * readInput appends to inputBuffer after the frames source already counts; the period search runs
 * on inputBuffer, or on pitchBuffer after downSample averages it; overlapAdd crossfades input into
 * outputBuffer, interpolateFrame resamples from previousBuffer, and writeOutput copies
 * outputBuffer out. findPeriod leaves per-sample difference figures in averagePeriod and
 * maxPeriod, which periodJumped compares with the value storePeriod saved.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.Arrays;

public final class AudioSpeedProcessor implements ProcessingStage {
    public final AudioFormatInfo source;
    /**
     * Mono, one short per slot, sized once and never grown; interleaved buffers below hold
     * channels shorts per frame and may be replaced by larger copies.
     */
    private final short[] pitchBuffer;
    private short[] inputBuffer;
    private short[] outputBuffer;
    private short[] previousBuffer;
    private int previousPeriod;
    private int averagePeriod;
    private int maxPeriod;

    public AudioSpeedProcessor(AudioFormatInfo format) {
        this.source = format;
        pitchBuffer = new short[format.initialCapacity()];
        inputBuffer = new short[format.initialCapacity() * format.channels()];
        outputBuffer = new short[format.initialCapacity() * format.channels()];
        previousBuffer = new short[format.initialCapacity() * format.channels()];
    }

    @Override
    public int bytesPerSample() {
        return 2;
    }

    // Compares the latest averaged period against the stored one.
    @Override
    public boolean periodJumped() {
        // True only when the best difference is over 1.5 times the stored one and the worst is at
        // most three times the best: stored 10, best 16, worst 40 gives 32 > 30, so true.
        if (averagePeriod == 0 || source.mode() == 0) {
            return false;
        }
        if (maxPeriod > 3 * averagePeriod) {
            return false;
        }
        return averagePeriod + averagePeriod > 3 * previousPeriod;
    }

    @Override
    public void downSample(int skipRate, int channelCount) {
        // Each slot averages channelCount * channels input shorts placed by
        // GeneralUtils.multiplyAdd; the division truncates toward zero.
        for (int i = 0; i < source.initialCapacity() / channelCount; i++) {
            int sum = 0;
            for (int j = 0; j < channelCount * source.channels(); j++) {
                sum += inputBuffer[GeneralUtils.multiplyAdd(i, channelCount * source.channels(), skipRate * source.channels(), j)];
            }
            pitchBuffer[i] = (short) (sum / (channelCount * source.channels()));
        }
    }

    @Override
    public int findDownSampledPeriod(int minPeriod, int maxPeriod) {
        return findPeriod(pitchBuffer, 0, minPeriod, maxPeriod);
    }

    @Override
    public void readInput(int inputBytes, ByteBuffer buffer) {
        ShortBuffer shortBuffer = buffer.asShortBuffer();
        // The short view keeps its own position, so the byte position is moved by inputBytes
        // afterwards.
        shortBuffer.get(inputBuffer, source.inputFrameCount() * source.channels(), inputBytes / 2);
        ((Buffer) buffer).position(buffer.position() + inputBytes);
    }

    @Override
    public void clearInput(int dst, int count) {
        for (int i = 0; i < count * source.channels(); i++) {
            inputBuffer[dst + i] = 0;
        }
    }

    @Override
    public void writeOutput(int count, ByteBuffer buffer) {
        ShortBuffer shortBuffer = buffer.asShortBuffer();
        // Copies channels * count shorts, then advances the byte position two bytes per short.
        shortBuffer.put(outputBuffer, 0, source.channels() * count);
        ((Buffer) buffer).position(buffer.position() + source.channels() * count + source.channels() * count);
    }

    @Override
    public int findInputPeriod(int searchStart, int minPeriod, int maxPeriod) {
        return findPeriod(inputBuffer, searchStart, minPeriod, maxPeriod);
    }

    // Linearly interpolates one output frame between two neighbouring frames of previousBuffer.
    @Override
    public void interpolateFrame(int previousIndex, long previousWeight, long nextWeight) {
        for (int i = 0; i < source.channels(); i++) {
            // Reads frame previousIndex and the one after it, so both must lie inside
            // previousBuffer.
            int index = source.channels() * previousIndex + i;
            short left = previousBuffer[index];
            short right = previousBuffer[source.channels() + index];
            long newPosition = source.newRatePosition() * previousWeight;
            long leftPosition = source.oldRatePosition() * nextWeight;
            long rightPosition = (source.oldRatePosition() + 1) * nextWeight;
            // width equals nextWeight; with nextWeight 4, oldRatePosition 2, previousWeight 3 and
            // newRatePosition 3 the positions are 8, 12 and 9, giving (right + 3 * left) / 4.
            long width = rightPosition - leftPosition;
            long ratio = rightPosition - newPosition;
            outputBuffer[source.outputFrameCount() * source.channels() + i] =
                    (short) (int) (((width - ratio) * right + ratio * left) / width);
        }
    }

    @Override
    public void overlapAdd(int numSamples, int numChannels, int outStart, int startA, int startB) {
        for (int i = 0; i < numChannels; i++) {
            for (int j = 0, outPos = (outStart * numChannels) + i, posA = (startA * numChannels) + i, posB = (startB * numChannels) + i;
                 j < numSamples;
                 j++, outPos += numChannels, posA += numChannels, posB += numChannels) {
                // Weight shifts from A to B across the frames: with numSamples 4, frame 1 is (3a +
                // b) / 4.
                outputBuffer[outPos] = (short) (((numSamples - j) * inputBuffer[posA]
                        + j * inputBuffer[posB])
                        / numSamples);
            }
        }
    }

    // Searches [minPeriod, maxPeriod] for the period with the smallest sample difference.
    public int findPeriod(short[] samples, int start, int minPeriod, int maxPeriod) {
        // Starting at 1 / 0 lets the first period win; minPeriod must be at least 1 and no more
        // than maxPeriod, or the final division by bestPeriod divides by zero.
        int bestPeriod = 0;
        int bestCorrelation = 1;
        int validPeriod = 255;
        int previousCorrelation = 0;
        for (int period = minPeriod; period <= maxPeriod; period++) {
            int correlation = 0;
            for (int i = 0; i < period; i++) {
                correlation += Math.abs(samples[(start * source.channels()) + i] - samples[(source.channels() * start) + i + period]);
            }
            int scaledCorrelation = correlation * bestPeriod;
            int scaledBest = bestCorrelation * period;
            // Cross-multiplying compares correlation / period with bestCorrelation / bestPeriod
            // without division; ties keep the earlier period.
            if (scaledCorrelation < scaledBest) {
                bestCorrelation = correlation;
            }
            if (scaledCorrelation < scaledBest) {
                bestPeriod = period;
            }
            // The reversed test tracks the largest difference per sample; from 0 / 255 any nonzero
            // correlation replaces it.
            int scaledWorstCorrelation = correlation * validPeriod;
            int scaledWorst = previousCorrelation * period;
            if (scaledWorstCorrelation > scaledWorst) {
                previousCorrelation = correlation;
            }
            if (scaledWorstCorrelation > scaledWorst) {
                validPeriod = period;
            }
        }
        averagePeriod = bestCorrelation / bestPeriod;
        this.maxPeriod = previousCorrelation / validPeriod;
        return bestPeriod;
    }

    public short[] ensureCapacity(short[] inputArray, int requiredCapacity, int previousCapacity) {
        int currentCapacity = inputArray.length / source.channels();
        // Capacities count frames; the array is kept when held frames plus new ones fit.
        if (requiredCapacity + previousCapacity <= currentCapacity) {
            return inputArray;
        }
        int newCapacity = GeneralUtils.scaleAdd(currentCapacity, 3, 2, previousCapacity);
        short[] newArray = Arrays.copyOf(inputArray, newCapacity * source.channels());
        return newArray;
    }

    @Override
    public void resetPeriods() {
        previousPeriod = 0;
        averagePeriod = 0;
        maxPeriod = 0;
    }

    @Override
    public void storePeriod() {
        previousPeriod = averagePeriod;
    }

    @Override
    public void ensureInputCapacity(int capacity) {
        inputBuffer = ensureCapacity(inputBuffer, source.inputFrameCount(), capacity);
    }

    @Override
    public void ensureOutputCapacity(int capacity) {
        outputBuffer = ensureCapacity(outputBuffer, source.outputFrameCount(), capacity);
    }

    @Override
    public void ensurePreviousCapacity(int capacity) {
        previousBuffer = ensureCapacity(previousBuffer, source.previousFrameCount(), capacity);
    }

    @Override
    public Object getPreviousBuffer() {
        // Returns the live array; once a capacity increase replaces it, older references stop
        // seeing writes.
        return previousBuffer;
    }

    @Override
    public Object getOutputBuffer() {
        return outputBuffer;
    }

    @Override
    public Object getInputBuffer() {
        return inputBuffer;
    }
}
