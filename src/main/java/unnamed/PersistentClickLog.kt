/*
 * Supplies a fixed log message saying cached images need no deletion after a persistent push
 * notification click.
 */
package unnamed

object PersistentClickLog : () -> Any? {

    override fun invoke(): Any? {
        return "PushBase_8.3.2_Utils deleteCachedImages(): Deletion not required for persistent push notification clicked."
    }
}
