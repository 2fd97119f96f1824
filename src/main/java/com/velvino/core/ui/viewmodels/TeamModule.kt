package com.velvino.core.ui.viewmodels

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine contexts the view models run their requests on (IO) and hand results back on
 * (main).
 */
object TeamModule {
    fun provideIORequestComputationContext(): CoroutineDispatcher = Dispatchers.IO

    fun provideIOResponseMainContext(): CoroutineDispatcher = Dispatchers.Main
}
