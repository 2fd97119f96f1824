/*
 * Wraps a Runnable as a coroutine scheduler Task, handing both constructor values to Task and
 * delegating run to the wrapped block.
 */
package unnamed;

import kotlin.jvm.JvmField;

import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.scheduling.Task;
import kotlinx.coroutines.scheduling.TasksKt;

import org.jetbrains.annotations.NotNull;

public final class DispatchedTask extends Task {

    @JvmField
    @NotNull
    public final Runnable block;

    public DispatchedTask(@NotNull Runnable runnable, long j, boolean z) {
        super(j, z);
        this.block = runnable;
    }

    @Override
    public final void run() {
        this.block.run();
    }

    @Override
    @NotNull
    public final String toString() {
        // Produces text of the form Task[SimpleName@hexAddress, submissionTime, contextString] for
        // debugging, naming the wrapped block rather than this wrapper.
        StringBuilder sb = new StringBuilder("Task[");
        Runnable runnable = this.block;
        sb.append(DebugStringsKt.getClassSimpleName((Object) runnable));
        sb.append('@');
        sb.append(DebugStringsKt.getHexAddress((Object) runnable));
        sb.append(", ");
        sb.append(this.submissionTime);
        sb.append(", ");
        sb.append(TasksKt._access$taskContextString(this.taskContext));
        sb.append(']');
        return sb.toString();
    }
}
