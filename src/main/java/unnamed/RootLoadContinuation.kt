/*
 * Suspending wrapper returning whatever the controller's root load produces.
 */
package unnamed

import com.ralnodor.ndtvauto.auto.media.browse.BrowseTreeController

class RootLoadContinuation(private val controller: BrowseTreeController) {
    suspend fun run(): Any? = controller.loadRoot()
}
