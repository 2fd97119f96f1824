package unnamed

import androidx.compose.animation.EnterExitState

/**
 * Maps an EnterExitState to a size or an offset computed by the transition node, chosen by type.
 */
internal class EnterExitTransitionMapper(
    private val enterEase: EnterExitTransitionNode,
    private val receiverId: Long,
    private val type: Int
) : Function1<EnterExitState, Any> {
    override fun invoke(enterExitState: EnterExitState): Any {
        // Type 0 yields a size and 1 an offset; any other value gives the target offset.
        // receiverId is passed on unchanged.
        return when (type) {
            0 -> enterEase.sizeForState(enterExitState, receiverId)
            1 -> enterEase.offsetForState(enterExitState, receiverId)
            else -> enterEase.targetOffsetForState(enterExitState, receiverId)
        }
    }
}
