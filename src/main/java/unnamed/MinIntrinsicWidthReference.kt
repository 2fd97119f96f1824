package unnamed

import androidx.compose.ui.layout.IntrinsicMeasurable
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to IntrinsicMeasurable.minIntrinsicWidth(Int).
class MinIntrinsicWidthReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    /**
     * p2 may be any Number and is truncated to an Int before it is passed as the height.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (p1 as IntrinsicMeasurable).minIntrinsicWidth((p2 as Number).toInt())

    companion object {
        // This is a single shared instance. Arity 2 counts the receiver plus the height argument.
        @JvmField
        val INSTANCE = MinIntrinsicWidthReference(
            2, IntrinsicMeasurable::class.java, "minIntrinsicWidth",
            "minIntrinsicWidth(I)I", 0
        )
    }
}
