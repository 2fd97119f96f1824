/*
 * Immutable value holding a country with its code and iso strings.
 */
package com.velvino.core.login

data class CountryCodeModel(
	val country: String,
	val code: String,
	val iso: String
)
