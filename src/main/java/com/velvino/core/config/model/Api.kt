/*
 * Models one JSON object as a flat Kotlin class whose Gson @SerializedName annotations map JSON
 * keys such as "maxlimit" or "gen_img" to property names, while unannotated properties match keys
 * by their own names. Nearly every value is kept as a nullable String, so numbers and flags arrive
 * as text and are converted only when a getter is called. The getters share one pattern:
 * TextUtils.isEmpty treats null and "" alike and picks a fallback, and otherwise the getter parses
 * or returns the stored text. Each getter recomputes its result on every call, with no caching and
 * no required call order.
 */
package com.velvino.core.config.model

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

/**
 * Only startAt and adsFrequency lack defaults, so every constructor call must pass both, while any
 * other omitted argument takes its default, mostly "" or an empty list. Properties declared val,
 * such as adsVersion and castImage, are fixed once built; the var ones can be reassigned later by
 * callers.
 */
class Api(
    var type: String? = "",
    var url: String? = "",
    var urlhd: String? = "",
    var asset_key: String? = "",
    var purl: String? = "",
    var options: String? = "",
    var location: String? = "",
    var frequency: String? = "",
    var status: String? = "",
    var banner: String? = "",
    var title: String? = "",
    var sections: String? = "",
    var dark_icon: String? = "",
    var icon: String? = "",
    var color: String? = "",
    var placement: String? = "",
    var text: String? = "",
    var versionCode: String? = "",
    var taboolaplacement: String? = "",
    var pageurl: String? = "",
    var mode: String? = "",
    var pagetype: String? = "",
    var dtype: String? = "",
    var template: String? = "",
    var height: String? = "",
    var sectionlink: String? = "",
    var playicon: String? = "",
    var taboolaplacementnew: String? = "",

    @SerializedName("mini_scorecard")
    var miniScorecard: String? = "",

    @SerializedName("scorecard_icon")
    var scorecardIcon: String? = "",

    @SerializedName("awaited-cl")
    var awaitedColor: String? = "",

    var width: String? = "",

    @SerializedName("gen_img")
    val castImage: String? = "",

    @SerializedName("edition_image_dm")
    val editionImageDm: String? = "",

    @SerializedName("edition_image_lm")
    val editionImageLm: String? = "",

    @SerializedName("items", alternate = ["Items"]) // Handle both keys
    var menuItems: List<MenuItem>? = emptyList(),

    var stickylink: String? = "",

    var dmurl: String? = "",

    var expiry: Int? = 0,

    @SerializedName("version")
    val adsVersion: String = "",

    @SerializedName("startat")
    val startAt: Int,

    @SerializedName("adfrequency")
    val adsFrequency: Int,

    @SerializedName("puburl")
    val puburl: String? = "",

    @SerializedName("inline_img")
    var inlineImg: String? = "",

    @SerializedName("position")
    var position: String? = "",

    @SerializedName("full_img")
    var fullImg: String? = "",

    @SerializedName("channel_list")
    var channelList: String? = "",

    @SerializedName("blocked_countries")
    var blockedCountries: String? = "",

    @SerializedName("blocked_countries_gsearches")
    var blockedCountriesGSearches: String? = "",

    @SerializedName("tabs")
    var tabs: List<SectionItem> = ArrayList(),

    @SerializedName("refresh")
    var refresh: String? = "",

    @SerializedName("maxlimit")
    var max_limit: String? = "",

    @SerializedName("dfp_300x250")
    var dfpAdsId: String? = "",

    @SerializedName("displaytext")
    var displaytext: String? = "",

    @SerializedName("default")
    var defaultSelected: String? = "",

    @SerializedName("menu_icon")
    var menuIcon: String? = "",

    @SerializedName("gastatus")
    var gaStatus: String? = "",

    @SerializedName("applink")
    var appLink: String? = "",

    @SerializedName("channelorder")
    var channelorder: String? = "",

    @SerializedName("widgetcss")
    var widgetCSS: String? = "",

    @SerializedName("buttonui")
    var buttonui: String? = "",

    @SerializedName("embed-channel-mapping")
    var channelEmbedMapping: String? = "",

    @SerializedName("channels")
    var embedChannelsList: List<EmbedChannels>? = ArrayList(),

    @SerializedName("lm")
    var lm: String? = "",

    @SerializedName("dm")
    var dm: String? = "",

    @SerializedName("value")
    var value: String? = "",

    @SerializedName("widgeturl")
    var widgeturl: String? = "",

    @SerializedName("color_dm")
    var colorDM: String? = "",

    @SerializedName("color_lm")
    var colorLM: String? = "",

    @SerializedName("maxcount")
    val maxCount: String? = "",

    @SerializedName("historyurl")
    val historyUrl: String? = "",

    @SerializedName("authorlist")
    var authorDataList: List<AuthorDataList>? = ArrayList(),

    @SerializedName("storylist")
    var storyList: String? = "",

    @SerializedName("belowimageurl")
    val belowimageurl: String? = "",

    @SerializedName("belowimagepuburl")
    val belowimagepuburl: String? = "",

    @SerializedName("excludedcategories")
    val excludedCategories: String? = "",
    @SerializedName( "chatlink")
    val chatlink: String? = "",
    @SerializedName("hint")
    val hintText: String? = "",
    @SerializedName( "tabview")
    val tabview: String? = "",

    @SerializedName("wincolorlm")
    val wincolorlm: String? = "",

    @SerializedName("wincolordm")
    val wincolordm: String? = "",

    @SerializedName("losecolorlm")
    val losecolorlm: String? = "",

    @SerializedName("losecolordm")
    val losecolordm: String? = "",

    @SerializedName("mrecPreferred")
    val mrecPreferred: Int = 0,

    @SerializedName("showexcerpt")
    val showexcerpt: Int = 0,

    @SerializedName("lm_color")
    var lmColor: String? = "",

    @SerializedName("dm_color")
    var dmColor: String? = "",

    @SerializedName("icon_lm")
    var iconLm: String? = "",

    @SerializedName("icon_dm")
    var iconDm: String? = "",

    @SerializedName("logo_lm")
    var logoLm: String? = "",

    @SerializedName("logo_dm")
    var logoDm: String? = "",

    @SerializedName("voicelist")
    var voicelist: String? = "",

    @SerializedName("suggestion")
    var suggestion: String? = "",

    @SerializedName("redirecturl")
    var redirecturl: String? = "",

    @SerializedName("wordlist")
    var wordlist: String? = "",

    @SerializedName("hideforold")
    val hideforold: String? = "",

    @SerializedName("unsupported_audio_beeps")
    val unsupportedAudioBeeps: String? = "",

    @SerializedName("card_layout_url")
    val cardLayoutUrl: String? = "",

    @SerializedName("classic_layout_url")
    val classicLayoutUrl: String? = "",

    @SerializedName("subtitle")
    val subtitle: String? = "",

    @SerializedName("card_title")
    val cardTitle: String? = "",

    @SerializedName("card_subtitle")
    val cardSubtitle: String? = "",

    @SerializedName("classic_title")
    val classicTitle: String? = "",

    @SerializedName("classic_subtitle")
    val classicSubTitle: String? = "",

    @SerializedName("btn_below_txt")
    val btnBelowTxt: String? = "",

    @SerializedName("btn_confirm_txt")
    val btnConfirmTxt: String? = "",

    @SerializedName("baseurl")
    val baseurl: String? = "",

    @SerializedName("subscribe")
    val subscribe: String? = "",

    @SerializedName("unsubscribe")
    val unsubscribe: String? = "",

    @SerializedName("lookup")
    val lookup: String? = "",

    @SerializedName("handshake")
    val handshake: String? = "",

    @SerializedName("disclaimer_text")
    val disclaimerText: String? = "",

    @SerializedName("geturl")
    val geturl: String? = "",

    @SerializedName("buttonText")
    val buttonText: String? = "",

    @SerializedName("query")
    val query: String? = "",

    @SerializedName("topnavstatus")
    val topnavstatus: String? = "",

    @SerializedName("topnavicon")
    val topnavicon: String? = ""
) {

    // Returns 0F for an empty version and otherwise parses the text, so "1.5" gives 1.5F; text
    // that is not a number, such as "v2", makes toFloat throw NumberFormatException rather than
    // fall back.
    fun getAdsVersionFloat(): Float {
        return if (TextUtils.isEmpty(adsVersion)) 0F else adsVersion.toFloat()
    }

    // Falls back to 25 when no limit is configured
    fun getMaxLimit(): Int {
        // Because TextUtils.isEmpty returns true for null, the !! branch is reached only with
        // non-empty text; "40" yields 40, whereas "40.5" or " 40" throws NumberFormatException
        // from toInt.
        return if (TextUtils.isEmpty(max_limit)) 25 else max_limit!!.toInt()
    }

    // Parses refresh as a whole number, giving 0 for null or "" and, for example, 300L for "300";
    // a decimal or non-numeric value throws from toLong.
    fun getRefreshRate(): Long {
        return if (TextUtils.isEmpty(refresh)) 0 else refresh!!.toLong()
    }

    // Turns a null status into "", so callers receive a non-null String and can compare it without
    // their own null check.
    fun getAdsStatus(): String {
        return if (TextUtils.isEmpty(status)) "" else status!!
    }

    // Same null-to-empty conversion as getAdsStatus, applied to type.
    fun getAdsType(): String {
        return if (TextUtils.isEmpty(type)) "" else type!!

    }

    // Reads puburl, a val whose default is "", and returns "" when it holds null, so a missing
    // value and an empty one look the same to callers.
    fun getPubUrl(): String {
        return if (TextUtils.isEmpty(puburl)) "" else puburl!!
    }

    // The election screens' custom apis ("candidate_icons", "party_details", the Taboola units):
    // url schemes of candidate photos and party icons, defaults, and the candidate profile labels.
    @JvmField
    var page_type: String? = ""
    // Like page_type above, @JvmField exposes each of these as a plain public field to Java
    // callers, with no generated getter or setter. Because they are declared in the class body
    // rather than the constructor, they are not constructor arguments: each starts at "" and can
    // be set afterwards by assignment or, when read through Gson, from a JSON key equal to the
    // field name.
    @JvmField
    var pic: String? = ""
    @JvmField
    var default_pic: String? = ""
    @JvmField
    var party_icon: String? = ""
    @JvmField
    var default_party_icon: String? = ""
    @JvmField
    var default_color: String? = ""
    @JvmField
    var doc: String? = ""
    // age through criminal follow the same pattern: plain text values with no getter converting
    // them, so any parsing is left to the code that reads them.
    @JvmField
    var age: String? = ""
    @JvmField
    var gender: String? = ""
    @JvmField
    var education: String? = ""
    @JvmField
    var profession: String? = ""
    @JvmField
    var assets: String? = ""
    @JvmField
    var liabilities: String? = ""
    @JvmField
    var income: String? = ""
    // Stored as text like the other profile fields; it stays "" unless something assigns a new
    // value, and since the type is nullable that value may be null, so readers must handle both.
    @JvmField
    var criminal: String? = ""
}
