/*
 * Supplies six fixed spring animation specs from the standard motion tokens: spatial and effects,
 * each in default, fast and slow speeds. All six are built once, when the object is first used.
 * Each getter returns the same instance on every call, whatever T is requested.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.material3.MotionScheme
import androidx.compose.material3.tokens.StandardMotionTokens

object StandardMotionScheme : MotionScheme {
    private val defaultSpatialSpec: SpringSpec<Any>
    private val fastSpatialSpec: SpringSpec<Any>
    private val slowSpatialSpec: SpringSpec<Any>
    private val defaultEffectsSpec: SpringSpec<Any>
    private val fastEffectsSpec: SpringSpec<Any>
    private val slowEffectsSpec: SpringSpec<Any>

    /**
     * No visibility threshold is passed, so each spec holds no value of type T. That is why one
     * instance can be cast to serve any T.
     */
    init {
        defaultSpatialSpec = spring<Any>(
            dampingRatio = StandardMotionTokens.SpringDefaultSpatialDamping,
            stiffness = StandardMotionTokens.SpringDefaultSpatialStiffness
        )
        fastSpatialSpec = spring<Any>(
            dampingRatio = StandardMotionTokens.SpringFastSpatialDamping,
            stiffness = StandardMotionTokens.SpringFastSpatialStiffness
        )
        slowSpatialSpec = spring<Any>(
            dampingRatio = StandardMotionTokens.SpringSlowSpatialDamping,
            stiffness = StandardMotionTokens.SpringSlowSpatialStiffness
        )
        defaultEffectsSpec = spring<Any>(
            dampingRatio = StandardMotionTokens.SpringDefaultEffectsDamping,
            stiffness = StandardMotionTokens.SpringDefaultEffectsStiffness
        )
        fastEffectsSpec = spring<Any>(
            dampingRatio = StandardMotionTokens.SpringFastEffectsDamping,
            stiffness = StandardMotionTokens.SpringFastEffectsStiffness
        )
        slowEffectsSpec = spring<Any>(
            dampingRatio = StandardMotionTokens.SpringSlowEffectsDamping,
            stiffness = StandardMotionTokens.SpringSlowEffectsStiffness
        )
    }

    /**
     * The cast is unchecked because generic types are erased at runtime. It performs no
     * conversion, so every caller of a getter receives the same spec object.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> defaultSpatialSpec(): FiniteAnimationSpec<T> =
        defaultSpatialSpec as FiniteAnimationSpec<T>

    @Suppress("UNCHECKED_CAST")
    override fun <T> fastSpatialSpec(): FiniteAnimationSpec<T> =
        fastSpatialSpec as FiniteAnimationSpec<T>

    @Suppress("UNCHECKED_CAST")
    override fun <T> slowSpatialSpec(): FiniteAnimationSpec<T> =
        slowSpatialSpec as FiniteAnimationSpec<T>

    @Suppress("UNCHECKED_CAST")
    override fun <T> defaultEffectsSpec(): FiniteAnimationSpec<T> =
        defaultEffectsSpec as FiniteAnimationSpec<T>

    @Suppress("UNCHECKED_CAST")
    override fun <T> fastEffectsSpec(): FiniteAnimationSpec<T> =
        fastEffectsSpec as FiniteAnimationSpec<T>

    @Suppress("UNCHECKED_CAST")
    override fun <T> slowEffectsSpec(): FiniteAnimationSpec<T> =
        slowEffectsSpec as FiniteAnimationSpec<T>
}
