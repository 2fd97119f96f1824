/*
 * Wraps one stored adapter and returns it from zza only when the requested raw type fits the
 * factory's kind; otherwise zza returns null. toString gives a custom description only for the
 * Calendar kind.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.internal.zzabj;
import com.google.ads.interactivemedia.v3.internal.zzvj;
import com.google.ads.interactivemedia.v3.internal.zzwc;
import com.google.ads.interactivemedia.v3.internal.zzwd;
import com.google.ads.interactivemedia.v3.internal.zzyv;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** Adapter factory: kind 0 serves Calendar types, any other kind serves Number. */
public final class JsonTypeAdapterFactory implements zzwd {
    /**
     * The adapter's runtime class must fit kind: a CalendarAdapter for kind 0 and a zzyv for any
     * other kind. Otherwise the casts in zza and toString throw ClassCastException.
     */
    public final zzwc adapter;
    public final int kind;

    public JsonTypeAdapterFactory(zzwc adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public String toString() {
        // Other kinds fall back to Object.toString.
        switch (this.kind) {
            case 0:
                CalendarAdapter calendarAdapter = (CalendarAdapter) this.adapter;
                String name = Calendar.class.getName();
                String name2 = GregorianCalendar.class.getName();
                String valueOf = String.valueOf(calendarAdapter);
                // Presizes the builder from the class-name and adapter lengths. The constant 14
                // covers "Factory[type=" plus "+", and 9 plus the final 1 covers ",adapter=" plus
                // "]".
                StringBuilder sb = new StringBuilder(StringSizes.sum(name.length(), 14, name2.length(), 9, valueOf.length()) + 1);
                StringConcat.appendAll(sb, "Factory[type=", name, "+", name2);
                // Produces text of the form
                // Factory[type=java.util.Calendar+java.util.GregorianCalendar,adapter=<adapter
                // text>].
                return StringConcat.appendToString(sb, ",adapter=", valueOf, "]");
            default:
                return super.toString();
        }
    }

    @Override // com.google.ads.interactivemedia.v3.internal.zzwd
    public final zzwc zza(zzvj context, zzabj typeToken) {
        switch (this.kind) {
            case 0:
                Class rawType = typeToken.zza();
                // Compares by class identity, so only Calendar and GregorianCalendar themselves
                // match. Any other Calendar subclass gets null.
                if (rawType == Calendar.class || rawType == GregorianCalendar.class) {
                    return (CalendarAdapter) this.adapter;
                }
                return null;
            default:
                // Only Number itself matches: a request for Integer or Double returns null.
                if (typeToken.zza() == Number.class) {
                    return (zzyv) this.adapter;
                }
                return null;
        }
    }
}
