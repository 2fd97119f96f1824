/*
 * Guava Ticker reading System.nanoTime. Only differences between readings are meaningful.
 */
package unnamed;

import com.google.common.base.Ticker;

public final class SystemNanoTicker extends Ticker {
    @Override // com.google.common.base.Ticker
    public final long read() {
        return System.nanoTime();
    }
}
