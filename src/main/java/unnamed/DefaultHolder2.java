package unnamed;

public abstract class DefaultHolder2
{
    /**
     * Shared default instance, created once during class initialization.
     */
    private static final EmptyProtoMessage defaultInstance;
    public static final int defaultValue = 0;

    static
    {
        // Touches ProtoFlags before the default instance is created
        int flags = ProtoFlags.defaultFlags;
        defaultInstance = new EmptyProtoMessage();
    }
}
