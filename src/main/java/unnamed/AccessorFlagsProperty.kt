/*
 * Holds a reusable reference for reading and writing the accessor attributes' flags Int.
 */
package unnamed

import kotlin.reflect.KMutableProperty1
import kotlin.reflect.jvm.internal.impl.km.KmPropertyAccessorAttributes

internal val accessorFlagsProperty: KMutableProperty1<KmPropertyAccessorAttributes, Int> =
    KmPropertyAccessorAttributes::flags
