/*
 * Holds a user profile whose JSON keys come from each SerializedName, and which Parcelize lets
 * pass between Android components.
 */
package com.velvino.core.login

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Defaults differ: mobile, email, names, picture and subscription fields start empty, dob at 0 and
 * isNewUser true, while status, role, gender, isActive and userId start null; names and picture
 * stay mutable.
 */
@Parcelize
data class User(

    @SerializedName("profile_status")
    val profileStatus: String? = null,

    @SerializedName("role")
    val role: String? = null,

    @SerializedName("is_active")
    val isActive: Boolean? = null,

    @SerializedName("gender")
    val gender: String? = null,

    @SerializedName("dob")
    val dob: Long? = 0,

    @SerializedName("mobile")
    val mobile: String? = "",

    @SerializedName("fullName")
    var fullName: String? = "",

    @SerializedName("first_name")
    var firstName: String? = "",

    @SerializedName("last_name")
    var lastName: String? = "",

    @SerializedName("userId")
    val userId: String? = null,

    @SerializedName("email")
    val email: String? = "",

    @SerializedName("isNewUser")
    val isNewUser: Boolean =true,

    @SerializedName("picture")
    var picture: String? = "",

    @SerializedName("subscription_end_date")
    val subscriptionEndDate: String? = "",

    @SerializedName("subscription_id")
    val subscriptionId: String? = ""
    ) : Parcelable
