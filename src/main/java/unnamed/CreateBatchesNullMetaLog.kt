/*
 * Supplies a constant log message; every invoke returns the same string.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object CreateBatchesNullMetaLog : Lambda<Any?>(0), Function0<Any?> {

  override fun invoke(): Any? {
    return "createAndSaveBatches() : Test InApp Meta is Null"
  }
}
