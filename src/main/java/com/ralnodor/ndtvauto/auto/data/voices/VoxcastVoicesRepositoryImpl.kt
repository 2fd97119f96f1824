/*
 * Fetches the voice catalogue through safeApiCall and converts each entry into a Voice, passing
 * failures back unchanged. A null list becomes an empty success.
 */
package com.ralnodor.ndtvauto.auto.data.voices

import com.ralnodor.ndtvauto.auto.data.remote.safeApiCall
import com.ralnodor.ndtvauto.auto.domain.model.Outcome
import com.ralnodor.ndtvauto.auto.domain.voices.Voice
import com.ralnodor.ndtvauto.auto.domain.voices.VoxcastVoicesRepository
import javax.inject.Inject
import javax.inject.Singleton

/**
 * [VoxcastVoicesRepository] backed by the Voxcast voices API. Maps DTOs to [Voice]s leniently
 * (blank/missing fields skipped) and routes failures through [safeApiCall].
 */
@Singleton
class VoxcastVoicesRepositoryImpl @Inject constructor(
    private val api: VoxcastVoicesApi,
) : VoxcastVoicesRepository {

    override suspend fun voices(): Outcome<List<Voice>> =
        when (val outcome = safeApiCall("voxcast/voices") { api.voices() }) {
            is Outcome.Success -> Outcome.Success(
                (outcome.value.voices ?: emptyList()).mapNotNull { v ->
                    val id = v.id?.trim().orEmpty()
                    val name = v.name?.trim().orEmpty()
                    // Entries with an empty trimmed id or name are dropped, so a successful result
                    // may still be an empty list. For example, id " v1 " with name " Alpha "
                    // becomes Voice("v1", "Alpha"), while the same id with name "" is skipped.
                    if (id.isEmpty() || name.isEmpty()) null else Voice(id, name)
                },
            )
            is Outcome.Failure -> outcome
        }
}
