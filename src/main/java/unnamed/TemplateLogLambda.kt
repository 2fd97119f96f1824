/*
 * Returns a log message prefixed with the helper's tag: index 0 names scaleBitmap, and every other
 * index gives the invalid asset color message.
 */
package unnamed

class TemplateLogLambda(
    private val templateHelper: com.moengage.richnotification.internal.builder.TemplateHelper,
    private val caseIndex: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> "${templateHelper.tag} scaleBitmap() : "
            else -> "${templateHelper.tag} setAssetsIfRequired() : Not a valid asset color, using default."
        }
    }
}
