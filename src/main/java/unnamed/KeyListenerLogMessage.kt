/*
 * Builds the setOnKeyListener() log line with CommonUtils.appendViewEngineTag.
 */
package unnamed

object KeyListenerLogMessage : () -> String {

    override fun invoke(): String {
        val sb = StringBuilder()
        return CommonUtils.appendViewEngineTag(" setOnKeyListener() :", sb)
    }
}
