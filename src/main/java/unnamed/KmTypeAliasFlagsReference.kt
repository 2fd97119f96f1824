/*
 * Reads and writes the flags integer of a given KmTypeAlias through get and set operators.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.km.KmTypeAlias

internal object KmTypeAliasFlagsReference {
  operator fun get(instance: KmTypeAlias): Int = instance.flags

  operator fun set(instance: KmTypeAlias, value: Int) {
    instance.flags = value
  }
}
