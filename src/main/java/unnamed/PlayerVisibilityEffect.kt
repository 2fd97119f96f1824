/*
 * Runs a one-shot effect that passes true, and in some cases false one second later, to accessors
 * of a player view's states. It works as a restartable state machine. invoke builds a fresh copy
 * through create, and that copy starts at step 0. If the one-second delay suspends, the stored
 * step 1 sends the resumed call straight to the closing false call. The two constructors take the
 * same three states in different orders, and that order fixes the type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.velvino.core.ui.compose.VideoPlayerViewKt
import com.velvino.core.ui.player.ComposePlayerViewKt
import kotlin.ResultKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelayKt

// type 0 runs the ComposePlayerView effect, any other type the VideoPlayerView one
class PlayerVisibilityEffect : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume step: 0 before the first run and 1 while waiting on the delay. Any other value makes
     * invokeSuspend throw.
     */
    var missFuncResult: Int = 0
    val type: Int
    val funcArg1: MutableState<*>
    val funcArg2: MutableState<*>
    val funcArg3: State<*>

    /**
     * With the State argument last, this overload sets type 1.
     */
    constructor(
        funcArg1: MutableState<*>,
        funcArg2: MutableState<*>,
        funcArg3: State<*>,
        continuation: Continuation<Any?>?
    ) : super(2, continuation) {
        this.type = 1
        this.funcArg1 = funcArg1
        this.funcArg2 = funcArg2
        this.funcArg3 = funcArg3
    }

    /**
     * With the State argument first, only the parameter order tells this overload from the other
     * one.
     */
    constructor(
        funcArg3: State<*>,
        funcArg1: MutableState<*>,
        funcArg2: MutableState<*>,
        continuation: Continuation<Any?>?
    ) : super(2, continuation) {
        this.type = 0
        this.funcArg3 = funcArg3
        this.funcArg1 = funcArg1
        this.funcArg2 = funcArg2
    }

    /**
     * The copy uses the constructor that matches its own type. It keeps the same branch and states
     * but starts at step 0 with the new completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (type) {
            0 -> PlayerVisibilityEffect(funcArg3, funcArg1, funcArg2, continuation)
            else -> PlayerVisibilityEffect(funcArg1, funcArg2, funcArg3, continuation)
        } as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val coroutineScope = p1 as CoroutineScope
        val continuation = p2 as Continuation<*>
        return when (type) {
            // Both branches do the same: a fresh instance runs from step 0 and this one stays
            // untouched.
            0 -> (create(coroutineScope, continuation) as PlayerVisibilityEffect).invokeSuspend(Unit)
            else -> (create(coroutineScope, continuation) as PlayerVisibilityEffect).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (type) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val step = missFuncResult
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // A failed resume, such as cancellation during the delay, is rethrown here, so
                    // the closing false call is skipped.
                    ResultKt.throwOnFailure(result)
                    ComposePlayerViewKt.`_access$ComposePlayerView$lambda$5`(funcArg2, false)
                } else {
                    ResultKt.throwOnFailure(result)
                    // When the funcArg3 check is false, funcArg2 gets true only if the funcArg1
                    // check holds, and it is never reset. Otherwise funcArg1 and funcArg2 both get
                    // true, and funcArg2 gets false one second later.
                    if (!ComposePlayerViewKt.`_access$ComposePlayerView$lambda$0`(funcArg3)) {
                        if (ComposePlayerViewKt.`_access$ComposePlayerView$lambda$7`(funcArg1)) {
                            ComposePlayerViewKt.`_access$ComposePlayerView$lambda$5`(funcArg2, true)
                        }
                    } else {
                        ComposePlayerViewKt.`_access$ComposePlayerView$lambda$8`(funcArg1, true)
                        ComposePlayerViewKt.`_access$ComposePlayerView$lambda$5`(funcArg2, true)
                        // The step is stored before the delay so that a suspended run resumes into
                        // the step-1 branch.
                        missFuncResult = 1
                        if (DelayKt.delay(1000L, this) === suspended) {
                            return suspended
                        }
                        // Reached only when delay returns without suspending; a suspended run
                        // makes the same call on resume.
                        ComposePlayerViewKt.`_access$ComposePlayerView$lambda$5`(funcArg2, false)
                    }
                }
                return Unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val step = missFuncResult
                if (step != 0) {
                    if (step != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultKt.throwOnFailure(result)
                    VideoPlayerViewKt.`_access$VideoPlayerView$lambda$6`(funcArg2, false)
                } else {
                    ResultKt.throwOnFailure(result)
                    // Here funcArg2 gets true whenever the funcArg1 check holds. It is reset to
                    // false one second later only if readState of funcArg3 is true.
                    if (VideoPlayerViewKt.`_access$VideoPlayerView$lambda$8`(funcArg1)) {
                        VideoPlayerViewKt.`_access$VideoPlayerView$lambda$6`(funcArg2, true)
                        if (VideoPlayerViewKt.readState(funcArg3)) {
                            missFuncResult = 1
                            if (DelayKt.delay(1000L, this) === suspended) {
                                return suspended
                            }
                            VideoPlayerViewKt.`_access$VideoPlayerView$lambda$6`(funcArg2, false)
                        }
                    }
                }
                return Unit
            }
        }
    }
}
