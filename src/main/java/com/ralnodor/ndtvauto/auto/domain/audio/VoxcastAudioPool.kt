/*
 * Declares a suspending article-id lookup that returns an Outcome string, plus bulk prefetch and a
 * non-suspending invalidate.
 */
package com.ralnodor.ndtvauto.auto.domain.audio

import com.ralnodor.ndtvauto.auto.domain.model.Outcome

interface VoxcastAudioPool {
    suspend fun resolve(articleId: String): Outcome<String>
    suspend fun prefetch(articleIds: List<String>)
    fun invalidate()
}
