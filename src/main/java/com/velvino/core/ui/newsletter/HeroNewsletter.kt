/*
 * An immutable value holding a featured newsletter's text and an optional image URL.
 */
package com.velvino.core.ui.newsletter

data class HeroNewsletter(
    val id: String,
    val label: String,
    val title: String,
    val description: String,
    val imageUrl: String? = null,
)
