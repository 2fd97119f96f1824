/*
 * Supplies a new lookahead animation visual debug config, built with false, each time it is
 * invoked.
 */
package unnamed

import androidx.compose.animation.LookaheadAnimationVisualDebugConfig
import kotlin.jvm.functions.Function0

object LookaheadDebugConfigFactory : Function0<LookaheadAnimationVisualDebugConfig> {
    override fun invoke(): LookaheadAnimationVisualDebugConfig = LookaheadAnimationVisualDebugConfig(false)
}
