package com.velvino.core.mediaplayer

/**
 * The stages of [PlayerDataSource]: CREATED until episodes are set, INITIALIZING while they are
 * mapped, then INITIALIZED, or ERROR when they could not be had.
 */
enum class MusicSourceState {
    CREATED,
    INITIALIZING,
    INITIALIZED,
    ERROR
}
