package unnamed;

public final class WaiterNode2 {
    public static final WaiterNode2 sentinel = new WaiterNode2(0);
    public volatile WaiterNode2 next;
    public volatile Thread waiterThread;

    /**
     * Binds the node to the thread that constructs it, so build it on the thread it should hold.
     */
    public WaiterNode2() {
        WaiterThreadHelper.setThread(this, Thread.currentThread());
    }

    // Used for the sentinel node, which holds no thread
    public WaiterNode2(int i) {
    }
}
