/*
 * Represents a reference to a named variable in a pipeline expression. Its canonical id and proto
 * form both carry only the name, and two instances are equal exactly when their names match.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.google.firebase.firestore.UserDataReader
import com.google.firebase.firestore.pipeline.Expression
import com.google.firebase.firestore.pipeline.evaluation.EvaluationContext
import com.google.firestore.v1.Value
import kotlin.jvm.functions.Function1

class VariableReferenceExpression(private val name: String) : Expression() {

    /**
     * A name x gives var(x).
     */
    override fun canonicalId(): String = "var(" + name + ")"

    override fun equals(other: Any?): Boolean = this === other || (
        other is VariableReferenceExpression && name == other.name
    )

    override fun hashCode(): Int = name.hashCode()

    /**
     * The same EvalFunction object is returned for every instance, and the name is not passed to
     * it.
     */
    override fun evaluateFunction(context: EvaluationContext): Function1<*, *> = EvalFunction

    override fun toProto(encoder: UserDataReader): Value = Value.newBuilder().setVariableReferenceValue(name).build()
}
