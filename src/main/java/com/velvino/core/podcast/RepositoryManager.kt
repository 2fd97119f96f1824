package com.velvino.core.podcast

import com.velvino.core.io.DataRepository
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance

/**
 * Hands the podcast player the one repository over the app's API service.
 */
object RepositoryManager {
    private val repository: DataRepository by lazy {
        DataRepository(RetrofitInstance.getRetrofitInstance().create(ApiService::class.java))
    }

    fun getRepository(): DataRepository = repository
}
