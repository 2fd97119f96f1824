/*
 * Maps a finished Task to a Boolean of whether it succeeded; holding no state, one shared INSTANCE
 * serves every caller.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class IsSuccessfulContinuation implements Continuation {
    public static final IsSuccessfulContinuation INSTANCE = new IsSuccessfulContinuation();

    private IsSuccessfulContinuation() {
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        return new Boolean(task.isSuccessful());
    }
}
