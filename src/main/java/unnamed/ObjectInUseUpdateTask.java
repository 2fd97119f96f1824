/*
 * Defers one in-use update: run() passes the stored entry and flag to updateObjectInUse on the
 * object that o0.q returns for the stored owner.
 */
package unnamed;

public final class ObjectInUseUpdateTask implements Runnable {
    public final io.grpc.internal.o0 owner;
    public final ObjectEntry channel;
    public final boolean inUse;

    public ObjectInUseUpdateTask(io.grpc.internal.o0 owner, ObjectEntry entry, boolean inUse) {
        this.owner = owner;
        this.channel = entry;
        this.inUse = inUse;
    }

    @Override
    public final void run() {
        io.grpc.internal.o0.q(this.owner).updateObjectInUse(this.channel, this.inUse);
    }
}
