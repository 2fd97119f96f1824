/*
 * Collects the modules and configuration objects an ad component needs through chained setters,
 * then builds an AdComponent from them in zzh together with the shared parent. Each setter stores
 * its argument and returns this builder. Setters may be called in any order, and a later call
 * replaces an earlier value. zzh must come last, because it reads whatever the fields hold at that
 * moment.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcvi;
import com.google.android.gms.internal.ads.zzcwp;
import com.google.android.gms.internal.ads.zzcwq;
import com.google.android.gms.internal.ads.zzcxl;
import com.google.android.gms.internal.ads.zzcyz;
import com.google.android.gms.internal.ads.zzdba;
import com.google.android.gms.internal.ads.zzdby;
import com.google.android.gms.internal.ads.zzdcb;
import com.google.android.gms.internal.ads.zzdir;
import com.google.android.gms.internal.ads.zzdnx;
import com.google.android.gms.internal.ads.zzeaa;
import com.google.android.gms.internal.ads.zzepm;
import com.google.android.gms.internal.ads.zzepo;
import com.google.android.gms.internal.ads.zzeri;
import com.google.android.gms.internal.ads.zzfhe;
import com.google.android.gms.internal.ads.zzfia;
import com.google.android.gms.internal.ads.zzfme;
import com.google.android.gms.internal.ads.zzinc;

public final class ComponentBuilder2 implements zzcwp {
   private zzfia clientConfig;
   private zzdnx dnxModule;
   private zzdir dirModule;
   private zzeri eriModule;
   private zzcvi cviModule;
   private zzepm epmModule;
   private zzdcb dcbModule;
   private zzfhe requestConfig;
   /**
    * Handed unchanged to every component this builder creates.
    */
   private final ParentComponent parent;
   private zzcxl cxlModule;

   public ComponentBuilder2(ParentComponent parent) {
      this.parent = parent;
   }

   @Override
   public final zzcwq zzh() {
      // Six modules are passed to zzinc.zzc along with their class before construction. The two
      // config fields are not, so they can reach the component as null if never set.
      zzinc.zzc(dirModule, zzdir.class);
      zzinc.zzc(dcbModule, zzdcb.class);
      zzinc.zzc(eriModule, zzeri.class);
      zzinc.zzc(cxlModule, zzcxl.class);
      // The epm module is the only one given a default when unset. The default is stored in the
      // field, so a second zzh call reuses it instead of creating another.
      if (epmModule == null) {
         epmModule = zzepo.zza();
      }
      zzinc.zzc(cviModule, zzcvi.class);
      zzinc.zzc(dnxModule, zzdnx.class);
      // The four modules created inline are new on every call. The stored modules are shared by
      // every component built from this builder.
      return new AdComponent(parent, cviModule, dnxModule, new zzcyz(), new zzfme(), new zzdba(), new zzeaa(), dirModule, dcbModule, epmModule, eriModule, cxlModule, clientConfig, requestConfig);
   }

   @Override
   public final zzcwp zzb(zzfhe requestConfig) {
      this.requestConfig = requestConfig;
      return this;
   }

   @Override
   public final zzcwp zzc(zzfia clientConfig) {
      this.clientConfig = clientConfig;
      return this;
   }

   @Override
   public final zzcwp zzd(zzdnx dnxModule) {
      this.dnxModule = dnxModule;
      return this;
   }

   @Override
   public final zzcwp zze(zzcvi cviModule) {
      this.cviModule = cviModule;
      return this;
   }

   @Override
   public final zzcwp zzf(zzepm epmModule) {
      this.epmModule = epmModule;
      return this;
   }

   @Override
   public final zzcwp zzg(zzcxl cxlModule) {
      this.cxlModule = cxlModule;
      return this;
   }

   /**
    * Sets the same field as zzb but returns this builder typed as zzdby. zzj mirrors zzc in the
    * same way.
    */
   @Override
   public final zzdby zzi(zzfhe requestConfig) {
      this.requestConfig = requestConfig;
      return this;
   }

   @Override
   public final zzdby zzj(zzfia clientConfig) {
      this.clientConfig = clientConfig;
      return this;
   }

   @Override
   public final zzcwp zzk(zzeri eriModule) {
      this.eriModule = eriModule;
      return this;
   }

   @Override
   public final zzcwp zzl(zzdcb dcbModule) {
      this.dcbModule = dcbModule;
      return this;
   }

   @Override
   public final zzcwp zzm(zzdir dirModule) {
      this.dirModule = dirModule;
      return this;
   }
}
