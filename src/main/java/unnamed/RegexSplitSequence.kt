/*
 * Lazily yields the parts of the input between regex matches. With a limit of 1, or when nothing
 * matches, the whole input comes out as a single part. A limit of 0 never stops the loop, so every
 * match splits the input.
 */
package unnamed

import kotlin.sequences.SequenceScope
import kotlin.text.Regex

class RegexSplitSequence(private val regex: Regex, private val input: CharSequence, private val limit: Int) {
    suspend operator fun SequenceScope<String>.invoke() {
        val matcher = regex.toPattern().matcher(input)
        if (limit == 1 || !matcher.find()) {
            yield(input.toString())
            return
        }
        var matchCount = 0
        var i = 0
        do {
            yield(input.subSequence(i, matcher.start()).toString())
            i = matcher.end()
            matchCount++
        } while (matchCount != limit - 1 && matcher.find())
        yield(input.subSequence(i, input.length).toString())
    }
}
