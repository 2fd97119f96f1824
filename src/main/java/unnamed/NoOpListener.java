/*
 * Declares Listener as implemented while adding no fields or methods.
 */
package unnamed;

public final class NoOpListener implements Listener {
}
