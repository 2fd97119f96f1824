/*
 * Component-like holder that keeps a parent, a context and a config value. The constructor wraps
 * itself and the config in providers and combines them into a component provider whose result
 * zzb() returns. zzc() starts a new SubcomponentBuilder bound to the same parent and this
 * instance.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbqq;
import com.google.android.gms.internal.ads.zzeav;
import com.google.android.gms.internal.ads.zzeay;
import com.google.android.gms.internal.ads.zzeaz;
import com.google.android.gms.internal.ads.zzeba;
import com.google.android.gms.internal.ads.zzebb;
import com.google.android.gms.internal.ads.zzebd;
import com.google.android.gms.internal.ads.zzimt;
import com.google.android.gms.internal.ads.zzimu;
import com.google.android.gms.internal.ads.zzimv;
import com.google.android.gms.internal.ads.zzind;

public final class EventMetadataSource implements zzebd {
   private final EventMetadataSource self = this;
   private final ParentComponent parent;
   private final Context context;
   private final zzbqq config;
   public final zzimu selfProvider;
   public final zzimu configProvider;
   public final zzind componentProvider;

   public EventMetadataSource(ParentComponent parent, Context context, zzbqq config) {
      this.parent = parent;
      this.context = context;
      this.config = config;
      this.selfProvider = zzimv.zza(this);
      this.configProvider = zzimv.zza(config);
      // The component provider is built from selfProvider and a provider derived from
      // configProvider, so both must be assigned before this line.
      this.componentProvider = zzimt.zza(zzebb.zza(this.selfProvider, zzeaz.zzc(this.configProvider)));
   }

   /**
    * Derives its value from the stored config directly, not through configProvider.
    */
   public final zzeay getConfigSnapshot() {
      return zzeaz.zzd(this.config);
   }

   public final Context getContext() {
      return this.context;
   }

   @Override
   public final zzeba zzb() {
      return (zzeba)this.componentProvider.zzb();
   }

   @Override
   public final zzeav zzc() {
      // Each call returns a new builder, passing the self field as this component.
      return new SubcomponentBuilder(this.parent, this.self);
   }
}
