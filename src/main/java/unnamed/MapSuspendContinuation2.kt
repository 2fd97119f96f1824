/*
 * Suspends calling Hashing.computeHash with two nulls, returning its result.
 */
package unnamed

suspend fun mapSuspendContinuation2() =
    Hashing.computeHash(null, null)
