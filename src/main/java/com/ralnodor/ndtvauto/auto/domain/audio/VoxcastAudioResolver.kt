/*
 * One suspending call maps an article id to an Outcome-wrapped string.
 */
package com.ralnodor.ndtvauto.auto.domain.audio

import com.ralnodor.ndtvauto.auto.domain.model.Outcome

interface VoxcastAudioResolver {
    suspend fun resolve(articleId: String): Outcome<String>
}
