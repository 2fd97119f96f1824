/*
 * Links a section and its listing URL to the MappedSection entries under it.
 */
package com.velvino.core.nativedetail.dto

data class SectionMappingitem(
    val listingUrl: String,
    val mappedSections: List<MappedSection>,
    val section: String
)
