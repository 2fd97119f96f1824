/*
 * Declares a Dagger qualifier that marks the app-wide coroutine scope binding.
 */
package com.ralnodor.ndtvauto.auto.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApplicationScope
