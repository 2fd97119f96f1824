package unnamed

import androidx.compose.ui.layout.IntrinsicMeasurable
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to IntrinsicMeasurable.minIntrinsicWidth(Int).
class MinIntrinsicWidthReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    /**
     * height may be any Number and is truncated to an Int before it is passed on.
     */
    override fun invoke(receiver: Any?, height: Any?): Any? =
        (receiver as IntrinsicMeasurable).minIntrinsicWidth((height as Number).toInt())

    companion object {
        // This is a single shared instance. Arity 2 counts the receiver plus the height argument.
        @JvmField
        val INSTANCE = MinIntrinsicWidthReference(
            2, IntrinsicMeasurable::class.java, "minIntrinsicWidth",
            "minIntrinsicWidth(I)I", 0
        )
    }
}
