package unnamed

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.foundation.text.selection.SelectedTextType
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.unit.sp
import com.velvino.core.R
import kotlin.coroutines.CoroutineContext

// Kind 0 shows an animated number as white bold text; any other kind creates the platform selection behaviours.
class ComposableTextFactory(
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Kind 0 is the compiled form of a composable content lambda: p1 and p2 are its arguments (p2
     * must be an Int), p3 the Composer and p4 the changed flags. Other kinds need all four
     * arguments in the order given.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (kind) {
            0 -> {
                // The cast only checks that p1 is an AnimatedContentScope, and it throws
                // otherwise.
                p1 as AnimatedContentScope
                // Text returns Unit, so kind 0 always yields Unit. Compose wraps this lambda in a
                // ComposableLambda that runs on the caller's composer.
                val content: @Composable AnimatedContentScope.(Int) -> Unit = { number ->
                    Text(
                        text = number.toString(),
                        color = Color.White,
                        fontSize = 14.sp,
                        fontFamily = FontFamily(
                            Font(R.font.inter_bold)
                        )
                    )
                }
                (content as ComposableLambda).invoke(p1, p2 as Int, p3 as Composer, p4 as Int)
            }
            else -> {
                // A new behaviours instance is built on every call. Nothing is cached between
                // calls.
                PlatformSelectionBehaviorsImpl(
                    p1 as CoroutineContext,
                    p2 as Context,
                    p3 as SelectedTextType,
                    p4 as LocaleList
                )
            }
        }
    }
}
