package unnamed

import com.ralnodor.ndtvauto.auto.data.catalog.CatalogRepositoryImpl

/**
 * Catalog request; [kind] 0 loads the list, any other value loads the shows.
 */
class CatalogRequestLambda(private val repository: CatalogRepositoryImpl, private val query: String, private val kind: Int) :
    suspend () -> Any {
    /**
     * The query goes unchanged to either call, and the call's result is returned as is.
     */
    override suspend operator fun invoke(): Any {
        return when (kind) {
            0 -> repository.api.getList(query)
            else -> repository.api.getShows(query)
        }
    }
}
