/*
 * Supplies a fixed log prefix for messages from jsonToBundle.
 */
package unnamed

object JsonToBundleLogMessage : Function0<String> {

    override fun invoke(): String = "Core_Utils jsonToBundle() : "
}
