/*
 * Maps the build environment to a fixed config URL; built with no argument, the provider targets
 * LIVE.
 */
package com.ralnodor.ndtvauto.auto.platform

/** Resolves the config.json URL for the requested [environment]. */
class DefaultConfigEndpointProvider(
    override val environment: AutoEnvironment = AutoEnvironment.LIVE,
) : ConfigEndpointProvider {
    /**
     * With no else branch, a new AutoEnvironment value stops this from compiling until it is given
     * a URL.
     */
    override fun configUrl(): String = when (environment) {
        AutoEnvironment.LIVE -> LIVE_URL
        AutoEnvironment.TEST -> TEST_URL
    }

    companion object {
        private const val LIVE_URL = "https://m-config.example/carapp/live/main-live-aos.json"
        private const val TEST_URL = "https://m-config.example/carapp/test/main-test.json"
    }
}
