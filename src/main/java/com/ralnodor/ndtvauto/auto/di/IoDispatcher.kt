/*
 * Qualifier marking the injected CoroutineDispatcher that is backed by Dispatchers.IO.
 */
package com.ralnodor.ndtvauto.auto.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
