/*
 * Function object that always returns the same fixed shareText prefix string.
 */
package unnamed

private object ShareTextDebugMessage : () -> Any {
    override fun invoke(): Any {
        return "SDKDebugger_1.2.0_Utils shareText(): "
    }
}
