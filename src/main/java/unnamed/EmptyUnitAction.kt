package unnamed

import kotlin.jvm.internal.Lambda

/** A lambda whose body is empty. */
@Suppress("ClassName")
class EmptyUnitAction(arity: Int) : Lambda<Unit>(arity), Function0<Unit> {
    override fun invoke() {
    }

    companion object {
        /**
         * The action holds no state, so this single arity-0 instance can be shared.
         */
        @JvmField
        val INSTANCE = EmptyUnitAction(0)
    }
}
