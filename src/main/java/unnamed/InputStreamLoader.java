/*
 * An asynchronous step that pairs each incoming InputStream with the stored zzcbd in a zzegs,
 * hands that to zzhbw.zza and returns the ListenableFuture it gets back.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcbd;
import com.google.android.gms.internal.ads.zzegs;
import com.google.android.gms.internal.ads.zzhbe;
import com.google.android.gms.internal.ads.zzhbw;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.InputStream;

public final class InputStreamLoader implements zzhbe {
    private final zzcbd dataSource;

    public InputStreamLoader(zzcbd dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public final ListenableFuture zza(Object obj) {
        // Input that is not an InputStream throws ClassCastException.
        InputStream inputStream = (InputStream) obj;
        return zzhbw.zza(new zzegs(inputStream, this.dataSource));
    }
}
