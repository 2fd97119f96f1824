package unnamed

import android.view.View

/**
 * Redraws a container's background when the container's bounds change; the quiz end page's card
 * (kind 1) draws the part of the page behind it, so a move or resize must redraw it.
 */
class ContainerLayoutListener(private val kind: Int) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        if (kind == 1 && (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom)) {
            v.background?.invalidateSelf()
        }
    }
}
