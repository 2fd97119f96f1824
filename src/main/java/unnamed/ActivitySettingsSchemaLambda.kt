/*
 * Declares the shape of a serializable settings object by adding two required elements, a string
 * list then a boolean, to a class descriptor builder, for use as the builder block when that
 * descriptor is built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package unnamed

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.StringSerializer

object ActivitySettingsSchemaLambda : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        // Added first, so this element gets index 0 and the boolean gets index 1.
        builder.element(
            elementName = "optOutActivities",
            descriptor = ArrayListSerializer(StringSerializer).descriptor,
            annotations = emptyList(),
            isOptional = false,
        )
        builder.element(
            elementName = "isShowInAppInNewActivityEnabled",
            descriptor = BooleanSerializer.descriptor,
            annotations = emptyList(),
            isOptional = false,
        )
    }
}
