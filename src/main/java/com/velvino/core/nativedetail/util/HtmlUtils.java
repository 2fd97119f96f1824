/*
 * Turns an article's HTML body into a column of Android views, and prepares that HTML before it is
 * rendered. printHtmlContent repeatedly finds the highest-priority embed marker and renders the
 * text before it through a chain of render methods whose fallback is
 * HtmlUiUtils.createDynamicTextview. It then hands the embed to a custom view or an
 * HtmlParserListner callback and continues with the returned remainder. addTaboolaTags,
 * insertDfpTags and addSpotlightDFPTags first insert <taboola>, <dfp> and <recommended> markers at
 * paragraph ends, which renderTaboolaSection, renderDfpSection and addRecommendedContainer later
 * turn into listener containers. The static dfpContainerCount is reset by the tag inserters and
 * numbers containers during rendering, so insertion must come before rendering.
 */
package com.velvino.core.nativedetail.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.config.model.WidgetCssConfig;
import com.velvino.core.constants.ApplicationConstants;
import com.velvino.core.nativedetail.io.NativeVideoUtils;
import com.velvino.core.ui.BaseFragment.HtmlParserListner;
import com.velvino.core.ui.BaseFragment.OnInlinelinkClickListner;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.views.CustomFacebookView;
import com.velvino.core.views.InstagramView;
import com.velvino.core.views.TweetViewContainer;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.OsUtil;

public class HtmlUtils implements ApplicationConstants.HtmlTagTypes {

	/**
	 * Read by renderBlurbSection and renderQuotesSection to choose the spotlight_blurb or
	 * spotlight_quotes css over the plain entries. Being static, it stays set for later articles
	 * until setIsSpotlightStory changes it.
	 */
	public static boolean spotlightStory = false;
	/**
	 * Running number of ad containers. addTaboolaTags and addSpotlightDFPTags reset it to 0, and
	 * renderTaboolaSection and renderDfpSection pre-increment it, so the first container of an
	 * article gets 1.
	 */
	public static int dfpContainerCount;
	/**
	 * Tags that make isPlainParagraph reject a fragment when one of them opens in its first 15
	 * characters or closes after them.
	 */
	public static String[] htmlTagArray = { "img","blockquote","iframe","div","ul","ol","span", "script" };

	/**
	 * Picks a renderer for a segment from the markers it contains, falling back to a single text
	 * view. A marker counts only when its closing tag is also somewhere in the segment, so an
	 * unclosed blockquote or list is shown as text. The checks from koo-media onward form an
	 * else-if chain in fixed priority order, and only the first match runs; the chosen *Sections
	 * method also renders whatever follows its last embed.
	 */
	public static void renderHtmlSegment(Context context, LinearLayout linlayout, String htmlSegment, int type,
										  HtmlParserListner htmlParserListner, OnInlinelinkClickListner onInlinelinkClickListner, Fragment fragment) {

		if (htmlSegment.contains("<blockquote class=\"twitter-video\"") && htmlSegment.contains("</blockquote>"))
			renderTwitterVideoSections(context, linlayout, htmlSegment, type, htmlParserListner, onInlinelinkClickListner, fragment);

		if (htmlSegment.contains("<blockquote class=\"koo-media\"") && htmlSegment.contains("</blockquote>"))
			renderKooMediaSections(context, linlayout, htmlSegment, type, htmlParserListner, onInlinelinkClickListner, fragment);

		else if (htmlSegment.contains("<blockquote class=\"instagram-media\"") && htmlSegment.contains("</blockquote>"))
			renderInstagramSections(htmlSegment, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		else if (htmlSegment.contains("<section>") && htmlSegment.contains("</section>")) {
			// Only a section holding a blb_wr5 or QuUnq_wr div is rendered; a section pair with
			// neither class adds no view for this segment.
			if (htmlSegment.contains("<div class=\"blb_wr5\"") && htmlSegment.contains("</section>"))
				renderBlurbSections(htmlSegment, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);
			else if (htmlSegment.contains("<div class=\"QuUnq_wr\"") && htmlSegment.contains("</section>"))
				renderQuunqSections(htmlSegment, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);
		}

		else if (htmlSegment.contains("<div id=\"fb-root\">"))
			renderFacebookSections(htmlSegment, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		else if (htmlSegment.contains("<noscript>") && htmlSegment.contains("</noscript>"))
			renderNoscriptSections(htmlSegment, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		else if (htmlSegment.contains("<div class=\"whosaid_quote\">") && htmlSegment.contains("</div>"))
			renderWhosaidSections(htmlSegment, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		else if (htmlSegment.contains("<ul>") && htmlSegment.contains("</ul>"))
			renderUnorderedSections(htmlSegment, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		else if (htmlSegment.contains("<ol>") && htmlSegment.contains("</ol>"))
			renderOrderedListSections(htmlSegment, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		else if (htmlSegment.contains("<recommended>"))
			addRecommendedContainer(htmlSegment, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		else if (htmlSegment.contains("<FAQ_EMBED>")) {
			// <FAQ_EMBED> comes from replaceFAQEmbed, and <taboola> and <dfp> come from the tag
			// inserters. These markers need no closing tag, and each helper renders the text after
			// its marker as well.
			addFaqEmbedContainer(htmlSegment, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		} else if (htmlSegment.contains("<taboola>")) {
			renderTaboolaSection(htmlSegment, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);
		} else if (htmlSegment.contains("<dfp>")) {
			renderDfpSection(htmlSegment, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);
		} else {
			// No known marker: the whole segment becomes one text view.
			LogUtils.LOGD("17. createDynamicTextview", htmlSegment);
			HtmlUiUtils.createDynamicTextview(context, linlayout, htmlSegment, type, onInlinelinkClickListner);
		}

	}

	/**
	 * Renders the text before the first <section>, then that section, and returns the text after
	 * its closing tag for the caller's loop. The section string runs from the <section> opening
	 * tag up to, but not including, </section>. Example: "<p>a</p><section>B</section><p>c</p>"
	 * renders "<p>a</p>" as text, shows "<section>B" and returns "<p>c</p>".
	 */
	public static String renderBlurbSection(String htmlSegment, LinearLayout linlayout, int type, Context context,
											 OnInlinelinkClickListner onInlinelinkClickListner, HtmlParserListner htmlParserListner) {
		int indexEndBlurb = 0;
		int indexStartBlurb = 0;
		String newFirstText;
		String newSecondText;
		String blurbText;

		indexStartBlurb = htmlSegment.indexOf("<section>");
		// The close is searched from the opening tag, so an earlier stray </section> is skipped.
		// The caller must ensure a close follows the opening; otherwise indexOf gives -1 and
		// substring throws.
		indexEndBlurb = htmlSegment.indexOf("</section>", indexStartBlurb);
		blurbText = htmlSegment.substring(indexStartBlurb, indexEndBlurb);

		LogUtils.LOGD("Start Blurb -----: ", blurbText);
		LogUtils.LOGD("END Blurb -----------------------: ", "_____________________________\n");

		newFirstText = htmlSegment.substring(0, indexStartBlurb);
		// Adding 10, the length of "</section>", drops the closing tag from the remainder.
		newSecondText = htmlSegment.substring(indexEndBlurb + 10, htmlSegment.length());

		// This prefix chain has no twitter, koo, instagram or section branch, so such markers in
		// the prefix reach the text view as they are.
		if (newFirstText.contains("<div id=\"fb-root\">")) {
			renderFacebookSections(newFirstText, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		} else if (newFirstText.contains("<noscript>") && newFirstText.contains("</noscript>")) {
			renderNoscriptSections(newFirstText, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		} else if (newFirstText.contains("<div class=\"whosaid_quote\">") && newFirstText.contains("</div>")) {
			renderWhosaidSections(newFirstText, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);
		}else if (newFirstText.contains("<ul>") && newFirstText.contains("</ul>")) {
			renderUnorderedSections(newFirstText, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		}else if (newFirstText.contains("<ol>") && newFirstText.contains("</ol>")) {
			renderOrderedListSections(newFirstText, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		}else if (newFirstText.contains("<recommended>")) {
			addRecommendedContainer(newFirstText, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		}else if (newFirstText.contains("<FAQ_EMBED>")) {
			addFaqEmbedContainer(newFirstText, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		}else if (newFirstText.contains("<taboola>")) {
			renderTaboolaSection(newFirstText, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		} else if (newFirstText.contains("<dfp>")) {
			renderDfpSection(newFirstText, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		} else {
			LogUtils.LOGD("33. createDynamicTextview", newFirstText);
			HtmlUiUtils.createDynamicTextview(context, linlayout, newFirstText, type, onInlinelinkClickListner);
		}
		// Css comes from the stored widget config. With no config or an empty css list, the
		// section takes the plain text path below.
		WidgetCssConfig widgetCssConfig = PreferencesManager.getInstance(context).getWidgetCssConfig();
		if ((widgetCssConfig != null) && (widgetCssConfig.getCss() != null) && !widgetCssConfig.getCss().isEmpty()) {
			int index = -1;
			// get blurb css property
			for (int i = 0; i < widgetCssConfig.getCss().size(); i++) {

				if (HtmlUtils.isIsSpotlightStory()) {
					if (!TextUtils.isEmpty(widgetCssConfig.getCss().get(i).getSpotlight_blurb())) {
						index = i;
						break;
					}

				} else {
					if (!TextUtils.isEmpty(widgetCssConfig.getCss().get(i).getBlurb())) {
						index = i;
						break;
					}
				}

			}
			// With a matching entry, the raw section html and that css string go to
			// showBlurbInWebView, which does the display; otherwise the section becomes a text
			// view.
			if (index != -1) {
				if (HtmlUtils.isIsSpotlightStory())
					htmlParserListner.showBlurbInWebView(blurbText, widgetCssConfig.getCss().get(index).getSpotlight_blurb());
				else
					htmlParserListner.showBlurbInWebView(blurbText, widgetCssConfig.getCss().get(index).getBlurb());

			} else {

				HtmlUiUtils.createDynamicTextview(context, linlayout, blurbText, type, onInlinelinkClickListner);
			}
		} else {
			HtmlUiUtils.createDynamicTextview(context, linlayout, blurbText, type, onInlinelinkClickListner);
		}

		// Remainder after the closing tag; renderBlurbSections and printHtmlContent loop on it
		// while more sections remain.
		return newSecondText;
	}

	/**
	 * Renders every QuUnq_wr quote section in order, feeding each call's remainder to the next.
	 * Once the remainder no longer holds both a QuUnq_wr div and a </section>, that remainder is
	 * rendered as plain text and the loop ends. A segment that never matched renders nothing here.
	 */
	public static void renderQuunqSections(String htmlSegment, LinearLayout linlayout, int type, Context context,
											OnInlinelinkClickListner onInlinelinkClickListner, HtmlParserListner htmlParserListner) {
		// render each quote section in turn
		while (htmlSegment.contains("<div class=\"QuUnq_wr\"") && htmlSegment.contains("</section>")) {
			// renderQuotesSection cuts at the first <section> in the segment, whichever class it
			// holds.
			htmlSegment = renderQuotesSection(htmlSegment, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);
			// Empty branch: more quote sections remain, so the loop runs again on the shortened
			// segment.
			if (htmlSegment.contains("<div class=\"QuUnq_wr\"") && htmlSegment.contains("</section>")) {

			} else {
				LogUtils.LOGD("44. createDynamicTextview", htmlSegment);
				HtmlUiUtils.createDynamicTextview(context, linlayout, htmlSegment, type, onInlinelinkClickListner);
				break;
			}
		}

	}

	/**
	 * Same loop as renderQuunqSections, for blb_wr5 blurbs. Each pass renders the text before one
	 * section and that section, and the tail left after the last one becomes a text view.
	 */
	public static void renderBlurbSections(String htmlSegment, LinearLayout linlayout, int type, Context context,
											OnInlinelinkClickListner onInlinelinkClickListner, HtmlParserListner htmlParserListner) {

		// render each blurb section in turn
		while (htmlSegment.contains("<div class=\"blb_wr5\"") && htmlSegment.contains("</section>")) {
			htmlSegment = renderBlurbSection(htmlSegment, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);
			// Empty branch keeps looping while another blurb pair remains.
			if (htmlSegment.contains("<div class=\"blb_wr5\"") && htmlSegment.contains("</section>")) {

			} else {
				LogUtils.LOGD("43. createDynamicTextview", htmlSegment);
				HtmlUiUtils.createDynamicTextview(context, linlayout, htmlSegment, type, onInlinelinkClickListner);
				break;
			}
		}

	}

	/**
	 * Renders each Facebook embed in turn. A segment with several fb-root divs is consumed one
	 * embed per pass, and whatever follows the last embed becomes a single text view.
	 */
	public static void renderFacebookSections(String htmlSegment, LinearLayout linlayout, int type, Context context,
											   OnInlinelinkClickListner onInlinelinkClickListner, HtmlParserListner htmlParserListner) {

		// render each facebook embed in turn
		while (htmlSegment.contains("<div id=\"fb-root\">")) {
			htmlSegment = renderFacebookEmbed(htmlSegment, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

			if (htmlSegment.contains("<div id=\"fb-root\">")) {

			} else {
				LogUtils.LOGD("27. createDynamicTextview", htmlSegment);
				HtmlUiUtils.createDynamicTextview(context, linlayout, htmlSegment, type, onInlinelinkClickListner);
				break;
			}
		}

	}

	/**
	 * Renders instagram-media blockquotes one by one through renderInstagramEmbed until the
	 * remainder lacks an opening or a closing tag, then renders that remainder as text.
	 */
	public static void renderInstagramSections(String htmlSegment, LinearLayout linlayout, int type, Context context,
												OnInlinelinkClickListner onInlinelinkClickListner, HtmlParserListner htmlParserListner) {

		// render each instagram embed in turn
		while (htmlSegment.contains("<blockquote class=\"instagram-media\"") && htmlSegment.contains("</blockquote>")) {
			htmlSegment = renderInstagramEmbed(htmlSegment, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

			if (htmlSegment.contains("<blockquote class=\"instagram-media\"") && htmlSegment.contains("</blockquote>")) {

			} else {
				LogUtils.LOGD("26. createDynamicTextview", htmlSegment);
				HtmlUiUtils.createDynamicTextview(context, linlayout, htmlSegment, type, onInlinelinkClickListner);
				break;
			}
		}

	}

	/**
	 * Loops over noscript blocks with renderPollsEmbed. The text before each block is rendered by
	 * that call; the text after the last block is rendered here.
	 */
	public static void renderNoscriptSections(String htmlSegment, LinearLayout linlayout, int type, Context context,
											   OnInlinelinkClickListner onInlinelinkClickListner, HtmlParserListner htmlParserListner) {
		// render each poll embed held in a noscript tag in turn
		while (htmlSegment.contains("<noscript>") && htmlSegment.contains("</noscript>")) {
			htmlSegment = renderPollsEmbed(htmlSegment, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

			if (htmlSegment.contains("<noscript>") && htmlSegment.contains("</noscript>")) {

			} else {
				LogUtils.LOGD("28. createDynamicTextview", htmlSegment);
				HtmlUiUtils.createDynamicTextview(context, linlayout, htmlSegment, type, onInlinelinkClickListner);
				break;
			}
		}

	}

	/**
	 * Renders whosaid_quote divs in turn until the remainder lacks the div or any </div>; the last
	 * remainder becomes one text view.
	 */
	public static void renderWhosaidSections(String htmlSegment, LinearLayout linlayout, int type, Context context,
											  OnInlinelinkClickListner onInlinelinkClickListner, HtmlParserListner htmlParserListner) {

		// render each whosaid quote in turn
		while (htmlSegment.contains("<div class=\"whosaid_quote\">") && htmlSegment.contains("</div>")) {
			htmlSegment = renderWhosaidQuote(htmlSegment, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

			if (htmlSegment.contains("<div class=\"whosaid_quote\">") && htmlSegment.contains("</div>")) {

			} else {
				LogUtils.LOGD("21. createDynamicTextview", htmlSegment);
				HtmlUiUtils.createDynamicTextview(context, linlayout, htmlSegment, type, onInlinelinkClickListner);
				break;
			}
		}

	}

	/**
	 * Renders each <ul> list through renderUnorderedList, which returns the text after </ul>. When
	 * no further complete list remains, that text is shown as one text view.
	 */
	public static void renderUnorderedSections(String htmlSegment, LinearLayout linlayout, int type, Context context,
												OnInlinelinkClickListner onInlinelinkClickListner, HtmlParserListner htmlParserListner) {
		while (htmlSegment.contains("<ul>") && htmlSegment.contains("</ul>")) {
			htmlSegment = renderUnorderedList(htmlSegment, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);
			if (htmlSegment.contains("<ul>") && htmlSegment.contains("</ul>")) {
			} else {
				LogUtils.LOGD("22. createDynamicTextview", htmlSegment);
				HtmlUiUtils.createDynamicTextview(context, linlayout, htmlSegment, type, onInlinelinkClickListner);
				break;
			}

		}
	}

	/**
	 * Same loop for <ol> lists, written with a negated test: the loop leaves once the remainder
	 * lacks either tag, after rendering that remainder as text.
	 */
	public static void renderOrderedListSections(String htmlSegment, LinearLayout linlayout, int type, Context context,
												  OnInlinelinkClickListner onInlinelinkClickListner, HtmlParserListner htmlParserListner) {
		while (htmlSegment.contains("<ol>") && htmlSegment.contains("</ol>")) {
			htmlSegment = renderOrderedItems(htmlSegment, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);
			if (!htmlSegment.contains("<ol>") || !htmlSegment.contains("</ol>")) {
				LogUtils.LOGD("23. createDynamicTextview", htmlSegment);
				HtmlUiUtils.createDynamicTextview(context, linlayout, htmlSegment, type, onInlinelinkClickListner);
				break;
			}
		}
	}

	/**
	 * Takes a koo-media blockquote out of the flow. The text before it is rendered through
	 * renderHtmlSegment, with that method's full marker handling, and the text after it is
	 * returned. The blockquote itself produces no view in this method.
	 */
	public static String renderKooMedia(Context context, LinearLayout linlayout, String htmlSegment, int type,
										 HtmlParserListner htmlParserListner, OnInlinelinkClickListner onInlinelinkClickListner, Fragment fragment) {

		int startIndex = htmlSegment.indexOf("<blockquote class=\"koo-media\"");
		int indexEndBlockquote = htmlSegment.indexOf("</blockquote>", startIndex);

		String newFirstText = htmlSegment.substring(0, startIndex);
		// The remainder starts right after the first </blockquote> that follows the opening tag.
		String newSecondText = htmlSegment.substring(indexEndBlockquote + "</blockquote>".length(), htmlSegment.length());

		renderHtmlSegment(context, linlayout, newFirstText, type, htmlParserListner, onInlinelinkClickListner, fragment);

		// skip the koo image paragraph that follows the blockquote
		if (!TextUtils.isEmpty(newSecondText) && newSecondText.contains("<img src=\"https://embed.kooapp.com")) {
			int startImageIndex = htmlSegment.indexOf("<img src=\"https://embed.kooapp.com");
			int endPIndex = htmlSegment.indexOf("</p>", startImageIndex);
			String html = htmlSegment.substring(0, startImageIndex);
			newSecondText = htmlSegment.substring(endPIndex + 4, htmlSegment.length());
		}
		return newSecondText;

	}

	/**
	 * Renders the text before a fb-root div and adds a padded CustomFacebookView to the layout. It
	 * then pulls a link, a numeric id and a page link out of the embed and passes them to
	 * FacebookUtils.showFacebookEmbeds, returning the text after the embed. The embed is taken to
	 * be the element right after the fb-root div, ending at the next </div>.
	 */
	public static String renderFacebookEmbed(String htmlSegment, LinearLayout linlayout, int type, Context context,
											  OnInlinelinkClickListner onInlinelinkClickListner, HtmlParserListner htmlParserListner) {
		int firstIndexDivClose = 0;
		int secondIndexDivClose = 0;
		int firstIndexDivOpen = 0;
		String firstTextFb;
		String secondTextFb;
		String fbLink = null;
		String fbId = null;
		String pageLink = null;
		String strHTML;

		firstIndexDivOpen = htmlSegment.indexOf("<div id=\"fb-root\">");
		// Adding 6 skips "</div>", so firstIndexDivClose is the first character after fb-root's
		// close. Example: "<p>a</p><div id="fb-root"></div><div class="fb-post"
		// data-href="L"></div><p>b</p>" gives the prefix "<p>a</p>", strHTML as the fb-post div
		// with its close, and the remainder "<p>b</p>".
		firstIndexDivClose = htmlSegment.indexOf("</div>", firstIndexDivOpen) + 6;
		// A nested div inside the embed ends strHTML at the inner close, and the rest of the embed
		// then stays in the returned remainder.
		secondIndexDivClose = htmlSegment.indexOf("</div>", firstIndexDivClose);
		firstTextFb = htmlSegment.substring(0, firstIndexDivOpen);
		strHTML = htmlSegment.substring(firstIndexDivClose, secondIndexDivClose + 6);
		secondTextFb = htmlSegment.substring(secondIndexDivClose + 6, htmlSegment.length());

		// The prefix ends before the first fb-root, so this chain starts at noscript.
		if (firstTextFb.contains("<noscript>") && firstTextFb.contains("</noscript>")) {
			renderNoscriptSections(firstTextFb, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		} else if (firstTextFb.contains("<div class=\"whosaid_quote\">") && firstTextFb.contains("</div>")) {
			renderWhosaidSections(firstTextFb, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);
		}else if (firstTextFb.contains("<ul>") && firstTextFb.contains("</ul>")) {
			renderUnorderedSections(firstTextFb, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);
		}else if (firstTextFb.contains("<ol>") && firstTextFb.contains("</ol>")) {
			renderOrderedListSections(firstTextFb, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		}else if (firstTextFb.contains("<recommended>")) {
			addRecommendedContainer(firstTextFb, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);
		} else if (firstTextFb.contains("<FAQ_EMBED>")) {
			addFaqEmbedContainer(firstTextFb, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);
		} else if (firstTextFb.contains("<taboola>")) {
			renderTaboolaSection(firstTextFb, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);
		} else if (firstTextFb.contains("<dfp>")) {
			renderDfpSection(firstTextFb, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);
		} else {
			LogUtils.LOGD("34. createDynamicTextview", firstTextFb);
			HtmlUiUtils.createDynamicTextview(context, linlayout, firstTextFb, type, onInlinelinkClickListner);
		}

		// The view is added before the link is parsed, so it sits in the layout between the prefix
		// text and whatever the caller renders from the remainder.
		LinearLayout linLayoutFBEmbed = new LinearLayout(context);
		android.widget.LinearLayout.LayoutParams llfbEmbedParams = UiUtil.getLinearLayoutParams();
		linLayoutFBEmbed.setLayoutParams(llfbEmbedParams);
		linLayoutFBEmbed.setPadding(
				(int) context.getResources().getDimension(R.dimen.native_desc_margin_left),
				0,
				(int) context.getResources().getDimension(R.dimen.native_desc_margin_right),
				0);
		CustomFacebookView fbWebview = new CustomFacebookView(context);
		ViewGroup.LayoutParams fbParams = UiUtil.getLayoutParams();
		fbWebview.setLayoutParams(fbParams);
		linLayoutFBEmbed.addView(fbWebview);
		linlayout.addView(linLayoutFBEmbed);

		if (!TextUtils.isEmpty(strHTML)) {
			if (strHTML.contains("<blockquote")) {
				int startLinkIndex = strHTML.indexOf("https", strHTML.indexOf("<blockquote"));
				int endLinkIndex = strHTML.indexOf("\">", startLinkIndex);
				fbLink = strHTML.substring(startLinkIndex, endLinkIndex);
			} else if (strHTML.contains("<div class=\"fb-video\"")) {
				int startLinkIndex = strHTML.indexOf("https", strHTML.indexOf("<div class=\"fb-video\""));
				int endLinkIndex = strHTML.indexOf("\">", startLinkIndex);
				fbLink = strHTML.substring(startLinkIndex, endLinkIndex);
			} else if (strHTML.contains("<div class=\"fb-post\"")) {
				int startLinkIndex = strHTML.indexOf("https", strHTML.indexOf("<div class=\"fb-post\""));
				int endLinkIndex = strHTML.indexOf("\">", startLinkIndex);
				fbLink = strHTML.substring(startLinkIndex, endLinkIndex);
			} else if (strHTML.contains("fb-comment-embed")) {

				int startLinkIndex = strHTML.indexOf("https", strHTML.indexOf("fb-comment-embed"));
				int endLinkIndex = strHTML.indexOf("\">", startLinkIndex);
				fbLink = strHTML.substring(startLinkIndex, endLinkIndex);
			}

		}

		if (!TextUtils.isEmpty(fbLink) && fbLink.contains("data-width")) {
			int indexOfhttps = fbLink.indexOf("https");
			int indexOfQuote = fbLink.indexOf("\"");
			fbLink = fbLink.substring(indexOfhttps, indexOfQuote);
			LogUtils.LOGD("Facebook link", fbLink);
		}
		LogUtils.LOGD("Facebook link", fbLink);

		// Walks the link's path segments from the end, cleaning each one and taking the first
		// all-digit segment as fbId. Examples: .../pg/posts/123456 gives 123456 at once.
		// .../videos/987/ first sees an empty segment, drops the slash, then gets 987.
		// .../pg/posts/abc matches nothing, so the walk moves left through pg and the host until
		// no slash remains, and fbId stays null.
		if (!TextUtils.isEmpty(fbLink)) {
			String fbId1 = fbLink;
			String fbId2 = null;

			// walk the link's path segments from the end until a numeric id is found
			while (fbId1.contains("/")) {
				int lastIndexofBackSlash = fbId1.lastIndexOf("/");
				if (lastIndexofBackSlash != -1) {
					fbId2 = fbId1.substring(lastIndexofBackSlash + 1);
					LogUtils.LOGD("FB", fbId2);
					if (!fbId2.equals("")) {
						if (!TextUtils.isEmpty(fbId2)) {
							// A colon splits the segment and keeps its first part, e.g. 123:0
							// gives 123.
							if (fbId2.contains(":")) {
								String[] ids = fbId2.split(":");
								fbId2 = ids[0];
							} else if (fbId2.contains("a.") && fbId2.contains("/")) {
								int indexId = fbId2.indexOf("a.");
								int backSlashIndex = fbId2.indexOf("/", indexId);
								fbId2 = fbId2.substring(backSlashIndex + 1);
							} else if (fbId2.contains("fbid=")) {
								// Example: "photo.php?fbid=987&amp;set=x" gives "987". The id must
								// be followed by "&amp;".
								int idIndex = fbId2.indexOf("fbid=");
								int ampIndex = fbId2.indexOf("&amp;", idIndex);
								fbId2 = fbId2.substring(idIndex + "fbid=".length(), ampIndex);
								LogUtils.LOGD("FB video Id", fbId2);
							}
						}
						// A segment made only of digits ends the walk; otherwise the last segment
						// is cut off and the next one to its left is tried.
						if (fbId2.matches("^[0-9]*$")) {
							fbId = fbId2;
							break;
						} else {
							fbId1 = fbId1.substring(0, lastIndexofBackSlash);
							LogUtils.LOGD("FB", fbId1);
						}
					} else {
						fbId1 = fbId1.substring(0, lastIndexofBackSlash);
						LogUtils.LOGD("FB", fbId1);
					}
				} else
					break;

			}
			LogUtils.LOGD("FB", fbId);
		}

		if (strHTML.contains("<blockquote") && !TextUtils.isEmpty(fbLink)) {

			if (fbLink.contains("posts/")) {
				int startLinkIndex = fbLink.indexOf("https");
				int indexnum1 = fbLink.indexOf("posts/", startLinkIndex);
				pageLink = fbLink.substring(startLinkIndex, indexnum1);
				LogUtils.LOGD("FB page link", pageLink);
			} else if (fbLink.contains("videos/")) {
				int startLinkIndex = fbLink.indexOf("https");
				int indexnum1 = fbLink.indexOf("videos/", startLinkIndex);
				pageLink = fbLink.substring(startLinkIndex, indexnum1);
				LogUtils.LOGD("FB page link", pageLink);
			}
		}

		// fbLink and fbId may be null here when nothing matched. FacebookUtils receives them as
		// they are, together with the raw embed html and the container.
		FacebookUtils.showFacebookEmbeds(fbLink, fbId, pageLink, fbWebview, context, linLayoutFBEmbed, strHTML, htmlParserListner, onInlinelinkClickListner);

		return secondTextFb;
	}

	public static String renderPollsEmbed(String htmlSegment, LinearLayout linlayout, int type, Context context,
										   OnInlinelinkClickListner onInlinelinkClickListner, HtmlParserListner htmlParserListner) {
		int startIndexNoscript = 0;
		int indexEndNoscript = 0;
		String pollsEmbedHtml;
		String newFirstTextPoll;
		String newSecondTextPoll;

		startIndexNoscript = htmlSegment.indexOf("<noscript>");
		indexEndNoscript = htmlSegment.indexOf("</noscript>", startIndexNoscript);
		pollsEmbedHtml = htmlSegment.substring(startIndexNoscript, indexEndNoscript);
		LogUtils.LOGD("Polls Embed", pollsEmbedHtml);
		newFirstTextPoll = htmlSegment.substring(0, startIndexNoscript);
		// Adding 11, the length of "</noscript>", drops the closing tag.
		newSecondTextPoll = htmlSegment.substring(indexEndNoscript + 11, htmlSegment.length());

		if (newFirstTextPoll.contains("<div class=\"whosaid_quote\">") && newFirstTextPoll.contains("</div>")) {
			renderWhosaidSections(newFirstTextPoll, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);
		}else if (newFirstTextPoll.contains("<ul>") && newFirstTextPoll.contains("</ul>")) {
			renderUnorderedSections(newFirstTextPoll, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		}else if (newFirstTextPoll.contains("<ol>") && newFirstTextPoll.contains("</ol>")) {
			renderOrderedListSections(newFirstTextPoll, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		}else if (newFirstTextPoll.contains("<recommended>")) {
			addRecommendedContainer(newFirstTextPoll, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);
		}else if (newFirstTextPoll.contains("<FAQ_EMBED>")) {
			addFaqEmbedContainer(newFirstTextPoll, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);
		}else if (newFirstTextPoll.contains("<taboola>")) {
			renderTaboolaSection(newFirstTextPoll, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);
		}else if (newFirstTextPoll.contains("<dfp>")) {
			renderDfpSection(newFirstTextPoll, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);
		} else {
			LogUtils.LOGD("35. createDynamicTextview", newFirstTextPoll);
			HtmlUiUtils.createDynamicTextview(context, linlayout, newFirstTextPoll, type, onInlinelinkClickListner);
		}

		// link of the poll page inside the noscript block
		String regex = "href=\"(.*?)\"";
		String webpage = null;
		Matcher matcher = Pattern.compile(regex).matcher(pollsEmbedHtml);

		if (matcher.find()) {
			webpage = matcher.group(1).trim();
		}

		// No href, or an empty one, means no poll view at all; the listener call is also skipped
		// when the listener is null.
		if (webpage != null && !webpage.equals("")) {
			if (htmlParserListner != null) {
				htmlParserListner.showPollsEmbedinWebview(webpage, null);
			}

		}

		return newSecondTextPoll;
	}

	/**
	 * Renders the text before the first instagram-media blockquote, hands the blockquote to the
	 * listener, and returns the text after its </blockquote>.
	 */
	public static String renderInstagramEmbed(String htmlSegment, LinearLayout linlayout, int type, Context context,
											   OnInlinelinkClickListner onInlinelinkClickListner, HtmlParserListner htmlParserListner) {
		int indexEndInstagram = 0;
		int indexStartInstagram = 0;
		String blurbText;
		String newFirstText;
		String newSecondText;
		String strHTML = null;

		indexStartInstagram = htmlSegment.indexOf("<blockquote class=\"instagram-media\"");
		indexEndInstagram = htmlSegment.indexOf("</blockquote>", indexStartInstagram);
		blurbText = htmlSegment.substring(indexStartInstagram, indexEndInstagram);

		LogUtils.LOGD("Start Instagram -----: ", blurbText);
		LogUtils.LOGD("END Instagram -----------------------: ", "_____________________________\n");

		newFirstText = htmlSegment.substring(0, indexStartInstagram);
		// Adding 13, the length of "</blockquote>", drops the closing tag.
		newSecondText = htmlSegment.substring(indexEndInstagram + 13, htmlSegment.length());

		// Unlike the other prefix chains, this one also checks for blurb and quote sections and
		// for fb-root, but not for twitter or koo blockquotes.
		if (newFirstText.contains("<section>") && newFirstText.contains("</section>")) {
			if (newFirstText.contains("<div class=\"blb_wr5\"") && newFirstText.contains("</section>"))
				renderBlurbSections(newFirstText, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);
			else if (newFirstText.contains("<div class=\"QuUnq_wr\"") && newFirstText.contains("</section>"))
				renderQuunqSections(newFirstText, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		} else if (newFirstText.contains("<div id=\"fb-root\">"))
			renderFacebookSections(newFirstText, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		else if (newFirstText.contains("<noscript>") && newFirstText.contains("</noscript>"))
			renderNoscriptSections(newFirstText, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		else if (newFirstText.contains("<div class=\"whosaid_quote\">") && newFirstText.contains("</div>"))
			renderWhosaidSections(newFirstText, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		else if (newFirstText.contains("<ul>") && newFirstText.contains("</ul>"))
			renderUnorderedSections(newFirstText, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		else if (newFirstText.contains("<ol>") && newFirstText.contains("</ol>"))
			renderOrderedListSections(newFirstText, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		else if (newFirstText.contains("<recommended>"))
			addRecommendedContainer(newFirstText, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		else if (newFirstText.contains("<FAQ_EMBED>"))
			addFaqEmbedContainer(newFirstText, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		else if (newFirstText.contains("<taboola>")) {
			renderTaboolaSection(newFirstText, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		} else if (newFirstText.contains("<dfp>")) {
			renderDfpSection(newFirstText, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);
		} else {
			LogUtils.LOGD("33. createDynamicTextview", newFirstText);
			HtmlUiUtils.createDynamicTextview(context, linlayout, newFirstText, type, onInlinelinkClickListner);
		}

		// The cut always begins with the instagram-media opening tag and stops before
		// </blockquote>. showInstagraminWebview gets it with a null second argument and true.
		if (blurbText.contains("<blockquote"))
			htmlParserListner.showInstagraminWebview(blurbText, null, true);
		else {
			LinearLayout linLayoutInstagramEmbed = new LinearLayout(context);
			android.widget.LinearLayout.LayoutParams llInstagramEmbedParams = UiUtil.getLinearLayoutParams();
			linLayoutInstagramEmbed.setLayoutParams(llInstagramEmbedParams);
			linLayoutInstagramEmbed.setPadding(
					(int) context.getResources().getDimension(R.dimen.native_desc_margin_left),
					0,
					(int) context.getResources().getDimension(R.dimen.native_desc_margin_right),
					0);
			InstagramView instagramView = new InstagramView(context);
			ViewGroup.LayoutParams instagramParams = UiUtil.getLayoutParams();
			instagramView.setLayoutParams(instagramParams);
			linLayoutInstagramEmbed.addView(instagramView);
			linlayout.addView(linLayoutInstagramEmbed);

			StringBuilder instagramText = new StringBuilder();
			String html = blurbText;
			while (html.contains("<p") && html.contains("</p>")) {
				int startPIndex = html.indexOf("<p");
				int endPIndex = html.indexOf("</p>", startPIndex);
				endPIndex += 4;
				instagramText.append(html.substring(startPIndex, endPIndex));
				html = html.substring(endPIndex, html.length());
				if (html.contains("<p") && html.contains("</p>")) {

				} else
					break;
			}

			String instagramContent = instagramText.toString();
			html = blurbText;
			while (html.contains("<a") && html.contains("</a>")) {
				int startIndex = html.indexOf("<a");
				int indexEndA = html.indexOf("</a>");
				String temp = html.substring(startIndex, indexEndA);
				String newHtml = html.substring(indexEndA + 4, html.length());

				if (temp.contains("instagram.com")) {
					// first href value in the remaining html
					String regex = "href=\"(.*?)\"";
					String id = null;
					Matcher matcher = Pattern.compile(regex).matcher(html);

					if (matcher.find()) {
						id = matcher.group(1);
					}
					strHTML = id;
					LogUtils.LOGD("Insta Id", strHTML);
					break;
				} else {
					html = newHtml;
				}

			}

			InstagramUtils.loadInstagrams(strHTML, linLayoutInstagramEmbed, instagramView, instagramContent, htmlParserListner, blurbText, onInlinelinkClickListner);
		}
		return newSecondText;
	}

	/**
	 * Renders the text before the first <ol>, then each <li> of that list as a numbered text view,
	 * and returns the text after </ol>. Example: "<p>x</p><ol><li>a</li><li>b</li></ol><p>y</p>"
	 * renders x, item 1 "a", a separator and item 2 "b", then returns "<p>y</p>".
	 */
	public static String renderOrderedItems(String htmlSegment, LinearLayout linlayout, int type, Context context,
											 OnInlinelinkClickListner onInlinelinkClickListner, HtmlParserListner htmlParserListner) {
		String newText;
		String html = htmlSegment;
		int indexStartUnOrdered = html.indexOf("<ol>");
		// The list ends at the first </ol>, so a nested list cuts it short, and the outer list's
		// rest stays in the remainder.
		int indexEndUnOrdered = html.indexOf("</ol>", indexStartUnOrdered);
		String firstTexts = html.substring(0, indexStartUnOrdered);
		// The offsets 5 and 4 are the lengths of "</ol>" and "<ol>"; the item string is what lies
		// between the two tags.
		String secondTexts = html.substring(indexEndUnOrdered + 5, html.length());
		String subSubSubStringItems = html.substring(indexStartUnOrdered + 4, indexEndUnOrdered);

		LogUtils.LOGD("Ul tags", firstTexts);
		LogUtils.LOGD("Ul tags", secondTexts);
		LogUtils.LOGD("Ul tags", subSubSubStringItems);

		// The prefix is checked only for the marker tags that are inserted before rendering;
		// anything else in it becomes text.
		if (firstTexts.contains("<recommended>"))
			addRecommendedContainer(firstTexts, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		else if (firstTexts.contains("<FAQ_EMBED>"))
			addFaqEmbedContainer(firstTexts, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		else if (firstTexts.contains("<taboola>")) {
			renderTaboolaSection(firstTexts, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		} else if (firstTexts.contains("<dfp>")) {
			renderDfpSection(firstTexts, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);
		} else {
			LogUtils.LOGD("20. createDynamicTextview", firstTexts);
			HtmlUiUtils.createDynamicTextview(context, linlayout, firstTexts, type, onInlinelinkClickListner);
		}
		// A list without a complete <li> pair is rendered as one text view of its inner html, when
		// that html is non-empty.
		if (!subSubSubStringItems.contains("<li>") || !subSubSubStringItems.contains("</li>")) {
			if (!TextUtils.isEmpty(subSubSubStringItems)) {
				LogUtils.LOGD("32. createDynamicTextview", subSubSubStringItems);
				HtmlUiUtils.createDynamicTextview(context, linlayout, subSubSubStringItems, type, onInlinelinkClickListner);
			}
			return secondTexts;
		}

		// Numbering starts at 1 for each list and grows by one per item.
		int count = 1;
		while (subSubSubStringItems.contains("<li>") && subSubSubStringItems.contains("</li>")) {
			int indexStartLi = subSubSubStringItems.indexOf("<li>");
			int indexEndLi = subSubSubStringItems.indexOf("</li>", indexStartLi);
			// Text between one item's close and the next <li>, such as whitespace, is only logged.
			String firstTextUnOrdered = subSubSubStringItems.substring(0, indexStartLi);
			String secondTextUnOrdered = subSubSubStringItems.substring(indexEndLi + 5, subSubSubStringItems.length());
			String orderedText = subSubSubStringItems.substring(indexStartLi + 4, indexEndLi);
			LogUtils.LOGD("Ul tags", firstTextUnOrdered);
			LogUtils.LOGD("Ul tags", secondTextUnOrdered);
			LogUtils.LOGD("Ul tags", orderedText);
			HtmlUiUtils.createOrderedTextView(context, linlayout, orderedText, count, type, onInlinelinkClickListner);
			count++;

			// The separator goes between items, so none follows the last one. The text after the
			// last </li>, if any, becomes a text view.
			if (secondTextUnOrdered.contains("<li>") && secondTextUnOrdered.contains("</li>")) {
				if (htmlParserListner != null)
					htmlParserListner.createDynamicSeperatorView(linlayout);
				newText = secondTextUnOrdered;
				subSubSubStringItems = newText;
			} else {
				if (!TextUtils.isEmpty(secondTextUnOrdered)) {
					LogUtils.LOGD("31. createDynamicTextview", secondTextUnOrdered);
					HtmlUiUtils.createDynamicTextview(context, linlayout, secondTextUnOrdered, type, onInlinelinkClickListner);
				}
				return secondTexts;
			}
		}

		return secondTexts;
	}

	/**
	 * Bulleted counterpart of renderOrderedItems: it renders the prefix, then each <li> as a
	 * bullet text view followed by a separator, and returns the text after </ul>. Here the prefix
	 * chain also checks for <ol> lists, and every item, the last one included, is followed by a
	 * separator.
	 */
	public static String renderUnorderedList(String htmlSegment, LinearLayout linlayout, int type, Context context,
											  OnInlinelinkClickListner onInlinelinkClickListner, HtmlParserListner htmlParserListner) {
		String newText;
		String html = htmlSegment;
		int indexStartUnOrdered = html.indexOf("<ul>");
		int indexEndUnOrdered = html.indexOf("</ul>", indexStartUnOrdered);
		String firstTexts = html.substring(0, indexStartUnOrdered);
		String secondTexts = html.substring(indexEndUnOrdered + 5, html.length());
		String subSubSubStringItems = html.substring(indexStartUnOrdered + 4, indexEndUnOrdered);

		LogUtils.LOGD("Ul tags", firstTexts);
		LogUtils.LOGD("Ul tags", secondTexts);
		LogUtils.LOGD("Ul tags", subSubSubStringItems);

		if (firstTexts.contains("<ol>") && firstTexts.contains("</ol>"))
			renderOrderedListSections(firstTexts, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		else if (firstTexts.contains("<recommended>"))
			addRecommendedContainer(firstTexts, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		else if (firstTexts.contains("<FAQ_EMBED>"))
			addFaqEmbedContainer(firstTexts, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		else if (firstTexts.contains("<taboola>")) {
			renderTaboolaSection(firstTexts, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);
		} else if (firstTexts.contains("<dfp>")) {
			renderDfpSection(firstTexts, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);
		} else {
			LogUtils.LOGD("19. createDynamicTextview", firstTexts);
			HtmlUiUtils.createDynamicTextview(context, linlayout, firstTexts, type, onInlinelinkClickListner);
		}

		if (!subSubSubStringItems.contains("<li>") || !subSubSubStringItems.contains("</li>")) {
			if (!TextUtils.isEmpty(subSubSubStringItems)) {
				LogUtils.LOGD("30. createDynamicTextview", subSubSubStringItems);
				HtmlUiUtils.createDynamicTextview(context, linlayout, subSubSubStringItems, type, onInlinelinkClickListner);
			}
			return secondTexts;
		}

		// The vertical bullet spacing is read once from resources and passed to each bullet view.
		int margin = (int) context.getResources().getDimension(R.dimen.bullet_vertical_space);
		while (subSubSubStringItems.contains("<li>") && subSubSubStringItems.contains("</li>")) {
			int indexStartLi = subSubSubStringItems.indexOf("<li>");
			int indexEndLi = subSubSubStringItems.indexOf("</li>", indexStartLi);
			String firstTextUnOrdered = subSubSubStringItems.substring(0, indexStartLi);
			String secondTextUnOrdered = subSubSubStringItems.substring(indexEndLi + 5, subSubSubStringItems.length());
			String orderedText = subSubSubStringItems.substring(indexStartLi + 4, indexEndLi);
			LogUtils.LOGD("Ul tags", firstTextUnOrdered);
			LogUtils.LOGD("Ul tags", secondTextUnOrdered);
			LogUtils.LOGD("Ul tags", orderedText);
			HtmlUiUtils.createBulletsTextView(context, linlayout, orderedText, type, margin, onInlinelinkClickListner);
			if (htmlParserListner != null)
				htmlParserListner.createDynamicSeperatorView(linlayout);
			if (secondTextUnOrdered.contains("<li>") && secondTextUnOrdered.contains("</li>")) {
				newText = secondTextUnOrdered;
				subSubSubStringItems = newText;
			} else {
				if (!TextUtils.isEmpty(secondTextUnOrdered)) {
					LogUtils.LOGD("29. createDynamicTextview", secondTextUnOrdered);
					HtmlUiUtils.createDynamicTextview(context, linlayout, secondTextUnOrdered, type, onInlinelinkClickListner);
				}
				return secondTexts;
			}
		}

		return secondTexts;
	}

	/**
	 * Renders the text before the first whosaid_quote div, then the inner html of that div as a
	 * quote view, and returns the text after its close.
	 */
	public static String renderWhosaidQuote(String htmlSegment, LinearLayout linlayout, int type, Context context,
											 OnInlinelinkClickListner onInlinelinkClickListner, HtmlParserListner htmlParserListner) {
		int startIndexQuotes = 0;
		int indexEndQuotes = 0;
		String quotesHtml;
		String newFirstTextQuotes;
		String newSecondTextQuotes;

		startIndexQuotes = htmlSegment.indexOf("<div class=\"whosaid_quote\">");
		// The quote ends at the first </div> after the opening, so a nested div inside the quote
		// shortens it and leaves stray html in the remainder.
		indexEndQuotes = htmlSegment.indexOf("</div>", startIndexQuotes);

		// Adding 27, the length of the whosaid_quote opening tag, starts the quote after that tag;
		// the later offset of 6 skips "</div>".
		quotesHtml = htmlSegment.substring(startIndexQuotes + 27, indexEndQuotes);
		LogUtils.LOGD("Quotes", quotesHtml);
		newFirstTextQuotes = htmlSegment.substring(0, startIndexQuotes);
		newSecondTextQuotes = htmlSegment.substring(indexEndQuotes + 6, htmlSegment.length());
		LogUtils.LOGD("QuotesFirstText", newFirstTextQuotes);
		LogUtils.LOGD("QuotesSecondText", newSecondTextQuotes);

		if (newFirstTextQuotes.contains("<ul>") && newFirstTextQuotes.contains("</ul>")) {
			renderUnorderedSections(newFirstTextQuotes, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		}else if (newFirstTextQuotes.contains("<ol>") && newFirstTextQuotes.contains("</ol>")) {
			renderOrderedListSections(newFirstTextQuotes, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		}else if (newFirstTextQuotes.contains("<recommended>")) {
			addRecommendedContainer(newFirstTextQuotes, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		}else if (newFirstTextQuotes.contains("<FAQ_EMBED>")) {
			addFaqEmbedContainer(newFirstTextQuotes, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		} else if (newFirstTextQuotes.contains("<taboola>")) {
			renderTaboolaSection(newFirstTextQuotes, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		} else if (newFirstTextQuotes.contains("<dfp>")) {
			renderDfpSection(newFirstTextQuotes, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);

		} else {
			LogUtils.LOGD("18. createDynamicTextview", newFirstTextQuotes);
			HtmlUiUtils.createDynamicTextview(context, linlayout, newFirstTextQuotes, type, onInlinelinkClickListner);
		}

		// The quote view takes no text size, unlike the text views built around it.
		HtmlUiUtils.createQuotesTextview(context, linlayout, quotesHtml, onInlinelinkClickListner);

		return newSecondTextQuotes;
	}

	/**
	 * Same as renderBlurbSection, but for quote sections. The section is shown through
	 * showQuotesInWebView with the first non-empty quotes or spotlight_quotes css, or as a text
	 * view when no such css exists. Returns the text after </section>.
	 */
	public static String renderQuotesSection(String htmlSegment, LinearLayout linlayout, int type, Context context,
											  OnInlinelinkClickListner onInlinelinkClickListner, HtmlParserListner htmlParserListner) {
		int indexEndQuotes = 0;
		int indexStartQuotes = 0;
		String newFirstText;
		String newSecondText;
		String quotesText;

		indexStartQuotes = htmlSegment.indexOf("<section>");
		indexEndQuotes = htmlSegment.indexOf("</section>", indexStartQuotes);
		quotesText = htmlSegment.substring(indexStartQuotes, indexEndQuotes);

		LogUtils.LOGD("Start Quotes Tag -----: ", quotesText);
		LogUtils.LOGD("END Quotes Tag -----------------------: ", "_____________________________\n");

		newFirstText = htmlSegment.substring(0, indexStartQuotes);
		// Adding 10, the length of "</section>", drops the closing tag.
		newSecondText = htmlSegment.substring(indexEndQuotes + 10, htmlSegment.length());

		if (newFirstText.contains("<div id=\"fb-root\">")) {
			renderFacebookSections(newFirstText, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);
		}else if (newFirstText.contains("<noscript>") && newFirstText.contains("</noscript>")) {
			renderNoscriptSections(newFirstText, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);
		}else if (newFirstText.contains("<div class=\"whosaid_quote\">") && newFirstText.contains("</div>")) {
			renderWhosaidSections(newFirstText, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);
		}else if (newFirstText.contains("<ul>") && newFirstText.contains("</ul>")) {
			renderUnorderedSections(newFirstText, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);
		}else if (newFirstText.contains("<ol>") && newFirstText.contains("</ol>")) {
			renderOrderedListSections(newFirstText, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);
		}else if (newFirstText.contains("<recommended>")) {
			addRecommendedContainer(newFirstText, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);
		}else if (newFirstText.contains("<FAQ_EMBED>")) {
			addFaqEmbedContainer(newFirstText, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);
		}else if (newFirstText.contains("<taboola>")) {
			renderTaboolaSection(newFirstText, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);
		}else if (newFirstText.contains("<dfp>")) {
			renderDfpSection(newFirstText, linlayout, type, context, onInlinelinkClickListner, htmlParserListner);
		} else {
			LogUtils.LOGD("33. createDynamicTextview", newFirstText);
			HtmlUiUtils.createDynamicTextview(context, linlayout, newFirstText, type, onInlinelinkClickListner);
		}

		// The stored config is read again on every call, so each quote section looks up its css
		// afresh.
		WidgetCssConfig widgetCssConfig = PreferencesManager.getInstance(context).getWidgetCssConfig();
		if ((widgetCssConfig != null) && (widgetCssConfig.getCss() != null) && !widgetCssConfig.getCss().isEmpty()) {
			int index = -1;
			// get quotes css property
			for (int i = 0; i < widgetCssConfig.getCss().size(); i++) {
				if (HtmlUtils.isIsSpotlightStory()) {
					if (!TextUtils.isEmpty(widgetCssConfig.getCss().get(i).getSpotlight_quotes())) {
						index = i;
						break;
					}

				} else {
					if (!TextUtils.isEmpty(widgetCssConfig.getCss().get(i).getQuotes())) {
						index = i;
						break;
					}
				}

			}
			if (index != -1) {
				if (HtmlUtils.isIsSpotlightStory())
					htmlParserListner.showQuotesInWebView(quotesText, widgetCssConfig.getCss().get(index).getSpotlight_quotes());
				else
					htmlParserListner.showQuotesInWebView(quotesText, widgetCssConfig.getCss().get(index).getQuotes());
			} else {

				HtmlUiUtils.createDynamicTextview(context, linlayout, quotesText, type, onInlinelinkClickListner);
			}
		} else {
			HtmlUiUtils.createDynamicTextview(context, linlayout, quotesText, type, onInlinelinkClickListner);
		}
		return newSecondText;
	}

	/**
	 * Renders koo-media blockquotes one after another. Each renderKooMedia call renders the text
	 * before one blockquote and returns the rest, which becomes a text view once no complete
	 * blockquote is left.
	 */
	public static void renderKooMediaSections(Context context, LinearLayout linlayout, String htmlSegment, int type,
												 HtmlParserListner htmlParserListner, OnInlinelinkClickListner onInlinelinkClickListner, Fragment fragment) {
		// render each koo blockquote in turn
		while (htmlSegment.contains("<blockquote class=\"koo-media\"") && htmlSegment.contains("</blockquote>")) {
			htmlSegment = renderKooMedia(context, linlayout, htmlSegment, type, htmlParserListner, onInlinelinkClickListner, fragment);
			if (htmlSegment.contains("<blockquote class=\"koo-media\"") && htmlSegment.contains("</blockquote>")) {

			} else {
				LogUtils.LOGD(" *******************. createDynamicTextview", htmlSegment);
				HtmlUiUtils.createDynamicTextview(context, linlayout, htmlSegment, type, onInlinelinkClickListner);
				break;
			}
		}
	}

	/**
	 * Renders the text before the first twitter-video blockquote through renderHtmlSegment and
	 * adds a tweet container with a grey placeholder background. It gives the listener the full
	 * blockquote, closing tag included, and returns the text after it.
	 */
	public static String renderTwitterVideo(Context context, LinearLayout linlayout, String htmlSegment, int type,
											 HtmlParserListner htmlParserListner, OnInlinelinkClickListner onInlinelinkClickListner, Fragment fragment) {
		int startIndex = htmlSegment.indexOf("<blockquote class=\"twitter-video\"");
		// indexEndBlockquote already points past "</blockquote>", so the same index ends the embed
		// and starts the remainder.
		int indexEndBlockquote = htmlSegment.indexOf("</blockquote>", startIndex) + "</blockquote>".length();
		String blockQuoteTwitter = htmlSegment.substring(startIndex, indexEndBlockquote);
		String firstPart = htmlSegment.substring(0, startIndex);
		String secondPart = htmlSegment.substring(indexEndBlockquote, htmlSegment.length());
		renderHtmlSegment(context, linlayout, firstPart, type, htmlParserListner, onInlinelinkClickListner, fragment);
		TweetViewContainer tweetViewContainer = HtmlUiUtils.createTwitterViewContainer(context, linlayout);
		tweetViewContainer.setBackgroundResource(R.drawable.ic_grey_placeholder);
		LogUtils.LOGD("Twiiter : ", blockQuoteTwitter);
		// With no listener, the container stays as an empty placeholder.
		if (htmlParserListner != null)
			htmlParserListner.showTweetsInWebview(blockQuoteTwitter, tweetViewContainer);
		return secondPart;
	}

	/**
	 * Tweet counterpart of renderTwitterVideo, with one difference: in night mode the embed markup
	 * is given data-theme="dark" before it is handed over.
	 */
	public static String renderTwitterTweet(Context context, LinearLayout linlayout, String htmlSegment, int type,
											 HtmlParserListner htmlParserListner, OnInlinelinkClickListner onInlinelinkClickListner, Fragment fragment) {
		int startIndex = htmlSegment.indexOf("<blockquote class=\"twitter-tweet\"");
		int indexEndBlockquote = htmlSegment.indexOf("</blockquote>", startIndex) + "</blockquote>".length();
		String blockQuoteTwitter = htmlSegment.substring(startIndex, indexEndBlockquote);

		// Night mode is read from the application-wide preferences under the NIGHT_MODE_ENABLE_v1
		// key, not through the passed context.
		boolean isWebviewInNightMode = PreferencesManager.getInstance(
				NdtvApplication.getApplication()).getNightModeSettings("NIGHT_MODE_ENABLE_v1");
		if (isWebviewInNightMode) {
			// Only the opening tag text changes: the attribute is inserted right after the class
			// attribute.
			blockQuoteTwitter = blockQuoteTwitter.replace("<blockquote class=\"twitter-tweet\"", "<blockquote class=\"twitter-tweet\" data-theme=\"dark\"");
		}

		String firstPart = htmlSegment.substring(0, startIndex);
		String secondPart = htmlSegment.substring(indexEndBlockquote, htmlSegment.length());
		renderHtmlSegment(context, linlayout, firstPart, type, htmlParserListner, onInlinelinkClickListner, fragment);
		TweetViewContainer tweetViewContainer = HtmlUiUtils.createTwitterViewContainer(context, linlayout);
		tweetViewContainer.setBackgroundResource(R.drawable.ic_grey_placeholder);
		LogUtils.LOGD("Twiiter", blockQuoteTwitter);
		if (htmlParserListner != null && blockQuoteTwitter != null)
			htmlParserListner.showTweetsInWebview(blockQuoteTwitter, tweetViewContainer);
		return secondPart;
	}

	public static void renderTwitterVideoSections(Context context, LinearLayout linlayout, String htmlSegment, int type,
													 HtmlParserListner htmlParserListner, OnInlinelinkClickListner onInlinelinkClickListner, Fragment fragment) {
		while (htmlSegment.contains("<blockquote class=\"twitter-video\"") && htmlSegment.contains("</blockquote>")) {
			htmlSegment = renderTwitterVideo(context, linlayout, htmlSegment, type, htmlParserListner, onInlinelinkClickListner, fragment);
			if (htmlSegment.contains("<blockquote class=\"twitter-video\"") && htmlSegment.contains("</blockquote>")) {

			} else {
				LogUtils.LOGD("25------------------. createDynamicTextview", htmlSegment);
				HtmlUiUtils.createDynamicTextview(context, linlayout, htmlSegment, type, onInlinelinkClickListner);
				break;
			}
		}
	}

	public static boolean isIsSpotlightStory() {
		return spotlightStory;
	}

	/**
	 * Must be set before a story is rendered, since the blurb and quote css choice reads it at
	 * render time.
	 */
	public static void setIsSpotlightStory(boolean isSpotlightStory) {
		spotlightStory = isSpotlightStory;
	}

	/**
	 * Deletes everything from each < to the next >, while entities stay as they are; for example
	 * "<b>Hi</b> &amp; you" gives "Hi &amp; you".
	 */
	public static String getHtmlWithoutTags(String htmlText) {
		return htmlText.replaceAll("<[^>]*>", "");
	}

	public static String extractIframeSrc(String html) {
		return html.replaceFirst("<iframe.+src=\"(https{0,1}://.+)\">.*</iframe>", "$1");
	}

	/**
	 * Top-level renderer for a whole article body; with no known marker present, the body becomes
	 * one text view. Otherwise a loop takes the highest-priority marker present (image caption,
	 * tweet, twitter video, koo, instagram, section, fb-root, noscript, whosaid, ul, ol, trending,
	 * recommended, FAQ, taboola, dfp). It renders the text before that marker and the item itself,
	 * then keeps the remainder while markers are left. The recommended, FAQ, taboola and dfp
	 * branches render the whole rest themselves and end the loop.
	 */
	public static void printHtmlContent(Context context, LinearLayout linearLayout, String content, int textSize,
			HtmlParserListner htmlParserListner, OnInlinelinkClickListner inlineLinkClick, Fragment fragment) {
		String contents;
		String prefix;
		String subText;
		String newFirstText;
		String newSecondText;

		contents = content;
		if (!TextUtils.isEmpty(contents)) {
			// The outer test uses the same marker list as the loop, so it only decides between
			// running the loop and producing one plain text view.
			if ((contents.contains("<p class=\"ins_instory_dv_caption\">") && contents.contains("</p>"))
					|| (contents.contains("<blockquote class=\"twitter-tweet\"") && contents
							.contains("</blockquote>"))
					|| (contents.contains("<blockquote class=\"twitter-video\"") && contents
							.contains("</blockquote>"))
					|| (contents.contains("<blockquote class=\"koo-media\"") && contents
							.contains("</blockquote>"))
							|| (contents.contains("<blockquote class=\"instagram-media\"") && contents
									.contains("</blockquote>")) || contents.contains("<div id=\"fb-root\">")
									|| (contents.contains("<noscript>") && contents.contains("</noscript>"))
									|| (contents.contains("<div class=\"whosaid_quote\">") && contents.contains("</div>"))
									|| (contents.contains("<ul>") && contents.contains("</ul>"))
									|| (contents.contains("<ol>") && contents.contains("</ol>"))
									|| contents.contains("<taboola>")
									|| contents.contains("<trending>")
									|| contents.contains("<dfp>")
									|| contents.contains("<recommended>")
									|| (contents.contains("<section>") && contents.contains("</section>"))
									|| contents.contains("<FAQ_EMBED>")) {
				// Each pass consumes at least one marker or ends with a break, so contents shrinks
				// until a branch stops the loop.
				while (contents.contains("<p class=\"ins_instory_dv_caption\">") && contents.contains("</p>")
						|| (contents.contains("<blockquote class=\"twitter-tweet\"") && contents
								.contains("</blockquote>"))
						|| (contents.contains("<blockquote class=\"twitter-video\"") && contents
								.contains("</blockquote>"))
						|| (contents.contains("<blockquote class=\"koo-media\"") && contents
								.contains("</blockquote>"))
								|| (contents.contains("<blockquote class=\"instagram-media\"") && contents
										.contains("</blockquote>")) || contents.contains("<div id=\"fb-root\">")
										|| (contents.contains("<noscript>") && contents.contains("</noscript>"))
										|| (contents.contains("<div class=\"whosaid_quote\">") && contents.contains("</div>"))
										|| (contents.contains("<ul>") && contents.contains("</ul>"))
										|| (contents.contains("<ol>") && contents.contains("</ol>"))
										|| contents.contains("<recommended>")
										|| contents.contains("<taboola>")
										|| contents.contains("<trending>")
										|| contents.contains("<dfp>")
										|| (contents.contains("<section>") && contents.contains("</section>"))
										|| contents.contains("<FAQ_EMBED>")) {
					// Image captions: the text before the caption paragraph is routed by marker,
					// the caption gets its own view, and the loop continues after the caption's
					// </p>.
					if (contents.contains("<p class=\"ins_instory_dv_caption\">") && contents.contains("</p>")) {
						prefix = "<p class=\"ins_instory_dv_caption\">";
						int pos1 = contents.indexOf(prefix);
						int pos2 = contents.indexOf("</p>", pos1);
						String previousContents = contents;
						// A </p> that exists only before the caption tag gives -1 here. The else
						// branch then deletes just the caption opening tag, so the loop still
						// advances.
						if (pos2 != -1) {
							String contentCaption = contents.substring(pos1 + prefix.length(), pos2);
							newFirstText = contents.substring(0, pos1);
							newSecondText = contents.substring(pos2 + 4, contents.length());
							// When the prefix ends with <taboola>, every <taboola> in it is
							// removed and one is appended, which leaves a single marker at its end
							// for renderTaboolaSection.
							if (contents.substring(0, pos1).endsWith("<taboola>")) {
								newFirstText = newFirstText.replace("<taboola>", "");
								newFirstText = newFirstText.concat("<taboola>");
							}
							if (newFirstText.contains("<blockquote class=\"twitter-tweet\"")
									&& newFirstText.contains("</blockquote>")) {
								// Tweets before the caption are rendered one by one, and the text
								// after the last tweet is shown as text.
								while (newFirstText.contains("<blockquote class=\"twitter-tweet\"")
										&& newFirstText.contains("</blockquote>")) {

									String htmlText = renderTwitterTweet(context, linearLayout, newFirstText, textSize,
											htmlParserListner, inlineLinkClick, fragment);
									if (htmlText.contains("<blockquote class=\"twitter-tweet\"")
											&& htmlText.contains("</blockquote>")) {
										newFirstText = htmlText;
									} else {
										LogUtils.LOGD("24 *******************. createDynamicTextview", htmlText);
										HtmlUiUtils.createDynamicTextview(context, linearLayout, htmlText, textSize, inlineLinkClick);
										break;
									}
								}
							} else if (newFirstText.contains("<blockquote class=\"twitter-video\"")
									&& newFirstText.contains("</blockquote>")) {
								renderTwitterVideoSections(context, linearLayout, newFirstText, textSize, htmlParserListner,
										inlineLinkClick, fragment);

							} else if (newFirstText.contains("<blockquote class=\"koo-media\"")
									&& newFirstText.contains("</blockquote>")) {
								renderKooMediaSections(context, linearLayout, newFirstText, textSize, htmlParserListner,
										inlineLinkClick, fragment);

							} else if (newFirstText.contains("<blockquote class=\"instagram-media\"")
									&& newFirstText.contains("</blockquote>")) {
								renderInstagramSections(newFirstText, linearLayout, textSize, context, inlineLinkClick,
										htmlParserListner);

							} else if (newFirstText.contains("<section>") && newFirstText.contains("</section>")) {
								if (newFirstText.contains("<div class=\"blb_wr5\"") && newFirstText.contains("</section>"))
									renderBlurbSections(newFirstText, linearLayout, textSize, context, inlineLinkClick,
											htmlParserListner);
								else if (newFirstText.contains("<div class=\"QuUnq_wr\"")
										&& newFirstText.contains("</section>"))
									renderQuunqSections(newFirstText, linearLayout, textSize, context, inlineLinkClick,
											htmlParserListner);

							} else if (newFirstText.contains("<div id=\"fb-root\">")) {
								renderFacebookSections(newFirstText, linearLayout, textSize, context, inlineLinkClick,
										htmlParserListner);
							} else if (newFirstText.contains("<noscript>") && newFirstText.contains("</noscript>")) {
								renderNoscriptSections(newFirstText, linearLayout, textSize, context, inlineLinkClick,
										htmlParserListner);
							} else if (newFirstText.contains("<div class=\"whosaid_quote\">")
									&& newFirstText.contains("</div>")) {
								renderWhosaidSections(newFirstText, linearLayout, textSize, context, inlineLinkClick,
										htmlParserListner);
							} else if (newFirstText.contains("<ul>") && newFirstText.contains("</ul>")) {
								renderUnorderedSections(newFirstText, linearLayout, textSize, context, inlineLinkClick,
										htmlParserListner);

							} else if (newFirstText.contains("<ol>") && newFirstText.contains("</ol>")) {
								renderOrderedListSections(newFirstText, linearLayout, textSize, context, inlineLinkClick,
										htmlParserListner);

							} else if (newFirstText.contains("<recommended>")) {
								addRecommendedContainer(newFirstText, linearLayout, textSize, context, inlineLinkClick,
										htmlParserListner);

							} else if (newFirstText.contains("<FAQ_EMBED>")) {
								addFaqEmbedContainer(newFirstText, linearLayout, textSize, context, inlineLinkClick,
										htmlParserListner);

							} else if (newFirstText.contains("<taboola>")) {
								renderTaboolaSection(newFirstText, linearLayout, textSize, context, inlineLinkClick,
										htmlParserListner);

							} else if (newFirstText.contains("<dfp>")) {
								renderDfpSection(newFirstText, linearLayout, textSize, context, inlineLinkClick,
										htmlParserListner);

							} else {
								LogUtils.LOGD("11. createDynamicTextview", newFirstText);
								HtmlUiUtils.createDynamicTextview(context, linearLayout, newFirstText, textSize, inlineLinkClick);
							}
							// The caption view is added after the prefix, so it sits below the
							// content that came before it.
							HtmlUiUtils.createImageCaptionView(context, linearLayout, contentCaption, inlineLinkClick);
							contents = newSecondText;
						} else {
							contents = contents.substring(0, pos1) + contents.substring(pos1 + prefix.length());
						}

						// When the remainder holds no marker, it goes out as one text view and the
						// loop ends.
						if ((!contents.contains("<p class=\"ins_instory_dv_caption\">") || !contents.contains("</p>"))
								&& (!contents.contains("<blockquote class=\"twitter-tweet\"") || !contents.contains("</blockquote>"))
								&& (!contents.contains("<blockquote class=\"koo-media\"") || !contents.contains("</blockquote>"))
								&& (!contents.contains("<blockquote class=\"twitter-video\"") || !contents.contains("</blockquote>"))
								&& (!contents.contains("<blockquote class=\"instagram-media\"") || !contents.contains("</blockquote>"))
								&& !contents.contains("<div id=\"fb-root\">")
								&& (!contents.contains("<noscript>") || !contents.contains("</noscript>"))
								&& (!contents.contains("<div class=\"whosaid_quote\">") || !contents.contains("</div>"))
								&& (!contents.contains("<ul>") || !contents.contains("</ul>"))
								&& (!contents.contains("<ol>") || !contents.contains("</ol>"))
								&& !contents.contains("<recommended>")
								&& !contents.contains("<taboola>")
								&& !contents.contains("<trending>")
								&& !contents.contains("<dfp>")
								&& (!contents.contains("<section>") || !previousContents.contains("</section>"))
								&& !previousContents.contains("<FAQ_EMBED>")) {
							LogUtils.LOGD("1. createDynamicTextview :", contents);
							HtmlUiUtils.createDynamicTextview(context, linearLayout, contents, textSize, inlineLinkClick);
							break;
						}

					} else if (contents.contains("<blockquote class=\"twitter-tweet\"")
							&& contents.contains("</blockquote>")) {
						// Branches are tried in priority order, so when a branch runs, no
						// higher-priority marker is in contents. The remainder is a suffix of
						// contents and cannot hold one either, which is why the later branches'
						// continue tests can leave out earlier markers.
						subText = renderTwitterTweet(context, linearLayout, contents, textSize, htmlParserListner,
								inlineLinkClick, fragment);

						if (subText.contains("<blockquote class=\"twitter-tweet\"")
								&& subText.contains("</blockquote>")
								|| (subText.contains("<blockquote class=\"twitter-video\"") && subText
										.contains("</blockquote>"))
										|| (subText.contains("<blockquote class=\"instagram-media\"") && subText
												.contains("</blockquote>")) || subText.contains("<div id=\"fb-root\">")
												|| (subText.contains("<noscript>") && subText.contains("</noscript>"))
												|| (subText.contains("<div class=\"whosaid_quote\">") && subText.contains("</div>"))
												|| (subText.contains("<ul>") && subText.contains("</ul>"))
												|| (subText.contains("<ol>") && subText.contains("</ol>"))
												|| (subText.contains("<recommended>"))
												|| (subText.contains("<taboola>"))
												|| (subText.contains("<trending>"))
												|| (subText.contains("<dfp>"))
												|| (subText.contains("<blockquote class=\"koo-media\"") && subText.contains("</blockquote>"))
												|| (subText.contains("<section>") && subText.contains("</section>"))
												|| contents.contains("<FAQ_EMBED>")) {
							contents = subText;
						} else {
							LogUtils.LOGD("2. createDynamicTextview", subText);
							HtmlUiUtils.createDynamicTextview(context, linearLayout, subText, textSize, inlineLinkClick);
							break;
						}

					} else if (contents.contains("<blockquote class=\"twitter-video\"")
							&& contents.contains("</blockquote>")) {
						subText = renderTwitterVideo(context, linearLayout, contents, textSize, htmlParserListner,
								inlineLinkClick, fragment);

						if ((subText.contains("<blockquote class=\"twitter-video\"") && subText.contains("</blockquote>"))
								|| (subText.contains("<blockquote class=\"koo-media\"") && subText
								.contains("</blockquote>"))
								|| (subText.contains("<blockquote class=\"instagram-media\"") && subText
										.contains("</blockquote>")) || subText.contains("<div id=\"fb-root\">")
										|| (subText.contains("<noscript>") && subText.contains("</noscript>"))
										|| (subText.contains("<div class=\"whosaid_quote\">") && subText.contains("</div>"))
										|| (subText.contains("<ul>") && subText.contains("</ul>"))
										|| (subText.contains("<ol>") && subText.contains("</ol>"))
										|| (subText.contains("<recommended>"))
										|| (subText.contains("<taboola>"))
										|| (subText.contains("<trending>"))
										|| (subText.contains("<dfp>"))
										|| (subText.contains("<section>") && subText.contains("</section>"))
										|| contents.contains("<FAQ_EMBED>")) {
							contents = subText;
						} else {
							LogUtils.LOGD("3. createDynamicTextview", subText);
							HtmlUiUtils.createDynamicTextview(context, linearLayout, subText, textSize, inlineLinkClick);
							break;
						}

					} else if (contents.contains("<blockquote class=\"koo-media\"") && contents.contains("</blockquote>")) {
						subText = renderKooMedia(context, linearLayout, contents, textSize,
								htmlParserListner, inlineLinkClick, fragment);
						if ((subText.contains("<blockquote class=\"twitter-tweet\"") && subText
								.contains("</blockquote>"))
								|| (subText.contains("<blockquote class=\"twitter-video\"") && subText
										.contains("</blockquote>"))
										|| (subText.contains("<blockquote class=\"instagram-media\"") && subText
												.contains("</blockquote>")) || subText.contains("<div id=\"fb-root\">")
												|| (subText.contains("<noscript>") && subText.contains("</noscript>"))
												|| (subText.contains("<div class=\"whosaid_quote\">") && subText.contains("</div>"))
												|| (subText.contains("<ul>") && subText.contains("</ul>"))
												|| (subText.contains("<ol>") && subText.contains("</ol>"))
												|| (subText.contains("<recommended>"))
												|| (subText.contains("<taboola>"))
												|| (subText.contains("<trending>"))
												|| (subText.contains("<dfp>"))
												|| (subText.contains("<section>") && subText.contains("</section>"))
												|| contents.contains("<FAQ_EMBED>")) {
							contents = subText;
						} else {
							LogUtils.LOGD("createDynamicTextview", subText);
							HtmlUiUtils.createDynamicTextview(context, linearLayout, subText, textSize, inlineLinkClick);
							break;
						}

					} else if (contents.contains("<blockquote class=\"instagram-media\"")
							&& contents.contains("</blockquote>")) {
						subText = renderInstagramEmbed(contents, linearLayout, textSize, context, inlineLinkClick,
								htmlParserListner);
						if ((subText.contains("<blockquote class=\"instagram-media\"") && subText
								.contains("</blockquote>"))
								|| subText.contains("<div id=\"fb-root\">")
								|| (subText.contains("<noscript>") && subText.contains("</noscript>"))
								|| (subText.contains("<div class=\"whosaid_quote\">") && subText.contains("</div>"))
								|| (subText.contains("<ul>") && subText.contains("</ul>"))
								|| (subText.contains("<ol>") && subText.contains("</ol>"))
								|| (subText.contains("<recommended>"))
								|| (subText.contains("<taboola>"))
								|| (subText.contains("<trending>"))
								|| (subText.contains("<dfp>"))
								|| (subText.contains("<section>") && subText.contains("</section>"))
								|| contents.contains("<FAQ_EMBED>")) {
							contents = subText;
						} else {
							LogUtils.LOGD("4. createDynamicTextview", subText);
							HtmlUiUtils.createDynamicTextview(context, linearLayout, subText, textSize, inlineLinkClick);
							break;
						}

					} else if (contents.contains("<section>") && contents.contains("</section>")) {
						// A section pair with neither a blb_wr5 nor a QuUnq_wr div gives an empty
						// remainder, so nothing after that section is rendered.
						if (contents.contains("<div class=\"blb_wr5\"") && contents.contains("</section>"))
							subText = renderBlurbSection(contents, linearLayout, textSize, context, inlineLinkClick,
									htmlParserListner);
						else if (contents.contains("<div class=\"QuUnq_wr\"") && contents.contains("</section>"))
							subText = renderQuotesSection(contents, linearLayout, textSize, context, inlineLinkClick,
									htmlParserListner);
						else
							subText = "";

						if ((subText.contains("<section>") && subText.contains("</section>"))
								|| subText.contains("<div id=\"fb-root\">")
								|| (subText.contains("<noscript>") && subText.contains("</noscript>"))
								|| (subText.contains("<div class=\"whosaid_quote\">") && subText.contains("</div>"))
								|| (subText.contains("<ul>") && subText.contains("</ul>"))
								|| (subText.contains("<ol>") && subText.contains("</ol>"))
								|| (subText.contains("<recommended>"))
								|| (subText.contains("<taboola>"))
								|| (subText.contains("<trending>"))
								|| (subText.contains("<dfp>"))
								|| contents.contains("<FAQ_EMBED>")) {
							contents = subText;
						} else {
							LogUtils.LOGD("42. createDynamicTextview", subText);
							HtmlUiUtils.createDynamicTextview(context, linearLayout, subText, textSize, inlineLinkClick);
							break;
						}

					} else if (contents.contains("<div id=\"fb-root\">")) {
						subText = renderFacebookEmbed(contents, linearLayout, textSize, context, inlineLinkClick,
								htmlParserListner);

						if (subText.contains("<div id=\"fb-root\">")
								|| (subText.contains("<noscript>") && subText.contains("</noscript>"))
								|| (subText.contains("<div class=\"whosaid_quote\">") && subText.contains("</div>"))
								|| (subText.contains("<ul>") && (subText.contains("</ul>")
										| subText.contains("<ol>")) && subText.contains("</ol>"))
								|| (subText.contains("<recommended>"))
								|| (subText.contains("<taboola>"))
								|| (subText.contains("<trending>"))
								|| (subText.contains("<dfp>"))
								|| contents.contains("<FAQ_EMBED>")) {
							contents = subText;
						} else {
							LogUtils.LOGD("5. createDynamicTextview", subText);
							HtmlUiUtils.createDynamicTextview(context, linearLayout, subText, textSize, inlineLinkClick);
							break;
						}

					} else if (contents.contains("<noscript>") && contents.contains("</noscript>")) {
						subText = renderPollsEmbed(contents, linearLayout, textSize, context, inlineLinkClick,
								htmlParserListner);

						if ((subText.contains("<noscript>") && subText.contains("</noscript>"))
								|| (subText.contains("<div class=\"whosaid_quote\">") && subText.contains("</div>"))
								|| (subText.contains("<ul>") && subText.contains("</ul>"))
								|| (subText.contains("<ol>") && subText.contains("</ol>"))
								|| (subText.contains("<recommended>"))
								|| (subText.contains("<taboola>"))
								|| (subText.contains("<trending>"))
								|| (subText.contains("<dfp>"))
								|| contents.contains("<FAQ_EMBED>")) {
							contents = subText;
						} else {
							LogUtils.LOGD("6. createDynamicTextview", subText);
							HtmlUiUtils.createDynamicTextview(context, linearLayout, subText, textSize, inlineLinkClick);
							break;
						}

					} else if (contents.contains("<div class=\"whosaid_quote\">") && contents.contains("</div>")) {
						subText = renderWhosaidQuote(contents, linearLayout, textSize, context, inlineLinkClick,
								htmlParserListner);

						if ((subText.contains("<div class=\"whosaid_quote\">") && subText.contains("</div>"))
								|| (subText.contains("<ul>") && subText.contains("</ul>"))
								|| (subText.contains("<ol>") && subText.contains("</ol>"))
								|| (subText.contains("<recommended>"))
								|| (subText.contains("<taboola>"))
								|| (subText.contains("<trending>"))
								|| (subText.contains("<dfp>"))
								|| contents.contains("<FAQ_EMBED>")) {
							contents = subText;
						} else {
							LogUtils.LOGD("7. createDynamicTextview", subText);
							HtmlUiUtils.createDynamicTextview(context, linearLayout, subText, textSize, inlineLinkClick);
							break;
						}

					} else if (contents.contains("<ul>") && contents.contains("</ul>")) {
						subText = renderUnorderedList(contents, linearLayout, textSize, context, inlineLinkClick,
								htmlParserListner);

						if ((subText.contains("<ul>") && subText.contains("</ul>"))
								|| (subText.contains("<ol>") && subText.contains("</ol>"))
								|| (subText.contains("<recommended>"))
								|| (subText.contains("<taboola>"))
								|| (subText.contains("<trending>"))
								|| (subText.contains("<dfp>"))
								|| contents.contains("<FAQ_EMBED>")) {
							contents = subText;
						} else {
							LogUtils.LOGD("8. createDynamicTextview", subText);
							HtmlUiUtils.createDynamicTextview(context, linearLayout, subText, textSize, inlineLinkClick);
							break;
						}

					} else if (contents.contains("<ol>") && contents.contains("</ol>")) {
						subText = renderOrderedItems(contents, linearLayout, textSize, context, inlineLinkClick,
								htmlParserListner);

						if ((subText.contains("<ol>") && subText.contains("</ol>"))
								|| (subText.contains("<recommended>"))
								|| (subText.contains("<taboola>"))
								|| (subText.contains("<trending>"))
								|| (subText.contains("<dfp>"))
								|| contents.contains("<FAQ_EMBED>")) {
							contents = subText;
						} else {
							LogUtils.LOGD("9. createDynamicTextview", subText);
							HtmlUiUtils.createDynamicTextview(context, linearLayout, subText, textSize, inlineLinkClick);
							break;
						}

					} else if (contents.contains("<trending>")
							&& !contents.contains("<taboola>")) {
						// Reached only when there is no <taboola>, since renderTaboolaSection
						// handles a <trending> that follows the taboola marker. The text before
						// the marker becomes a text view, a trending container follows it, and
						// adding 10 skips "<trending>".
						int pos3 = contents.indexOf("<trending>");

						newFirstText = contents.substring(0, pos3);
						newSecondText = contents.substring(pos3 + 10, contents.length());
						HtmlUiUtils.createDynamicTextview(context, linearLayout, newFirstText, textSize, inlineLinkClick);

						if (linearLayout != null && htmlParserListner != null) {
							FrameLayout frameLayoutTrending = new FrameLayout(context);
							ViewGroup.LayoutParams params = UiUtil.getLayoutParams();
							frameLayoutTrending.setLayoutParams(params);
							// Each container gets an id from NativeVideoUtils.setContainerId
							// before it is handed to the listener.
							frameLayoutTrending.setId(NativeVideoUtils.setContainerId(frameLayoutTrending));
							linearLayout.addView(frameLayoutTrending);
							htmlParserListner.onTrendingContainerCreated(frameLayoutTrending);
						}

						if ((newSecondText.contains("<recommended>"))
								|| (newSecondText.contains("<taboola>"))
								|| (newSecondText.contains("<trending>"))
								|| (newSecondText.contains("<dfp>"))
								|| contents.contains("<FAQ_EMBED>")) {
							contents = newSecondText;
						} else {

							LogUtils.LOGD("9. createDynamicTextview", newSecondText);
							HtmlUiUtils.createDynamicTextview(context, linearLayout, newSecondText, textSize, inlineLinkClick);
							break;
						}

					} else if (contents.contains("<recommended>")) {
						// These helpers render the text after their marker themselves, so the loop
						// ends right after the call.
						addRecommendedContainer(contents, linearLayout, textSize, context, inlineLinkClick,
								htmlParserListner);
						break;
					} else if (contents.contains("<FAQ_EMBED>")) {
						addFaqEmbedContainer(contents, linearLayout, textSize, context, inlineLinkClick,
								htmlParserListner);
						break;
					} else if (contents.contains("<taboola>")) {
						renderTaboolaSection(contents, linearLayout, textSize, context, inlineLinkClick,
								htmlParserListner);
						break;
					} else {
						// Last branch: it renders a dfp section when a marker is present and ends
						// the loop in either case.
						if (contents.contains("<dfp>")) {
							renderDfpSection(contents, linearLayout, textSize, context, inlineLinkClick, htmlParserListner);
						}
						break;
					}

				}
			} else {

				LogUtils.LOGD("10. createDynamicTextview", contents);
				HtmlUiUtils.createDynamicTextview(context, linearLayout, contents, textSize, inlineLinkClick);
			}

		}
	}

	/**
	 * Adds one empty ad frame to the layout and passes it, with its number, to
	 * onDFPContainerCreated. Nothing happens when OsUtil.isDfpDisabled() is true or when the
	 * layout or listener is null. Otherwise the context is cast to Activity, so a non-Activity
	 * context throws ClassCastException.
	 */
	public static void createDfpContainer(LinearLayout linearLayout, Context context,
										  HtmlParserListner htmlParserListner, int dfpCount) {
		if (!OsUtil.isDfpDisabled()) {
			Activity activity = (Activity) context;
			LogUtils.LOGD("createDFPContainer", "createDFPContainer *****************" + dfpCount);
			if (linearLayout != null && htmlParserListner != null) {
				FrameLayout frameLayoutAds = new FrameLayout(activity);
				ViewGroup.LayoutParams paramsAds = UiUtil.getLayoutParams();
				frameLayoutAds.setLayoutParams(paramsAds);
				frameLayoutAds.setId(NativeVideoUtils.setContainerId(frameLayoutAds));
				linearLayout.addView(frameLayoutAds);
				htmlParserListner.onDFPContainerCreated(frameLayoutAds, null, dfpCount);
			}
		}
	}

	/**
	 * Inserts one <taboola> marker at a paragraph end, then <dfp> markers through insertDfpTags
	 * when any mid-article widget flag is on. The article is cut after each </p>. The marker
	 * follows the first plain paragraph reached once the plain paragraphs' total length passes
	 * 600, or once more than two paragraphs of any kind have been seen. Example: a first plain
	 * paragraph of 700 characters gets it at once; plain paragraphs of 100, 100 and 100 characters
	 * put it after the third.
	 */
	public static String addTaboolaTags(String article, NewsItems newsItems) {
		LogUtils.LOGD("RegUtils", article);
		int prefixLenthOne = 0;
		int pos5 = 0;
		int paraCount = 0;
		int pos6 = 0;
		boolean isTaboolaAdded = false;
		String prefix5;
		String contentNews;
		String topHalf = "";
		String lastCut = "";

		StringBuilder newsStoryBuilder = new StringBuilder();
		// Resets the shared container number for a new article.
		dfpContainerCount = 0;
		// pos5 is the end of the current cut and pos6 its start; the loop ends after the text past
		// the last </p> has been appended.
		while (pos5 != -1) {
			prefix5 = "</p>";
			pos5 = article.indexOf(prefix5, pos5);
			if (pos5 != -1) {
				pos5 += prefix5.length();
				topHalf = article.substring(pos6, pos5);
				if (!isTaboolaAdded) {
					if (isPlainParagraph(topHalf)) {
						prefixLenthOne += topHalf.length();
					}
				}

				paraCount++;
				// Once the sum passes 600, this branch wins even for a non-plain paragraph, which
				// then gets no marker; the next plain paragraph gets it.
				if ((prefixLenthOne > 600) && !isTaboolaAdded) {
					if (isPlainParagraph(topHalf)) {
						topHalf = topHalf.concat("<taboola>");
						isTaboolaAdded = true;
					}

				} else if (paraCount > 2 && !isTaboolaAdded) {
					if (isPlainParagraph(topHalf)) {
						topHalf = topHalf.concat("<taboola>");
						isTaboolaAdded = true;
					}
				}

				newsStoryBuilder.append(topHalf);
				pos6 = pos5;
			} else {
				lastCut = article.substring(pos6);
				newsStoryBuilder.append(lastCut);
			}

		}

		// A marker at the very end would have no text after it, so it is removed.
		if (newsStoryBuilder.toString().endsWith("<taboola>")) {
			int start = newsStoryBuilder.toString().lastIndexOf("<taboola>");
			int end = newsStoryBuilder.toString().length();
			newsStoryBuilder.delete(start, end);
		}

		LogUtils.LOGD("RegUtils", "After adding taboola = " + newsStoryBuilder.toString());
		// insertDfpTags places <dfp> markers only after a <taboola> marker, so without one the
		// text comes back unchanged.
		if (AdUtils.getDFPStoryDetailMidWidgetStatus() || AdUtils.isTaboolaArticle4uEnabled(newsItems)
				|| AdUtils.getAffiliateWidgetStatus() || AdUtils.isTaboolaMid2WidgetEnabled()) {
			contentNews = insertDfpTags(newsItems, newsStoryBuilder.toString());
		} else
			contentNews = newsStoryBuilder.toString();

		return contentNews;
	}

	/**
	 * Inserts at most one <dfp> and one <recommended> marker at paragraph ends; only cuts longer
	 * than 150 characters can take a marker. For spotlight stories, <dfp> goes after the first
	 * long cut at or past paragraph startIndex (2, or the config's nonzero startAt); other stories
	 * get none. With isRecommendedTag, <recommended> goes after the first long cut at or past
	 * paragraph recommendedAddAt (5, or the configured position).
	 */
	public static String addSpotlightDFPTags(String article, boolean isSpotlightStory, boolean isRecommendedTag) {
		LogUtils.LOGD("RegUtils", article);
		int startIndex = 2;
		int recommendedAddAt = 5;

		int prefixLenthOne = 0;
		int pos5 = 0;

		int pos6 = 0;
		boolean isStartAddedWidget = false;
		String prefix5;
		String topHalf = "";
		String lastCut = "";

		StringBuilder newsStoryBuilder = new StringBuilder();
		dfpContainerCount = 0;

		if (isSpotlightStory) {
			Api dfpApi = AdUtils.getSpotlightDFPData();
			if (dfpApi != null && dfpApi.getStartAt() != 0)
				startIndex = dfpApi.getStartAt();
		} else {
			isStartAddedWidget = true;
		}

		int paraCount = 0;

		boolean isRecomendedWidgetAdded = false;
		if (isRecommendedTag) {
			Api recommendedApi = ConfigManager.getInstance().getRecommendedStoriesData();
			if (recommendedApi != null && !TextUtils.isEmpty(recommendedApi.getPosition())) {
				// parseInt throws NumberFormatException when the configured position is not a
				// plain integer.
				recommendedAddAt = Integer.parseInt(recommendedApi.getPosition());
			}

		} else
			isRecomendedWidgetAdded = true;

		// Example with the defaults on a spotlight story and cuts of 100, 200, 300, 160 and 170
		// characters: the second cut is the first at position 2 or later over 150 characters, so
		// <dfp> follows it, and <recommended> follows the fifth.
		while (pos5 != -1) {
			prefix5 = "</p>";
			pos5 = article.indexOf(prefix5, pos5);

			if (pos5 != -1) {
				pos5 += prefix5.length();
				topHalf = article.substring(pos6, pos5);

				if (!isStartAddedWidget) {
					if (topHalf.length() > 150)
						prefixLenthOne += topHalf.length();
				}

				paraCount++;
				if ((paraCount >= startIndex) && !isStartAddedWidget) {
					if (topHalf.length() > 150) {
						topHalf = topHalf.concat("<dfp>");
						isStartAddedWidget = true;
					}
					// Both markers can follow the same cut, <dfp> first, when both positions are
					// reached on that cut.
					if (paraCount >= recommendedAddAt && !isRecomendedWidgetAdded) {
						if (topHalf.length() > 150) {
							topHalf = topHalf.concat("<recommended>");
							isRecomendedWidgetAdded = true;
						}
					}
				} else if (paraCount >= recommendedAddAt && !isRecomendedWidgetAdded) {

					if (topHalf.length() > 150) {
						topHalf = topHalf.concat("<recommended>");
						isRecomendedWidgetAdded = true;
					}
				}

				newsStoryBuilder.append(topHalf);
				pos6 = pos5;
			} else {
				lastCut = article.substring(pos6);
				newsStoryBuilder.append(lastCut);
			}

		}

		// Only a trailing <dfp> is trimmed; a trailing <recommended> stays.
		if (newsStoryBuilder.toString().endsWith("<dfp>")) {
			int start = newsStoryBuilder.toString().lastIndexOf("<dfp>");
			int end = newsStoryBuilder.toString().length();
			newsStoryBuilder.delete(start, end);
		}

		LogUtils.LOGD("RegUtils", "After adding DFP = " + newsStoryBuilder.toString());
		return newsStoryBuilder.toString();
	}

	/**
	 * Consumes the first <taboola> marker: the text before it becomes a text view, then, if the
	 * mid widget is on, a frame with a centred progress bar is passed to
	 * onTaboolaContainerCreated. The rest is checked for one <trending> marker and then split at
	 * every <dfp> into text views and ad containers. Later <taboola> strings are not handled here.
	 */
	public static void renderTaboolaSection(String strHTML, LinearLayout linLayout, int textSize, Context context,
											OnInlinelinkClickListner onInlinelinkClickListner, HtmlParserListner htmlParserListner) {
		String newFirstText, subText;
		String newSecondText;
		String contentTaboola;

		int prefixLengthDfp = 0;
		int pos3 = strHTML.indexOf("<taboola>");
		String prefixTaboola = "<taboola>";
		newFirstText = strHTML.substring(0, pos3);
		contentTaboola = strHTML.substring(pos3 + prefixTaboola.length(), strHTML.length());

		LogUtils.LOGD("12. createDynamicTextview", newFirstText);
		HtmlUiUtils.createDynamicTextview(context, linLayout, newFirstText, textSize, onInlinelinkClickListner);
		if (AdUtils.isTaboolaMidWidgetEnabled()) {
			// This cast needs an Activity context whenever the mid widget is on.
			Activity activity = (Activity) context;
			if (linLayout != null && htmlParserListner != null) {
				FrameLayout frameLayoutAds = new FrameLayout(activity);
				ViewGroup.LayoutParams paramsAds = UiUtil.getLayoutParams();
				frameLayoutAds.setLayoutParams(paramsAds);
				frameLayoutAds.setId(NativeVideoUtils.setContainerId(frameLayoutAds));
				ProgressBar progressBar = NativeVideoUtils.createProgressBar(activity);
				FrameLayout.LayoutParams progressBarLayoutParams = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
				progressBarLayoutParams.gravity = Gravity.CENTER;
				progressBar.setLayoutParams(progressBarLayoutParams);
				frameLayoutAds.addView(progressBar);
				linLayout.addView(frameLayoutAds);
				htmlParserListner.onTaboolaContainerCreated(frameLayoutAds, progressBar);

			}

		}

		// Only the first <trending> is replaced by a container; the text between <taboola> and it
		// becomes a text view first.
		if (contentTaboola.contains("<trending>")) {
			// split off the text before the trending tag
			prefixTaboola = "<trending>";
			pos3 = contentTaboola.indexOf(prefixTaboola);
			newFirstText = contentTaboola.substring(0, pos3);
			contentTaboola = contentTaboola.substring(pos3 + prefixTaboola.length(), contentTaboola.length());

			HtmlUiUtils.createDynamicTextview(context, linLayout, newFirstText, textSize, onInlinelinkClickListner);

			if (linLayout != null && htmlParserListner != null) {
				FrameLayout frameLayoutTrending = new FrameLayout(context);
				ViewGroup.LayoutParams params = UiUtil.getLayoutParams();
				frameLayoutTrending.setLayoutParams(params);
				frameLayoutTrending.setId(NativeVideoUtils.setContainerId(frameLayoutTrending));
				linLayout.addView(frameLayoutTrending);
				htmlParserListner.onTrendingContainerCreated(frameLayoutTrending);
			}

		}
		// Each piece up to and including its <dfp> goes to a text view, followed by an ad
		// container numbered from dfpContainerCount. Example: "A<dfp>B<dfp>C" gives text "A<dfp>",
		// container n, text "B<dfp>", container n+1, then text "C". With no <dfp>, the whole rest
		// is one text view.
		if (AdUtils.getDFPStoryDetailMidWidgetStatus() || AdUtils.isTaboolaMid2WidgetEnabled()
				|| AdUtils.getAffiliateWidgetStatus()) {
			// pos5 is end index, pos4 is start index
			int pos4 = 0;
			int pos5 = 0;
			while (pos5 != -1) {
				prefixTaboola = "<dfp>";
				pos5 = contentTaboola.indexOf("<dfp>", pos5);

				if (pos5 != -1) {
					prefixLengthDfp++;
					pos5 = (pos5 + prefixTaboola.length());

					subText = contentTaboola.substring(pos4, pos5);
					LogUtils.LOGD("13. createDynamicTextview", subText);
					HtmlUiUtils.createDynamicTextview(context, linLayout, subText, textSize, onInlinelinkClickListner);
					pos4 = pos5;
					int dfpCount = ++dfpContainerCount;

					createDfpContainer(linLayout, context, htmlParserListner, dfpCount);

				} else {

					if (pos5 == -1 && prefixLengthDfp > 0) {
						newSecondText = contentTaboola.substring(pos4);
						LogUtils.LOGD("14. createDynamicTextview", "");
						HtmlUiUtils.createDynamicTextview(context, linLayout, newSecondText, textSize, onInlinelinkClickListner);

					} else if (prefixLengthDfp == 0) {
						newSecondText = contentTaboola;
						LogUtils.LOGD("15. createDynamicTextview", newSecondText);
						HtmlUiUtils.createDynamicTextview(context, linLayout, newSecondText, textSize, onInlinelinkClickListner);

					}
				}
			}
		} else {
			// With the ad flags off, any <dfp> markers stay in the text.
			LogUtils.LOGD("16. createDynamicTextview", contentTaboola);
			HtmlUiUtils.createDynamicTextview(context, linLayout, contentTaboola, textSize, onInlinelinkClickListner);
		}
	}

	/**
	 * Like the dfp part of renderTaboolaSection, except that the first marker is consumed up front
	 * and gets its own container before the scan. Example: "X<dfp>A<dfp>B" gives text X, container
	 * n, text "A<dfp>", container n+1, then text B.
	 */
	public static void renderDfpSection(String strHTML, LinearLayout linLayout, int textSize, Context context,
										OnInlinelinkClickListner onInlinelinkClickListner, HtmlParserListner htmlParserListner) {
		int prefixLengthDfp = 0;
		String prefixDfp;
		String subText;
		String newFirstText;
		String newSecondText;
		String contentDfp;
		int pos3;
		int pos4 = 0;
		int pos5 = 0;

		pos3 = strHTML.indexOf("<dfp>");
		prefixDfp = "<dfp>";
		newFirstText = strHTML.substring(0, pos3);
		contentDfp = strHTML.substring(pos3 + prefixDfp.length(), strHTML.length());

		LogUtils.LOGD("36. createDynamicTextview", newFirstText);
		HtmlUiUtils.createDynamicTextview(context, linLayout, newFirstText, textSize, onInlinelinkClickListner);

		if (AdUtils.getDFPStoryDetailMidWidgetStatus() || AdUtils.getAffiliateWidgetStatus()
				|| AdUtils.isTaboolaMid2WidgetEnabled()) {
			pos4 = 0;
			newSecondText = "";
			int dfpCount = ++dfpContainerCount;

			createDfpContainer(linLayout, context, htmlParserListner, dfpCount);
			// pos5 is end index, pos4 is start index

			while (pos5 != -1) {
				prefixDfp = "<dfp>";
				pos5 = contentDfp.indexOf("<dfp>", pos5);

				if (pos5 != -1) {
					prefixLengthDfp++;
					pos5 = (pos5 + prefixDfp.length());
					subText = contentDfp.substring(pos4, pos5);
					LogUtils.LOGD("37. createDynamicTextview", subText);
					HtmlUiUtils.createDynamicTextview(context, linLayout, subText, textSize, onInlinelinkClickListner);
					pos4 = pos5;
					dfpCount = ++dfpContainerCount;

					createDfpContainer(linLayout, context, htmlParserListner, dfpCount);

				} else {

					if (pos5 == -1 && prefixLengthDfp > 0) {
						newSecondText = contentDfp.substring(pos4);
						LogUtils.LOGD("38. createDynamicTextview", "");
						HtmlUiUtils.createDynamicTextview(context, linLayout, newSecondText, textSize, onInlinelinkClickListner);

					} else if (prefixLengthDfp == 0) {
						newSecondText = contentDfp;
						LogUtils.LOGD("39. createDynamicTextview", newSecondText);
						HtmlUiUtils.createDynamicTextview(context, linLayout, newSecondText, textSize, onInlinelinkClickListner);
					}
				}
			}
		} else {
			// With all three flags off, no container is made, and the rest, later markers
			// included, becomes one text view.
			LogUtils.LOGD("40. createDynamicTextview", contentDfp);
			HtmlUiUtils.createDynamicTextview(context, linLayout, contentDfp, textSize, onInlinelinkClickListner);
		}
	}

	/**
	 * Splits at the first <recommended>. The text before it may still hold a taboola or dfp marker
	 * and is routed accordingly. Then a frame with ad layout params goes to
	 * onRecommendedContainerCreated, and the text after the marker becomes one text view without
	 * further marker handling.
	 */
	public static void addRecommendedContainer(String strHTML, LinearLayout linLayout, int textSize, Context context,
											   OnInlinelinkClickListner onInlinelinkClickListner, HtmlParserListner htmlParserListner) {
		String prefixRecommended;
		int pos3;
		String newFirstText;
		int pos4;
		String contentRecommended;

		pos3 = strHTML.indexOf("<recommended>");
		prefixRecommended = "<recommended>";
		pos4 = pos3 + prefixRecommended.length();
		newFirstText = strHTML.substring(0, pos3);
		contentRecommended = strHTML.substring(pos4, strHTML.length());

		if (newFirstText.contains("<taboola>")) {
			renderTaboolaSection(newFirstText, linLayout, textSize, context, onInlinelinkClickListner, htmlParserListner);

		} else if (newFirstText.contains("<dfp>")) {
			renderDfpSection(newFirstText, linLayout, textSize, context, onInlinelinkClickListner, htmlParserListner);
		} else {
			LogUtils.LOGD("46. createDynamicTextview", newFirstText);
			HtmlUiUtils.createDynamicTextview(context, linLayout, newFirstText, textSize, onInlinelinkClickListner);
		}

		if (linLayout != null && htmlParserListner != null) {
			FrameLayout frameLayoutRecommeded = new FrameLayout(context);
			ViewGroup.LayoutParams paramsAds = UiUtil.getLayoutParamsGoogleAd();
			frameLayoutRecommeded.setLayoutParams(paramsAds);
			frameLayoutRecommeded.setId(NativeVideoUtils.setContainerId(frameLayoutRecommeded));
			linLayout.addView(frameLayoutRecommeded);
			htmlParserListner.onRecommendedContainerCreated(frameLayoutRecommeded, null);
		}

		LogUtils.LOGD("47. createDynamicTextview", contentRecommended);
		HtmlUiUtils.createDynamicTextview(context, linLayout, contentRecommended, textSize, onInlinelinkClickListner);
	}

	/**
	 * FAQ counterpart of addRecommendedContainer; its frame also gets a 30dp bottom margin,
	 * converted to pixels for the device.
	 */
	public static void addFaqEmbedContainer(String strHTML, LinearLayout linLayout, int textSize, Context context,
											OnInlinelinkClickListner onInlinelinkClickListner, HtmlParserListner htmlParserListner) {
		String prefixFaqEmbed;
		int pos3;
		String newFirstText;
		int pos4;
		String contentFaqEmbed;

		pos3 = strHTML.indexOf("<FAQ_EMBED>");
		prefixFaqEmbed = "<FAQ_EMBED>";
		pos4 = pos3 + prefixFaqEmbed.length();
		newFirstText = strHTML.substring(0, pos3);
		contentFaqEmbed = strHTML.substring(pos4, strHTML.length());

		if (newFirstText.contains("<taboola>")) {
			renderTaboolaSection(newFirstText, linLayout, textSize, context, onInlinelinkClickListner, htmlParserListner);

		} else if (newFirstText.contains("<dfp>")) {
			renderDfpSection(newFirstText, linLayout, textSize, context, onInlinelinkClickListner, htmlParserListner);
		} else {
			LogUtils.LOGD("48. createDynamicTextview", newFirstText);
			HtmlUiUtils.createDynamicTextview(context, linLayout, newFirstText, textSize, onInlinelinkClickListner);
		}

		if (linLayout != null && htmlParserListner != null) {
			FrameLayout frameLayoutfaqEmbed = new FrameLayout(context);
			FrameLayout.LayoutParams layoutParams = UiUtil.getLayoutParamsGoogleAd();
			layoutParams.bottomMargin = (int) ApplicationUtils.convertDpToPixel(30.0F, context);
			frameLayoutfaqEmbed.setLayoutParams(layoutParams);
			frameLayoutfaqEmbed.setId(NativeVideoUtils.setContainerId(frameLayoutfaqEmbed));
			linLayout.addView(frameLayoutfaqEmbed);
			htmlParserListner.onFAQEmbedContainerCreated(frameLayoutfaqEmbed, null);
		}

		LogUtils.LOGD("49. createDynamicTextview", contentFaqEmbed);
		HtmlUiUtils.createDynamicTextview(context, linLayout, contentFaqEmbed, textSize, onInlinelinkClickListner);
	}

	/**
	 * Adds <dfp> markers to the paragraphs after the <taboola> marker. Without that marker, or
	 * with no "<p" after it in any letter case, the text is returned unchanged. The text before
	 * the first <p after the marker, marker included, is copied over as is; from there, each </p>
	 * ends a cut.
	 */
	public static String insertDfpTags(NewsItems newsItems, String response) {

		StringBuilder newsStoryBuilder = new StringBuilder();

		String splitBody = response;
		int paraCount = 0;
		int pos5 = 0;
		int pos6 = 0;
		String prefix5;
		String lastCut = "";

		int startIndex = splitBody.indexOf("<taboola>");
		int len = splitBody.length();
		String endTag = "";
		if (startIndex != -1) {
			String firstText = (String) splitBody.subSequence(0, startIndex);
			String afterText = (String) splitBody.subSequence(startIndex, len);
			int endIndex = afterText.toLowerCase().indexOf("<p");
			// endIndex cannot be 0 when "<p" is found, since afterText starts with the marker
			// itself.
			if (endIndex > 0) {
				endTag = afterText.substring(0, endIndex);
				afterText = afterText.substring(endIndex);
				newsStoryBuilder.append(firstText.concat(endTag));
				String topHalf;
				while (pos5 != -1) {

					pos5 = afterText.indexOf("</p>", pos5);
					if (pos5 != -1) {
						prefix5 = "</p>";
						pos5 += prefix5.length();
						boolean isArticle4URequired = AdUtils.isTaboolaArticle4uEnabled(newsItems);
						// highest paragraph count after which dfp tags are still inserted
						int paraAcceptance = 8;

						// Limit by flags. With article4u on: 8 for dfp alone, 4 for affiliate or
						// mid2 without dfp, 12 for dfp with either, and 2 for none. With it off: 6
						// for dfp alone, 2 for affiliate or mid2 without dfp, and 8 otherwise.
						if (isArticle4URequired) {
							if (AdUtils.getDFPStoryDetailMidWidgetStatus() || AdUtils.getAffiliateWidgetStatus()
									|| AdUtils.isTaboolaMid2WidgetEnabled()) {
								if (!AdUtils.getDFPStoryDetailMidWidgetStatus() || AdUtils.getAffiliateWidgetStatus()
										|| AdUtils.isTaboolaMid2WidgetEnabled()) {
									paraAcceptance = !AdUtils.getDFPStoryDetailMidWidgetStatus()
											&& (AdUtils.getAffiliateWidgetStatus()
											|| AdUtils.isTaboolaMid2WidgetEnabled()) ? 4 : 12;
								}
							} else
								paraAcceptance = 2;

						} else {

							if (AdUtils.getDFPStoryDetailMidWidgetStatus() && !AdUtils.getAffiliateWidgetStatus()
									&& !AdUtils.isTaboolaMid2WidgetEnabled()) {
								paraAcceptance = 6;

							} else if (!AdUtils.getDFPStoryDetailMidWidgetStatus()
									&& (AdUtils.getAffiliateWidgetStatus() || AdUtils.isTaboolaMid2WidgetEnabled()))
								paraAcceptance = 2;

							else if (AdUtils.getDFPStoryDetailMidWidgetStatus()
									&& (AdUtils.getAffiliateWidgetStatus() || AdUtils.isTaboolaMid2WidgetEnabled()))
								paraAcceptance = 8;

						}
						// While the count is within the limit, plain paragraphs raise the count
						// and get <dfp> when it becomes even; other paragraphs neither count nor
						// get a marker. Example with limit 6 and plain paragraphs: markers follow
						// the 2nd, 4th and 6th; the 7th is counted but odd, and counting then
						// continues without markers.
						if (paraCount <= paraAcceptance) {
							String object = afterText.substring(pos6, pos5);
							topHalf = object;
							LogUtils.LOGD("original= ", topHalf);
							if (isPlainParagraph(object)) {

								paraCount++;
								topHalf = appendIfEven(paraCount, topHalf, "<dfp>");
							} else {
								// Appending an empty string leaves the cut as it is.
								topHalf = appendIfEven(paraCount, topHalf, "");
							}
						} else {
							String object = afterText.substring(pos6, pos5);
							paraCount++;
							topHalf = appendIfEven(paraCount, object, "");
						}

						newsStoryBuilder.append(topHalf);
						pos6 = pos5;
					} else {

						lastCut = afterText.substring(pos6);
						newsStoryBuilder.append(lastCut);
					}

				}

				// A trailing <dfp> with no text after it is removed.
				if (newsStoryBuilder.toString().endsWith("<dfp>")) {
					int start = newsStoryBuilder.toString().lastIndexOf("<dfp>");
					int end = newsStoryBuilder.toString().length();
					newsStoryBuilder.delete(start, end);
				}

				LogUtils.LOGD("<dfp>RegUtils  ****   \n", newsStoryBuilder.toString());
				return newsStoryBuilder.toString();
			}
		}
		return splitBody;
	}

	/**
	 * Appends even when number is positive and even, e.g. (4, "a", "b") gives "ab"; 0, negative
	 * and odd numbers return odd unchanged.
	 */
	public static String appendIfEven(int number, String odd, String even) {
		if (number > 0 && number % 2 == 0) {
			return odd.concat(even);
		}
		return odd;
	}

	/**
	 * Fragments of 15 characters or fewer always count as plain. Longer ones are not plain if a
	 * listed tag opens in the first 15 characters or closes anywhere after them. "<p><img
	 * src=x>..." fails on <img, "<p>Some long text <span>x</span></p>" fails on </span, and
	 * "<p>Long text only</p>" passes. <p itself is not in the list.
	 */
	public static boolean isPlainParagraph(String string) {
		if (string.length() > 15) {
			String firstFifteen = string.substring(0, 15);
			String remainingText = string.substring(15);
			for (String tag : htmlTagArray) {
				if (firstFifteen.contains("<" + tag) || remainingText.contains("</" + tag)) {
					return false;
				}
			}
		}
		return true;
	}

	/* Removes the p tags wrapped around iframe tags.
	 */
	public static String removeParaTagFromIframeStart(String stringHtml) {

		// Repeats because a replacement can expose a new pair, e.g. "<p><p><iframe" becomes
		// "<p><iframe" after one pass. Each pass replaces every occurrence of each string,
		// including unpaired ones.
		while (stringHtml.contains("<p><iframe") && stringHtml.contains("</iframe></p>")) {

			stringHtml = stringHtml.replace("<p><iframe", "<iframe");
			stringHtml = stringHtml.replace("</iframe></p>", "</iframe>");

		}

		return stringHtml;
	}

	/* Splits the html into the non-empty parts found around iframe tags; the iframes themselves are dropped.
	 */
	public static List<String> getDescriptionList(String stringHtml) {

		// Example: "A<iframe src=x></iframe>B<iframe></iframe>" gives [A, B]. Input with no
		// complete iframe pair gives an empty list rather than the input.
		stringHtml = removeParaTagFromIframeStart(stringHtml);

		String iframeTagStartWith = "<iframe";
		String iframeTagEndsWith = "</iframe>";
		String tempString;
		int indexOfStartImageTag = 0, indexOfEndImageTag = 0;

		List<String> htmlStringlist = new ArrayList<>();

		while (stringHtml.contains(iframeTagStartWith) && stringHtml.contains(iframeTagEndsWith)) {
			indexOfStartImageTag = stringHtml.indexOf(iframeTagStartWith);
			// The close is searched from the opening tag, so each cut removes exactly one iframe
			// element.
			indexOfEndImageTag = stringHtml.indexOf(iframeTagEndsWith, indexOfStartImageTag);
			tempString = stringHtml.substring(0, indexOfStartImageTag);
			if (!TextUtils.isEmpty(tempString)) {
				htmlStringlist.add(tempString);
			}
			indexOfEndImageTag += iframeTagEndsWith.length();
			stringHtml = stringHtml.substring(indexOfEndImageTag);

			if (!(stringHtml.contains(iframeTagStartWith) && stringHtml.contains(iframeTagEndsWith))) {
				if (!TextUtils.isEmpty(stringHtml)) {
					htmlStringlist.add(stringHtml);
				}
				break;
			}
		}


		return htmlStringlist;
	}

	/* Replaces style blocks with a space.
	 */
	public static String removeStyleTags(String html) {
		// [\w\W] matches any character, line breaks included, and +? stops at the first </style>,
		// so each block becomes one space. Matching is case-sensitive, and null comes back as
		// null.
		final String patternRegex="<style[\\w\\W]+?</style>";
		if (html != null) {
			Pattern pattern = Pattern.compile(patternRegex);
			Matcher matcher = pattern.matcher(html);
			StringBuffer stringBuffer = new StringBuffer(
					html.length());
			while (matcher.find()) {
				matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement(" "));
			}
			matcher.appendTail(stringBuffer);
			html = stringBuffer.toString();
		}
		return html;
	}
	/**
	 * Swaps this exact placeholder paragraph for the <FAQ_EMBED> marker that printHtmlContent and
	 * addFaqEmbedContainer turn into a container; any other spelling is left alone.
	 */
	public static String replaceFAQEmbed(String url) {
		String modifieldUrl=url.replace("<p class=\"ins_instory_dv\"><!-- ###FAQ_EMBED### -->FAQ_EMBED</p>","<FAQ_EMBED>");

		return modifieldUrl;
	}

	/**
	 * Removes only carriage-return plus line-feed pairs, then trims; lone line feeds, lone
	 * carriage returns and <br> tags are kept.
	 */
	public static String replaceAllBrWithNewLine(String text) {
		text = text.replaceAll("\r\n", "");
		return text.trim();
	}

		/**
		 * Same replacement as removeStyleTags, applied to script blocks; for example
		 * "a<script>x</script>b" gives "a b".
		 */
		public static String getHtmlWithoutScript(String htmlValue) {
		final String patternRegex="<script[\\w\\W]+?</script>";
		if (htmlValue != null) {
			Pattern pattern = Pattern.compile(patternRegex);
			Matcher matcher = pattern.matcher(htmlValue);
			StringBuffer stringBuffer = new StringBuffer(
					htmlValue.length());
			while (matcher.find()) {
				matcher.appendReplacement(stringBuffer, Matcher.quoteReplacement(" "));
			}
			matcher.appendTail(stringBuffer);
			htmlValue = stringBuffer.toString();
		}
		return htmlValue;
	}

	/**
	 * readLine drops line endings, so lines are joined with nothing between them: a line "a"
	 * followed by a line "b" gives "ab". Bytes are decoded with the platform default charset.
	 * After an IOException the text read so far is returned; any other exception returns null.
	 */
	public static String readStreamToString(BufferedInputStream in) {
		BufferedReader r = null;
		StringBuilder total = null;
	    String line;
	    String strRes = null;
		try {
			r = new BufferedReader(new InputStreamReader(in));

		    total = new StringBuilder();
		    while ((line = r.readLine()) != null) {
		    	total.append(line);
		    }
            LogUtils.LOGD("RegUtils", total.toString());
			// Closing the reader also closes the passed stream.
			r.close();
		} catch (IOException e) {
			e.printStackTrace();
		}catch(Exception ex){
			ex.printStackTrace();
			return strRes;
		}
		strRes = total.toString();
		return strRes;
	}

	/**
	 * Fetches a url's body as text with a blocking call on the calling thread, which Android does
	 * not allow on the main thread. The connection is wrapped by Firebase Performance's instrument
	 * for monitoring. Any failure, including a malformed url or an error status that makes
	 * getInputStream throw, returns null.
	 */
	public static String getEmbedHtmlResponse(String htmlUrl){
		HttpURLConnection urlConnection = null;
		BufferedInputStream inputStream;
		String inputStreamResponse = null;
		try{
			URL url = new URL(htmlUrl);
			urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
			inputStream = new BufferedInputStream(urlConnection.getInputStream());
			inputStreamResponse = readStreamToString(inputStream);
			urlConnection.disconnect();
			LogUtils.LOGD("RegUtils", inputStreamResponse);
		}catch(Exception ex){
			ex.printStackTrace();
			return null;
		}
		return inputStreamResponse;
	}

	/**
	 * Flattens each ins_instory_dv image block. The content of its ins_instory_dv_cont div and the
	 * caption html after it replace the block, prefixed by <br/>, with a second <br/> before a
	 * caption that is not an ins_instory_dv_caption paragraph. The replaced span ends before the
	 * caption's closing </div>, so that tag and any later closes stay. The loop stops at the first
	 * block without a cont div.
	 */
	public static String removeImgDivs(String html) {
		int divOpenTagIndex = 0;
		int divCloseTagIndex = 0;
		int tagNumber = 0;
		String imageDiv = "<div class=\"ins_instory_dv\">";
		String modifiedHtml = html;
		while (modifiedHtml.contains(imageDiv)) {

			try{
				divOpenTagIndex = modifiedHtml.indexOf(imageDiv);
				// tagNumber is reused as a moving position: first at the cont div, then past its
				// opening tag, then past its close.
				tagNumber = modifiedHtml.indexOf("<div class=\"ins_instory_dv_cont\">", divOpenTagIndex);

				if (tagNumber != -1) {
					tagNumber = tagNumber + "<div class=\"ins_instory_dv_cont\">".length();
					divCloseTagIndex = modifiedHtml.indexOf("</div>", tagNumber);
					String imageContent = modifiedHtml.substring(tagNumber, divCloseTagIndex);
					LogUtils.LOGD("RegUtils", imageContent);

					tagNumber = divCloseTagIndex + "</div>".length();
					divCloseTagIndex = modifiedHtml.indexOf("</div>", tagNumber);
					String imageCaption =  modifiedHtml.substring(tagNumber, divCloseTagIndex);
					LogUtils.LOGD("RegUtils", imageCaption);
					if(imageCaption.contains("<p class=\"ins_instory_dv_caption\">")){
						imageContent = "<br/>" + imageContent + imageCaption;
					}else{
						imageContent = "<br/>" + imageContent + "<br/>" + imageCaption;
					}
					LogUtils.LOGD("RegUtils", imageContent);
					String replaceDiv = modifiedHtml.substring(divOpenTagIndex,divCloseTagIndex);
					// replace swaps every identical copy of the span, so repeated identical blocks
					// are all flattened in one pass.
					modifiedHtml = modifiedHtml.replace(replaceDiv, imageContent);
					LogUtils.LOGD("RegUtils", modifiedHtml);
				} else {
					break;
				}
			}catch (Exception ex){
				LogUtils.LOGD("RegUtils", ex.toString());
				LogUtils.LOGD("RegUtils", modifiedHtml);
			}

		}
		return modifiedHtml;
	}

}
