/*
 * Hands config requests to the injected ConfigService and returns its ApiResult unchanged, with no
 * caching or mapping.
 */
package com.velvino.auto.repository

import com.velvino.auto.model.AutoConfig
import com.velvino.auto.network.ApiResult
import com.velvino.auto.network.services.ConfigService

import javax.inject.Inject

class ConfigRepository @Inject constructor(
    private val configService: ConfigService
) {
    suspend fun getConfig(): ApiResult<AutoConfig> = configService.getConfig()
}
