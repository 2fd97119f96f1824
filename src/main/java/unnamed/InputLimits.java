/*
 * Exposes one length cap, 2147483643, four below Integer.MAX_VALUE.
 */
package unnamed;

public abstract class InputLimits extends ParseUtil {

    public static final int MAX_INPUT_LENGTH = Integer.MAX_VALUE - 4;
}
