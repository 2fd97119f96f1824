/*
 * Abstract source of an Android Context and a zzdj config object.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.auth.zzdj;

public abstract class ContextAndConfigProvider {
   public abstract Context getContext();

   public abstract zzdj getConfig();
}
