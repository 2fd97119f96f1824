/*
 * Builds the providers for a signals component from a parent component and an app-info object,
 * then serves four requests from them. zzc gathers an ordered list of signal sources, several
 * wrapped in zzfaw with a delay and the parent's scheduled executor, into a new zzfcn. zzd hands
 * the providers themselves, wrapped by zzimt.zzc, to zzfew.zza along with a few freshly built
 * sources. zze and zzf return the event object and the client info from their providers. All
 * fields are final and set once in the constructor, so every call shares the same providers.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.zzbia;
import com.google.android.gms.internal.ads.zzbih;
import com.google.android.gms.internal.ads.zzbiq;
import com.google.android.gms.internal.ads.zzces;
import com.google.android.gms.internal.ads.zzcet;
import com.google.android.gms.internal.ads.zzcev;
import com.google.android.gms.internal.ads.zzcns;
import com.google.android.gms.internal.ads.zzcrb;
import com.google.android.gms.internal.ads.zzcri;
import com.google.android.gms.internal.ads.zzcrm;
import com.google.android.gms.internal.ads.zzcro;
import com.google.android.gms.internal.ads.zzdye;
import com.google.android.gms.internal.ads.zzdyg;
import com.google.android.gms.internal.ads.zzdyi;
import com.google.android.gms.internal.ads.zzdyk;
import com.google.android.gms.internal.ads.zzdyl;
import com.google.android.gms.internal.ads.zzfaw;
import com.google.android.gms.internal.ads.zzfck;
import com.google.android.gms.internal.ads.zzfcn;
import com.google.android.gms.internal.ads.zzfdj;
import com.google.android.gms.internal.ads.zzfdl;
import com.google.android.gms.internal.ads.zzfdm;
import com.google.android.gms.internal.ads.zzfdp;
import com.google.android.gms.internal.ads.zzfdv;
import com.google.android.gms.internal.ads.zzfdx;
import com.google.android.gms.internal.ads.zzfdz;
import com.google.android.gms.internal.ads.zzfef;
import com.google.android.gms.internal.ads.zzfeh;
import com.google.android.gms.internal.ads.zzfej;
import com.google.android.gms.internal.ads.zzfem;
import com.google.android.gms.internal.ads.zzfeo;
import com.google.android.gms.internal.ads.zzfep;
import com.google.android.gms.internal.ads.zzfeq;
import com.google.android.gms.internal.ads.zzfer;
import com.google.android.gms.internal.ads.zzfes;
import com.google.android.gms.internal.ads.zzfet;
import com.google.android.gms.internal.ads.zzfeu;
import com.google.android.gms.internal.ads.zzfev;
import com.google.android.gms.internal.ads.zzfew;
import com.google.android.gms.internal.ads.zzffb;
import com.google.android.gms.internal.ads.zzffd;
import com.google.android.gms.internal.ads.zzfff;
import com.google.android.gms.internal.ads.zzfoa;
import com.google.android.gms.internal.ads.zzfpe;
import com.google.android.gms.internal.ads.zzfpk;
import com.google.android.gms.internal.ads.zzfpm;
import com.google.android.gms.internal.ads.zzfpn;
import com.google.android.gms.internal.ads.zzfqg;
import com.google.android.gms.internal.ads.zzfqh;
import com.google.android.gms.internal.ads.zzgww;
import com.google.android.gms.internal.ads.zzhcg;
import com.google.android.gms.internal.ads.zzimt;
import com.google.android.gms.internal.ads.zzimx;
import com.google.android.gms.internal.ads.zzimy;
import com.google.android.gms.internal.ads.zzinc;
import com.google.android.gms.internal.ads.zzind;
import com.google.android.gms.internal.ads.zzinf;
import com.google.android.gms.internal.ads.zzing;
import com.google.android.gms.internal.ads.zzinj;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class SignalsComponent extends zzfdm
{

    /**
     * Order matters: clientInfo and appDetails are built first because several later providers
     * take them, and the four stage providers must exist before the map given to the signals
     * collector.
     */
    public SignalsComponent( ParentComponent dependencies, zzfep appInfo )
    {
        this.dependencies = dependencies;
        this.appInfo = appInfo;
        // Derived from appInfo and shared by the request, timer and pipeline providers.
        final zzfeq clientInfo = zzfeq.zzc( appInfo );
        this.requestProvider = zzfeh.zzc( RequestSourceHolder.INSTANCE, zzfoa.zza(), clientInfo );
        this.sessionProvider = zzfeo.zzc( SessionSourceHolder.INSTANCE, dependencies.scheduledExecutorProvider, dependencies.contextFactory );
        final zzfet appDetails = zzfet.zzc( appInfo );
        this.loaderProvider = zzfdl.zzc( LoaderSourceHolder.INSTANCE, dependencies.contextFactory, dependencies.scheduledExecutorProvider, zzfoa.zza(), zzfer.zzc( appInfo ), zzfes.zzc( appInfo ), appDetails );
        // zzd passes this field on, while zzc calls the static zzfff.zzc instead of using it.
        final zzfff cacheProvider = zzfff.zza( zzfoa.zza() );
        this.cacheProvider = cacheProvider;
        this.storageProvider = zzfdz.zzc( StorageSourceHolder.INSTANCE, zzfoa.zza(), dependencies.contextFactory );
        final zzfdv timerProvider = zzfdv.zzc( clientInfo, TimerSourceHolder.INSTANCE, dependencies.sharedSignalProvider, dependencies.scheduledExecutorProvider, zzfoa.zza() );
        this.timerProvider = timerProvider;
        final zzffb pipelineProvider = zzffb.zzc( dependencies.sharedSignalProvider, appDetails, PipelineSourceHolder.INSTANCE, zzfoa.zza(), clientInfo, dependencies.scheduledExecutorProvider, zzfev.zzc( appInfo ) );
        this.pipelineProvider = pipelineProvider;
        // Read through this single provider by zzc, zzd and zzf alike.
        this.clientInfoProvider = zzimt.zza( zzfqh.zza( dependencies.clientInfoSource ) );
        final zzfeu timeoutInfo = zzfeu.zzc( appInfo );
        final zzind signalsProvider = zzimt.zza( zzdyg.zza() );
        this.signalsProvider = signalsProvider;
        final zzind buildUrlProvider = zzimt.zza( zzdye.zza() );
        this.buildUrlProvider = buildUrlProvider;
        final zzind httpProvider = zzimt.zza( zzdyi.zza() );
        this.httpProvider = httpProvider;
        final zzind preProcessProvider = zzimt.zza( zzdyk.zza() );
        this.preProcessProvider = preProcessProvider;
        // Created with 4, matching the four stage entries that follow, each keyed by a zzfpe
        // constant.
        final zzimx builder = zzimy.zzc( 4 );
        builder.zzb( zzfpe.GMS_SIGNALS, signalsProvider );
        builder.zzb( zzfpe.BUILD_URL, buildUrlProvider );
        builder.zzb( zzfpe.HTTP, httpProvider );
        builder.zzb( zzfpe.PRE_PROCESS, preProcessProvider );
        // The collector gets the timeout info from appInfo, the parent's context factory, an
        // executor and the finished stage map.
        final zzind signalsCollector = zzimt.zza( zzdyl.zza( timeoutInfo, dependencies.contextFactory, zzfoa.zza(), builder.zzc() ) );
        this.signalsCollector = signalsCollector;
        // Built with the arguments 0 and 1 and then given the signals collector as its only
        // element; the event provider is built over that collection.
        zzinf collectors = zzing.zza( 0, 1 );
        collectors.zzb( signalsCollector );
        this.eventProvider = zzimt.zza( zzfpm.zza( zzfoa.zza(), dependencies.scheduledExecutorProvider, zzfpn.zzc( collectors.zzc() ) ) );
    }

    /**
     * Builds a new zzfcn on each call; nothing produced here is stored.
     */
    @Override
    public final zzfcn zzc()
    {
        ParentComponent dependencies = this.dependencies;
        Context context = zzcns.zzd( dependencies.contextModule() );
        zzhcg executorService = zzfoa.zzc();
        zzfef requestService = requestProvider.zzb();
        zzinj timerService = dependencies.scheduledExecutorProvider;
        // The request source runs with delay 0; the session source below instead reads its delay
        // as a Long from the flag zzbiq.zzfe through zzba.
        zzfaw timedRequest = new zzfaw( requestService, 0L, (ScheduledExecutorService) timerService.zzb() );
        zzfem sessionService = sessionProvider.zzb();
        ScheduledExecutorService scheduledService = (ScheduledExecutorService) timerService.zzb();
        zzbih key = zzbiq.zzfe;
        zzfaw timedSession = new zzfaw( sessionService, (long) ((Long) zzba.zzc().zzd( key )), scheduledService );
        zzfdj loaderService = loaderProvider.zzb();
        zzfaw timedLoader = new zzfaw( loaderService, 0L, (ScheduledExecutorService) timerService.zzb() );
        zzffd cachingService = zzfff.zzc();
        zzfaw timedCaching = new zzfaw( cachingService, 0L, (ScheduledExecutorService) timerService.zzb() );
        zzfdx storageService = storageProvider.zzb();
        zzfep appInfo = this.appInfo;
        zzbia httpService = zzcrb.zza();
        zzhcg view = zzfoa.zzc();
        // zzinc.zzb is called on the list before it is handed on; its return value is not used.
        List signalList = appInfo.zzd();
        zzinc.zzb( signalList );
        // The interceptor source combines the zzcrb instance, an executor and the appInfo signal
        // list.
        zzfej interceptorService = new zzfej( httpService, view, signalList );
        zzfep appInfo$1 = this.appInfo;
        zzcev packageService = zzcrm.zza();
        zzhcg executorService$1 = zzfoa.zzc();
        String packageName = appInfo$1.zzb();
        PackageInfo packageInfo = appInfo$1.zzc();
        int packageFlag = appInfo$1.zzf();
        // The package source takes the package name, PackageInfo and an int, all read from
        // appInfo.
        zzfdp packageProcess = new zzfdp( packageService, executorService$1, packageName, packageInfo, packageFlag );
        zzinj clientInfoService$1 = dependencies.extraSignalSourceProvider;
        // zzgww.zzn takes six sources plus an array of four more; this order is the order in which
        // zzfcn receives them, with the parent's extra source between the package source and the
        // timer source.
        zzgww sources = zzgww.zzn( timedRequest, timedSession, timedLoader, timedCaching, storageService, interceptorService,
                new zzfck[]{packageProcess, (zzfck) clientInfoService$1.zzb(), timerProvider.zzb(), pipelineProvider.zzb()} );
        zzinj clientInfoService = clientInfoProvider;
        // The client info comes from the same provider that zzf reads.
        return new zzfcn( context, executorService, sources, (zzfqg) clientInfoService.zzb() );
    }

    /**
     * Unlike zzc, most providers are passed through zzimt.zzc rather than as objects taken from
     * them, leaving it to zzfew.zza to obtain them.
     */
    @Override
    public final zzfcn zzd()
    {
        ParentComponent dependencies = this.dependencies;
        zzinj clientInfoService = dependencies.extraSignalSourceProvider;
        Context context = zzcns.zzd( dependencies.contextModule() );
        zzces requestConfigService = zzcri.zza();
        zzcet executorConfigService = zzcro.zza();
        // The parent's extra signal source is taken from its provider and passed on as a plain
        // Object.
        Object loaderConfigService = clientInfoService.zzb();
        zzfep appInfo = this.appInfo;
        zzcev packageService = zzcrm.zza();
        zzhcg requestConfigService2 = zzfoa.zzc();
        String packageName = appInfo.zzb();
        PackageInfo packageInfo = appInfo.zzc();
        int packageFlag = appInfo.zzf();
        // Built the same way as the package source in zzc, from the same three appInfo values.
        zzfdp requestConfig = new zzfdp( packageService, requestConfigService2, packageName, packageInfo, packageFlag );
        zzfep appInfo$1 = this.appInfo;
        zzbia httpService = zzcrb.zza();
        zzhcg view = zzfoa.zzc();
        List signalList = appInfo$1.zzd();
        zzinc.zzb( signalList );
        // Same construction as the interceptor in zzc; a fresh one is created on each call.
        zzfej interceptorService = new zzfej( httpService, view, signalList );
        return zzfew.zza( context, requestConfigService, executorConfigService, loaderConfigService, requestConfig, interceptorService,
                zzimt.zzc( loaderProvider ), zzimt.zzc( storageProvider ), zzimt.zzc( requestProvider ), zzimt.zzc( sessionProvider ),
                zzimt.zzc( cacheProvider ), zzimt.zzc( pipelineProvider ), zzimt.zzc( timerProvider ), zzfoa.zzc(), (zzfqg) clientInfoProvider.zzb() );
    }

    @Override
    public final zzfpk zze()
    {
        zzinj eventService = eventProvider;
        // Returns whatever the event provider built in the constructor yields, cast to zzfpk.
        return (zzfpk) eventService.zzb();
    }

    @Override
    public final zzfqg zzf()
    {
        zzinj clientInfoService = clientInfoProvider;
        // The same provider that zzc and zzd read client info from.
        return (zzfqg) clientInfoService.zzb();
    }

    /**
     * Supplies the context module, the scheduled executor, the context factory, the shared signal
     * provider, the extra signal source and the client info source.
     */
    private final ParentComponent dependencies;
    private final zzfep             appInfo;
    public final  zzfeh             requestProvider;
    public final  zzfeo             sessionProvider;
    public final  zzfdl             loaderProvider;
    public final  zzfff             cacheProvider;
    public final  zzfdz             storageProvider;
    public final  zzfdv             timerProvider;
    public final  zzffb             pipelineProvider;
    public final  zzind             clientInfoProvider;
    public final  zzind             signalsProvider;
    public final  zzind             buildUrlProvider;
    public final  zzind             httpProvider;
    public final  zzind             preProcessProvider;
    public final  zzind             signalsCollector;
    public final  zzind             eventProvider;
}
