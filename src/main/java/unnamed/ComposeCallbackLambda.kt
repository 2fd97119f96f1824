package unnamed

/**
 * An empty callback for a widget header's tap slots that have nothing to do; kind only tells the
 * remembered instances apart.
 */
class ComposeCallbackLambda(private val kind: Int) : () -> Unit {
    override fun invoke() {
    }
}
