package unnamed

/**
 * Описание: Лямбда-действие, используемое как "пустое" действие (no-op). Не делает ничего.
 */
internal object NoOpUnitAction : () -> Unit {
    /**
     * Shared singleton; invoking it has no effect and returns Unit.
     */
    override fun invoke() {
        // Lambda that does nothing
    }
}
