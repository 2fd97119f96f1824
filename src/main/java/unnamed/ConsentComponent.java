/*
 * Builds the consent SDK's dependency graph from an Application and exposes three of its objects
 * through zzb, zzc and zzd. The constructor creates the providers one after another, wraps most of
 * them in zztg.zza, and feeds earlier providers into later ones. Assignment order therefore
 * matters, because a field read before it is assigned is still null. Each getter asks its stored
 * provider for a value through zzb and casts it to the expected type.
 */
package unnamed;

import android.app.Application;

import com.google.android.gms.internal.consent_sdk.zzac;
import com.google.android.gms.internal.consent_sdk.zzan;
import com.google.android.gms.internal.consent_sdk.zzap;
import com.google.android.gms.internal.consent_sdk.zzar;
import com.google.android.gms.internal.consent_sdk.zzax;
import com.google.android.gms.internal.consent_sdk.zzbq;
import com.google.android.gms.internal.consent_sdk.zzbr;
import com.google.android.gms.internal.consent_sdk.zzcp;
import com.google.android.gms.internal.consent_sdk.zzcr;
import com.google.android.gms.internal.consent_sdk.zzcs;
import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.gms.internal.consent_sdk.zzk;
import com.google.android.gms.internal.consent_sdk.zzm;
import com.google.android.gms.internal.consent_sdk.zzq;
import com.google.android.gms.internal.consent_sdk.zztg;
import com.google.android.gms.internal.consent_sdk.zzth;
import com.google.android.gms.internal.consent_sdk.zzti;
import com.google.android.gms.internal.consent_sdk.zztk;
import com.google.android.gms.internal.consent_sdk.zzx;

public final class ConsentComponent extends com.google.android.gms.internal.consent_sdk.zza {
    /**
     * Refers back to this instance, so unwrap(c) returns c itself.
     */
    private final ConsentComponent self = this;
    public final zzth applicationContext;
    public final zztk storageProvider;
    public final zztk configProvider;
    public final zztk formProvider;
    public final zztk utilsProvider;
    public final zztk sharedPrefsProvider;
    public final zztk dependencyProvider;
    public final zzap clientProvider;
    public final zztk packageInfoProvider;
    public final zztk consentInfoProvider;
    public final zztk consentFormProvider;
    public static ConsentComponent unwrap(ConsentComponent component) {
        return component.self;
    }

    public ConsentComponent(Application application) {
        // Most later providers take this wrapped Application, so it is created first.
        this.applicationContext = zzti.zza(application);
        this.storageProvider = zztg.zza(zzar.zza(this.applicationContext));
        this.configProvider = zztg.zza(ConsentConfigFactory.INSTANCE);
        // The callback receives this component while the fields assigned after this line are still
        // null, so any read of them during construction would see null.
        ResultCallback2 formCallback = new ResultCallback2(this, 19);
        // One instance shared by the form, utils, client, consent-info and form-builder
        // dependencies below.
        zzax sharedDependency = SharedDependencyFactory.INSTANCE;
        this.formProvider = zztg.zza(zzbr.zza(formCallback, sharedDependency));
        // Not stored in a field; it is only passed to the zzx builder for the consent form.
        zzq storageDependency = zzq.zzc(this.applicationContext, this.storageProvider);
        this.utilsProvider = zztg.zza(com.google.android.gms.internal.consent_sdk.zzf.zza(sharedDependency));
        this.sharedPrefsProvider = zztg.zza(zzan.zza(this.applicationContext));
        this.dependencyProvider = zztg.zza(zzm.zza(this.applicationContext, this.sharedPrefsProvider));
        // Unlike the other providers, this one is stored without a zztg.zza wrapper.
        this.clientProvider = zzap.zzc(this.applicationContext, this.storageProvider, this.dependencyProvider, sharedDependency);
        this.packageInfoProvider = zztg.zza(zzcp.zza(this.applicationContext));
        // Captures ConsentSdkHolder.consentInstance as it is at construction time.
        this.consentInfoProvider = zztg.zza(zzcs.zza(this.configProvider, this.applicationContext, sharedDependency, this.packageInfoProvider, ConsentSdkHolder.consentInstance));
        zzac loaderDependency = zzac.zzc(this.utilsProvider, this.clientProvider, this.storageProvider, this.consentInfoProvider);
        // Assigned last because the zzx builder takes storage, config, form, utils and
        // consent-info, the two local dependencies and ConsentSdkProvider.consentSdk; zzk then
        // combines that builder with storage, form and consent-info.
        this.consentFormProvider = zztg.zza(zzk.zza(this.storageProvider, zzx.zzc(this.applicationContext, this.configProvider, ConsentSdkProvider.consentSdk, sharedDependency, this.storageProvider, this.formProvider, storageDependency, loaderDependency, this.utilsProvider, this.consentInfoProvider), this.formProvider, this.consentInfoProvider));
    }

    /**
     * Each getter casts the provider's zzb result, so a provider of the wrong type fails here with
     * ClassCastException.
     */
    @Override
    public final zzj zzb() {
        return (zzj)this.consentFormProvider.zzb();
    }

    @Override
    public final zzbq zzc() {
        return (zzbq)this.formProvider.zzb();
    }

    @Override
    public final zzcr zzd() {
        return (zzcr)this.consentInfoProvider.zzb();
    }
}
