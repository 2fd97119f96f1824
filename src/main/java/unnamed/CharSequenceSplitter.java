/*
 * Declares a single strategy for turning a CharSequence into an Iterator with a zzgty.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgty;

import java.util.Iterator;

public interface CharSequenceSplitter {
    Iterator split(zzgty splitter, CharSequence sequence);
}
