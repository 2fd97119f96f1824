/*
 * Wraps one mutable CustomApis value as the ad configuration holder.
 */
package com.velvino.core.config.model

data class AdConfigApis(
    var customapis: CustomApis
)
