/*
 * Converts reader values to BigDecimal and back: reading yields null when the peeked code is 9 and
 * otherwise parses the reader's string, while writing passes the value straight to the writer.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.internal.zzabl;
import com.google.ads.interactivemedia.v3.internal.zzabn;
import com.google.ads.interactivemedia.v3.internal.zzvw;
import com.google.ads.interactivemedia.v3.internal.zzwc;
import com.google.ads.interactivemedia.v3.internal.zzxn;

import java.io.IOException;
import java.math.BigDecimal;

public final class BigDecimalTypeAdapter extends zzwc {
    @Override
    public final Object read(zzabl reader) throws IOException {
        if (reader.zzr() == 9) {
            reader.zzi();
            return null;
        }
        String text = reader.zzg();
        try {
            return zzxn.zza(text);
        } catch (NumberFormatException e) {
            // A parse failure is rethrown as zzvw, keeping the original cause, with a message
            // built from the bad text and the reader's path.
            throw new zzvw(ErrorMessages.withPath((byte) 41, text, reader, "Failed parsing '", "' as BigDecimal; at path "), e);
        }
    }

    @Override
    public final void write(zzabn writer, Object value) throws IOException {
        writer.zzl((BigDecimal) value);
    }
}
