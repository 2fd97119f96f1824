/*
 * Supplies a fixed log message saying the self-handled callback cannot be delivered because no
 * listener is set.
 */
package unnamed

object SelfHandledNoListenerLog : () -> Any? {

    override fun invoke(): Any? {
        return "InApp_8.7.1_Utils onSelfHandledAvailable() : Listener is null, cannot pass callback"
    }
}
