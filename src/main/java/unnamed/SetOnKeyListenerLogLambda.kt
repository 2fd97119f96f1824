/*
 * Produces the setOnKeyListener() log text with the view-engine tag added by appendViewEngineTag.
 */
package unnamed

object SetOnKeyListenerLogLambda : () -> Any {
    override fun invoke(): Any {
        return CommonUtils.appendViewEngineTag(" setOnKeyListener() : ", StringBuilder())
    }
}
