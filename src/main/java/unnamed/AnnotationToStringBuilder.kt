/*
 * Renders an annotation as text of the form @Name(key=value, ...), writing entries in the map's
 * iteration order. Strings are quoted and lists print like arrays. For example, type com.x.Foo
 * with a="b" and n=3 gives @com.x.Foo(a="b", n=3), and an empty map gives @com.x.Foo().
 */
package unnamed

class AnnotationToStringBuilder(
    private val annotationType: Class<*>,
    private val values: Map<*, *>,
) : Function0<String> {
    override fun invoke(): String {
        val sb = StringBuilder()
        sb.append('@')
        sb.append(annotationType.canonicalName)
        // Only object arrays match Array<*>, so primitive arrays such as IntArray reach the else
        // branch. Strings nested inside arrays or lists are not quoted.
        values.entries.joinTo(sb, ", ", "(", ")") { (key, value) ->
            "$key=${
                when {
                    value is Array<*> -> value.contentToString()
                    value is Annotation -> value.toString()
                    value is List<*> -> value.toTypedArray().contentToString()
                    value is String -> "\"$value\""
                    else -> value.toString()
                }
            }"
        }
        return sb.toString()
    }
}
