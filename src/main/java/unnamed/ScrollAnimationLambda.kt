/*
 * A single-use suspend lambda, driven as a state machine through stage, that animates a float from
 * 0 to targetValue with animationSpec and hands each frame to a FloatAnimationCallback built from
 * startValue, the scroll scope and 4. invoke builds a fresh copy bound to the given scope and runs
 * it at once, and the copy suspends while the animation runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.ScrollScope

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlin.throwOnFailure

public class ScrollAnimationLambda(
	@JvmField val targetValue: Float,
	@JvmField val animationSpec: AnimationSpec<Float>,
	@JvmField val startValue: Ref.FloatRef,
	continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
	private var scrollScope: Any? = null

	// 0: start the animation, 1: resumed after the animation.
	@JvmField
	var stage: Int = 0

	override fun invoke(p1: Any?, p2: Any?): Any? {
		// Each call gets its own instance, so the captured scope and stage are never shared
		// between runs, and it starts with a successful Unit result.
		return (this.create(p1 as ScrollScope?, p2 as Continuation<*>) as ScrollAnimationLambda).invokeSuspend(Result.success(Unit))
	}

	@Suppress("UNCHECKED_CAST")
	public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
		val scrollAnimationLambda = ScrollAnimationLambda(targetValue, animationSpec, startValue, completion as Continuation<Any?>)
		scrollAnimationLambda.scrollScope = value
		return scrollAnimationLambda
	}

	public override fun invokeSuspend(result: Result<Any?>): Any? {
		val obj = COROUTINE_SUSPENDED
		when (this.stage) {
			0 -> {
				result.throwOnFailure()
				val scrollScope = this.scrollScope as ScrollScope?
				val callback = FloatAnimationCallback(startValue, scrollScope, 4)
				// The stage is set before the animation starts, so a later resume enters branch 1
				// instead of starting a second animation.
				this.stage = 1
				val animation: suspend () -> Unit = {
					animate(0.0f, targetValue, animationSpec = animationSpec, block = callback)
				}
				// A suspended animation passes COROUTINE_SUSPENDED up to the caller, and an
				// animation that finishes at once falls through to return Unit.
				if (animation.startCoroutineUninterceptedOrReturn(this) === obj) {
					return obj
				}
			}
			// On resume, any failure from the animation is rethrown here, and success ends with
			// Unit.
			1 -> result.throwOnFailure()
			else -> {
				Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
				return null
			}
		}
		return Unit
	}
}
