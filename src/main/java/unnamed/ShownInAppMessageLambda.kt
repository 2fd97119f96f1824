/*
 * Returns a fixed prefix string for shownInApp log messages.
 */
package unnamed

object ShownInAppMessageLambda : Function0<String> {
    override fun invoke(): String {
        return "shownInApp(): "
    }
}
