package com.velvino.core.utils

/** The locale service's answer: the country of this device's network. */
data class LocaleData(
    val country: String? = null
)
