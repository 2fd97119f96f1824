/*
 * Sends one instance id to the registration API of a WebDataSource, as a Runnable. operation 0
 * registers the id and any other value unregisters it.
 */
package unnamed;

import com.velvino.core.subscription.data.network.WebDataSource;

public final class InstanceIdTask implements Runnable {
    public final WebDataSource dataSource;
    public final String instanceId;
    public final int operation;

    public InstanceIdTask(WebDataSource webDataSource, String instanceId, int operation) {
        this.operation = operation;
        this.dataSource = webDataSource;
        this.instanceId = instanceId;
    }

    @Override
    public final void run() {
        switch (this.operation) {
            case 0:
                // Both branches lock WebDataSource.class, so register and unregister calls made
                // through these tasks never overlap, even across different WebDataSource
                // instances.
                synchronized (WebDataSource.class) {
                    WebDataSource.getRegistrationApi(this.dataSource).registerInstanceId(this.instanceId);
                }
                return;
            // Every non-zero operation value falls here, not only 1.
            default:
                synchronized (WebDataSource.class) {
                    WebDataSource.getRegistrationApi(this.dataSource).unregisterInstanceId(this.instanceId);
                }
                return;
        }
    }
}
