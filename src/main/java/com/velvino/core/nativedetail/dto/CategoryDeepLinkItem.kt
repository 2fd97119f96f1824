/*
 * Pairs a list of Domain values with a list of SectionMappingitem entries.
 */
package com.velvino.core.nativedetail.dto

data class CategoryDeepLinkItem(
    val domain: List<Domain>,
    val sectionMappingitems: List<SectionMappingitem>
)
