/*
 * Wraps a back-press callback and its optional lifecycle owner as navigation event info, with
 * value equality over both.
 */
package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LifecycleOwner
import androidx.navigationevent.NavigationEventInfo

/**
 * Navigation event info for an [OnBackPressedCallback] and its optional [LifecycleOwner].
 */
public class OnBackPressedCallbackInfo(
    private val owner: LifecycleOwner?,
    private val callback: OnBackPressedCallback
) : NavigationEventInfo() {

    /**
     * Two infos are equal only when both callback and owner are equal, and two null owners count
     * as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnBackPressedCallbackInfo) return false
        if (callback != other.callback) return false
        if (owner != other.owner) return false
        return true
    }

    override fun hashCode(): Int {
        var result = callback.hashCode()
        // A null owner contributes 0, which keeps hashCode consistent with equals for owner-less
        // infos.
        result = 31 * result + (owner?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OnBackPressedCallbackInfo(callback=$callback, owner=$owner)"
    }
}
