/*
 * Resolves the java.lang.reflect.Field that stores a Kotlin property's value, as a no-argument
 * function object that returns that field or null. It maps the property's descriptor to a JVM
 * signature and branches on its kind. For a Kotlin-declared property it reads the field signature
 * from the metadata, picks the class that declares the field, and looks the field up by name. A
 * Java field signature already carries its Field, and the two other signature kinds yield null.
 * Each call repeats the whole lookup.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.lang.reflect.Field
import kotlin.reflect.jvm.internal.KPropertyImpl
import kotlin.reflect.jvm.internal.JvmPropertySignature
import kotlin.reflect.jvm.internal.RuntimeTypeMapper
import kotlin.reflect.jvm.internal.toJavaClass
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.DescriptorsJvmAbiUtil
import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil

/** Finds the Java backing field of [property], or null when it has none. */
class BackingFieldResolver(private val property: KPropertyImpl<*>) : () -> Field? {

    override fun invoke(): Field? {
        return when (val signature = RuntimeTypeMapper.mapPropertySignature(property.descriptor)) {
            is JvmPropertySignature.KotlinProperty -> {
                val descriptor = signature.descriptor
                // A property with no field signature in its metadata skips the let block, so the
                // result is null.
                JvmProtoBufUtil.getJvmFieldSignature(signature.proto, signature.nameResolver, signature.typeTable)
                    ?.let { fieldSignature ->
                        val owner = if (DescriptorsJvmAbiUtil.isPropertyWithBackingFieldInOuterClass(descriptor) ||
                            JvmProtoBufUtil.isMovedFromInterfaceCompanion(signature.proto)
                        ) {
                            // A companion property whose field lives in the outer class, or one
                            // moved out of an interface companion, is stored in the class that
                            // encloses the container; enclosingClass can be null, which the check
                            // below turns into a null result.
                            property.container.jClass.enclosingClass
                        } else {
                            val containingDeclaration = descriptor.containingDeclaration
                            // A member of a class uses that class; any other property falls back
                            // to the container's own class.
                            if (containingDeclaration is ClassDescriptor) {
                                containingDeclaration.toJavaClass()
                            } else {
                                property.container.jClass
                            }
                        }
                        if (owner != null) {
                            try {
                                owner.getDeclaredField(fieldSignature.name)
                            } catch (e: NoSuchFieldException) {
                                null
                            }
                        } else {
                            null
                        }
                    }
            }
            is JvmPropertySignature.JavaField -> signature.field
            is JvmPropertySignature.JavaMethodProperty -> null
            is JvmPropertySignature.MappedKotlinProperty -> null
        }
    }
}
