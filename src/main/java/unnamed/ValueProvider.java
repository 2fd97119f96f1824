/*
 * Supplies an Object on demand through a single no-argument method.
 */
package unnamed;

public interface ValueProvider {
    Object provide();
}
