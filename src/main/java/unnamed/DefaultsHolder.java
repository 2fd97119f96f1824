package unnamed;

public abstract class DefaultsHolder {
  public static final int DEFAULT_VALUE;
  /**
   * Created once, when this class is first initialized.
   */
  private static final DefaultInstanceHolder2 DEFAULT_INSTANCE;

  static {
    DEFAULT_VALUE = 0;
    // Touches ConfigValues so it is initialized before the holder instance.
    int id = ConfigValues.ID;
    DEFAULT_INSTANCE = new DefaultInstanceHolder2();
  }
}
