package com.velvino.core.utils

/** Posted when the continue-listening list changed; the podcast list then reloads it. */
class UpdateContinueWatchingEvent(private val updateContinueEvent: Boolean) {
    fun shouldUpdateContinueEvent(): Boolean = updateContinueEvent
}
