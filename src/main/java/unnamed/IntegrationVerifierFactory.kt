/*
 * Reflectively loads and instantiates a named handler class, returning it only when it implements
 * IntegrationVerifierHandler; any Throwable is logged and yields null.
 */
package unnamed

import com.moengage.core.internal.debugger.IntegrationVerifierHandler
import com.moengage.core.internal.logger.Logger

object IntegrationVerifierFactory:() -> IntegrationVerifierHandler? {
    override fun invoke(): IntegrationVerifierHandler? {
        return try {
            val clazz = Class.forName("com.moengage.integrationverifier.internal.IntegrationVerifierHandlerImpl")
            // newInstance needs an accessible no-argument constructor, and an instance of another
            // type gives null.
            val obj = clazz.newInstance()
            if(obj is IntegrationVerifierHandler) obj else null
        } catch(t:Throwable){
            Logger.print(3) { IntegrationVerifierLoadErrorMessage().toString() }
            null
        }
    }
}
