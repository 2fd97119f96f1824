package unnamed;

public abstract class ReceiverConstants {
    public static final int DEFAULT_VALUE;
    private static final DefaultHolder defaultInstance;

    static {
        DEFAULT_VALUE = 0;
        // Reading the field makes sure ProtoFlags is initialized first.
        int i = ProtoFlags.DEFAULT_FLAGS;
        // Keep below the ProtoFlags read so that class is initialized before the holder is built.
        defaultInstance = new DefaultHolder();
    }
}
