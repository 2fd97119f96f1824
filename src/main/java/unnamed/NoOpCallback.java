/*
 * Callback implementation that declares no members, so every Callback method it has comes from the
 * interface.
 */
package unnamed;

public final class NoOpCallback implements Callback {}
