/*
 * Ignores both arguments and always returns 1.
 */
package unnamed

val PairIgnoreLambda: (Any, Any) -> Int = { _, _ ->
    1
}
