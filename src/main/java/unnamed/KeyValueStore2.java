/*
 * Abstract lookup contract: subclasses report whether a name is present and return its value.
 */
package unnamed;

public abstract class KeyValueStore2 {
    public abstract boolean containsKey(String name);

    public abstract Object getValue(String name);

    public KeyValueStore2() {
    }
}
