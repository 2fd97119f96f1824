/*
 * A checked exception that carries only a message string.
 */
package unnamed;

public final class MessageException3 extends Exception {
    public MessageException3(String msg) {
        super(msg);
    }
}
