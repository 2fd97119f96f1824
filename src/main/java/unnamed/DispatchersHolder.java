package unnamed;

/**
 * DEFAULT is set once, during class initialization.
 */
public abstract class DispatchersHolder {
    public static final DefaultDispatcherImpl DEFAULT;

    static {
        // Reading the field makes sure DispatcherConfig is initialized first
        int stable = DispatcherConfig.$stable;
        DEFAULT = DefaultDispatcherImpl.INSTANCE;
    }
}
