package unnamed

/**
 * Описание: Идентичная лямбда-функция (identity): возвращает переданное значение без изменений.
 */
internal object IdentityLambda : (Any?) -> Any? {
    /**
     * Returns the same reference it receives; null maps to null.
     */
    override fun invoke(value: Any?): Any? = value
}
