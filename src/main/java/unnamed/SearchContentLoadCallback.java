/*
 * Receives the outcome of a search-content load through the zzcu callback and reports it on the
 * given Handler's thread. A failure is posted as zzp with the throwable, generator and callback.
 * On success without a generator, zzn is posted with this object, the callback, options and
 * response. With a generator, the response's three parts are fed into it through c and
 * onLoadMoreSearchContentSuccess is posted.
 */
package unnamed;

import android.os.Handler;

import com.google.android.gms.internal.searchinapps.zzcu;
import com.google.android.gms.internal.searchinapps.zziu;
import com.google.android.libraries.searchinapps.GetSearchContentViewGeneratorCallback;
import com.google.android.libraries.searchinapps.GetSearchContentViewOptions;
import com.google.android.libraries.searchinapps.SearchContentViewGenerator;
import com.google.android.libraries.searchinapps.SearchInAppsService;
import com.google.android.libraries.searchinapps.zzn;
import com.google.android.libraries.searchinapps.zzp;

public final class SearchContentLoadCallback implements zzcu {
    public final SearchContentViewGenerator generator;
    public final Handler handler;
    public final GetSearchContentViewGeneratorCallback callback;
    public final GetSearchContentViewOptions options;
    public final SearchInAppsService service;

    public SearchContentLoadCallback(SearchInAppsService service, SearchContentViewGenerator generator, Handler handler, GetSearchContentViewGeneratorCallback callback, GetSearchContentViewOptions options) {
        this.generator = generator;
        this.handler = handler;
        this.callback = callback;
        this.options = options;
        this.service = service;
    }

    @Override
    public void zza(Throwable th) {
        this.handler.post(new zzp(th, this.generator, this.callback));
    }

    @Override
    public void zzb(Object obj) {
        final zziu response = (zziu) obj;
        SearchContentViewGenerator searchContentViewGenerator = this.generator;
        // Without a generator, nothing is passed to c here; zzn receives this object, so it can
        // also reach service and options.
        if (searchContentViewGenerator == null) {
            this.handler.post(new zzn(this, this.callback, this.options, response));
            return;
        }
        // c runs on the calling thread before the post, so only the success callback is delivered
        // through the handler.
        searchContentViewGenerator.c(response.zzD(), response.zzC(), response.zzE());
        // Final locals let the anonymous Runnable capture the generator and callback.
        final SearchContentViewGenerator searchContentViewGenerator2 = this.generator;
        final GetSearchContentViewGeneratorCallback getSearchContentViewGeneratorCallback = this.callback;
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                getSearchContentViewGeneratorCallback.onLoadMoreSearchContentSuccess(searchContentViewGenerator2);
            }
        });
    }
}
