package unnamed

import com.velvino.core.shows.ui.TvShowsFragment
import com.velvino.core.utils.NetworkUtil

// Several unrelated callbacks sharing one class; the type selects which one runs
class MultiActionCallback(private val target: Any?, private val type: Int) : () -> Any {
    /**
     * Each branch casts target to its own fixed type, so a type paired with the wrong target
     * throws ClassCastException.
     */
    override fun invoke(): Any {
        return when (this.type) {
            10 -> {
                val fragment = this.target as TvShowsFragment
                // With a connection it shows the refresh indicator and reloads. Without one it
                // clears the indicator so it does not keep spinning.
                if (NetworkUtil.isInternetOn(fragment.activity)) {
                    fragment.setRefreshing(true)
                    fragment.loadShows()
                } else {
                    fragment.setRefreshing(false)
                }
                // Branches with no result return Unit to satisfy the Any return type.
                Unit
            }
            // A type without a branch does nothing. (The library types that shared this class
            // come from their own libraries.)
            else -> Unit
        }
    }
}
