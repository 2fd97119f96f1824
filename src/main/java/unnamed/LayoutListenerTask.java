/*
 * Runnable that calls zzg on the object its host's e.c() returns.
 */
package unnamed;

public final class LayoutListenerTask implements Runnable {
    private final Controller host;

    public LayoutListenerTask(Controller host) {
        this.host = host;
    }

    @Override
    public final void run() {
        host.e.c().zzg();
    }
}
