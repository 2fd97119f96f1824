/*
 * Lists a class's sealed subclasses for reflection. When Kotlin metadata is present, its subclass
 * names are loaded through the class's loader, and names that fail to load are dropped. Otherwise
 * the Java sealed-class lookup supplies the permitted subclasses, or an empty list is returned.
 */
package unnamed

import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.KClassImpl
import kotlin.reflect.jvm.internal.loadKClass
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.Java16SealedRecordLoader
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.safeClassLoader

internal class SealedSubclassesLoader(
    private val data: KClassImpl.Data,
    private val impl: KClassImpl
) : Function0<List<KClass<*>>> {
    override fun invoke(): List<KClass<*>> = with(impl) {
        val safeClassLoader = jClass.safeClassLoader
        val kmClass = this@SealedSubclassesLoader.data.kmClass
        if (kmClass != null) {
            val sealedSubclasses = kmClass.sealedSubclasses
            sealedSubclasses.mapNotNull { name -> loadKClass(safeClassLoader, name) }
        } else {
            // Any result other than true gives an empty list.
            when (Java16SealedRecordLoader.loadIsSealed(jClass)) {
                true -> Java16SealedRecordLoader.loadGetPermittedSubclasses(jClass)?.map { it.kotlin } ?: emptyList()
                else -> emptyList()
            }
        }
    }
}
