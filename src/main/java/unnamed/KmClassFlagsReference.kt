/*
 * A mutable reference to KmClass.flags, for reading or setting flags.
 */
package unnamed

import kotlin.reflect.KMutableProperty1
import kotlin.reflect.jvm.internal.impl.km.KmClass

private val KmClassFlagsReference: KMutableProperty1<KmClass, Int> =
    KmClass::flags
