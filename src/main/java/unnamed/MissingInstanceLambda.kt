/*
 * Supplies a fixed log message saying no instance was found from a deep link.
 */
package unnamed

object MissingInstanceLambda : () -> String {
    override operator fun invoke(): String {
        return "SDKDebugger_1.2.0_Utils getInstanceFromDeepLink() : Instance not found."
    }
}
