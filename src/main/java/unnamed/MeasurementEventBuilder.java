/*
 * Mutable builder that collects nine values through setters and passes them, in a fixed positional
 * order, to the zzpj constructor in build. Fields left unset reach zzpj as null or zero.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzib;
import com.google.android.gms.measurement.internal.zzls;
import com.google.android.gms.measurement.internal.zzpj;

import java.util.HashMap;
import java.util.Map;

public final class MeasurementEventBuilder {
   private zzls duration;
   private Map format;
   private String headers;
   private zzib listener;
   private long maxRetries;
   private int previousTime;
   private long sourceUrl;
   private long startTime;
   private long timeout;

   /**
    * Argument order is startTime, listener, headers, format, the zzls field, maxRetries, the long
    * timeout field, sourceUrl, previousTime. The zzls field is set by setTimeout and the long
    * timeout field by setDuration.
    */
   public final zzpj build() {
      long startTime = this.startTime;
      zzib listener = this.listener;
      String headers = this.headers;
      Map format = this.format;
      zzls duration = this.duration;
      long maxRetries = this.maxRetries;
      return new zzpj(startTime, listener, headers, format, duration, maxRetries, this.timeout, this.sourceUrl, this.previousTime);
   }

   public final void setDuration(long duration) {
      this.timeout = duration;
   }

   /**
    * Stores the given HashMap reference as a plain Map.
    */
   public final void setFormat(HashMap format) {
      this.format = format;
   }

   public final void setHeaders(String headers) {
      this.headers = headers;
   }

   public final void setListener(zzib listener) {
      this.listener = listener;
   }

   public final void setMaxRetries(long maxRetries) {
      this.maxRetries = maxRetries;
   }

   public final void setPreviousTime(int previousTime) {
      this.previousTime = previousTime;
   }

   public final void setSourceUrl(long sourceUrl) {
      this.sourceUrl = sourceUrl;
   }

   public final void setStartTime(long startTime) {
      this.startTime = startTime;
   }

   public final void setTimeout(zzls timeout) {
      this.duration = timeout;
   }
}
