/*
 * Gson model holding a remaining count and a login flag; absent keys stay null.
 */
package com.velvino.core.login

import com.google.gson.annotations.SerializedName

data class AccessTypeData(

	@field:SerializedName("numberRemaining")
	var numberRemaining: Int? = null,

	@field:SerializedName("isLoggedIn")
	var isLoggedIn: Boolean? = null
)
