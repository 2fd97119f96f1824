/*
 * Adds four elements to a class serial descriptor: two Booleans, a list of Strings and one more
 * Boolean. The element order sets the indices 0 to 3 that an encoder and decoder use for these
 * fields, so reordering the calls changes the wire layout. The file-level suppressions let it use
 * the internal built-in serializers directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package unnamed

import kotlin.collections.emptyList
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.StringSerializer

public object ConfigSerialDescriptorBuilder : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(buildClassSerialDescriptor: ClassSerialDescriptorBuilder) {
        buildClassSerialDescriptor.element(
            elementName = "isCarrierTrackingEnabled",
            descriptor = BooleanSerializer.descriptor,
            annotations = emptyList()
        )
        buildClassSerialDescriptor.element(
            elementName = "isDeviceAttributeTrackingEnabled",
            descriptor = BooleanSerializer.descriptor,
            annotations = emptyList()
        )
        // The element descriptor comes from a list of Strings, so it holds zero or more strings
        // with no nulls.
        buildClassSerialDescriptor.element(
            elementName = "optOutActivities",
            descriptor = ArrayListSerializer(StringSerializer).descriptor,
            annotations = emptyList()
        )
        // Although its name says config, this element is described as a plain Boolean.
        buildClassSerialDescriptor.element(
            elementName = "screenNameTrackingConfig",
            descriptor = BooleanSerializer.descriptor,
            annotations = emptyList()
        )
    }
}
