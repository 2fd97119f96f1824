package com.velsalin.fireworklibrary

/**
 * Every method except onInitCompleted(String) must be implemented; only it has a body.
 */
interface FireworkInitStatusListener {
    //Initialization has started
    fun onInitializing()

    // Initialization has completed with an additional status message; does nothing by default
    fun onInitCompleted(s: String) {}


    //Initialization has successfully completed
    fun onInitCompleted()

    //Initialization failed
    fun onInitFailed(error: String)
}
