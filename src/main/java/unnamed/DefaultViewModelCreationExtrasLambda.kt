/*
 * Zero-argument lambda that returns the Fragment's default view-model creation extras; both
 * branches on number return the same value, so number never changes the result.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class DefaultViewModelCreationExtrasLambda(val number: Int, val sourceFragment: Fragment) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return when (number) {
            0 -> sourceFragment.defaultViewModelCreationExtras
            else -> sourceFragment.defaultViewModelCreationExtras
        }
    }
}
