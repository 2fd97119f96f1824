/*
 * Holds one in-memory resume position and mute flag per media id: record overwrites any earlier
 * entry, consume hands it back once and removes it, and null or empty ids are ignored.
 */
package com.velvino.core.shorts.ui

object FullscreenResumeStore {
  data class ResumeState(
    val positionMs: Long,
    val muted: Boolean,
  )

  private val states = HashMap<String, ResumeState>()

  fun record(
    mediaId: String?,
    positionMs: Long,
    muted: Boolean,
  ) {
    if (mediaId.isNullOrEmpty()) return
    /**
     * A negative position such as -500 is stored as 0.
     */
    states[mediaId] = ResumeState(positionMs = positionMs.coerceAtLeast(0L), muted = muted)
  }

  fun consume(mediaId: String?): ResumeState? {
    if (mediaId.isNullOrEmpty()) return null
    return states.remove(mediaId)
  }
}
