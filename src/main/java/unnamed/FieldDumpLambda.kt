/*
 * Keeps the parts until invoke, then hands the partly built text, the value and the closing
 * bracket to TextBuilderUtils.appendValue and returns its result.
 */
package unnamed

// Builds a "prefix [ key = value ]" log message.
class FieldDumpLambda : Function0<Any?> {
    val kind: Int
    val prefix: String?
    val key: String?
    val value: Any?

    constructor(prefix: String?, key: String?, kind: Int, value: Any?) {
        this.kind = kind
        this.prefix = prefix
        this.key = key
        this.value = value
    }

    override fun invoke(): Any? {
        when (this.kind) {
            // For prefix "Tag" and key "id" the builder holds "Tag [ id = " before the value is
            // added.
            0 -> return TextBuilderUtils.appendValue(StringBuilder().append(prefix).append(" [ ").append(key).append(" = "), value, " ]")
            else -> return TextBuilderUtils.appendValue(StringBuilder().append(prefix).append(" [ ").append(key).append(" = "), value, " ]")
        }
    }
}
