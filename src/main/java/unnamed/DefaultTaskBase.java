/*
 * Abstract base that passes null to its superclass constructor and exposes a static flags value
 * fixed at 0.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.internal.zzyh;

public abstract class DefaultTaskBase extends zzyh {
    public static final int flags;

    static {
        flags = 0;
    }

    protected DefaultTaskBase() {
        super(null);
    }
}
