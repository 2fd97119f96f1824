package unnamed;

/**
 * The build's constants the story code reads. This build is a release build: ads and links take
 * their release paths.
 */
public final class BuildConfig {
    public static final boolean isDebug = false;
}
