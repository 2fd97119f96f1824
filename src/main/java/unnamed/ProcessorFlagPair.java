/*
 * Holds a UnicastProcessor together with a delayError flag; both fields are final, set once in the
 * constructor.
 */
package unnamed;

import io.reactivex.processors.UnicastProcessor;

public final class ProcessorFlagPair
{
   public final UnicastProcessor processor;
   public final boolean delayError;
   public ProcessorFlagPair(UnicastProcessor processor, boolean delayError)
   {
      this.processor = processor;
      this.delayError = delayError;
   }
}
