/*
 * A shared zero-argument function that always returns null.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal object NullLambda2 : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? = null

}
