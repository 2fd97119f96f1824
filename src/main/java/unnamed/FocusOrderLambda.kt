/*
 * Adapts a FocusOrderToProperties into a function over FocusProperties; every index value applies
 * the wrapped properties to the object passed to invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.focus.FocusOrderToProperties
import androidx.compose.ui.focus.FocusProperties

internal class FocusOrderLambda(val  properties:FocusOrderToProperties,val index:Int) :Function1<FocusProperties,Unit>{
    override fun invoke(focusProperties:FocusProperties){
        when (index) {
            0 -> {
                properties.apply(focusProperties)
}
else -> properties.apply(focusProperties)
}
    }
}
