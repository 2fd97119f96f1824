package com.ralnodor.ndtvauto.auto.media.service

/**
 * Paging clamp contract: `pageSize > maxPageSize` is capped, `pageSize <= 0` falls back to the
 * default, and `page` is 0-based at the Auto contract and 1-based at the domain seam.
 */
object ServicePaging {
    /** Upper bound for a requested page size. */
    const val MAX_PAGE_SIZE = 500

    /** `pageSize <= 0` -> [defaultPageSize]; `> maxPageSize` -> [maxPageSize]; else as-is. */
    fun resolvePageSize(extraPageSize: Int, maxPageSize: Int = MAX_PAGE_SIZE, defaultPageSize: Int = 30): Int =
        when {
            // Zero or a negative size such as -5 gives 30 with the defaults.
            extraPageSize <= 0 -> defaultPageSize
            // A size of 501 is capped to 500 with the defaults.
            extraPageSize > maxPageSize -> maxPageSize
            else -> extraPageSize
        }

    /** Auto contract is 0-based; the domain layer is 1-based. Negative pages map to 1. */
    fun resolveDomainPage(extraPage: Int): Int = if (extraPage >= 0) extraPage + 1 else 1
}
