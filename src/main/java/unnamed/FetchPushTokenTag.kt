/*
 * Returns the imported TAG followed by the fetchPushToken() label, as a lazily built log prefix.
 */
package unnamed

import com.moengage.firebase.internal.TAG

object FetchPushTokenTag : Function0<String> {
    override fun invoke(): String = TAG + " fetchPushToken() : "
}
