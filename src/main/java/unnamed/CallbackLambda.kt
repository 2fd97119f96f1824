/*
 * Adapts a no-argument block to a one-argument callback whose result and use of the argument
 * depend on mode.
 */
package unnamed

import androidx.compose.ui.graphics.GraphicsLayerScope

/** Single-argument callback built around [block]; [mode] selects how the argument is used. */
@Suppress("UNCHECKED_CAST")
class CallbackLambda(
    @JvmField val mode: Int,
    @JvmField val block: () -> Any?
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (mode) {
            // Modes 0 and 1 do the same thing: run block, ignore the argument and return Unit.
            0 -> {
                block()
                Unit
            }
            1 -> {
                block()
                Unit
            }
            2 -> {
                // Mode 2 treats the argument as a list to collect into: a non-null Float from
                // block is appended and true is returned; null leaves the list as it was and
                // returns false.
                val list = value as MutableList<Any?>
                val number = block() as Float?
                if (number == null) {
                    false
                } else {
                    list.add(number)
                    true
                }
            }
            else -> {
                (value as GraphicsLayerScope).clip = block() as Boolean
                // Any other mode, such as 3, has just set the layer's clip flag from block's
                // Boolean.
                Unit
            }
        }
    }
}
