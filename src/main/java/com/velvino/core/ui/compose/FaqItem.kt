/*
 * Pairs one FAQ question with its answer text.
 */
package com.velvino.core.ui.compose

data class FaqItem(
    val question: String,
    val answer: String
)
