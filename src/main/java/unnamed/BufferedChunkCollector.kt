package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

// Collects values into lists of the given size and passes each full list downstream.
public class BufferedChunkCollector(
   @JvmField val buffer: Ref.ObjectRef<ArrayList<Any?>?>,
   @JvmField val chunkSize: Int,
   @JvmField val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {

   /**
    * A trailing partial list is never emitted here and stays in buffer.
    */
   override suspend fun emit(value: Any?) {
      var chunk = buffer.element
      if (chunk == null) {
         // A new list is made for each chunk, so downstream may keep the list it receives.
         chunk = ArrayList(chunkSize)
         buffer.element = chunk
      }
      chunk.add(value)
      // If chunkSize is zero or less, this never matches and nothing is emitted.
      if (chunk.size == chunkSize) {
         downstream.emit(chunk)
         buffer.element = null
      }
   }
}
