/*
 * Supplies a Tasks continuation that ignores the finished task and always yields the list given at
 * construction.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.List;

public final class ConstantContinuation implements Continuation {
    private final List results;

    public ConstantContinuation(List list) {
        this.results = list;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // Neither the task's result nor its exception is read, so even a failed task continues
        // with this list.
        return this.results;
    }
}
