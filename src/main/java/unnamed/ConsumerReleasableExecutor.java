/*
 * Adapts a plain Executor to ReleasableExecutor. Tasks go straight to the wrapped executor, and
 * release() hands that same executor to a caller-supplied Consumer, which performs whatever
 * cleanup it defines.
 */
package unnamed;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.util.ReleasableExecutor;

import java.util.concurrent.Executor;

public final class ConsumerReleasableExecutor implements ReleasableExecutor {
    public final Executor executor;
    public final Consumer releaser;

    public ConsumerReleasableExecutor(Executor executor, Consumer consumer) {
        this.executor = executor;
        this.releaser = consumer;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }

    @Override // androidx.media3.exoplayer.util.ReleasableExecutor
    public final void release() {
        this.releaser.accept(this.executor);
    }
}
