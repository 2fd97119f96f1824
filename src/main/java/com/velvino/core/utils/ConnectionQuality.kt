package com.velvino.core.utils

/** How good the current network is, as NetworkConnectivityManager tells its listener. */
enum class ConnectionQuality {
    POOR,
    GOOD
}
