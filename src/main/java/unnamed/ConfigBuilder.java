package unnamed;

import androidx.annotation.Nullable;

/** A builder used to build a {@link KeyValidationConfig}. */
public final class ConfigBuilder {
  private String key = null;
  /**
   * Boxed so that a flag never set (null) can be told apart from false.
   */
  @Nullable private Boolean allowTestKeys = null;
  @Nullable private Boolean isGoogleOrPlatformOnly = null;

  /** Sets the key. */
  public final void setKey(String key) {
    this.key = key;
  }

  /** Sets whether test keys should be allowed. */
  public final void setAllowTestKeys(boolean allowTestKeys) {
    this.allowTestKeys = allowTestKeys;
  }

  /** Sets whether the key is Google or platform only. */
  public final void setGoogleOrPlatformOnly(boolean isGoogleOrPlatformOnly) {
    this.isGoogleOrPlatformOnly = isGoogleOrPlatformOnly;
  }

  /** Builds the config. */
  public final KeyValidationConfig build() {
    // Both flags must be set. allowTestKeys is checked first, and a missing flag reports an error
    // and returns null. key is not checked and may be null.
    if (allowTestKeys != null) {
      if (isGoogleOrPlatformOnly != null) {
        return new KeyValidationConfig(key, allowTestKeys, isGoogleOrPlatformOnly);
      } else {
        ErrorReporter.reportError("isGoogleOrPlatformOnly must be set");
        return null;
      }
    } else {
      ErrorReporter.reportError("allowTestKeys must be set");
      return null;
    }
  }
}
