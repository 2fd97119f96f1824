/*
 * Returns a class's declarations followed by the functions that the member scope adds under each
 * of its non-declared function names.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name

class MergeNonDeclaredFunctions(private val context: DeserializedClassContext) : Function0<Any> {

    override fun invoke(): Any {
        val info = context.declarations()
        val members = context.memberScope
        val nonDeclared = ArrayList<CallableMemberDescriptor>()
        val names: Set<Name> = members.getNonDeclaredFunctionNames()
        for (name in names) {
            // Each name gets a fresh list seeded with the declarations of that name. Whatever
            // computeNonDeclaredFunctions appends past originalSize is the new part that gets
            // copied into nonDeclared.
            val declared = context.declarations().filterTo(ArrayList()) { it.name == name }
            val originalSize = declared.size
            members.computeNonDeclaredFunctions(name, declared)

            ListUtils.addAll<CallableMemberDescriptor>(
                nonDeclared, 
                declared.subList(originalSize, declared.size)
            )
        }
        return info + nonDeclared
    }
}
