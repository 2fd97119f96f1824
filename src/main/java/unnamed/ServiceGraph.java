/*
 * Builds a fixed graph of zzind providers from a ServiceDependencies bundle and exposes its final
 * node through zza. The constructor wraps each factory result with zzimt.zza, stores it in a final
 * field, and feeds those fields into later factories. Inputs for context, clock, storage,
 * serializer and executor flow through per-store readers, a store registry, device signals, and
 * the attestation and integrity-token nodes, up to resultProvider.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgfr;
import com.google.android.gms.internal.ads.zzgjn;
import com.google.android.gms.internal.ads.zzgjx;
import com.google.android.gms.internal.ads.zzgjy;
import com.google.android.gms.internal.ads.zzgkr;
import com.google.android.gms.internal.ads.zzgks;
import com.google.android.gms.internal.ads.zzgkt;
import com.google.android.gms.internal.ads.zzgku;
import com.google.android.gms.internal.ads.zzgkv;
import com.google.android.gms.internal.ads.zzgkx;
import com.google.android.gms.internal.ads.zzgky;
import com.google.android.gms.internal.ads.zzgln;
import com.google.android.gms.internal.ads.zzgmm;
import com.google.android.gms.internal.ads.zzgnc;
import com.google.android.gms.internal.ads.zzgnj;
import com.google.android.gms.internal.ads.zzgnk;
import com.google.android.gms.internal.ads.zzgnl;
import com.google.android.gms.internal.ads.zzgnm;
import com.google.android.gms.internal.ads.zzgnn;
import com.google.android.gms.internal.ads.zzgno;
import com.google.android.gms.internal.ads.zzgnp;
import com.google.android.gms.internal.ads.zzgnq;
import com.google.android.gms.internal.ads.zzgnr;
import com.google.android.gms.internal.ads.zzgns;
import com.google.android.gms.internal.ads.zzgnt;
import com.google.android.gms.internal.ads.zzgnu;
import com.google.android.gms.internal.ads.zzgnv;
import com.google.android.gms.internal.ads.zzgnw;
import com.google.android.gms.internal.ads.zzgnx;
import com.google.android.gms.internal.ads.zzgod;
import com.google.android.gms.internal.ads.zzgoz;
import com.google.android.gms.internal.ads.zzimt;
import com.google.android.gms.internal.ads.zzimu;
import com.google.android.gms.internal.ads.zzind;

public final class ServiceGraph implements zzgjn {
    private final ServiceDependencies dependencies;
    public final zzind packageInfoProvider;
    public final zzind appInfoProvider;
    public final zzind clientProvider;
    public final zzind cacheStoreProvider;
    public final zzind cacheReaderProvider;
    public final zzind configStoreProvider;
    public final zzind configReaderProvider;
    public final zzind signalStoreProvider;
    public final zzind signalReaderProvider;
    public final zzind tokenStoreProvider;
    public final zzind tokenReaderProvider;
    public final zzind sessionStoreProvider;
    public final zzind sessionReaderProvider;
    public final zzind eventStoreProvider;
    public final zzind eventReaderProvider;
    public final zzind metadataStoreProvider;
    public final zzind storeRegistryProvider;
    public final zzind deviceInfoProvider;
    public final zzind deviceSignalsProvider;
    public final zzind repositoryProvider;
    public final zzind attestationStoreProvider;
    public final zzind nonceGeneratorProvider;
    public final zzind attestationProvider;
    public final zzind requestBuilderProvider;
    public final zzind collectorProvider;
    public final zzind integrityClientProvider;
    public final zzind integrityTokenProvider;
    public final zzind tokenFetcherProvider;
    public final zzind resultProvider;

    /**
     * Returns whatever resultProvider.zzb() yields, cast to zzgfr; a value of any other type
     * throws ClassCastException.
     */
    @Override
    public final zzgfr zza() {
        return (zzgfr) this.resultProvider.zzb();
    }

    /**
     * Statement order matters: later lines read these fields, and a final field read before its
     * assignment is still null. Moving a line above the one that sets its input would therefore
     * wire in null.
     */
    public ServiceGraph(ServiceDependencies serviceDependencies) {
        this.dependencies = serviceDependencies;
        // The context and clock factories are read once into locals and reused by many nodes
        // below.
        zzimu contextFactory = serviceDependencies.contextFactory;
        zzimu clockFactory = serviceDependencies.clockFactory;
        // Package info is built from the context, clock and package-name inputs, and it feeds the
        // app-info, request-builder and integrity-token nodes.
        this.packageInfoProvider = zzimt.zza(zzgks.zza(contextFactory, clockFactory, serviceDependencies.packageNameProvider));
        this.appInfoProvider = zzimt.zza(zzgkt.zza(contextFactory, this.packageInfoProvider));
        zzind executorProvider = serviceDependencies.executorProvider;
        zzind clientConfigProvider = serviceDependencies.clientConfigProvider;
        zzimu loggerFactory = serviceDependencies.loggerFactory;
        // The client node combines app info with the executor, client config and logger; both the
        // collector and the token fetcher receive it.
        this.clientProvider = zzimt.zza(zzgoz.zza(this.appInfoProvider, executorProvider, clientConfigProvider, loggerFactory));
        zzind storageProvider = serviceDependencies.storageProvider;
        // Eight store nodes are each built from storageProvider alone: cache, config, signal,
        // token, session, event, metadata and attestation.
        this.cacheStoreProvider = zzimt.zza(zzgnr.zza(storageProvider));
        zzind serializerProvider = serviceDependencies.serializerProvider;
        // Six of those stores get a reader that pairs the store with the shared serializer and
        // executor; the metadata and attestation stores get none.
        this.cacheReaderProvider = zzimt.zza(zzgnq.zza(this.cacheStoreProvider, serializerProvider, executorProvider));
        this.configStoreProvider = zzimt.zza(zzgnt.zza(storageProvider));
        this.configReaderProvider = zzimt.zza(zzgnu.zza(this.configStoreProvider, serializerProvider, executorProvider));
        this.signalStoreProvider = zzimt.zza(zzgnw.zza(storageProvider));
        this.signalReaderProvider = zzimt.zza(zzgnx.zza(this.signalStoreProvider, serializerProvider, executorProvider));
        this.tokenStoreProvider = zzimt.zza(zzgnl.zza(storageProvider));
        this.tokenReaderProvider = zzimt.zza(zzgnk.zza(this.tokenStoreProvider, serializerProvider, executorProvider));
        this.sessionStoreProvider = zzimt.zza(zzgnm.zza(storageProvider));
        this.sessionReaderProvider = zzimt.zza(zzgnn.zza(this.sessionStoreProvider, serializerProvider, executorProvider));
        this.eventStoreProvider = zzimt.zza(zzgno.zza(storageProvider));
        this.eventReaderProvider = zzimt.zza(zzgnp.zza(this.eventStoreProvider, serializerProvider, executorProvider));
        this.metadataStoreProvider = zzimt.zza(zzgns.zza(storageProvider));
        // The registry takes the six readers and the metadata store directly, plus the clock and
        // executor, and only the repository node reads it.
        this.storeRegistryProvider = zzimt.zza(zzgnc.zza(this.cacheReaderProvider, this.configReaderProvider, this.signalReaderProvider, this.tokenReaderProvider, this.sessionReaderProvider, this.eventReaderProvider, this.metadataStoreProvider, clockFactory, executorProvider));
        // Device info depends on app info. Device signals depend on device info, the clock and the
        // executor, and they feed only the repository.
        this.deviceInfoProvider = zzimt.zza(zzgku.zza(contextFactory, this.appInfoProvider, executorProvider));
        this.deviceSignalsProvider = zzimt.zza(zzgod.zza(this.deviceInfoProvider, clockFactory, executorProvider));
        // The repository is shared by four nodes: the request builder, collector, token fetcher
        // and result.
        this.repositoryProvider = zzimt.zza(zzgnj.zza(this.storeRegistryProvider, this.deviceSignalsProvider, loggerFactory));
        this.attestationStoreProvider = zzimt.zza(zzgnv.zza(storageProvider));
        // The nonce generator takes no inputs. The attestation and integrity-token nodes both
        // receive this same wrapped provider.
        this.nonceGeneratorProvider = zzimt.zza(zzgkx.zza());
        this.attestationProvider = zzimt.zza(zzgkv.zza(this.attestationStoreProvider, this.nonceGeneratorProvider, executorProvider));
        // The request-builder factory draws on the context, app info, repository, executor, clock,
        // attestation and package info.
        zzgmm requestBuilderFactory = zzgmm.zza(contextFactory, this.appInfoProvider, this.repositoryProvider, executorProvider, clockFactory, this.attestationProvider, this.packageInfoProvider);
        this.requestBuilderProvider = zzimt.zza(requestBuilderFactory);
        zzind flagsProvider = serviceDependencies.flagsProvider;
        this.collectorProvider = zzimt.zza(zzgjy.zza(this.clientProvider, this.requestBuilderProvider, this.repositoryProvider, executorProvider, flagsProvider, loggerFactory));
        // The integrity client is built from the context, logger and integrity-service inputs, and
        // only the integrity-token node uses it.
        this.integrityClientProvider = zzimt.zza(zzgkr.zza(contextFactory, loggerFactory, serviceDependencies.integrityServiceProvider));
        this.integrityTokenProvider = zzimt.zza(zzgky.zza(contextFactory, this.integrityClientProvider, this.packageInfoProvider, this.nonceGeneratorProvider, loggerFactory));
        this.tokenFetcherProvider = zzimt.zza(zzgln.zza(this.integrityTokenProvider, this.repositoryProvider, this.clientProvider, executorProvider, clockFactory));
        // The result node joins the collector, token fetcher and repository with the logger; zza
        // reads this field.
        this.resultProvider = zzimt.zza(zzgjx.zza(this.collectorProvider, this.tokenFetcherProvider, this.repositoryProvider, loggerFactory));
    }
}
