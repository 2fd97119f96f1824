/*
 * Forwards a select registration, passing the select instance and parameter to the registry's
 * register method.
 */
package unnamed

import kotlinx.coroutines.selects.SelectInstance

object SelectRegisterReference : Function3<SelectClauseRegistry, SelectInstance<Unit>, Any?, Unit> {

    override fun invoke(p1: SelectClauseRegistry, p2: SelectInstance<Unit>, p3: Any?) {
        p1.register(p2, p3)
    }
}
