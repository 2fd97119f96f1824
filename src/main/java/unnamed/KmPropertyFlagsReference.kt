/*
 * Reference to KmProperty's flags property, callable as a getter on any KmProperty.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.km.KmProperty

val KmPropertyFlagsReference = KmProperty::flags
