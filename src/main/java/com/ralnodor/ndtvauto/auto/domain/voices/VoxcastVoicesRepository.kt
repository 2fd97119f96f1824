/*
 * Declares a suspending source of available voices, wrapped in an Outcome.
 */
package com.ralnodor.ndtvauto.auto.domain.voices

import com.ralnodor.ndtvauto.auto.domain.model.Outcome

interface VoxcastVoicesRepository {
    suspend fun voices(): Outcome<List<Voice>>
}
