/*
 * Holds optional profile fields to update; each one defaults to null.
 */
package com.velvino.core.login

data class UpdateProfileParameter(
    val gender: String? = null,
    val dob : Long? = null,
    val fullName: String? = null,
    val first_name : String? = null,
    val last_name: String? = null
)
