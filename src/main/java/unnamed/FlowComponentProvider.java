/*
 * Builds a provider graph from two dependency bundles plus the constructor's inputs, and hands out
 * its top-level zzggv through zza. The constructor wraps each input in a zzimv provider and
 * creates element providers, each taking requestProvider and the primary bundle's
 * executorSupplier, and all but alipayAuthenticator the secondary bundle's
 * paymentAnalyticsRequestFactorySupplier. It groups them into three zzing sets and passes those
 * sets, with the other providers, to zzggw. Statement order matters, because each provider must be
 * assigned before a later factory call reads it; zza reads only componentProvider.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.zzaxm;
import com.google.android.gms.internal.ads.zzgec;
import com.google.android.gms.internal.ads.zzggv;
import com.google.android.gms.internal.ads.zzggw;
import com.google.android.gms.internal.ads.zzggy;
import com.google.android.gms.internal.ads.zzggz;
import com.google.android.gms.internal.ads.zzgib;
import com.google.android.gms.internal.ads.zzgid;
import com.google.android.gms.internal.ads.zzgif;
import com.google.android.gms.internal.ads.zzgih;
import com.google.android.gms.internal.ads.zzgij;
import com.google.android.gms.internal.ads.zzgil;
import com.google.android.gms.internal.ads.zzgin;
import com.google.android.gms.internal.ads.zzgip;
import com.google.android.gms.internal.ads.zzgir;
import com.google.android.gms.internal.ads.zzgit;
import com.google.android.gms.internal.ads.zzgiv;
import com.google.android.gms.internal.ads.zzgiz;
import com.google.android.gms.internal.ads.zzgjb;
import com.google.android.gms.internal.ads.zzgjd;
import com.google.android.gms.internal.ads.zzimt;
import com.google.android.gms.internal.ads.zzimu;
import com.google.android.gms.internal.ads.zzimv;
import com.google.android.gms.internal.ads.zzind;
import com.google.android.gms.internal.ads.zzinf;
import com.google.android.gms.internal.ads.zzing;

import java.util.Map;

public final class FlowComponentProvider implements zzggy {

    private final SecondaryDependencies secondaryDependencies;
    private final ServiceDependencies primaryDependencies;
    /**
     * Provider over the clock argument; it feeds redirectUriReader,
     * savedStateHandleCompatSupplier, paymentControllerRequestExecutor and zzggw.
     */
    public final zzimu settingsProvider;
    /**
     * Provider over the flowControllerConfiguration string, made with zzimv.zzc rather than zza,
     * like viewProvider and activityProvider; only zzggw reads it.
     */
    public final zzimu stringProvider;
    /**
     * Provider over authRequestParams; every factory below takes it first, either directly or as
     * component2Supplier.
     */
    public final zzimu requestProvider;
    /**
     * Top-level provider, built last in the constructor: zzggw wrapped by zzimt, and the only
     * field zza reads.
     */
    public final zzind componentProvider;
    /**
     * Provider over redirectProps, read by intentFactory, redirectUriReader,
     * savedStateHandleCompatSupplier, paymentControllerRequestExecutor, responseHandler,
     * alipayAuthenticator and contextMapSupplier.
     */
    public final zzimu mapProvider;
    public final zzimu applicationContextProvider;
    /**
     * zzggz over applicationContextProvider, wrapped by zzimt; it feeds additionalDependencies and
     * contextMapSupplier.
     */
    public final zzind optionalContextProvider;

    public final zzimu viewProvider;
    public final zzimu activityProvider;

    public FlowComponentProvider(final ServiceDependencies primaryDependencies, final SecondaryDependencies secondaryDependencies, Context applicationContext, View view, Activity activity, String flowControllerConfiguration, Map redirectProps, zzaxm authRequestParams, zzgec clock) {
        this.primaryDependencies = primaryDependencies;
        this.secondaryDependencies = secondaryDependencies;

        this.settingsProvider = zzimv.zza(clock); 
        this.stringProvider = zzimv.zzc(flowControllerConfiguration);
        this.requestProvider = zzimv.zza(authRequestParams);

        // Reads the field assigned just above, so both bundle assignments must stay at the top of
        // the constructor.
        zzind paymentAnalyticsRequestFactorySupplier = FlowComponentProvider.this.secondaryDependencies.paymentAnalyticsRequestFactorySupplier;
        // Same object as primaryDependencies.uiContextSupplier, which later calls read directly;
        // only analyticsRequestExecutor uses this local.
        zzimu uiContextSupplier = this.primaryDependencies.uiContextSupplier;

        zzgij analyticsRequestExecutor = zzgij.zza(
                requestProvider, secondaryDependencies.paymentAnalyticsRequestFactorySupplier, uiContextSupplier,
                this.primaryDependencies.executorSupplier);
        zzgih paymentAnalyticsRequestFactory = zzgih.zza(
                requestProvider, secondaryDependencies.paymentAnalyticsRequestFactorySupplier,
                this.primaryDependencies.executorSupplier);

        // Assigned before intentFactory, the first factory that reads mapProvider.
        mapProvider = zzimv.zza(redirectProps);

        zzgip intentFactory = 
                zzgip.zza(requestProvider, 
                        secondaryDependencies.paymentAnalyticsRequestFactorySupplier, mapProvider, this.primaryDependencies.executorSupplier);
        zzgil intentMapper = 
                zzgil.zza(requestProvider, 
                        secondaryDependencies.paymentAnalyticsRequestFactorySupplier, this.primaryDependencies.appInstanceSupplier, 
                        this.primaryDependencies.executorSupplier);
        zzgiz redirectUriReader = 
                zzgiz.zza(requestProvider, secondaryDependencies.paymentAnalyticsRequestFactorySupplier, settingsProvider, mapProvider, this.primaryDependencies.executorSupplier);
        zzgin redirectHandler = 
                zzgin.zza(requestProvider, 
                        secondaryDependencies.paymentAnalyticsRequestFactorySupplier, this.primaryDependencies.executorSupplier);

        // Must precede savedStateHandleCompatSupplier and optionalContextProvider, which both read
        // this provider.
        this.applicationContextProvider = zzimv.zza(applicationContext);

        zzgiv savedStateHandleCompatSupplier = 
                zzgiv.zza(requestProvider, secondaryDependencies.paymentAnalyticsRequestFactorySupplier, settingsProvider, applicationContextProvider, mapProvider, this.primaryDependencies.executorSupplier);
        zzgif paymentControllerRequestExecutor = 
                zzgif.zza(requestProvider, secondaryDependencies.paymentAnalyticsRequestFactorySupplier, mapProvider, this.primaryDependencies.uiContextSupplier, settingsProvider, this.primaryDependencies.appInstanceSupplier, this.primaryDependencies.executorSupplier);
        zzgir paymentControllerResponseHandler = 
                zzgir.zza(requestProvider, secondaryDependencies.paymentAnalyticsRequestFactorySupplier, this.primaryDependencies.uiContextSupplier, this.primaryDependencies.executorSupplier);
        zzgit responseHandler = 
                zzgit.zza(requestProvider, secondaryDependencies.paymentAnalyticsRequestFactorySupplier, mapProvider, this.primaryDependencies.uiContextSupplier, this.primaryDependencies.executorSupplier);

        zzgid alipayAuthenticator = 
                zzgid.zza(requestProvider, mapProvider, this.primaryDependencies.appInstanceSupplier, this.primaryDependencies.executorSupplier);

        // Three provider sets of different composition are handed to the component factory.
        zzing url = zzing.zza(11, 0)
                .zza(analyticsRequestExecutor)
                .zza(paymentAnalyticsRequestFactory)
                .zza(intentFactory)
                .zza(intentMapper)
                .zza(redirectUriReader)
                .zza(redirectHandler)
                .zza(savedStateHandleCompatSupplier)
                .zza(paymentControllerRequestExecutor)
                .zza(paymentControllerResponseHandler)
                .zza(responseHandler)
                .zza(alipayAuthenticator)
                .zzc();

        // Both must be set before base64Supplier, and viewProvider before additionalDependencies,
        // because those factories read them.
        viewProvider = zzimv.zzc(view);
        activityProvider = zzimv.zzc(activity);

        zzgib base64Supplier = 
                zzgib.zza(requestProvider, paymentAnalyticsRequestFactorySupplier, viewProvider, activityProvider, this.primaryDependencies.executorSupplier);

   
        optionalContextProvider = zzimt.zza(zzggz.zza(applicationContextProvider));

        zzgjd additionalDependencies = 
                zzgjd.zza(requestProvider, paymentAnalyticsRequestFactorySupplier, optionalContextProvider, viewProvider, this.primaryDependencies.executorSupplier);
        // Only an alias of requestProvider, so contextMapSupplier and zzggw get the same request
        // provider as every other factory.
        zzimu component2Supplier = FlowComponentProvider.this.requestProvider;
        // Second set: the first set minus intentFactory and alipayAuthenticator, plus
        // base64Supplier and additionalDependencies. As in the first set, the leading zzing.zza
        // argument equals the number of elements added, 11.
        zzing merchantParams = zzing.zza(11, 0)
                .zza(analyticsRequestExecutor)
                .zza(paymentAnalyticsRequestFactory)
                .zza(intentMapper)
                .zza(base64Supplier)
                .zza(additionalDependencies)
                .zza(redirectUriReader)
                .zza(redirectHandler)
                .zza(savedStateHandleCompatSupplier)
                .zza(paymentControllerRequestExecutor)
                .zza(paymentControllerResponseHandler)
                .zza(responseHandler)
                .zzc();
        // Built after optionalContextProvider, which it reads; only the third set includes it.
        zzgjb contextMapSupplier = zzgjb.zza(component2Supplier, 
                        paymentAnalyticsRequestFactorySupplier, 
                        mapProvider, optionalContextProvider, 
                        this.primaryDependencies.executorSupplier);
        // Third set: the second set's 11 elements plus contextMapSupplier, hence the count 12.
        zzing extendedMerchantParams = zzing.zza(12, 0)
                .zza(analyticsRequestExecutor)
                .zza(paymentAnalyticsRequestFactory)
                .zza(intentMapper)
                .zza(base64Supplier)
                .zza(additionalDependencies)
                .zza(redirectUriReader)
                .zza(redirectHandler)
                .zza(savedStateHandleCompatSupplier)
                .zza(paymentControllerRequestExecutor)
                .zza(paymentControllerResponseHandler)
                .zza(responseHandler)
                .zza(contextMapSupplier)
                .zzc();

        // zzggw receives the parent and global suppliers, the factory supplier, the clock and
        // string providers, the request provider, then the three sets in the order built, and
        // finally the executor; zzimt wraps the result.
        componentProvider = 
                zzimt.zza(zzggw.zza(
                        this.primaryDependencies.parentSupplier,
                        this.primaryDependencies.globalSupplier,
                        FlowComponentProvider.this.secondaryDependencies.paymentAnalyticsRequestFactorySupplier, 
                        settingsProvider, stringProvider, component2Supplier, 
                    url, merchantParams, extendedMerchantParams, 
                          this.primaryDependencies.executorSupplier));
    }

    @Override
    public final zzggv zza() {
        // Each call asks componentProvider for its value and casts it; whether one instance is
        // shared across calls depends on zzimt.
        zzggv deo = (zzggv) componentProvider.zzb();

        return deo;
    }
}
