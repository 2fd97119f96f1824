package com.ralnodor.ndtvauto.auto.platform

/**
 * Resolves which config.json URL the catalog should fetch, based on the active build
 * environment.
 */
interface ConfigEndpointProvider {
    /** The environment this provider was created for. */
    val environment: AutoEnvironment

    /** URL to fetch config.json from. */
    fun configUrl(): String
}
