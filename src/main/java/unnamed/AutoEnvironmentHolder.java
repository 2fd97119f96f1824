/*
 * Holds one shared DefaultAutoEnvironmentDetector_Factory, created when this class is initialized.
 */
package unnamed;

import com.ralnodor.ndtvauto.auto.platform.DefaultAutoEnvironmentDetector_Factory;

public abstract class AutoEnvironmentHolder {
    public static final DefaultAutoEnvironmentDetector_Factory INSTANCE = new DefaultAutoEnvironmentDetector_Factory();
}
