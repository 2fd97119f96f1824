/*
 * Wrapper whose only property, india, stays null when the payload lacks it.
 */
package com.velvino.core.config.model

data class StrongHoldResponse(
    var india: India? = null
)
