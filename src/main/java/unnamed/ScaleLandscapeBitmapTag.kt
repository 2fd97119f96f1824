/*
 * Supplies a fixed prefix string, identical on every call.
 */
package unnamed

object ScaleLandscapeBitmapTag : () -> String {
    override fun invoke(): String = "PushBase_8.3.2_Utils scaleLandscapeBitmap() : "
}
