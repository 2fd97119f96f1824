package com.velvino.core.ui.compose

/**
 * Where a word game round stands: still guessing, solved or lost. The guess boxes take their
 * colours from it.
 */
enum class GameState {
    IDLE,
    WIN,
    LOSE
}
