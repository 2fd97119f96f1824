/*
 * Builds a text from the handler's tag and the url of the first authority held in the shared
 * reference at the moment of the call.
 */
package unnamed

import com.moengage.core.internal.model.network.Authority
import com.moengage.core.internal.rest.AuthorityHandler
import kotlin.jvm.internal.Ref

class NonBlockedAuthorityLogMessage(val authorityHandler: AuthorityHandler, val authorities: Ref.ObjectRef<List<Authority>>) : () -> Any {
    override fun invoke(): Any {
        return authorityHandler.tag + " getNonBlockedAuthority(): " + authorities.element[0].url
    }
}
