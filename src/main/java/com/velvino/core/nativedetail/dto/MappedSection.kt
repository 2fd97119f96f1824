/*
 * A plain value holder for one mapping string with its name and slug.
 */
package com.velvino.core.nativedetail.dto

data class MappedSection(
    val mapping: String,
    val name: String,
    val slug: String
)
