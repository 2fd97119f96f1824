/*
 * Returns its first string argument, null included, and ignores the second.
 */
package unnamed

object SelectFirstLambda : Function2<String?, String?, String?> {
    public override fun invoke(first: String?, second: String?): String? {
        return first
    }
}
