/*
 * Supplies coroutine infrastructure to the singleton graph: one long-lived scope and the IO
 * dispatcher, each reachable only through its qualifier.
 */
package com.ralnodor.ndtvauto.auto.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object AutoCoroutineModule {

    /**
     * SupervisorJob keeps one failed child from cancelling the scope or its siblings; nothing in
     * this module cancels the scope.
     */
    @ApplicationScope
    @Provides
    @Singleton
    fun provideApplicationScope(): CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @IoDispatcher
    @Provides
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
