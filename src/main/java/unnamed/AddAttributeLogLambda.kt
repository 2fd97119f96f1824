/*
 * Supplies the fixed prefix text for an addAttribute() log message.
 */
package unnamed

object AddAttributeLogLambda : Function0<String> {
    override fun invoke(): String {
       return "addAttribute() : "
    }
}
