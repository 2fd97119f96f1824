/*
 * Supplies a Compose MotionScheme whose six specs are springs built from ExpressiveMotionTokens
 * damping and stiffness pairs, split into spatial and effects groups at default, fast and slow
 * speeds. Each spring is created once, when the object initialises, and is then shared by every
 * caller. The generic accessors only cast the stored SpringSpec<Any> to the type the caller asks
 * for.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.material3.MotionScheme
import androidx.compose.material3.tokens.ExpressiveMotionTokens

object ExpressiveMotionSchemeImpl : MotionScheme {

    /**
     * The cast holds because these springs are built without a visibility threshold, so they keep
     * no value of type T and one instance can serve any T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> defaultEffectsSpec(): FiniteAnimationSpec<T> =
        defaultEffectsSpecValue as FiniteAnimationSpec<T>

    @Suppress("UNCHECKED_CAST")
    override fun <T> defaultSpatialSpec(): FiniteAnimationSpec<T> =
        defaultSpatialSpecValue as FiniteAnimationSpec<T>

    @Suppress("UNCHECKED_CAST")
    override fun <T> fastEffectsSpec(): FiniteAnimationSpec<T> =
        fastEffectsSpecValue as FiniteAnimationSpec<T>

    @Suppress("UNCHECKED_CAST")
    override fun <T> fastSpatialSpec(): FiniteAnimationSpec<T> =
        fastSpatialSpecValue as FiniteAnimationSpec<T>

    @Suppress("UNCHECKED_CAST")
    override fun <T> slowEffectsSpec(): FiniteAnimationSpec<T> =
        slowEffectsSpecValue as FiniteAnimationSpec<T>

    @Suppress("UNCHECKED_CAST")
    override fun <T> slowSpatialSpec(): FiniteAnimationSpec<T> =
        slowSpatialSpecValue as FiniteAnimationSpec<T>

    /**
     * Each spring gets its damping ratio first and its stiffness second, the order spring() takes
     * them. Swapping a token pair would silently change the motion.
     */
    private val defaultSpatialSpecValue: SpringSpec<Any> =
        spring(ExpressiveMotionTokens.springDefaultSpatialDamping, ExpressiveMotionTokens.springDefaultSpatialStiffness)
    private val fastSpatialSpecValue: SpringSpec<Any> =
        spring(ExpressiveMotionTokens.springFastSpatialDamping, ExpressiveMotionTokens.springFastSpatialStiffness)
    private val slowSpatialSpecValue: SpringSpec<Any> =
        spring(ExpressiveMotionTokens.springSlowSpatialDamping, ExpressiveMotionTokens.springSlowSpatialStiffness)
    private val defaultEffectsSpecValue: SpringSpec<Any> =
        spring(ExpressiveMotionTokens.springDefaultEffectsDamping, ExpressiveMotionTokens.springDefaultEffectsStiffness)
    private val fastEffectsSpecValue: SpringSpec<Any> =
        spring(ExpressiveMotionTokens.springFastEffectsDamping, ExpressiveMotionTokens.springFastEffectsStiffness)
    private val slowEffectsSpecValue: SpringSpec<Any> =
        spring(ExpressiveMotionTokens.springSlowEffectsDamping, ExpressiveMotionTokens.springSlowEffectsStiffness)

}
