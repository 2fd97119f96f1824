/*
 * Supplies a fixed log prefix for event attribute transformation messages.
 */
package unnamed

object EventAttributesLogLambda : Function0<String> {

    override fun invoke(): String {
        return "Core_EventUtil transformEventAttributesForEvaluationPackage() : "
    }
}
