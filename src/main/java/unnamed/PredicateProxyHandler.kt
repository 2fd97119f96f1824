/*
 * Backs a dynamic proxy for an interface with one boolean test method, which subclasses answer
 * through matches. invoke checks each call's name, return type and argument count before
 * dispatching, and throws for any call that matches no case.
 */
package unnamed

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import kotlin.reflect.KClass
import kotlin.reflect.cast

// Routes a single-argument boolean `test` call to matches(); equals, hashCode and toString are answered here.
abstract class PredicateProxyHandler(
    private val clazz: KClass<Any>
): InvocationHandler{
    final override fun invoke(proxy: Any, method: Method, args: Array<Any?>?): Any {
        if (method.name == "test" && method.returnType == Boolean::class.java
            && args != null && args.size == 1
        ) {
            // The argument is cast to clazz first, so a value of another type, or null, throws
            // ClassCastException before matches runs.
            return matches(proxy, clazz.cast(args[0]) as Any)
        } else if (method.name == "equals" && method.returnType == Boolean::class.java
            && args != null && args.size == 1
        ) {
            // Equality is identity with the proxy itself, so two proxies sharing one handler are
            // unequal.
            return proxy === args[0]
        } else if (method.name == "hashCode" && method.returnType == Int::class.java && args == null) {
            // hashCode and toString come from the handler object, not the proxy.
            return hashCode()
        } else if (method.name == "toString" && method.returnType == String::class.java && args == null) {
            return toString()
        }
        throw UnsupportedOperationException(
            "Unexpected method call object:" + proxy
                    + ", method: " + method + ", args: " + args
        )
    }
    abstract fun matches(target: Any, value: Any): Boolean
}
