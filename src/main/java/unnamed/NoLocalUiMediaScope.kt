/*
 * Throws whenever it is invoked, as the default for LocalUiMediaScope.
 */
package unnamed

object NoLocalUiMediaScope : () -> Any {
    override operator fun invoke(): Any {
        throw IllegalStateException("CompositionLocal LocalUiMediaScope not present")
    }
}
