/*
 * Forwards Volley photo-feed results and errors, and TabLayoutMediator tab setup, to the single
 * target object it was built with. Each callback casts target unchecked to the type that callback
 * needs, so the target must match whichever interface the instance is registered as, or a
 * ClassCastException results. Tab setup hands the target, tab and position to
 * SearchFragmentViewModel.configureTab.
 */
package unnamed

import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.velvino.core.Photos.dto.PhotoFeed
import com.velvino.core.Photos.io.PhotosManager
import com.velvino.core.search.viewmodel.SearchFragmentViewModel
import com.velvino.core.ui.BaseFragment

// One instance serves one callback; kind selects the branch where several share a method. (The
// library callbacks that shared this class come from their own libraries.)
class DispatchingCallback(
    val target: Any?,
    val kind: Int
) : Response.Listener<Any?>,
    Response.ErrorListener,
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        SearchFragmentViewModel.configureTab(target as SearchFragmentViewModel, tab, position)
    }

    override fun onErrorResponse(error: VolleyError?) {
        val listener = target as BaseFragment.OnDownloadFailedListner?
        val companion = PhotosManager.Companion
        // A null target makes the failure go unreported.
        listener?.onDownloadFailed(error)
    }

    override fun onResponse(response: Any?) {
        val listener = target as BaseFragment.PhotoFeedDownloadListener?
        val photoFeed = response as PhotoFeed?
        val companion = PhotosManager.Companion

        // A null target or a null feed drops the response without notice.
        if (listener != null && photoFeed != null) {
            listener.onPhotoFeedDownloaded(photoFeed)
        }
    }
}
