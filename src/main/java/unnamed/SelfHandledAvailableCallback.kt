/*
 * Whatever the key, invoke calls onSelfHandledAvailable on the listener with null, since both when
 * branches make the same call.
 */
package unnamed

import com.moengage.inapp.listeners.SelfHandledAvailableListener

internal class SelfHandledAvailableCallback(listener: SelfHandledAvailableListener, key: Int) : Function0<Unit> {
    val `$pos` = key
    val `$this` = listener

    override fun invoke() {
        when (`$pos`) {
            0 -> {
                `$this`.onSelfHandledAvailable(null)
            }

            else -> {
                `$this`.onSelfHandledAvailable(null)
            }
        }
    }
}
