package unnamed

import androidx.compose.ui.text.input.ImeAction

/**
 * One shared instance, for anywhere an ImeAction callback must do nothing.
 */
object ImeActionUnboxLambda : (ImeAction) -> Unit {
    // The IME action is ignored.
    override fun invoke(imeAction: ImeAction) {
    }
}
