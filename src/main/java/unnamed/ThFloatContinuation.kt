/*
 * Suspends while the owner animates to 0 and returns that call's result.
 */
package unnamed

class ThFloatContinuation(
    private val owner: DragAnimationController
) {
    suspend fun invokeSuspend(): Any? = owner.animateTo(0f)
}
