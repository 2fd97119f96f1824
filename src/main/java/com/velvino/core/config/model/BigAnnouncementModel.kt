/*
 * Groups a publish time and site name with a list of budget categories.
 */
package com.velvino.core.config.model

data class BigAnnouncementModel(
    val publishtime: String,
    val sitename: String,
    val result: List<BudgetCategory>
)
