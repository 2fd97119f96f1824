package com.ralnodor.ndtvauto.auto.platform

/** Build environment a [ConfigEndpointProvider] serves. */
enum class AutoEnvironment {
    LIVE,
    TEST
}
