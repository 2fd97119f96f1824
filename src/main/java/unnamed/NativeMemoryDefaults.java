package unnamed;

import libcore.io.Memory;

public abstract class NativeMemoryDefaults {
  public static final int ZERO_VALUE;

  static {
    // This is assigned in the static block rather than inline, so it is not a compile-time
    // constant.
    ZERO_VALUE = 0;
    // Resolves libcore's Memory class while this class is initialized.
    Class<Memory> memoryClass = Memory.class;
  }
}
