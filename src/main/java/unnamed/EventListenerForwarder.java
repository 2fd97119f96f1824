/*
 * Receives load callbacks tagged with a media period id and translates that id into the period
 * space of one SourceHolder. It then posts a task carrying the result onto the event handler of a
 * SourceListDispatcher through zzm. Each callback goes through resolveEventId first; when that
 * returns null, the event is dropped and nothing is posted. Each posted task gets this forwarder,
 * the resolved pair and the callback's load data.
 */
package unnamed;

import android.util.Pair;

import com.google.android.gms.internal.ads.zzuj;
import com.google.android.gms.internal.ads.zzxb;
import com.google.android.gms.internal.ads.zzxg;
import com.google.android.gms.internal.ads.zzxk;
import com.google.android.gms.internal.ads.zzxv;

import java.io.IOException;

public final class EventListenerForwarder implements zzxv, zzuj {
    public final SourceListDispatcher dispatcher;

    private final SourceHolder windowInfo;

    public EventListenerForwarder(SourceListDispatcher eventDispatcher, SourceHolder windowInfo) {
        this.dispatcher = eventDispatcher;
        this.windowInfo = windowInfo;
    }

    /**
     * A null id passes through as (windowIndex, null). A non-null id resolves only if some entry
     * in holder.periodIds has the same zzd; otherwise null is returned.
     */
    public final Pair resolveEventId(zzxk mediaPeriodId) {
        zzxk resolvedId = null;
        if (mediaPeriodId != null) {
            SourceHolder holder = this.windowInfo;
            for (int i = 0; i < holder.periodIds.size(); i++) {
                if (((zzxk) holder.periodIds.get(i)).zzd == mediaPeriodId.zzd) {
                    Object periodUid = mediaPeriodId.zza;
                    Object holderUid = holder.uid;
                    int resolverFlags = PeriodUidResolver.flags;
                    // The replacement id is built by mediaPeriodId.zza from the pair (holder uid,
                    // incoming zza); only the first matching entry is used.
                    resolvedId = mediaPeriodId.zza(Pair.create(holderUid, periodUid));
                    break;
                }
            }
            if (resolvedId == null) {
                return null;
            }
        }
        return Pair.create(this.windowInfo.windowIndex, resolvedId);
    }

    @Override
    public final void zzak(int windowIndex, zzxk mediaPeriodId, zzxb loadEventInfo, zzxg mediaLoadData) {
        // The windowIndex parameter is not used; the task takes the holder's windowIndex from the
        // resolved pair instead.
        Pair pairResolveEventId = resolveEventId(mediaPeriodId);
        if (pairResolveEventId != null) {
            LoadCanceledTask runnable = new LoadCanceledTask(this, pairResolveEventId, loadEventInfo, mediaLoadData);
            dispatcher.eventHandler().zzm(runnable);
        }
    }

    @Override
    public final void zzaj(int windowIndex, zzxk mediaPeriodId, zzxb loadEventInfo, zzxg mediaLoadData) {
        Pair pairResolveEventId = resolveEventId(mediaPeriodId);
        if (pairResolveEventId != null) {
            LoadCompletedTask runnable = new LoadCompletedTask(this, pairResolveEventId, loadEventInfo, mediaLoadData);
            dispatcher.eventHandler().zzm(runnable);
        }
    }


    @Override
    public final void zzal(int windowIndex, zzxk mediaPeriodId, zzxb loadEventInfo, zzxg mediaLoadData, IOException error, boolean wasCanceled) {
        Pair pairResolveEventId = resolveEventId(mediaPeriodId);
        if (pairResolveEventId != null) {
            // The error and the cancellation flag are carried into the task unchanged, alongside
            // the resolved pair.
            LoadErrorTask runnable = new LoadErrorTask(this, pairResolveEventId, loadEventInfo, mediaLoadData, error, wasCanceled);
            dispatcher.eventHandler().zzm(runnable);
        }
    }

    @Override
    public final void zzai(int windowIndex, zzxk mediaPeriodId, zzxb loadEventInfo, zzxg mediaLoadData, int retryCount) {
        Pair pairResolveEventId = resolveEventId(mediaPeriodId);
        if (pairResolveEventId != null) {
            DispatchTask3 runnable = new DispatchTask3(this, pairResolveEventId, loadEventInfo, mediaLoadData, retryCount);
            dispatcher.eventHandler().zzm(runnable);
        }
    }

    @Override
    public final void zzam(int windowIndex, zzxk mediaPeriodId, zzxg mediaLoadData) {
        Pair pairResolveEventId = resolveEventId(mediaPeriodId);
        if (pairResolveEventId != null) {
            UpstreamDiscardedTask runnable = new UpstreamDiscardedTask(this, pairResolveEventId, mediaLoadData);
            dispatcher.eventHandler().zzm(runnable);
        }
    }
}
