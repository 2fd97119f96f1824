package com.moengage.core.internal.model

import kotlinx.serialization.Serializable

/**
 * @property type [String] of integration type.
 * @property version [String] of integration meta.
 */
@Serializable
class IntegrationMeta(val type: String, val version: String) {

    /**
     * The log text labels the fields integrationType and integrationVersion rather than the
     * property names.
     */
    override fun toString(): String {
        return "IntegrationMeta(integrationType='$type', integrationVersion='$version')"
    }
}
