/*
 * Builds a log-message prefix for an ApiManager: index selects one of eleven operation labels,
 * each placed after the manager's tag. Any index outside 0..10, negative ones included, falls back
 * to the deviceAdd() text that index 3 also gives.
 */
package unnamed

import com.moengage.core.internal.repository.remote.ApiManager

class ApiManagerTagMessage(private val manager: ApiManager, private val index: Int) :
    Function0<String> {
    /**
     * The text is built on each call, so manager.tag is read at invoke time and not at
     * construction.
     */
    override fun invoke(): String =
        when (index) {
            0 -> "${manager.tag} authorizeDevice() : "
            1 -> "${manager.tag} configApi() : "
            2 -> "${manager.tag} deleteUser() : "
            3 -> "${manager.tag} deviceAdd() : "
            4 -> "${manager.tag} fetchAuthorities(): "
            5 -> "${manager.tag} registerUser() : "
            6 -> "${manager.tag} reportAdd(): "
            7 -> "${manager.tag} reportAdd(): "
            8 -> "${manager.tag} reportAdd() : "
            9 -> "${manager.tag} sendLog() : "
            10 -> "${manager.tag} unregisterUser() : "
            else -> "${manager.tag} deviceAdd() : "
        }
}
