/*
 * Supplies the dismiss log message, building it with a new StringBuilder on each invoke.
 */
package unnamed

object RemoveRunnablesDismissLog : Lambda<Any?>(0), Function0<Any?> {

  override fun invoke(): Any? {
    return CommonUtils.appendViewEngineTag(" handleDismissForTV() : removing runnables", StringBuilder())
  }
}
