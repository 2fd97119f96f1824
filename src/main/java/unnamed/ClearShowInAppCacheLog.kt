/*
 * Supplies a constant log message; every invoke returns the same string.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object ClearShowInAppCacheLog : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return "InApp_8.7.1_InAppModuleManager clearIsShowInAppCalledForInstanceCache() : "
    }
}
