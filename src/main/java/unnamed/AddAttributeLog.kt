/*
 * Returns a fixed log prefix naming addAttribute() each time it is invoked.
 */
package unnamed

object AddAttributeLog : Function0<String> {
    override fun invoke(): String {
        return "addAttribute() : "
    }
}
