/*
 * Runnable that, when run, passes its UnicastProcessor to the owner's attachProcessor.
 */
package unnamed;

import io.reactivex.processors.UnicastProcessor;

public final class ProcessorDispatchTask implements Runnable {
    public final ProcessorHost owner;
    private final UnicastProcessor<Object> processor;

    public ProcessorDispatchTask(ProcessorHost owner, UnicastProcessor unicastProcessor) {
        this.owner = owner;
        this.processor = unicastProcessor;
    }

    @Override
    public final void run() {
        this.owner.attachProcessor(this.processor);
    }
}
