/*
 * Converts Locale values to and from their underscore-joined string form for a zzwc adapter, with
 * a null Locale written and read as a null value.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.internal.zzabl;
import com.google.ads.interactivemedia.v3.internal.zzabn;
import com.google.ads.interactivemedia.v3.internal.zzwc;

import java.io.IOException;
import java.util.Locale;
import java.util.StringTokenizer;

public final class LocaleTypeAdapter extends zzwc {
    @Override
    public final Object read(zzabl reader) throws IOException {
        // A 9 from zzr takes the null path: zzi is called and no string is read.
        if (reader.zzr() == 9) {
            reader.zzi();
            return null;
        } else {
            String value = reader.zzg();
            // StringTokenizer treats a run of underscores as one separator and skips empty tokens,
            // so en__POSIX yields language en and country POSIX, and any tokens beyond the third
            // are dropped.
            StringTokenizer tokenizer = new StringTokenizer(value, "_");
            String variant = null;
            String language = tokenizer.hasMoreElements() ? tokenizer.nextToken() : null;
            String country = tokenizer.hasMoreElements() ? tokenizer.nextToken() : null;
            if(tokenizer.hasMoreElements()) {
                variant = tokenizer.nextToken();
            }

            if(country == null && variant == null) {
                return new Locale(language);
            }

            // For example, en_US gives Locale(en, US), and en_US_POSIX adds the variant POSIX; a
            // single token such as fr has already returned above.
            return variant == null ? new Locale(language, country) : new Locale(language, country, variant);
        }
    }

    @Override
    public final void write(zzabn writer, Object value) throws IOException {
        Locale locale = (Locale)value;
        // Locale.toString joins the parts with underscores, so a value written as en_US reads back
        // as the same language and country.
        writer.zzg((locale == null ? null : locale.toString()));
    }
}
