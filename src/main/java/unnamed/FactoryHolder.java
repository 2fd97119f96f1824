/*
 * Runs once when the class loads, setting defaultFlag to 0 and creating the single private
 * Registry.
 */
package unnamed;

public abstract class FactoryHolder {
    public static final int defaultFlag;
    private static final Registry registry;

    static {
        defaultFlag = 0;
        int flag = RuntimeFlags.flag;
        Registry instance = new Registry();
        registry = instance;
    }
}
