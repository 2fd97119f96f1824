package unnamed

import com.velvino.core.ask.AskMessage
import com.velvino.core.ask.INITIAL_INDEX

import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * caseIndex selects the body, and each case casts value to the type it expects, so a mismatched
 * value throws ClassCastException.
 */
public final class DispatchFunction(
    val caseIndex : Int
) : Function1<Any?,Any?> {
    override fun invoke(value: Any?): Any? = when(caseIndex) {
        10 -> {
            value as Float
            INITIAL_INDEX
            0f
        }
        13 -> {
            val message = value as AskMessage
            message.copy(statusText = null)
        }
        // A caseIndex without a case gives Unit. (The library cases that shared this class come
        // from their own libraries.)
        else -> Unit
    }
}
