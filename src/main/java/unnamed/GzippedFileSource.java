/*
 * Wraps an in-memory byte array as a session file for crash reporting. It can expose the bytes as
 * a gzip-compressed file payload named by the data-transport filename, or as a raw input stream.
 * Both accessors return null when the bytes are null or empty, while the reports-endpoint filename
 * is returned as given.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPOutputStream;

public final class GzippedFileSource implements SessionFile {
   @NonNull
   private final String dataTransportFilename;
   @NonNull
   private final String reportsEndpointFilename;
   @Nullable
   private final byte[] bytes;

   public GzippedFileSource(String dataTransportFilename, String reportsEndpointFilename, byte[] bytes) {
      this.dataTransportFilename = dataTransportFilename;
      this.reportsEndpointFilename = reportsEndpointFilename;
      this.bytes = bytes;
   }

   @Override
   public final String getReportsEndpointFilename() {
      return this.reportsEndpointFilename;
   }

   @Override
   public final CrashlyticsReport.FilesPayload.File asFilePayload() {
      byte[] contents = this.bytes;
      CrashlyticsReport.FilesPayload.File file = null;
      byte[] compressed = null;
      // Null or zero-length contents skip compression, so compressed stays null and no payload is
      // built.
      if (contents != null && contents.length != 0) {
         // a failed compression yields no payload
         try (ByteArrayOutputStream output = new ByteArrayOutputStream();
              GZIPOutputStream gzip = new GZIPOutputStream(output)) {
            gzip.write(this.bytes);
            // finish writes the gzip trailer before the buffer is read; without it, toByteArray
            // could return an incomplete stream.
            gzip.finish();
            compressed = output.toByteArray();
         } catch (IOException e) {
            compressed = null;
         }
      }

      if (compressed != null) {
         // The payload carries the compressed bytes under the data-transport filename, not the
         // reports-endpoint one.
         file = CrashlyticsReport.FilesPayload.File.builder().setContents(compressed).setFilename(this.dataTransportFilename).build();
      }

      return file;
   }

   @Override
   public final InputStream getStream() {
      InputStream stream = null;
      byte[] contents = this.bytes;
      if (contents != null && contents.length != 0) {
         // The stream reads the uncompressed bytes, and each call returns a new stream that starts
         // at the first byte.
         stream = new ByteArrayInputStream(this.bytes);
      }

      return stream;
   }
}
