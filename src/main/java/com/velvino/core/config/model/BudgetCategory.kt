/*
 * Holds one category as non-null strings, plus a list of keypointer strings.
 */
package com.velvino.core.config.model

data class BudgetCategory(
    val keyid: String,
    val keyname: String,
    val keylink: String,
    val iconcss: String,
    val keypointer: List<String>
)
