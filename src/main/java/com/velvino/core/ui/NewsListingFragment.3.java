package com.velvino.core.ui;

import android.database.Cursor;
import android.hardware.SensorEventListener;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager;
import com.velvino.core.config.model.AuthorDetails;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.Reviews;
import com.velvino.core.io.DetachableResultReceiver;
import com.velvino.core.utils.LocaleHelper;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.interfaces.EditionMenu;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fragment for a paged news listing. Each cursor row becomes one NewsItems. The row's type decides
 * its contentType and which JSON column fills its nested list.
 */
public class NewsListingFragment extends RecyclerViewFragment implements DetachableResultReceiver.Receiver,
        RecyclerViewFragment.ListItemClickListner, BaseFragment.OnClickOfNewsWidget,
		TaboolaDFPAdsManager.NewsListAdListener, SensorEventListener,
		RecyclerViewFragment.InLineClickListener, View.OnClickListener, BaseFragment.OnInlinelinkClickListner,
		BaseFragment.InlineLiveTVHeadlineClickListener, EditionMenu, BaseFragment.BeepsAudioClickListener {

	/**
	 * Items shown ahead of the first page. They are handed out once, on page 1, and then cleared.
	 */
	private final ArrayList<NewsItems> priorityWidget;
	/**
	 * Type token Gson uses to read the faq_data column into newsItem.faqData.
	 */
	private final Type MAP_TYPE = new FaqDataMapType().getType();
	/**
	 * Number of cursor rows already consumed, dropped rows included. It is reset to 0 on page 1
	 * and used as the start row on later pages.
	 */
	private int cursorItemCount;
	private String topPubAdId;
	/**
	 * The top ad item is added only when both this and topPubAdId are non-empty.
	 */
	private String topAd;

	/**
	 * Builds the list items for the current page from the cursor rows, continuing from
	 * the row reached on the previous page. The cursor is closed afterwards.
	 */
	public final ArrayList<NewsItems> buildNewsItems(Cursor data) {
		// Guards cursorItemCount and priorityWidget, so overlapping calls cannot both read from
		// the same start row or both take the priority items.
		synchronized (this) {
			ArrayList<NewsItems> newsItems = new ArrayList<>();
            // Clearing after the copy keeps these items from coming back if page 1 is built again.
            if(!priorityWidget.isEmpty() && mPageNum == 1){
            	newsItems.addAll(priorityWidget);
            	priorityWidget.clear();
            }
            // Page 1 starts from the first row. Every other page resumes where the previous cursor
            // left off.
            if(mPageNum == 1){
            	if(!TextUtils.isEmpty(topAd) && !TextUtils.isEmpty(topPubAdId)) {
            		NewsItems topItem = new NewsItems();
            		topItem.contentType = "top_ad_DFP";
            		topItem.displayAds = topAd;
            		topItem.pubMaticListAdUrl = topPubAdId;
            		// Index 0 puts the ad above the priority items just added. Page 1 order is ad,
            		// priority items, then cursor rows.
            		newsItems.add(0, topItem);
            	}
            	// Example: page 1 reads a 10-row cursor, leaving this at 10. Page 2 gets a 25-row
            	// cursor and reads rows 10 to 24, leaving 25. If that cursor had 10 rows or fewer,
            	// page 2 would add nothing.
            	cursorItemCount = 0;
            }
			try {
				// A null or closed cursor yields only the page-1 extras, or an empty list on later
				// pages.
				if (data != null && !data.isClosed()) {
					// The cursor is expected to hold all rows so far, not just the new ones. Rows
					// below cursorItemCount are skipped, not re-read.
					if (cursorItemCount < data.getCount()) {
						data.moveToPosition(cursorItemCount);
						while (!data.isAfterLast()) {
							// The count goes up before the row is read. A row that throws is
							// therefore still counted, and the next page starts after it.
							cursorItemCount++;
							NewsItems newsItem = new NewsItems();
							// getColumnIndexOrThrow throws IllegalArgumentException when a column
							// is absent. The catch below then ends the whole page, keeping only
							// the items built so far.
							newsItem.id = data.getString(data.getColumnIndexOrThrow("id"));
							newsItem.title = data.getString(data.getColumnIndexOrThrow("title"));
							newsItem.thumb_image = data.getString(data.getColumnIndexOrThrow("thumb_image"));
							newsItem.updatedAt = data.getString(data.getColumnIndexOrThrow("updated_at"));
							newsItem.pubDate = data.getString(data.getColumnIndexOrThrow("pubdate"));
							newsItem.story_image = data.getString(data.getColumnIndexOrThrow("story_image"));
							newsItem.device = data.getString(data.getColumnIndexOrThrow("device"));
							newsItem.link = data.getString(data.getColumnIndexOrThrow("link"));
							newsItem.type = data.getString(data.getColumnIndexOrThrow("type"));
							newsItem.category = data.getString(data.getColumnIndexOrThrow("category"));
							newsItem.identifier = data.getString(data.getColumnIndexOrThrow("identifier"));
							newsItem.applink = data.getString(data.getColumnIndexOrThrow("applink"));
							newsItem.description = data.getString(data.getColumnIndexOrThrow("description"));
							newsItem.by_line = data.getString(data.getColumnIndexOrThrow("by_line"));
							newsItem.video_id = data.getString(data.getColumnIndexOrThrow("video_id"));
							newsItem.template = data.getString(data.getColumnIndexOrThrow("template"));
							newsItem.designation = data.getString(data.getColumnIndexOrThrow("designation"));
							newsItem.full_title = data.getString(data.getColumnIndexOrThrow("full_title"));
							newsItem.image_caption = data.getString(data.getColumnIndexOrThrow("image_caption"));
							newsItem.excerpt = data.getString(data.getColumnIndexOrThrow("excerpt"));
							newsItem.highlights = data.getString(data.getColumnIndexOrThrow("highlights"));
							newsItem.deeplink = data.getString(data.getColumnIndexOrThrow("deeplink"));
							newsItem.place = data.getString(data.getColumnIndexOrThrow("place"));
							newsItem.big_image = data.getString(data.getColumnIndexOrThrow("bigImage"));
							newsItem.displayAds = data.getString(data.getColumnIndexOrThrow("display_ads"));
							newsItem.enableComments = data.getString(data.getColumnIndexOrThrow("enable_comments"));
							newsItem.enableShare = data.getString(data.getColumnIndexOrThrow("enable_share"));
							newsItem.videourl = data.getString(data.getColumnIndexOrThrow("videourl"));
							newsItem.height = data.getString(data.getColumnIndexOrThrow("height"));
							newsItem.custom_label = data.getString(data.getColumnIndexOrThrow("custom_label"));
							newsItem.morelink = data.getString(data.getColumnIndexOrThrow("morelink"));
							newsItem.nodeType = data.getString(data.getColumnIndexOrThrow("nodeType"));
							newsItem.itemViewType = data.getString(data.getColumnIndexOrThrow("app_itemtype"));
							newsItem.dtypeBelowText = data.getString(data.getColumnIndexOrThrow("dtype_below_text"));
							newsItem.dataList = data.getString(data.getColumnIndexOrThrow("feed_url"));
							newsItem.statusCode = data.getString(data.getColumnIndexOrThrow("status_color_code"));
							newsItem.widgetType = data.getString(data.getColumnIndexOrThrow("widget_type"));
							newsItem.port_image = data.getString(data.getColumnIndexOrThrow("port_image"));
							newsItem.sectionlink = data.getString(data.getColumnIndexOrThrow("sectionlink"));
							newsItem.moretext = data.getString(data.getColumnIndexOrThrow("moretext"));
							newsItem.title_position = data.getString(data.getColumnIndexOrThrow("title_pos"));
							newsItem.readin = data.getString(data.getColumnIndexOrThrow("hindi_ct_id"));
							newsItem.churl = data.getString(data.getColumnIndexOrThrow("CHURL"));
							newsItem.icon = data.getString(data.getColumnIndexOrThrow("ICON"));
							newsItem.rss = data.getString(data.getColumnIndexOrThrow("RSS"));
							newsItem.asset_key = data.getString(data.getColumnIndexOrThrow("DAI_asset_key"));
							newsItem.feed_type = data.getString(data.getColumnIndexOrThrow("FeedType"));
							newsItem.hindi_name = data.getString(data.getColumnIndexOrThrow("HindiName"));
							newsItem.viewTypeNW = data.getString(data.getColumnIndexOrThrow("view_type"));
							newsItem.mediaFilePath = data.getString(data.getColumnIndexOrThrow("mediaFilePath"));
							newsItem.showexcerpt = data.getInt(data.getColumnIndexOrThrow("showExcerpt"));
							newsItem.hideForPremium = data.getString(data.getColumnIndexOrThrow("hideForPremium"));
							newsItem.inlineLink = data.getString(data.getColumnIndexOrThrow("inlineLink"));
							newsItem.categoryName = data.getString(data.getColumnIndexOrThrow("categoryName"));
							newsItem.hideHeroImage = data.getString(data.getColumnIndexOrThrow("hideheroimage"));
							newsItem.byLineHtml = data.getString(data.getColumnIndexOrThrow("by_line_html"));
							newsItem.hideHeroImage = data.getString(data.getColumnIndexOrThrow("hideheroimage"));
							newsItem.vertical = data.getInt(data.getColumnIndexOrThrow("vertical"));
							newsItem.imageCredit = data.getString(data.getColumnIndexOrThrow("imageCredit"));
							newsItem.track = data.getInt(data.getColumnIndexOrThrow("track"));
							newsItem.firstPubDate = data.getString(data.getColumnIndexOrThrow("firstPubDate"));
							// Kept in locals rather than on the item because only the switch below
							// uses them, to fill sublist or multitabs.
							String breaking_trending = data.getString(data.getColumnIndexOrThrow("breaking_trending"));
							String multitabs_val = data.getString(data.getColumnIndexOrThrow("multitabs"));
							newsItem.clickDetail = data.getString(data.getColumnIndexOrThrow("clickdetail"));
							newsItem.iType = data.getString(data.getColumnIndexOrThrow("itype"));
							newsItem.media_ads = data.getString(data.getColumnIndexOrThrow("mediaAds"));
							newsItem.mediaVerticalImage = data.getString(data.getColumnIndexOrThrow("media_vertical_image"));
							newsItem.colorlm = data.getString(data.getColumnIndexOrThrow("colorlm"));
							newsItem.colordm = data.getString(data.getColumnIndexOrThrow("colordm"));
							newsItem.fontcolorlm = data.getString(data.getColumnIndexOrThrow("fontcolorlm"));
							newsItem.fontcolordm = data.getString(data.getColumnIndexOrThrow("fontcolordm"));
							newsItem.thumbnail = data.getString(data.getColumnIndexOrThrow("thumbnail"));
							newsItem.fullLink = data.getString(data.getColumnIndexOrThrow("full_link"));
							newsItem.widgetlogoLM = data.getString(data.getColumnIndexOrThrow("widgetlogo_lm"));
							newsItem.widgetlogoDM = data.getString(data.getColumnIndexOrThrow("widgetlogo_dm"));
							newsItem.widgetheight = data.getString(data.getColumnIndexOrThrow("widgetheight"));
							newsItem.source = data.getString(data.getColumnIndexOrThrow("source"));
							newsItem.gradientlm = data.getString(data.getColumnIndexOrThrow("gradientlm"));
							newsItem.gradientdm = data.getString(data.getColumnIndexOrThrow("gradientdm"));
							newsItem.headerLM = data.getString(data.getColumnIndexOrThrow("header_lm"));
							newsItem.headerDM = data.getString(data.getColumnIndexOrThrow("header_dm"));
							newsItem.rating = data.getString(data.getColumnIndexOrThrow("rating"));
							String review_val = data.getString(data.getColumnIndexOrThrow("reviews"));
							// The reviews column is optional. An empty value leaves
							// newsItem.reviews unset.
							if(!TextUtils.isEmpty(review_val)){
								newsItem.reviews = new GsonBuilder().create().fromJson(review_val, Reviews.class);
							}
							newsItem.detailExcerpt = data.getString(data.getColumnIndexOrThrow("detailExcerpt"));
							newsItem.storyWidgetIconLM = data.getString(data.getColumnIndexOrThrow("story_widget_icon_lm"));
							newsItem.storyWidgetIconDM = data.getString(data.getColumnIndexOrThrow("story_widget_icon_dm"));
							newsItem.storyHeaderColorLM = data.getString(data.getColumnIndexOrThrow("story_header_color_lm"));
							newsItem.storyHeaderColorDM = data.getString(data.getColumnIndexOrThrow("story_header_color_dm"));
							newsItem.storyBgColorLM = data.getString(data.getColumnIndexOrThrow("story_bg_color_lm"));
							newsItem.storyBgColorDM = data.getString(data.getColumnIndexOrThrow("story_bg_color_dm"));
							newsItem.storyGradientLM = data.getString(data.getColumnIndexOrThrow("story_gradient_lm"));
							newsItem.storyGradientDM = data.getString(data.getColumnIndexOrThrow("story_gradient_dm"));
							newsItem.colnames = data.getString(data.getColumnIndexOrThrow("colnames"));
							newsItem.datakeys = data.getString(data.getColumnIndexOrThrow("datakeys"));
							newsItem.subtitle = data.getString(data.getColumnIndexOrThrow("subtitle"));
							// A null type would make the string switch throw NullPointerException,
							// so an empty or null type becomes "" and falls to the default branch.
							String type = TextUtils.isEmpty(newsItem.type) ? "" : newsItem.type;
							String other_settings_node = data.getString(data.getColumnIndexOrThrow("other_settings_node"));
							// This column is parsed with no empty check. It must hold a JSON
							// array; a null value here ends the page through the catch below.
							List<String> others = Arrays.asList(new GsonBuilder().create().fromJson(other_settings_node, String[].class));
							newsItem.other_settings_node.addAll(others);
							String authors_details = data.getString(data.getColumnIndexOrThrow("author_detail"));
							// author_detail is optional. An empty value leaves authorDetails
							// unset.
							if(!TextUtils.isEmpty(authors_details)){
								newsItem.authorDetails = new GsonBuilder().create().fromJson(authors_details,AuthorDetails.class);
							}
							String reviews = data.getString(data.getColumnIndexOrThrow("reviews"));
							if(!TextUtils.isEmpty(reviews)) {
								newsItem.reviews = new GsonBuilder().create().fromJson(reviews, Reviews.class);
							}
							String related_widget = data.getString(data.getColumnIndexOrThrow("related_widget"));
							// Like other_settings_node, related_widget must hold a JSON array for
							// the row to be kept.
							List<NewsItems> rel = Arrays.asList(new GsonBuilder().create().fromJson(related_widget, NewsItems[].class));
							newsItem.relatedWidget.addAll(rel);
							newsItem.horizvideo = data.getString(data.getColumnIndexOrThrow("horizvideo"));
							newsItem.vertivideo = data.getString(data.getColumnIndexOrThrow("vertivideo"));
							newsItem.veriheigh = data.getString(data.getColumnIndexOrThrow("veriheigh"));
							newsItem.faqStatus = data.getInt(data.getColumnIndexOrThrow("faq_check_box"));
							// Read here but parsed below only when non-empty. The parse uses
							// MAP_TYPE.
							String faq_data = data.getString(data.getColumnIndexOrThrow("faq_data"));
							newsItem.sponsorLink = data.getString(data.getColumnIndexOrThrow("sponsor_link"));
							newsItem.sponsorIcon = data.getString(data.getColumnIndexOrThrow("sponsor_icon"));
							newsItem.templateType = data.getString(data.getColumnIndexOrThrow("templatetype"));
							newsItem.subtext = data.getString(data.getColumnIndexOrThrow("subtext"));
							newsItem.word = data.getString(data.getColumnIndexOrThrow("word"));
							newsItem.hint = data.getString(data.getColumnIndexOrThrow("hint"));
							newsItem.defaultFilter = data.getString(data.getColumnIndexOrThrow("default_filter"));
							newsItem.categories = data.getString(data.getColumnIndexOrThrow("categories"));
							newsItem.domain = data.getString(data.getColumnIndexOrThrow("domain"));
							// Empty faq_data leaves faqData unset.
							if (!TextUtils.isEmpty(faq_data)) {
								newsItem.faqData = new Gson().fromJson(faq_data, MAP_TYPE);
							}
							newsItem.mediaPreview = data.getString(data.getColumnIndexOrThrow("media_preview"));
							// Each case sets contentType to the matching key and adds the item.
							// Rows that reach no add call are dropped but still counted in
							// cursorItemCount.
							switch (type) {
								case "oneplustwo":
									newsItem.contentType = "oneplustwo";
									newsItem.sublist = new ArrayList<>();
									// Sublist cases parse breaking_trending as a JSON array of
									// NewsItems. Apart from newsletter, none of them checks for
									// empty, so that column must hold an array for the row to be
									// kept.
									List<NewsItems> sub_news_oneplus = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(sub_news_oneplus);
									newsItems.add(newsItem);
									break;
								case "discoveryhrtz":
									newsItem.contentType = "discoveryhrtz";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> sub_dis_hrtz_widget = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(sub_dis_hrtz_widget);
									newsItems.add(newsItem);
									break;
								case "discoveryvert":
									newsItem.contentType = "discoveryvert";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> sub_dis_vert_widget = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(sub_dis_vert_widget);
									newsItems.add(newsItem);
									break;
								case "videocardstack":
									newsItem.contentType = "videocardstack";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> sub_news1 = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(sub_news1);
									newsItems.add(newsItem);
									break;
								case "breakingWidget":
									newsItem.contentType = "breakingWidget";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> sub_news = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(sub_news);
									newsItems.add(newsItem);
									break;
								case "partywise":
									newsItem.contentType = "partywise";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> party_wise_results = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(party_wise_results);
									newsItems.add(newsItem);
									break;
								case "tabtastic":
									newsItem.contentType = "tabtastic";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> sub_tab_tastic = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(sub_tab_tastic);
									newsItems.add(newsItem);
									break;
								case "onepluslist":
									newsItem.contentType = "onepluslist";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> oneplusList = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(oneplusList);
									newsItems.add(newsItem);
									break;
								case "opinionverti":
									newsItem.contentType = "opinionverti";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> opinionVerti = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(opinionVerti);
									newsItems.add(newsItem);
									break;
								case "bigannounce":
									newsItem.contentType = "bigannounce";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> bigannounce_sub = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(bigannounce_sub);
									newsItems.add(newsItem);
									break;
								case "opinion":
									newsItem.contentType = "opinion";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> opinion = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(opinion);
									newsItems.add(newsItem);
									break;
								case "discoverwidget":
									newsItem.contentType = "discoverwidget";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> sub_disc = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(sub_disc);
									newsItems.add(newsItem);
									break;
								// The multitabs, tabtasticmulti and channellist cases read the
								// multitabs column into newsItem.multitabs, not breaking_trending
								// into sublist.
								case "multitabs":
									newsItem.contentType = "multitabs";
									newsItem.multitabs = new ArrayList<>();
									List<NewsItems> multi_tabs_sub = Arrays.asList(new GsonBuilder().create().fromJson(multitabs_val, NewsItems[].class));
									newsItem.multitabs.addAll(multi_tabs_sub);
									newsItems.add(newsItem);
									break;
								case "discoverycards":
									newsItem.contentType = "discoverycards";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> discovery_cards = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(discovery_cards);
									newsItems.add(newsItem);
									break;
								case "jumble":
									newsItem.contentType = "jumble";
									newsItem.sublist = new ArrayList<>();
									// Saved jumble questions replace the feed only when the game
									// mode is "infinite" (any case) and the saved list is
									// non-empty. Otherwise breaking_trending is used.
									String jumble_game = PreferencesManager.getInstance(getActivity()).
											getJumbleGameMode();
									List<NewsItems> stored_ques = PreferencesManager.getInstance(getActivity()).
											getJumbleGameQuesList();
									if(!TextUtils.isEmpty(jumble_game) && jumble_game.
											equalsIgnoreCase("infinite") && stored_ques != null && !stored_ques.isEmpty()){
										newsItem.sublist.addAll(stored_ques);
									}else {
										List<NewsItems> sub_news_jumble = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending,
												NewsItems[].class));
										newsItem.sublist.addAll(sub_news_jumble);
									}
									newsItems.add(newsItem);
									break;
								case "tabtasticmulti":
									newsItem.contentType = "tabtasticmulti";
									newsItem.multitabs = new ArrayList<>();
									List<NewsItems> tabtastic_multi_sub = Arrays.asList(new GsonBuilder().create().fromJson(multitabs_val, NewsItems[].class));
									newsItem.multitabs.addAll(tabtastic_multi_sub);
									newsItems.add(newsItem);
									break;
								case "threeimage":
									newsItem.contentType = "threeimage";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> sub_TYPE_THREE_IMAGE_WIDGET = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(sub_TYPE_THREE_IMAGE_WIDGET);
									newsItems.add(newsItem);
									break;
								case "multitabslivetv":
									newsItem.contentType = "multitabslivetv";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> sub_news5 = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(sub_news5);
									newsItems.add(newsItem);
									break;
								case "searchtags":
									newsItem.contentType = "searchtags";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> tags_sub = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(tags_sub);
									newsItems.add(newsItem);
									break;
								case "gsearches":
									// While gsearches is blocked the row is dropped with no item.
									// It still counts as consumed, so later pages do not return to
									// it.
									if(LocaleHelper.Companion.isGSearchesBlocked()){
										break;
									}
									newsItem.contentType = "gsearches";
									// This widget gets an empty sublist. breaking_trending is not
									// read for it.
									newsItem.sublist = new ArrayList<>();
									newsItems.add(newsItem);
									break;
								case "stronghold":
									newsItem.contentType = "stronghold";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> sub_news_stronghold = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(sub_news_stronghold);
									newsItems.add(newsItem);
									break;
								case "twonhalfverticalvideo":
									newsItem.contentType = "twonhalfverticalvideo";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> sub_news_twopointfive = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(sub_news_twopointfive);
									newsItems.add(newsItem);
									break;
								case "numberlist":
									newsItem.contentType = "numberlist";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> sub_news_numlist = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(sub_news_numlist);
									newsItems.add(newsItem);
									break;
								case "featured":
									newsItem.contentType = "featured";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> sub_news_featured = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(sub_news_featured);
									newsItems.add(newsItem);
									break;
								case "threeandhalf":
									newsItem.contentType = "threeandhalf";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> three_and_half = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(three_and_half);
									newsItems.add(newsItem);
									break;
								case "notificationmanager":
									newsItem.contentType = "notificationmanager";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> sub_news_notification = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(sub_news_notification);
									newsItems.add(newsItem);
									break;
								case "channellist":
									newsItem.contentType = "channellist";
									newsItem.multitabs = new ArrayList<>();
									List<NewsItems> channel_list_sub = Arrays.asList(new GsonBuilder().create().fromJson(multitabs_val, NewsItems[].class));
									newsItem.multitabs.addAll(channel_list_sub);
									newsItems.add(newsItem);
									break;
								case "beepcardnative":
									newsItem.contentType = "beepcardnative";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> sub_tyeBeep = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(sub_tyeBeep);
									newsItems.add(newsItem);
									break;
								case "pococard":
									newsItem.contentType = "pococard";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> pococard = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(pococard);
									newsItems.add(newsItem);
									break;
								case "cheapcost":
									newsItem.contentType = "cheapcost";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> newCheapCost = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(newCheapCost);
									newsItems.add(newsItem);
									break;
								case "categorylist":
									newsItem.contentType = "categorylist";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> categoryList = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(categoryList);
									newsItems.add(newsItem);
									break;
								case "hangman":
									newsItem.contentType = "hangman";
									newsItem.sublist = new ArrayList<>();
									// Unlike jumble, saved hangman questions win whenever the list
									// is non-empty, whatever the game mode.
									List<NewsItems> stored_ques2 = PreferencesManager.getInstance(getActivity()).getHangManGameQuesList();
									if(stored_ques2 != null && !stored_ques2.isEmpty()){
										newsItem.sublist.addAll(stored_ques2);
									}else {
										List<NewsItems> sub_news_hangman = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
										newsItem.sublist.addAll(sub_news_hangman);
									}
									newsItems.add(newsItem);
									break;
								case "sliderspecial":
									newsItem.contentType = "sliderspecial";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> slider_special_list = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(slider_special_list);
									newsItems.add(newsItem);
									break;
								case "minidisco":
									newsItem.contentType = "minidisco";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> mini_disco = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(mini_disco);
									newsItems.add(newsItem);
									break;
								case "slide3sets":
									newsItem.contentType = "slide3sets";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> slide_three_sets = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(slide_three_sets);
									newsItems.add(newsItem);
									LogUtils.LOGE("NewsListFragment", "TYPE_SWIPE_LIST " + newsItem.sublist.size());
									break;
								case "reviews":
									newsItem.contentType = "reviews";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> review_list = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(review_list);
									newsItems.add(newsItem);
									break;
								case "newsletter":
									newsItem.contentType = "newsletter";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> sub_news4;
									// newsletter is the one sublist case that accepts an empty
									// breaking_trending and keeps the item with an empty sublist.
									if(!TextUtils.isEmpty(breaking_trending)) {
										sub_news4 = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
										newsItem.sublist.addAll(sub_news4);
									}
									newsItems.add(newsItem);
									break;
								case "slidertype":
									newsItem.contentType = "slidertype";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> sub_slider_type = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(sub_slider_type);
									newsItems.add(newsItem);
									break;
								// immersive and imgonly items carry no sublist; it is left as
								// NewsItems sets it.
								case "immersive":
									newsItem.contentType = "immersive";
									newsItems.add(newsItem);
									break;
								case "eventscalendar":
									newsItem.contentType = "eventscalendar";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> events_calendar = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(events_calendar);
									newsItems.add(newsItem);
									break;
								case "trending":
									newsItem.contentType = "trending";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> sub_trends = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(sub_trends);
									newsItems.add(newsItem);
									break;
								case "oneplushoriz":
									newsItem.contentType = "oneplushoriz";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> one_plus_horiz = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(one_plus_horiz);
									newsItems.add(newsItem);
									break;
								case "shortvideo":
									newsItem.contentType = "shortvideo";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> short_video = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(short_video);
									newsItems.add(newsItem);
									break;
								case "webstories":
									newsItem.contentType = "webstories";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> web_stories = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(web_stories);
									newsItems.add(newsItem);
									break;
								case "storylist":
									newsItem.contentType = "storylist";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> story_list = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(story_list);
									newsItems.add(newsItem);
									break;
								case "twoimage":
									newsItem.contentType = "twoimage";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> sub_TYPE_TWO_IMAGE_WIDGET = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(sub_TYPE_TWO_IMAGE_WIDGET);
									newsItems.add(newsItem);
									break;
								case "imgonly":
									newsItem.contentType = "imgonly";
									newsItems.add(newsItem);
									break;
								case "infiniteInline":
									newsItem.contentType = "infiniteInline";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> infinite_inline = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(infinite_inline);
									newsItems.add(newsItem);
									break;
								case "bgtrending":
									newsItem.contentType = "bgtrending";
									newsItem.sublist = new ArrayList<>();
									List<NewsItems> sub_news_bg_trends = Arrays.asList(new GsonBuilder().create().fromJson(breaking_trending, NewsItems[].class));
									newsItem.sublist.addAll(sub_news_bg_trends);
									newsItems.add(newsItem);
									break;
								default:
									// Branch order matters. Any row with a usable big_image
									// becomes big_image, whatever its type, headline or story type
									// included. "-" counts as no image.
									if (!TextUtils.isEmpty(newsItem.big_image) && !newsItem.big_image.equals("-")) {
										newsItem.contentType = "big_image";
										newsItems.add(newsItem);
									} else if (type.equalsIgnoreCase("headline")) {
										newsItem.contentType = "headline";
										newsItems.add(newsItem);
									} else if (!TextUtils.isEmpty(newsItem.nodeType)
											&& newsItem.nodeType.contains("webpage")) {
										newsItem.contentType = "webpage_news";
										newsItems.add(newsItem);
									} else if (type.equalsIgnoreCase("story") ||
											type.equalsIgnoreCase("story-khabar") ||
											type.equalsIgnoreCase("livetv") ||
											type.equalsIgnoreCase("live-special") ||
											type.equalsIgnoreCase("videos") ||
											type.equalsIgnoreCase("video") ||
											type.equalsIgnoreCase("photos") ||
											type.equalsIgnoreCase("photo") ||
											type.equalsIgnoreCase("mtype")  ||
											type.equalsIgnoreCase("cricket-scorecard")) {
										newsItem.contentType = "news";
										newsItems.add(newsItem);
									} else {
										Log.d("NewsListFragment", "contentType other "+newsItem.type+"  title  "+newsItem.title);
									}
									break;
							}
							// Advancing after the switch means even dropped rows move the cursor,
							// so the loop always ends at isAfterLast.
							data.moveToNext();
						}
					}
				}
			} catch (Exception e) {
				// Any failure while reading or parsing ends the page. The items built so far are
				// still returned, not discarded.
				LogUtils.LOGD("Fill List", e.getMessage());
			} finally {
				// The cursor is closed on every path, failure included, so callers must not reuse
				// it. The next page needs a fresh cursor.
				if (data != null)
					data.close();
			}
			// With page 1 extras present, the list can be non-empty even when no cursor row was
			// read.
			return newsItems;
		}
	}
}
