/*
 * Routes media3 extractor output either into a SampleQueue or into a DiscardingTrackOutput, with
 * the mode held in an AtomicReference. Every sampleData and sampleMetadata call looks up the
 * current target on entry. Turning pass-through off does not drop output at once. The queue is
 * cleared, and the next sampleMetadata still reaches the queue. After that call the mode switches
 * to discarding and the queue is reset.
 */
package unnamed;

import androidx.media3.common.DataReader;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.exoplayer.source.SampleQueue;
import androidx.media3.extractor.DiscardingTrackOutput;
import androidx.media3.extractor.ForwardingTrackOutput;
import androidx.media3.extractor.TrackOutput;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchableTrackOutput extends ForwardingTrackOutput {
   private final DiscardingTrackOutput discardingOutput;
   private final SampleQueue sampleQueue;
   private final AtomicReference<OutputMode> outputMode;

   public SwitchableTrackOutput(SampleQueue sampleQueue) {
      super(sampleQueue);
      this.sampleQueue = sampleQueue;
      this.discardingOutput = new DiscardingTrackOutput();
      this.outputMode = new AtomicReference<>(OutputMode.PASS_THROUGH);
   }

   public final TrackOutput getCurrentOutput() {
      // Both PASS_THROUGH and DISCARD_AFTER_NEXT_SAMPLE_METADATA still write to the queue; only
      // DISCARDING drops data.
      return this.outputMode.get() == OutputMode.DISCARDING ? this.discardingOutput : this.sampleQueue;
   }

   public final boolean isPassThrough() {
      return this.outputMode.get() == OutputMode.PASS_THROUGH;
   }

   public final void setPassThrough(boolean passThrough) {
      AtomicReference<OutputMode> mode = this.outputMode;
      OutputMode next;
      // Passing true returns straight to PASS_THROUGH from any mode, including DISCARDING, and
      // leaves the queue untouched.
      if (passThrough) {
         next = OutputMode.PASS_THROUGH;
      } else {
         next = OutputMode.DISCARD_AFTER_NEXT_SAMPLE_METADATA;
      }

      mode.set(next);
      // discardToEnd runs after the mode is set. Data already queued is dropped, while writes keep
      // reaching the queue until the next sample's metadata arrives.
      if (!passThrough) {
         this.sampleQueue.discardToEnd();
      }

   }

   @Override
   public final int sampleData(DataReader input, int length, boolean allowEndOfInput) throws IOException {
      return this.getCurrentOutput().sampleData(input, length, allowEndOfInput);
   }

   @Override
   public final int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart) throws IOException {
      return this.getCurrentOutput().sampleData(input, length, allowEndOfInput, sampleDataPart);
   }

   @Override
   public final void sampleData(ParsableByteArray data, int length) {
      this.getCurrentOutput().sampleData(data, length);
   }

   @Override
   public final void sampleData(ParsableByteArray data, int length, int sampleDataPart) {
      this.getCurrentOutput().sampleData(data, length, sampleDataPart);
   }

   @Override
   public final void sampleMetadata(long timeUs, int flags, int size, int offset, TrackOutput.CryptoData cryptoData) {
      this.getCurrentOutput().sampleMetadata(timeUs, flags, size, offset, cryptoData);
      // compareAndSet makes the switch happen once, and only if setPassThrough(true) has not run
      // in the meantime. The metadata above has already been written to the queue before reset
      // clears it.
      if (this.outputMode.compareAndSet(OutputMode.DISCARD_AFTER_NEXT_SAMPLE_METADATA, OutputMode.DISCARDING)) {
         this.sampleQueue.reset();
      }

   }
}
