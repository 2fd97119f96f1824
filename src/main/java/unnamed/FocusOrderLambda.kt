@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.focus.FocusOrderToProperties
import androidx.compose.ui.focus.FocusProperties

internal class FocusOrderLambda(val  properties:FocusOrderToProperties,val index:Int) :Function1<FocusProperties,Unit>{
    override fun invoke(p1:FocusProperties){
        // Every index, including 0, applies the wrapped properties to the given FocusProperties.
        when (index) {
            0 -> {
                properties.apply(p1)
}
else -> properties.apply(p1)
}
    }
}
