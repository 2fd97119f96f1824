/*
 * Builds the removeNonIntrusiveNudgeFromCache() log message through CommonUtils using a fresh
 * StringBuilder.
 */
package unnamed

object NonIntrusiveNudgeLogMessage : Function0<Any> {
    override fun invoke(): Any {
        return CommonUtils.appendViewEngineTag(" removeNonIntrusiveNudgeFromCache() : ", StringBuilder())
    }
}
