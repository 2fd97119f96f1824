/*
 * Keeps one factory instance, created at class load, in a public static field.
 */
package unnamed;

import com.google.android.gms.ads.nonagon.util.logging.csi.CsiUrlBuilder_Factory;

public abstract class CsiUrlBuilderFactoryHolder {
    public static final CsiUrlBuilder_Factory factory = new CsiUrlBuilder_Factory();
}
