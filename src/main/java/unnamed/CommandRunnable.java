/*
 * Defers a named command: when run, it passes the stored command name to handleCommand on the
 * target's host.
 */
package unnamed;

public final class CommandRunnable implements Runnable {
    private final InternalErrorHandler target;
    private final String commandName;

    public CommandRunnable(InternalErrorHandler target, String commandName) {
        this.target = target;
        this.commandName = commandName;
    }

    @Override
    public final void run() {
        target.host.handleCommand(commandName);
    }
}
