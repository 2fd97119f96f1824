package com.velvino.core.config.model

/**
 * One entry of the budget's cheaper/costlier list: the product and whether it got "Cheaper" or
 * "Costlier". Missing keys stay null.
 */
data class Item(
    var title: String? = null,
    var impact: String? = null
)
