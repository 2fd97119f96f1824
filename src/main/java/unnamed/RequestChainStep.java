/*
 * Binds a RequestFlow to one zzgfq. When the chain calls zza, it discards the value it is given
 * and returns the future from flow.process for the request captured at construction.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgfq;
import com.google.android.gms.internal.ads.zzhbe;
import com.google.common.util.concurrent.ListenableFuture;

public final class RequestChainStep implements zzhbe {
    private final RequestFlow flow;
    private final zzgfq request;

    public RequestChainStep(RequestFlow flow, zzgfq request) {
        this.flow = flow;
        this.request = request;
    }

    @Override // com.google.android.gms.internal.ads.zzhbe
    public final ListenableFuture zza(Object obj) {
        RequestFlow flow = this.flow;
        zzgfq request = this.request;
        // The incoming list is not used.
        return flow.process(request);
    }
}
