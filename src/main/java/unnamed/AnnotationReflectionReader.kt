/*
 * Feeds annotations read through Java reflection into Kotlin binary-class annotation visitors,
 * turning each runtime value into the visitor call its kind needs. visitClassAnnotations walks a
 * class's annotations, and visitAnnotation opens an argument visitor for each one.
 * visitAnnotationArguments reads every element by invoking its accessor, and
 * visitAnnotationArgumentValue dispatches on the value's runtime class, recursing into
 * visitAnnotationArguments for nested annotations. Class values go through toClassLiteralValue,
 * which maps Java classes and primitives to Kotlin class ids. Each visitor gets visitEnd after its
 * last argument, and a null visitor returned at any level skips that subtree.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectAnnotationSource
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.TYPES_ELIGIBLE_FOR_SIMPLE_VISIT
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.getClassId
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.isEnumClassOrSpecializedEnumEntryClass
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType

object AnnotationReflectionReader {
    /**
     * Peels array layers off the class and counts them, then builds the literal from the innermost
     * component type. For example, String[][] gives kotlin.String with dimension 2, and int gives
     * kotlin.Int with dimension 0.
     */
    @JvmStatic
    fun Class<*>.toClassLiteralValue(): ClassLiteralValue {
        var klass = this
        var arrayDimension = 0
        // Each pass removes one array level, so a non-array class leaves arrayDimension at 0.
        while (klass.isArray) {
            arrayDimension++
            klass = klass.componentType
        }

        return when {
            klass.isPrimitive -> {
                // void maps to Unit, since Kotlin has no separate void type.
                if (klass == Void.TYPE) {
                    ClassLiteralValue(
                        ClassId.topLevel(StandardNames.FqNames.unit.toSafe()),
                        arrayDimension
                    )
                } else {
                    // JvmPrimitiveType.get looks the type up by its Java keyword name, such as
                    // "int".
                    val primitiveType = JvmPrimitiveType.get(klass.name).primitiveType
                    // An array of primitives is represented by the primitive array type, one dimension less
                    if (arrayDimension > 0) {
                        // For example, int[][] counts two dimensions and becomes IntArray with
                        // dimension 1, meaning an array of IntArray.
                        ClassLiteralValue(
                            ClassId.topLevel(primitiveType.arrayTypeFqName),
                            arrayDimension - 1
                        )
                    } else {
                        ClassLiteralValue(ClassId.topLevel(primitiveType.typeFqName), arrayDimension)
                    }
                }
            }

            else -> {
                // A Java class with a Kotlin counterpart takes the Kotlin id, so java.lang.Object
                // becomes kotlin.Any. Any other class keeps its Java id.
                val classId = klass.getClassId()
                ClassLiteralValue(
                    JavaToKotlinClassMap.mapJavaToKotlin(classId.asSingleFqName()) ?: classId,
                    arrayDimension
                )
            }
        }
    }

    /**
     * Only annotations declared directly on the class are visited, not inherited ones. visitEnd is
     * sent once after the last of them, even when there are none.
     */
    @JvmStatic
    fun Class<*>.visitClassAnnotations(visitor: KotlinJvmBinaryClass.AnnotationVisitor) {
        for (annotation in this.declaredAnnotations) {
            visitAnnotation(visitor, annotation)
        }

        visitor.visitEnd()
    }

    @JvmStatic
    fun visitAnnotation(
        visitor: KotlinJvmBinaryClass.AnnotationVisitor,
        annotation: Annotation
    ) {
        val annotationType = annotation.annotationClass.java
        // A null visitor means the consumer does not want this annotation's arguments, so none are
        // read.
        val annotationArgumentVisitor =
            visitor.visitAnnotation(annotationType.getClassId(), ReflectAnnotationSource(annotation)) ?: return
        visitAnnotationArguments(annotationArgumentVisitor, annotation, annotationType)
    }

    @JvmStatic
    fun visitAnnotationArguments(
        visitor: KotlinJvmBinaryClass.AnnotationArgumentVisitor,
        annotation: Annotation,
        annotationType: Class<out Annotation>
    ) {
        // Each declared method of an annotation interface is one element accessor. Invoking it on
        // the instance yields that element's value, including a default when none was written.
        for (method in annotationType.declaredMethods) {
            val value = try {
                method.invoke(annotation)
            } catch (ex: IllegalAccessException) {
                continue
            }
            val argName = Name.identifier(method.name)
            visitAnnotationArgumentValue(visitor, argName, value)
        }

        // visitEnd comes only after every element has been passed on.
        visitor.visitEnd()
    }

    private fun visitAnnotationArgumentValue(
        visitor: KotlinJvmBinaryClass.AnnotationArgumentVisitor,
        argName: Name,
        value: Any
    ) {
        val valueClass = value.javaClass
        // Branch order matters: Class is tested before the simple-type set, and enums before the
        // annotation and array cases. A value matching no branch throws.
        when {
            valueClass == Class::class.java -> {
                visitor.visitClassLiteral(argName, (value as Class<*>).toClassLiteralValue())
            }

            valueClass in TYPES_ELIGIBLE_FOR_SIMPLE_VISIT -> {
                visitor.visit(argName, value)
            }

            valueClass.isEnumClassOrSpecializedEnumEntryClass() -> {
                // An enum constant with its own body has an anonymous subclass as its runtime
                // class, so the enclosing enum class supplies the reported id.
                val enumClass = if (valueClass.isEnum) valueClass else valueClass.enclosingClass
                visitor.visitEnum(argName, enumClass.getClassId(), Name.identifier((value as Enum<*>).name))
            }

            // At runtime an annotation instance is a proxy class implementing the annotation
            // interface, so the type is recovered from that one interface. single() throws if
            // there is not exactly one.
            Annotation::class.java.isAssignableFrom(valueClass) -> {
                @Suppress("UNCHECKED_CAST")
                val nestedAnnotationType = valueClass.interfaces.single() as Class<out Annotation>
                val nestedVisitor =
                    visitor.visitAnnotation(argName, nestedAnnotationType.getClassId())
                        ?: return
                visitAnnotationArguments(nestedVisitor, value as Annotation, nestedAnnotationType)
            }

            valueClass.isArray -> {
                val arrayVisitor = visitor.visitArray(argName) ?: return

                // The branch is chosen from the array's component type, not from each element, so
                // every element takes the same path.
                val elementType = valueClass.componentType
                when {
                    elementType.isEnum -> {
                        // One class id serves all elements, so only the constant names vary.
                        val elementTypeClassId = elementType.getClassId()
                        for (element in value as Array<*>) {
                            arrayVisitor.visitEnum(
                                elementTypeClassId,
                                Name.identifier((element as Enum<*>).name)
                            )
                        }
                    }

                    elementType == Class::class.java -> {
                        for (element in value as Array<*>) {
                            arrayVisitor.visitClassLiteral((element as Class<*>).toClassLiteralValue())
                        }
                    }

                    Annotation::class.java.isAssignableFrom(elementType) -> {
                        @Suppress("UNCHECKED_CAST")
                        elementType as Class<out Annotation>
                        for (element in value as Array<out Annotation>) {
                            // A null nested visitor skips only that element, and the remaining
                            // elements are still visited.
                            arrayVisitor.visitAnnotation(elementType.getClassId())?.let {
                                visitAnnotationArguments(it, element, elementType)
                            }
                        }
                    }

                    else -> {
                        for (element in value as Array<*>) {
                            arrayVisitor.visit(element)
                        }
                    }
                }
                // The array is closed after the chosen branch finishes, and an empty array is also
                // closed.
                arrayVisitor.visitEnd()
            }

            else -> {
                throw UnsupportedOperationException("Unsupported annotation argument value ($valueClass): $value")
            }
        }
    }
}
