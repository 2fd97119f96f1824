/*
 * Thread factory that gives every thread it creates the same name, the exact string given at
 * construction, with nothing appended.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfl;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory2 implements ThreadFactory {
    private final String namePrefix;

    public NamedThreadFactory2(String str) {
        this.namePrefix = str;
    }

    @Override
    public final Thread newThread(Runnable r) {
        String string = zzfl.zza;
        return new Thread(r, this.namePrefix);
    }
}
