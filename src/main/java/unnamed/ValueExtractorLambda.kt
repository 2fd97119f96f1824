/*
 * Maps a DepthCandidate to its depth, returned as an untyped value.
 */
package unnamed

object ValueExtractorLambda : (DepthCandidate) -> Any? {
    override fun invoke(candidate: DepthCandidate): Any? = candidate.depth
}
