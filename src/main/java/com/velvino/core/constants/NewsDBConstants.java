/*
 * Defines fixed string keys that name content and widget types, plus one query selection string,
 * all as public static final fields with no behaviour. Because each value is a compile-time
 * constant, Java copies it into every class that uses it, so changing a value means recompiling
 * those classes too.
 */
package com.velvino.core.constants;

/**
 * Holds only static constants, so callers read the fields directly and never need an instance.
 */
public class NewsDBConstants
{
	
	/**
	 * Each TYPE value is matched as exact text, so spelling and letter case must match the
	 * incoming type string character for character.
	 */
	public final static String TYPE_MULTITAB_LIVE_TV = "multitabslivetv";
	public final static String TYPE_MULTI_TABS = "multitabs";
	public final static String TYPE_TABTASTIC = "tabtastic";
	public final static String TYPE_SHORTS_VIDEO = "shortvideo";
	public final static String TYPE_TABTASTIC_MULTI = "tabtasticmulti";
	public final static String TYPE_WEB_STORIES = "webstories";
	public final static String TYPE_MINI_DISCOVERY = "minidisco";
	public final static String TYPE_DISCOVERY_HORIZONTAL = "discoveryhrtz";
	public final static String TYPE_VERTICAL_DISCOVERY = "discoveryvert";
	public final static String TYPE_BG_TRENDING_WIDGET = "bgtrending";
	public final static String TYPE_REGIONS = "regions";
	public final static String TYPE_BELLWETHER = "bellwether";
	/**
	 * Uses camel case, unlike most lowercase keys here, so a lowercase "breakingwidget" would not
	 * match it under String.equals.
	 */
	public final static String TYPE_BREAKINGWIDGET_TYPE = "breakingWidget";
	public final static String TYPE_HANGMAN_GAME = "hangman";
	public final static String TYPE_JUMBLE_GAME = "jumble";
	/**
	 * Starts with an underscore, so a type string matches this only if it begins with that
	 * underscore too.
	 */
	public final static String TYPE_CRICKET_WIDGET = "_cricket";
	public final static String TYPE_COMPARISON_MAP = "directfight";
	/**
	 * TYPE_TRENDING and TYPE_TRENDINGS hold the same text, so comparing against either gives the
	 * same result, and one switch cannot use both as case labels because Java rejects duplicate
	 * case labels.
	 */
	public final static String TYPE_TRENDING = "trending";
	public final static String TYPE_TRENDINGS = "trending";
	public final static String TYPE_DISCOVERY = "discoverwidget";
	public final static String TYPE_NOTIFICATION_MANAGER = "notificationmanager";
	public final static String TYPE_EXIT_POLLS ="exitpolls";
	public final static String TYPE_PARTY_WISE ="partywise";
	public final static String TYPE_STRONGHOLD = "stronghold";
	public final static String TYPE_PROMO_WIDGET = "promo_widget";
	public final static String TYPE_MARGINS = "margins";
	public final static String TYPE_VIDEO_CARDS_STACK = "videocardstack";
	public final static String TYPE_NUMBERLIST = "numberlist";
	public final static String TYPE_ONE_PLUS_TWO_HORIZONTAL = "oneplushoriz";
	public final static String TYPE_IMMERSIVE = "immersive";
	public final static String TYPE_POCO_CARD_WIDGET = "pococard";
	public final static String TYPE_OPINION_WIDGET = "opinion";
	public final static String TYPE_OPINION_WIDGET_VERTICAL = "opinionverti";
	public final static String TYPE_CATEGORIES = "categorylist";
	public final static String TYPE_RATE_BUDGET = "ratebudget";
	public final static String TYPE_CHEAPCOST_BUDGET = "cheapcost";
	public final static String TYPE_EVENTS_CALENDAR = "eventscalendar";
	public final static String TYPE_VOTES = "votes";
	public final static String TYPE_FEATURED = "featured";

	/**
	 * Keys do not always read like their field names, so take the value from here rather than
	 * deriving it from the constant's name.
	 */
	public final static String TYPE_LIVE_BLOG = "ftnr";

	public final static String TYPE_SLIDER_SPECIAL = "sliderspecial";
	public final static String TYPE_NEWSLETTER = "newsletter";

	public final static String TYPE_IMAGE_ONLY = "imgonly";


	public final static String TYPE_DISCOVERY_CARDS ="discoverycards";
	public final static String TYPE_ONE_PLUS_LIST ="onepluslist";
	public final static String TYPE_STORYLIST ="storylist";
	/**
	 * The stored text is "hiddenlist", not anything formed from the field name, so callers must
	 * compare against this constant.
	 */
	public final static String TYPE_LATEST_STORY ="hiddenlist";
	public final static String TYPE_SLIDER ="slidertype";
	public final static String TYPE_SWIPE_LIST ="slide3sets";
	public final static String TYPE_TWOIMAGE ="twoimage";
	public final static String TYPE_THREEIMAGE ="threeimage";
	public final static String TYPE_TWONHALF_VERTICAL_VIDEO ="twonhalfverticalvideo";
	public final static String TYPE_BIG_IMAGE ="big_image";
	public final static String TYPE_NEWS_WEBPAGE = "webpage_news";
	public final static String TYPE_BEEPS_CARD_NATIVE ="beepcardnative";
	public final static String TYPE_BIG_ANNOUNCEMENT="bigannounce";
	public final static String TYPE_HEADLINE="headline";
	public final static String TYPE_OTHER="other";
	public final static String TYPE_ONEPLUSTWO="oneplustwo";
	public static final String TYPE_THREENHALF_IMAGE = "threeandhalf";
	public final static String TYPE_CHANNEL_LIST ="channellist";

	public final static String TYPE_NEWS="news";
	public static final String TYPE_REVIEW="reviews";
    /**
     * These keys use lowercase with underscores, except TYPE_TOP_AD_DFP, which ends in uppercase
     * "DFP" and must be matched with that case.
     */
    public static final String TYPE_DFP_AD = "dfp_ad_item";
	public static final String TYPE_DFP_LIST_AD = "dfp_list_ad_item";
    public static final String TYPE_TABOOLA_AD = "taboola_ad_item";
    public static final String TYPE_DEMOGRAPHIC_DIVIDE = "demographic_divide";
	public static final String TYPE_SEARCH_TAGS = "searchtags";
	public static final String TYPE_GSEARCH = "gsearches";
	public static final String TYPE_TOP_AD = "top_ad";
	public static final String TYPE_TOP_AD_DFP = "top_ad_DFP";
	public static final String TYPE_INFINITE_INLINE = "infiniteInline";
	public static final String TYPE_SWIPE_VIDEO_ADS = "swipe_video_ads";

/**
 * Has the form of a parameterised where-clause with one "?" placeholder, so a query built with it
 * needs exactly one argument, the section value, bound to that placeholder.
 */
public final static String SELECTION="section=?";
}
