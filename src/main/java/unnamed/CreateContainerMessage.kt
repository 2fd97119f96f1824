/*
 * Lazily builds a log line about container creation, prefixed with the engine tag: kind 0 says the
 * container will not be created, and any other kind prints its style.
 */
package unnamed

import com.moengage.inapp.internal.engine.NativeViewEngine
import com.moengage.inapp.internal.model.InAppContainer

class CreateContainerMessage(
    private val engine: NativeViewEngine,
    private val container: InAppContainer,
    private val kind: Int
) : Function0<String> {
    override fun invoke(): String = when (kind) {
        0 -> "${engine.tag} createContainer() : Display type of container is false. Will not create container. $container"
        else -> "${engine.tag} createContainer() : ${container.style}"
    }
}
