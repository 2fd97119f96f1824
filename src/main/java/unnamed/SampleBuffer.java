/*
 * Float implementation of AudioProcessor that keeps three float arrays (input, output and temp)
 * that grow on demand, plus a fixed array of group averages; all sizes and positions come from
 * source. readFloats fills input, blend mixes values from input into output, interpolate mixes
 * values from temp into output, and writeFloats emits output. findBestOffset and findBestOffsetIn
 * search averages or input for the shift with the smallest difference and record best and worst
 * difference ratios. hasConverged compares those ratios with the one kept by saveState, and reset
 * clears all three.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class SampleBuffer implements AudioProcessor {
    /**
     * Read for sizes and positions through g(), h(), i(), j(), k(), l(), m() and n(); the field is
     * final and never replaced.
     */
    public final AudioFormatInfo source;
    // per-group averages of the input, searched by findBestOffset
    private final float[] averages;
    private float[] input;
    private float[] output;
    // samples read by interpolate
    private float[] temp;
    /**
     * minRatio and maxRatio hold minDiff/bestPeriod and maxDiff/worstPeriod from the last
     * findPeriodInRange; previousMinRatio is minRatio as of the last saveState.
     */
    private double minRatio;
    private double maxRatio;
    private double previousMinRatio;

    public SampleBuffer(AudioFormatInfo source) {
        this.source = source;
        this.averages = new float[source.h()];
        this.input = new float[source.h() * source.g()];
        this.output = new float[source.h() * source.g()];
        this.temp = new float[source.h() * source.g()];
    }

    /**
     * Treats the array as samples.length / g() frames. For example, with g() 2 and 100 floats
     * there are 50 frames, so position 40 with count 5 fits (45 <= 50) and the same array returns.
     * Otherwise the result is a zero-padded copy of g() times
     * AdaptiveMathUtils.scaleAndOffset(length, 3, 2, count) elements.
     */
    public final float[] ensureCapacity(int position, int count, float[] samples) {
        int length = samples.length / this.source.g();
        if (position + count <= length) {
            return samples;
        }
        return Arrays.copyOf(samples, this.source.g() * AdaptiveMathUtils.scaleAndOffset(length, 3, 2, count));
    }

    @Override
    public final void averageChannels(int position, int factor) {
        // Each of h()/factor groups averages factor*g() input values; integer division drops any
        // part of h() that does not fill a whole group. For example, factor 2 with g() 2 sums 4
        // values per group and divides by 4.
        for (int group = 0; group < this.source.h() / factor; group++) {
            double globalAverage = 0;
            for (int offset = 0; offset < factor * this.source.g(); offset++) {
                int localIndex = position * this.source.g();
                globalAverage += this.input[AdaptiveMathUtils.multiplyAddSum(group, factor * this.source.g(), localIndex, offset)];
            }
            this.averages[group] = (float) (globalAverage / (this.source.g() * factor));
        }
    }

    @Override
    public final void interpolate(int position, long outputScale, long inputScale) {
        for (int channel = 0; channel < this.source.g(); channel++) {
            float[] target = this.output;
            int g = this.source.g();
            int j3 = this.source.j();

            float[] samples = this.temp;
            int index = (this.source.g() * position) + channel;
            float left = samples[index];
            float right = samples[index + this.source.g()];
            long m = this.source.m() * outputScale;
            long l = inputScale * this.source.l();
            long l2 = inputScale * (this.source.l() + 1);
            // width always equals inputScale, since inputScale*(l()+1) - inputScale*l() =
            // inputScale.
            long width = l2 - l;
            long leftWeight = l2 - m;
            // Linear mix of the two neighbouring temp values. For example, inputScale 4 and l() 3
            // give l 12 and l2 16; if m()*outputScale is 13, leftWeight is 3 and the result is
            // (3*left + right)/4. The result is written at output position j(), not at position.
            target[channel + (g * j3)] = (leftWeight * left + (width - leftWeight) * right) / width;
        }
    }

    @Override
    public final void blend(int count, int channels, int outPosition, int firstPosition, int secondPosition) {
        float[] target = this.output;
        float[] samples = this.input;
        for (int channel = 0; channel < channels; channel++) {
            int first = (firstPosition * channels) + channel;
            int second = (secondPosition * channels) + channel;
            int outIndex = (outPosition * channels) + channel;
            for (int step = 0; step < count; step++) {
                // Cross-fade over count frames: step 0 takes only the first value, and each later
                // step moves weight 1/count toward the second, so count 4, step 1 gives (3*a +
                // b)/4. Strides use the channels argument, not g().
                target[outIndex] = (samples[first] * (count - step) + samples[second] * step) / count;
                outIndex += channels;
                first += channels;
                second += channels;
            }
        }
    }

    @Override
    public final int findBestOffset(int minPeriod, int maxPeriod) {
        // Searches averages from position 0, the array filled by averageChannels; findBestOffsetIn
        // searches the raw input at a given position instead.
        return findPeriodInRange(this.averages, 0, minPeriod, maxPeriod);
    }

    @Override
    public final int findBestOffsetIn(int position, int minPeriod, int maxPeriod) {
        return findPeriodInRange(this.input, position, minPeriod, maxPeriod);
    }

    public final int findPeriodInRange(float[] samples, int position, int minPeriod, int maxPeriod) {
        int worstPeriod = 255;
        int bestPeriod = 0;
        double maxDiff = 0.0;
        double minDiff = 1.0;
        for (int period = minPeriod; period <= maxPeriod; period++) {
            double diff = 0.0;
            // Sums the absolute differences between the period values starting at position*g() and
            // the period values right after them.
            for (int k = 0; k < period; k++) {
                int localIndex = this.source.g() * position;
                diff += Math.abs(samples[localIndex + k] - samples[localIndex + period + k]);
            }
            // Compares diff/period with minDiff/bestPeriod by cross-multiplying, so no division
            // happens; with the starting bestPeriod 0 and minDiff 1, the first positive period
            // always wins.
            boolean better = bestPeriod * diff < minDiff * period;
            if (better) {
                minDiff = diff;
            }
            if (better) {
                bestPeriod = period;
            }
            // Same cross-multiplied test for the largest diff per period; starting from maxDiff 0,
            // the first period with a nonzero diff becomes the worst.
            boolean worse = worstPeriod * diff > period * maxDiff;
            if (worse) {
                maxDiff = diff;
            }
            if (worse) {
                worstPeriod = period;
            }
        }
        // If minPeriod > maxPeriod the loop never runs: bestPeriod stays 0, so minRatio becomes
        // 1.0/0 = Infinity, and maxRatio becomes 0/255 = 0.
        this.minRatio = minDiff / bestPeriod;
        this.maxRatio = maxDiff / worstPeriod;
        return bestPeriod;
    }

    @Override
    public final void clearRange(int start, int count) {
        // Zeroes count*g() values; start is used directly as an array index and is not multiplied
        // by g().
        for (int offset = 0; offset < count * this.source.g(); offset++) {
            this.input[start + offset] = 0.0f;
        }
    }

    @Override
    public final int getBytesPerSample() {
        // Four bytes per float, matching the byteCount / 4 and frames * 4 arithmetic in readFloats
        // and writeFloats.
        return 4;
    }

    @Override
    public final boolean hasConverged() {
        double current = this.minRatio;
        // True only when minRatio and n() are nonzero, maxRatio is at most 3*minRatio, and
        // 2*minRatio exceeds 3*previousMinRatio. For example, minRatio 0.1, maxRatio 0.25 and
        // previous 0.05 give 0.2 > 0.15, so the result is true.
        return (current == 0.0 || this.source.n() == 0 || this.maxRatio > 3.0 * current || current + current <= this.previousMinRatio * 3.0) ? false : true;
    }

    @Override
    public final void readFloats(int byteCount, ByteBuffer byteBuffer) {
        int i2 = this.source.i();
        int g = this.source.g();
        // Copies byteCount/4 floats into input starting at index i()*g(); the float view keeps its
        // own position, so the byte buffer is advanced by byteCount by hand on the next line.
        byteBuffer.asFloatBuffer().get(this.input, i2 * g, byteCount / 4);
        ((Buffer) byteBuffer).position(byteBuffer.position() + byteCount);
    }

    @Override
    public final void reset() {
        this.previousMinRatio = 0.0;
        this.minRatio = 0.0;
        this.maxRatio = 0.0;
    }

    @Override
    public final void saveState() {
        this.previousMinRatio = this.minRatio;
    }

    /**
     * Each resize checks room for count more frames after its own position (i(), j() or k()); the
     * field takes whatever ensureCapacity returns, which is the same array when it already fits.
     */
    @Override
    public final void resizeInput(int count) {
        float[] copyOf = ensureCapacity(this.source.i(), count, this.input);
        this.input = copyOf;
    }

    @Override
    public final void resizeOutput(int count) {
        float[] copyOf = ensureCapacity(this.source.j(), count, this.output);
        this.output = copyOf;
    }

    @Override
    public final void resizeTemp(int count) {
        float[] copyOf = ensureCapacity(this.source.k(), count, this.temp);
        this.temp = copyOf;
    }

    @Override
    public final Object getInputBuffer() {
        // Returns the live array, not a copy; a later resize replaces the field, so an earlier
        // returned reference no longer sees new data.
        return this.input;
    }

    @Override
    public final Object getOutputBuffer() {
        return this.output;
    }

    @Override
    public final Object getTempBuffer() {
        return this.temp;
    }

    @Override
    public final void writeFloats(int frames, ByteBuffer byteBuffer) {
        // Writes g()*frames floats from the start of output, then advances the byte buffer by
        // frames*4*g() bytes, since the float view does not move it.
        byteBuffer.asFloatBuffer().put(this.output, 0, this.source.g() * frames);
        ((Buffer) byteBuffer).position(byteBuffer.position() + (frames * 4) * this.source.g());
    }
}
