/*
 * Mutable reference to KmClass.flags, used to read and write a class's Int flags indirectly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.reflect.KMutableProperty1
import kotlin.reflect.jvm.internal.impl.km.KmClass

internal val KmClassFlagsReference2: KMutableProperty1<KmClass, Int> = KmClass::flags
