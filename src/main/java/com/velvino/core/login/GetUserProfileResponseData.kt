/*
 * User profile fields that Gson fills from JSON keys mixing snake_case and camelCase names;
 * Parcelize lets the object travel in a Parcel, as the wrapping response needs.
 */
package com.velvino.core.login

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Defaults differ by field: dob is 0, showModal is false, several strings are empty and the rest
 * are null, so no single value marks an unset field; dob, mobile, countryCode and the name and
 * email fields are var and can be changed after parsing.
 */
@Parcelize
data class GetUserProfileResponseData(
    @SerializedName("profile_status")
    val profileStatus: String? = null,
    @SerializedName("gender")
    val gender: String? = null,
    @SerializedName("dob")
    var dob: Long? = 0,
    @SerializedName("mobile")
    var mobile: String? = null,
    @SerializedName("country_code")
    var countryCode: String? = null,
    @SerializedName("id_token")
    val idToken: String? = "",
    @SerializedName("fullName")
    var fullName: String? = "",
    @SerializedName("first_name")
    var firstName: String? = "",
    @SerializedName("last_name")
    var lastName: String? = "",
    @SerializedName("userId")
    val userId: String? = null,
    @SerializedName("email")
    var email: String? = "",
    @SerializedName("showModal")
    val showModal: Boolean? = false,
    @SerializedName("isNewUser")
    val isNewUser: Boolean? = null,
    @SerializedName("picture")
    val picture: String? = "",
    @SerializedName("subscription_end_date")
    val subscriptionEndDate: String? = "",
    @SerializedName("subscription_id")
    val subscriptionId: String? = "",
) : Parcelable
