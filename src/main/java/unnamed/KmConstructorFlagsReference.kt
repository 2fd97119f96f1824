/*
 * Exposes a mutable reference to KmConstructor.flags, usable to get or set them.
 */
package unnamed

import kotlin.reflect.KMutableProperty1
import kotlin.reflect.jvm.internal.impl.km.KmConstructor

val KmConstructorFlagsReference: KMutableProperty1<KmConstructor, Int> = KmConstructor::flags
