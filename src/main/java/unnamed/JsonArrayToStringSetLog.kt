/*
 * Returns a fixed log-message prefix naming a JSON-array-to-string-set helper.
 */
package unnamed

object JsonArrayToStringSetLog : () -> String {
    override fun invoke(): String = "Core_ApiUtils jsonArrayToStringSet() : "
}
