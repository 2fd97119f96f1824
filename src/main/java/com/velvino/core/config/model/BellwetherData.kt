/*
 * Wraps an optional Bellwether under data, which defaults to null.
 */
package com.velvino.core.config.model

data class BellwetherData(
    var data: Bellwether? = null,
)
