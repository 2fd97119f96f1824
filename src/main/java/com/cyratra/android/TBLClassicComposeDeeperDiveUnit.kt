/*
 * Hosts this classic deeper dive unit, which is itself an Android view, inside Compose through an
 * AndroidView, and keeps it visible while the user interacts with it. A global layout listener
 * copies the host view's window focus into state. A DisposableEffect keyed on that state pins the
 * item in a lazy container while the window is focused. A global focus-change listener raises a
 * refresh flag. A LaunchedEffect consumes the flag: it brings the unit into view, clears focus and
 * scrolls the host to the position recorded by onGloballyPositioned. Both listeners are removed
 * when the host view changes or the composable leaves composition.
 */
package com.cyratra.android

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentManager
import com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo
import com.cyratra.android.global_components.configuration.TBLConfigManager
import com.cyratra.android.global_components.eventsmanager.TBLEventsManager
import com.cyratra.android.global_components.monitor.TBLMonitorHelper
import com.cyratra.android.global_components.network.TBLNetworkManager
import com.cyratra.android.global_components.session.TBLSessionHolder
import com.cyratra.android.listeners.TBLClassicDeeperDiveListener
import com.cyratra.android.plugins.TBLExternalPluginLoader
import com.cyratra.android.tblweb.TBLWebViewPreloader

/**
 * Passes every dependency unchanged to the base unit, plus a trailing true flag.
 */
internal class TBLClassicComposeDeeperDiveUnit(
    context: Context,
    tblClassicFetchManager: TBLClassicFetchManager,
    tblClassicListener: TBLClassicDeeperDiveListener,
    tblNetworkManager: TBLNetworkManager,
    tblConfigManager: TBLConfigManager,
    tblPublisherInfo: TBLPublisherInfo,
    tblAdvertisingIdInfo: TBLAdvertisingIdInfo,
    tblMonitorHelper: TBLMonitorHelper,
    sessionHolder: TBLSessionHolder,
    tblARAHandler: TBLARAHandler,
    tblabTestAllocator: TBLABTestAllocator,
    tblWebViewPreloader: TBLWebViewPreloader,
    tblExternalPluginLoader: TBLExternalPluginLoader,
    fragmentManager: FragmentManager,
    tblEventsManager: TBLEventsManager,
) : TBLClassicDeeperDiveUnit(
    context,
    tblClassicFetchManager,
    tblClassicListener,
    tblNetworkManager,
    tblConfigManager,
    tblPublisherInfo,
    tblAdvertisingIdInfo,
    tblMonitorHelper,
    sessionHolder,
    tblARAHandler,
    tblabTestAllocator,
    tblWebViewPreloader,
    tblExternalPluginLoader,
    fragmentManager,
    tblEventsManager,
    true,
) {
    /**
     * Hosts this unit inside Compose through an [AndroidView], keeping it pinned and
     * brought into view while it holds focus.
     */
    @Composable
    fun GetDeeperDiveComposeView(modifier: Modifier = Modifier) {
        // Attached to the AndroidView modifier below, so bringIntoView asks the enclosing
        // scrollable parents to reveal this unit.
        val shouldBringIntoView = remember { BringIntoViewRequester() }

        // The hosting Android view, observed for layout and focus changes
        val composeAwareView = LocalView.current
        // Set by the focus-change listener and reset by the LaunchedEffect once it has been
        // handled, so each relevant focus change can relaunch the effect.
        val requiresViewRefresh = remember { mutableStateOf(false) }

        // Updated only on global layout passes, so it can trail the real window focus until the
        // next layout.
        val hasWindowFocus = remember { mutableStateOf(false) }
        val pinnableContainer = LocalPinnableContainer.current

        // Pin the item in its lazy container while it is focused
        DisposableEffect(pinnableContainer, hasWindowFocus.value) {
            // The effect is keyed on focus, so losing focus disposes it and releases the previous
            // handle. A null container, outside a lazy layout, pins nothing.
            val pinnedHandle = if (hasWindowFocus.value) pinnableContainer?.pin() else null
            PinnedHandleDisposableResult(pinnedHandle)
        }

        // Last known vertical position of this unit in the root
        val viewPosition = remember { mutableStateOf(0f) }

        // Track layout and focus changes of the hosting view
        DisposableEffect(composeAwareView) {
            val globalFocusChangeListener =
                ViewTreeObserver.OnGlobalFocusChangeListener { oldFocus, newFocus ->
                    var shouldRefreshView = true

                    // Ignore focus moves between views sharing the same id
                    if (newFocus != null && oldFocus != null) {
                        // Both views must be non-null for this check. For example, old id 5 and
                        // new id 5 give false. If either view is null, a refresh stays requested.
                        shouldRefreshView = oldFocus.id != newFocus.id
                    }

                    // A refresh is requested only when focus still lies inside this unit's own
                    // view hierarchy.
                    requiresViewRefresh.value = shouldRefreshView && hasFocusInHierarchy()
                }

            // Captured once, so disposal removes both listeners from the same observer they were
            // added to.
            val viewTreeObserver = composeAwareView.viewTreeObserver

            // Update the window focus state on each layout pass
            val globalLayoutListener =
                ViewTreeObserver.OnGlobalLayoutListener {
                    val isFocused = composeAwareView.hasWindowFocus()
                    hasWindowFocus.value = isFocused
                }

            // Each add here is paired with a remove in ViewTreeObserverDisposableResult.dispose.
            viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
            viewTreeObserver.addOnGlobalFocusChangeListener(globalFocusChangeListener)

            ViewTreeObserverDisposableResult(
                viewTreeObserver,
                globalLayoutListener,
                globalFocusChangeListener,
            )
        }

        // Bring the unit back into view after a relevant focus change
        LaunchedEffect(requiresViewRefresh.value) {
            // Resetting the flag to false also relaunches this effect, and this guard makes that
            // run do nothing.
            if (requiresViewRefresh.value) {
                // Read before the suspending bringIntoView call, so the scroll uses the position
                // recorded before any movement that call causes.
                val scrollValue = viewPosition.value
                // When the window is not visible, nothing is scrolled, but the flag is still reset
                // below.
                if (composeAwareView.rootView.windowVisibility == View.VISIBLE) {
                    shouldBringIntoView.bringIntoView()

                    composeAwareView.clearFocus()
                    // Scrolls the host Compose view, not this unit. For example, a stored position
                    // of 340f scrolls it to y 340.
                    composeAwareView.scrollTo(0, scrollValue.toInt())
                }
                // Returns the flag to false, ready for the next focus change.
                requiresViewRefresh.value = false
            }
        }

        // The factory returns this unit itself rather than a new view, so the same instance is
        // reused on every composition.
        AndroidView(
            factory = {
                // The unit is reused as the hosted view, so it must be detached from any previous parent
                removeFromParentIfNeeded()
                this@TBLClassicComposeDeeperDiveUnit
            },
            modifier =
                modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { layoutCoordinates: LayoutCoordinates ->
                        layoutCoordinates.positionInRoot().y.let {
                            // The unit's own scrollY plus its y in the root. For example, scrollY
                            // 40 and root y 300f give 340f.
                            viewPosition.value = scrollY.plus(it)
                        }
                    }.bringIntoViewRequester(shouldBringIntoView),
        )
    }

    /**
     * Checks both this view's hasFocus and whether findFocus locates a focused view within it.
     */
    private fun hasFocusInHierarchy(): Boolean = hasFocus() || findFocus() != null

    /**
     * Does nothing when there is no parent or the parent is not a ViewGroup.
     */
    private fun removeFromParentIfNeeded() {
        (parent as? ViewGroup)?.removeView(this)
    }

    companion object {
        private var TAG: String? = TBLClassicComposeDeeperDiveUnit::class.simpleName
    }
}
