/*
 * Runs one of four press or state reactions behind a single suspend function type, and the
 * constructor used decides which one. Shared fields carry the scope, states, source or database
 * that the chosen branch needs. Each branch casts them back to the type it expects.
 */
package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.material3.EnlargeOnPressNode
import androidx.compose.material3.waitUntil
import androidx.compose.runtime.MutableState
import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Several small suspend blocks sharing one class; [caseIndex] selects which one runs.
 */
class PressFeedbackCoroutine private constructor(
    private val caseIndex: Int,
    private val stateLabel: Int,
    private val isPressed: Boolean,
    private val target: Any?,
    private val extra: Any?
) : suspend (Any?) -> Unit {

    /**
     * Always selects case 1, the selected-state update.
     */
    constructor(
        stateLabel: Int,
        isPressed: Boolean,
        selectedState: MutableState<Int>,
        flagState: MutableState<Boolean>
    ) : this(1, stateLabel, isPressed, selectedState, flagState)

    constructor(target: Any?, isPressed: Boolean, extra: Any?, caseIndex: Int) :
        this(caseIndex, 0, isPressed, target, extra)

    /**
     * Selects case 0; stateLabel and isPressed are fixed at 0 and false and go unused.
     */
    constructor(scope: CoroutineScope, node: EnlargeOnPressNode) : this(0, 0, false, scope, node)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(argument: Any?) {
        when (caseIndex) {
            0 -> {
                // argument is the new pressed flag
                val scope = target as CoroutineScope
                val node = extra as EnlargeOnPressNode
                // A press starts a new coroutine in the stored scope. A release first waits on the
                // node's condition, then animates back to 0 with the node's spec.
                if (argument as Boolean) {
                    scope.launch(block = ResumableBranchLambda(node, null, 12))
                } else {
                    waitUntil(DispatchingFunction02(node, 21))
                    node.pressedAnimatable.animateTo(
                        targetValue = 0f,
                        animationSpec = node.animationSpec
                    )
                }
            }
            1 -> {
                val selectedState = target as MutableState<Int>
                // Writes only on a change. Example: selected 2, stateLabel 3 and isPressed true
                // set selected to 3 and the flag to true. If selected is already 3, neither state
                // is touched.
                if (stateLabel != selectedState.value) {
                    selectedState.value = stateLabel
                    if (isPressed) {
                        (extra as MutableState<Boolean>).value = true
                    }
                }
            }
            2 -> {
                // isPressed decides which source receives the stored interaction.
                val source = (target as InteractionSourceProvider).interactionSourceFor(isPressed)
                val interaction = extra as Interaction
                source.emit(interaction)
            }
            else -> {
                // Any case index other than 0, 1 or 2 lands here and runs its block on a writable
                // connection.
                val database = target as RoomDatabase
                database.connectionManager.useConnection(
                    isReadOnly = false,
                    block = androidx.room.l(database, isPressed, extra as Array<String>, null)
                )
            }
        }
    }
}
