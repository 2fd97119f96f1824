/*
 * Base for units of work that hold a fixed task host and run through execute().
 */
package unnamed;

public abstract class AbstractTask {
    public final TaskHost host;

    public AbstractTask(TaskHost taskHost) {
        this.host = taskHost;
    }

    public abstract void execute();
}
