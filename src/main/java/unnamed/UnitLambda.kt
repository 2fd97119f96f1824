/*
 * A shared zero-argument function whose call does nothing.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal object UnitLambda : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {}

}
