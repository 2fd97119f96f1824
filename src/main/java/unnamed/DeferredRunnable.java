/*
 * Runnable that, when run, calls zzg on owner.e.d().
 */
package unnamed;

public final class DeferredRunnable
        implements Runnable {

    private final Controller owner;

    public DeferredRunnable(Controller owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.e.d().zzg();
    }
}
