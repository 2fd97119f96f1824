/*
 * Routes calls made through a reflection proxy to a TBLMetaPlugin, choosing the route from the
 * mode fixed at construction.
 */
package unnamed

import com.cyratra.android.plugins.meta.TBLMetaPlugin
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/**
 * Proxy handler: mode 0 forwards onThirdPartyInitialization to the plugin,
 * any other mode delegates the call to TBLMetaPlugin.
 */
class MetaPluginInvocationHandler(
    val plugin: TBLMetaPlugin,
    val mode: Int
) : InvocationHandler {
    override fun invoke(
        proxy: Any?,
        method: Method,
        args: Array<out Any?>?
    ): Any? {
        when (mode) {
          0 -> {
              return if (method.getName() == "onThirdPartyInitialization") {
            // A missing argument array, an empty one, or a first argument that is not a Boolean
            // all count as false.
            val initSuccess = (args?.getOrNull(0) as? Boolean) ?: false
            plugin.onThirdPartyInitialization(initSuccess)
            Unit
          } else {
            null
          }
          }
          else -> {
              return TBLMetaPlugin.a(plugin, method, args)
          }
        }
    }
}
