/*
 * Turns a font-family resolver into a function of a TypefaceRequest. Mode 0 resolves the request
 * with fontFamily cleared and returns the result's value; other modes call a.
 */
package unnamed

import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest

class TypefaceResolverFunction(
    private val resolver: FontFamilyResolverImpl,
    private val mode: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (mode) {
            0 -> resolver.c((p1 as TypefaceRequest).copy(fontFamily = null)).value
            else -> FontFamilyResolverImpl.a(resolver, p1 as TypefaceRequest)
        }
}
