/*
 * Holds a list of author detail results together with an integer total.
 */
package com.velvino.core.ui.authordetail.models

data class AuthorDetailWrapper(val results: List<AuthorDetailData>, val total: Int)
