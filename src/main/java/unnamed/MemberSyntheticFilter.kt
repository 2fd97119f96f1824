/*
 * Predicate that accepts a reflected member exactly when the JVM marks it synthetic.
 */
package unnamed

import java.lang.reflect.Member

object MemberSyntheticFilter : Function1<Member, Boolean> {
    override fun invoke(member: Member): Boolean {
        return member.isSynthetic
    }
}
