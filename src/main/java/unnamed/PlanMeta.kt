/*
 * Holds price data for a multi-month plan; the public constructor takes months first and reorders
 * its arguments.
 */
package unnamed

internal data class PlanMeta private constructor(
    val formattedPrice: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String,
    val months: Int,
) {
    constructor(
        months: Int,
        formattedPrice: String,
        priceCurrencyCode: String,
        priceAmountMicros: Long,
    ) : this(formattedPrice, priceAmountMicros, priceCurrencyCode, months)
}
