package unnamed

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.velvino.core.ask.submitQuestion

// Several one-argument lambdas sharing one class; mode selects which body runs.
class ComposeLambda3(val function: Any?, val target: Any?, val state: Any?, val mirrored: Boolean, val mode: Int) : (Any?) -> Any? {
    /**
     * Only the argument order differs from the primary constructor.
     */
    constructor(function: Any?, mirrored: Boolean, target: Any?, state: Any?, mode: Int) : this(function, target, state, mirrored, mode)

    /**
     * Always mode 1, the keyboard-action body.
     */
    constructor(mirrored: Boolean, function: (String) -> Unit, controller: SoftwareKeyboardController, state: MutableState<String>) : this(function, controller, state, mirrored, 1)

    override fun invoke(arg: Any?): Any? = when (mode) {
        1 -> (arg as KeyboardActionScope).run { submitQuestion(mirrored, function as (String) -> Unit, target as SoftwareKeyboardController, state as MutableState<String>) }
        // A mode without a branch does nothing. (The library modes that shared this class come
        // from their own libraries.)
        else -> Unit
    }
}
