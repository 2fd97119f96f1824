package unnamed;

import org.jetbrains.annotations.NotNull;

public final class MessageException2 extends Exception {
    @NotNull
    private final String message;

    /**
     * Keeps its own copy of message, and getMessage returns that field.
     */
    public MessageException2(String message) {
        super(message);
        this.message = message;
    }

    @NotNull
    public final String getMessage() {
        return this.message;
    }
}
