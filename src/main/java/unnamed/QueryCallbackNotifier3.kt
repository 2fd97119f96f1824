/*
 * Runs as a coroutine body that reports one statement and its bind arguments to the statement's
 * query callback. create copies the captured statement and arguments into a fresh instance for
 * each start. invoke builds that instance and runs its body immediately with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.room.support.QueryInterceptorStatement
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class QueryCallbackNotifier3(val statement: QueryInterceptorStatement, val bindArgs: List<Any?>, continuation: Continuation<Any?>?) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return QueryCallbackNotifier3(statement, bindArgs, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as QueryCallbackNotifier3).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failure passed in on resume is rethrown here, before the callback is reached.
        result.getOrThrow()
        statement.queryCallback.onQuery(statement.sqlStatement, bindArgs)
        return Unit
    }
}
