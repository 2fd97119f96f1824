/*
 * Fetches a list for a caller-supplied URL by passing it straight to the injected ListService and
 * returning its result unchanged.
 */
package com.velvino.auto.repository

import com.velvino.auto.model.ListResponse
import com.velvino.auto.network.ApiResult
import com.velvino.auto.network.services.ListService

import javax.inject.Inject

class ListRepository @Inject constructor(
    private val listService: ListService
) {
    suspend fun getList(url: String): ApiResult<ListResponse> = listService.getList(url)
}
