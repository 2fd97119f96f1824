/*
 * Produces the view-engine-tagged log text for an onClick call that found no activity.
 */
package unnamed

object OnClickNullActivityLogger : Function0<String> {
    override fun invoke(): String {
        return CommonUtils.appendViewEngineTag(
            " onClick() : Activity is null, Returning",
            StringBuilder()
        )
    }

}
