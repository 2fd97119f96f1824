package unnamed;

public abstract class ProviderHolder {
    /**
     * Created once when the class loads and shared by every getInstance call.
     */
    private static final Provider2 instance = new DefaultProvider();

    static {
        // Reading the field makes sure ConfigValues is initialized.
        int configValue = ConfigValues.value;
    }

    public static Provider2 getInstance() {
        return instance;
    }
}
