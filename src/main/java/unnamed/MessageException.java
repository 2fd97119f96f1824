/*
 * Checked exception carrying only a message and no cause.
 */
package unnamed;

public final class MessageException extends Exception {
    private static final long serialVersionUID = 1;

    public MessageException(String msg) {
        super(msg);
    }
}
