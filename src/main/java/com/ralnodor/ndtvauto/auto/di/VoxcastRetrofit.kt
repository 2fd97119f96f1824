/*
 * Qualifier separating the Voxcast Retrofit instance from the default unqualified one.
 */
package com.ralnodor.ndtvauto.auto.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class VoxcastRetrofit
