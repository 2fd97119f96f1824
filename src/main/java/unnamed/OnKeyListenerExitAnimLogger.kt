/*
 * Produces the view-engine-tagged log text for the setOnKeyListener exit animation.
 */
package unnamed

object OnKeyListenerExitAnimLogger : Function0<String> {
    override fun invoke(): String {
        return CommonUtils.appendViewEngineTag(
            " setOnKeyListener() : animate exit",
            StringBuilder()
        )
    }

}
