/*
 * Gson-mapped description of one widget section: type, title, status, links and identifier.
 */
package com.velvino.core.homewidget

import com.google.gson.annotations.SerializedName

/**
 * identifier is the only var, so it can be reassigned after parsing; dmUrl and identifier are the
 * only nullable fields.
 */
class WidgetSection(

	@SerializedName("type")
	val type: String,

	@SerializedName("title")
	val title: String,

	@SerializedName("status")
	val status: Int,

	@SerializedName("applink")
	val applink: String,

	@SerializedName("url")
	val url: String,

	@SerializedName("dmurl")
	val dmUrl: String? = "",

	@SerializedName("identifier")
	var identifier: String?

)
