/*
 * Holds one process-wide instance, created once when the class is first initialized.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdqh;

public abstract class SharedHolder2 {
	public static final zzdqh sharedInstance = new zzdqh();
}
