/*
 * Builds log prefixes from an Evaluator's tag on demand, with kind picking which method name
 * follows.
 */
package unnamed

import com.moengage.richnotification.internal.Evaluator

class EvaluatorTypeLambda(evaluator: Evaluator, kind: Int) : () -> String {

	private val evaluator: Evaluator
	private val kind: Int

	init {
		this.evaluator = evaluator
		this.kind = kind
	}

	override fun invoke(): String {
		when (this.kind) {
			0 -> {
				return evaluator.tag + " getCollapsedType() : "
			}
			else -> {
				return evaluator.tag + " getExpandedType() : "
			}
		}
	}
}
