/*
 * Reads and writes zzxe values through the zzabl reader and zzabn writer.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.internal.zzabl;
import com.google.ads.interactivemedia.v3.internal.zzabn;
import com.google.ads.interactivemedia.v3.internal.zzwc;
import com.google.ads.interactivemedia.v3.internal.zzxe;

import java.io.IOException;

public final class StringWrapperAdapter extends zzwc {
    @Override
    public final Object read(zzabl reader) throws IOException {
        // When zzr() reports 9, the token is consumed with zzi() and null is returned; any other
        // token is read with zzg() and wrapped in a new zzxe.
        if (reader.zzr() == 9) {
            reader.zzi();
            return null;
        }
        return new zzxe(reader.zzg());
    }

    @Override
    public final void write(zzabn writer, Object obj) throws IOException {
        // Casts before writing, so a value of another type throws ClassCastException.
        writer.zzl((zzxe) obj);
    }
}
