/*
 * Turns an article's HTML body into a series of child views appended to a LinearLayout, and offers
 * string helpers that prepare that HTML first. printHtmlContent finds embedded blocks by literal
 * tag text in a fixed order: image caption paragraph, twitter-tweet and twitter-video blockquotes,
 * instagram-media blockquote, fb-root div, noscript block, whosaid_quote div, ul and ol lists,
 * then the <taboola> marker. Each extract method cuts the string at the first such block, renders
 * the text before it and the block, and returns the text after it for the next pass. Text before a
 * block goes through a dispatch chain that lists no kind earlier than the one being extracted, so
 * views are appended in document order. Embeds that need loading go to UiUtils, InstagramUtils,
 * FacebookUtils or to methods of the hosting fragment chosen by its class, while the helpers strip
 * script and style blocks, split text around iframes, flatten image divs and insert one <taboola>
 * marker with <i> and <b> kept balanced.
 */
package com.velvino.core.common.util.util;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.velvino.core.R;
import com.velvino.core.common.util.views.CustomFacebookView;
import com.velvino.core.common.util.views.InstagramView;
import com.velvino.core.common.util.views.TweetViewContainer;
import com.velvino.core.constants.ApplicationConstants;
import com.velvino.core.nativeStories.NativeVideoUtils;
import com.velvino.core.nativeStories.ui.CheatSheetNativeFragment;
import com.velvino.core.nativeStories.ui.OpinionBlogNativeFragment;
import com.velvino.core.ui.NewsDetailNativeFragment;
import com.velvino.core.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Util to parse the raw HTML received from the server. Contains methods to
 * identify and format the different HTML tags into meaningful strings for
 * display
 * 
 */
public class HtmlUtils implements ApplicationConstants.HtmlTagTypes {

	/*
	 * Basic Methods
	 */
	
	/**
	 * Extracts the src url of an iframe tag.
	 * @return url without the surrounding iframe markup
	 */
	public static String extractIframeSrc(String html) {
		// The match must start at "<iframe", and the captured url runs up to a closing quote
		// directly followed by ">", with "</iframe>" later; the whole match is replaced by the url
		// and any text outside it is kept. So for an iframe whose src is its last attribute the
		// result is just the src value. Without a match the input is returned unchanged.
		String url = html.replaceFirst("<iframe.+src=\"(https{0,1}://.+)\">.*</iframe>", "$1");
		return url;
	}

	/*
	 * Methods to parse the different HTML tags
	 */

	public static String getHtmlWithoutScript(String rawString) {
		// WE are not spltting the string into chunks
		final String SCRIPT_HTML_REGEX = "<script[\\w\\W]+?</script>";
		// The reluctant [\w\W]+? crosses line breaks, which "." would not, and stops at the
		// nearest </script>, so each script block is replaced on its own and text between two
		// blocks survives. Example: "a<script>x</script>b" becomes "a b".
		Pattern HEAD_TAG_PATTERN = Pattern.compile(SCRIPT_HTML_REGEX);
		// A null input skips the matcher and is returned as null.
		if (rawString != null) {
			Matcher headRegexMatcher = HEAD_TAG_PATTERN.matcher(rawString);
			StringBuffer buffer = new StringBuffer(rawString.length());
			while (headRegexMatcher.find()) {
				// quoteReplacement keeps the single space literal; each block becomes one space so
				// words on either side do not run together.
				headRegexMatcher.appendReplacement(buffer, Matcher.quoteReplacement(" "));
			}
			// appendTail copies the text after the last block, or the whole string when nothing
			// matched.
			headRegexMatcher.appendTail(buffer);
			rawString = buffer.toString();
		}
		return rawString;
	}

	/**
	 * Same loop as getHtmlWithoutScript applied to style blocks: each span from "<style" to the
	 * nearest "</style>" becomes one space, across line breaks, and null comes back as null.
	 */
	public static String removeStyleTags(String rawString) {
		// WE are not spltting the string into chunks
		String STYLE_HTML_REGEX = "<style[\\w\\W]+?</style>";
		Pattern HEAD_TAG_PATTERN = Pattern.compile(STYLE_HTML_REGEX);
		if (rawString != null) {
			Matcher headRegexMatcher = HEAD_TAG_PATTERN.matcher(rawString);
			StringBuffer buffer = new StringBuffer(rawString.length());
			while (headRegexMatcher.find()) {
				headRegexMatcher.appendReplacement(buffer, Matcher.quoteReplacement(" "));
			}
			headRegexMatcher.appendTail(buffer);
			rawString = buffer.toString();
		}
		return rawString;
	}

	/**
	 * Returns only the non-empty text pieces around iframe elements, dropping the iframes
	 * themselves. Example: "A<iframe x></iframe>B<iframe y></iframe>C" gives [A, B, C]. A
	 * description with no iframe pair yields an empty list, not a list holding the description.
	 */
	public static List<String> getDescriptionList(String description) {
		List<String> descList = new ArrayList<String>();

		while (description.contains("<iframe") && description.contains("</iframe>")) {
			int iframePos = description.indexOf("<iframe");
			// The close tag is searched from the open tag, so a close tag earlier in the text is
			// not taken.
			int iframePosClose = description.indexOf("</iframe>", iframePos);

			String desc = description.substring(0, iframePos);
			if (!TextUtils.isEmpty(desc)) {
				descList.add(desc);
			}
			// desc now holds everything after this iframe; it either becomes the next input or,
			// when no further iframe pair is in it, the final piece.
			desc = description.substring(iframePosClose + "</iframe>".length());
			if (desc.contains("<iframe") && desc.contains("</iframe>")) {
				description = desc;
				continue;
			} else {
				if (!TextUtils.isEmpty(desc)) {
					descList.add(desc);
				}
				break;
			}

		}
		return descList;

	}


	/**
	 * Removes all "\r\n" line breaks from the specified string and trims it
	 */
	public static String replaceAllBrWithNewLine(String string) {
		String description;
		// Remove all "\r\n" line breaks from the string
		description = string.replaceAll("\r\n", "");
		// Only the two-character sequence "\r\n" was removed, so a lone "\n" or "\r" stays; trim
		// then drops leading and trailing whitespace. Example: " a\r\nb \r\n" becomes "ab".
		description = description.trim();
		return description;
	}

	/**
	 * Rewrites each ins_instory_dv block as "<br/>", the content of its ins_instory_dv_cont div,
	 * and the caption after it. Example: <div class="ins_instory_dv"><div
	 * class="ins_instory_dv_cont"><img/></div>Cap</div> becomes <br/><img/><br/>Cap</div>, because
	 * the replaced span stops just before the </div> that ends the caption, so that tag stays. The
	 * loop runs until no outer div opener is left.
	 */
	public static String removeImgDivs(String string) {
		String description = string;
		boolean hasImg = description.contains("<div class=\"ins_instory_dv\">");
		while (hasImg) {
			int imgPos = description.indexOf("<div class=\"ins_instory_dv\">");
			// The inner div is searched from the outer one; if none follows, the loop ends and the
			// text is returned as it stands.
			int imgDivPos = description.indexOf("<div class=\"ins_instory_dv_cont\">", imgPos);
			try {
				if (imgDivPos != -1) {
					// image src urls
					int imgDivClose = description.indexOf("</div>",
							(imgDivPos + "<div class=\"ins_instory_dv_cont\">".length()));
					String imgUrl = description.substring(imgDivPos + "<div class=\"ins_instory_dv_cont\">".length(),
							imgDivClose);
					LogUtils.LOGD("RegUtils", imgUrl);

					// caption
					int imgCaptionDivClose = description.indexOf("</div>", (imgDivClose + "</div>".length()));
					String imgCaption = description.substring(imgDivClose + "</div>".length(), imgCaptionDivClose);
					LogUtils.LOGD("RegUtils", imgCaption);

					String construcedString;
					// caption already wrapped in a caption paragraph
					if (imgCaption.contains("<p class=\"ins_instory_dv_caption\">")) {
						construcedString = "<br/>" + imgUrl + imgCaption;
					} else {
						construcedString = "<br/>" + imgUrl + "<br/>" + imgCaption;
					}

					LogUtils.LOGD("RegUtils", construcedString);
					// String.replace swaps every occurrence of this exact span, so identical
					// repeated blocks are all rewritten in one pass.
					description = description.replace(description.substring(imgPos, imgCaptionDivClose), construcedString);
					LogUtils.LOGD("RegUtils", description);
					hasImg = description.contains("<div class=\"ins_instory_dv\">");

				} else {
					hasImg = false;
				}
			} catch (Exception e) {
				// Index errors, such as a missing </div> giving -1 to substring, land here; the
				// loop stops and the description keeps any blocks already rewritten.
				LogUtils.LOGD("RegUtils", e.toString());
				LogUtils.LOGD("RegUtils", description);
				hasImg = false;
			}
		}
		return description;
	}

	
	/**
	 * Entry point that renders description into descLayout. Each pass handles the first kind
	 * present in branch order: the extract method renders the text before the block and the block,
	 * and returns the rest; the branch then continues if a kind is still present, or renders the
	 * rest as text and stops. Trace: "T1<blockquote
	 * class="twitter-tweet">..</blockquote>T2<ul><li>a</li></ul>T3" renders T1, a tweet container,
	 * T2, a bullet "a" with its separator, then T3.
	 */
	public static void printHtmlContent(Context context, LinearLayout descLayout, String description, int col,
			Fragment fragment) {
		// fb-root and <taboola> need only their opener; every other kind needs its opener and its
		// closing tag somewhere in the string, not necessarily after the opener.
		boolean temp = description.contains("<p class=\"ins_instory_dv_caption\">") && description.contains("</p>")
				|| description.contains("<blockquote class=\"twitter-tweet\"") && description.contains("</blockquote>")
				|| description.contains("<blockquote class=\"twitter-video\"") && description.contains("</blockquote>")
				|| description.contains("<blockquote class=\"instagram-media\"") && description.contains("</blockquote>")
				|| description.contains("<div id=\"fb-root\">")
				|| description.contains("<noscript>") && description.contains("</noscript>")
				|| description.contains("<div class=\"whosaid_quote\">") && description.contains("</div>")
				|| description.contains("<ul>") && description.contains("</ul>")
				|| description.contains("<ol>") && description.contains("</ol>")
				|| description.contains("<taboola>");

		// The while condition below is the same test, so the body runs at least once when temp is
		// true; each branch ends in continue or break, so the condition is only evaluated again
		// after a continue.
		if (temp) {
			while (description.contains("<p class=\"ins_instory_dv_caption\">") && description.contains("</p>")
					|| description.contains("<blockquote class=\"twitter-tweet\"") && description.contains("</blockquote>")
					|| description.contains("<blockquote class=\"twitter-video\"")
					&& description.contains("</blockquote>")
					|| description.contains("<blockquote class=\"instagram-media\"")
					&& description.contains("</blockquote>") || description.contains("<div id=\"fb-root\">")
					|| description.contains("<noscript>") && description.contains("</noscript>")
					|| description.contains("<div class=\"whosaid_quote\">") && description.contains("</div>")
					|| description.contains("<ul>") && description.contains("</ul>")
					|| description.contains("<ol>") && description.contains("</ol>")
					|| description.contains("<taboola>")) {
				if (description.contains("<p class=\"ins_instory_dv_caption\">") && description.contains("</p>")) {
					// The caption branch's re-check below lists every kind, so any block left in
					// the remainder gets another pass.
					description = extractImgCaption(description, descLayout, col, context, fragment);

					if (description.contains("<p class=\"ins_instory_dv_caption\">") && description.contains("</p>")
							|| description.contains("<blockquote class=\"twitter-tweet\"")
							&& description.contains("</blockquote>")
							|| description.contains("<blockquote class=\"twitter-video\"")
							&& description.contains("</blockquote>")
							|| description.contains("<blockquote class=\"instagram-media\"")
							&& description.contains("</blockquote>")
							|| description.contains("<div id=\"fb-root\">") || description.contains("<noscript>")
							&& description.contains("</noscript>")
							|| description.contains("<div class=\"whosaid_quote\">") && description.contains("</div>")
							|| description.contains("<ul>") && description.contains("</ul>")
							|| description.contains("<ol>") && description.contains("</ol>")
							|| description.contains("<taboola>")) {
						continue;
					}
					// Nothing recognised is left, so the remainder is the article's closing text.
					UiUtils.createDynamicTextview(context, descLayout, description, col, fragment);
					break;

				} else if (description.contains("<blockquote class=\"twitter-tweet\"") && description.contains("</blockquote>")) {
					description = extractTweets(description, descLayout, col, context, fragment);
					// From this branch on, each re-check lists its own kind and the kinds after it
					// in branch order; a remainder that holds only an earlier kind fails the test
					// and goes to createDynamicTextview as it is.
					if (description.contains("<blockquote class=\"twitter-tweet\"") && description.contains("</blockquote>")
							|| description.contains("<blockquote class=\"twitter-video\"")
							&& description.contains("</blockquote>")
							|| description.contains("<blockquote class=\"instagram-media\"")
							&& description.contains("</blockquote>")
							|| description.contains("<div id=\"fb-root\">") || description.contains("<noscript>")
							&& description.contains("</noscript>")
							|| description.contains("<div class=\"whosaid_quote\">") && description.contains("</div>")
							|| description.contains("<ul>") && description.contains("</ul>")
							|| description.contains("<ol>") && description.contains("</ol>")
							|| description.contains("<taboola>")) {
						continue;
					}
					UiUtils.createDynamicTextview(context, descLayout, description, col, fragment);
					break;

				} else if (description.contains("<blockquote class=\"twitter-video\"")
						&& description.contains("</blockquote>")) {
					description = extractTweetVideo(description, descLayout, col, context, fragment);
					if (description.contains("<blockquote class=\"twitter-video\"")
							&& description.contains("</blockquote>")
							|| description.contains("<blockquote class=\"instagram-media\"")
							&& description.contains("</blockquote>") || description.contains("<div id=\"fb-root\">")
							|| description.contains("<noscript>") && description.contains("</noscript>")
							|| description.contains("<div class=\"whosaid_quote\">") && description.contains("</div>")
							|| description.contains("<ul>") && description.contains("</ul>")
							|| description.contains("<ol>") && description.contains("</ol>")
							|| description.contains("<taboola>")) {
						continue;
					}
					UiUtils.createDynamicTextview(context, descLayout, description, col, fragment);
					break;

				} else if (description.contains("<blockquote class=\"instagram-media\"")
						&& description.contains("</blockquote>")) {
					description = extractInstgrams(description, descLayout, col, context, fragment);
					if (description.contains("<blockquote class=\"instagram-media\"")
							&& description.contains("</blockquote>") || description.contains("<div id=\"fb-root\">")
							|| description.contains("<noscript>") && description.contains("</noscript>")
							|| description.contains("<div class=\"whosaid_quote\">") && description.contains("</div>")
							|| description.contains("<ul>") && description.contains("</ul>")
							|| description.contains("<ol>") && description.contains("</ol>")
							|| description.contains("<taboola>")) {
						continue;
					}
					UiUtils.createDynamicTextview(context, descLayout, description, col, fragment);
					break;
				} else if (description.contains("<div id=\"fb-root\">")) {
					description = extractFBEmbeds(description, descLayout, col, context, fragment);
					if (description.contains("<div id=\"fb-root\">") || description.contains("<noscript>")
							&& description.contains("</noscript>") || description.contains("<div class=\"whosaid_quote\">")
							&& description.contains("</div>")
							|| description.contains("<ul>")
							&& description.contains("</ul>") || description.contains("<ol>")
							&& description.contains("</ol>") || description.contains("<taboola>")) {
						continue;
					}
					UiUtils.createDynamicTextview(context, descLayout, description, col, fragment);
					break;

				} else if (description.contains("<noscript>") && description.contains("</noscript>")) {
					// extractHrefLink adds no view for the noscript block; it only renders the
					// prefix and may hand a link to the fragment.
					description = extractHrefLink(description, descLayout, col, context, fragment);
					if (description.contains("<noscript>") && description.contains("</noscript>")
							|| description.contains("<div class=\"whosaid_quote\">") && description.contains("</div>")
							|| description.contains("<ul>")
							& description.contains("</ul>") || description.contains("<ol>")
							& description.contains("</ol>") || description.contains("<taboola>")) {
						continue;
					}
					UiUtils.createDynamicTextview(context, descLayout, description, col, fragment);
					break;

				} else if (description.contains("<div class=\"whosaid_quote\">") && description.contains("</div>")) {
					description = extractQuoteText(description, descLayout, col, context, fragment);
					if (description.contains("<div class=\"whosaid_quote\">") && description.contains("</div>")
							|| description.contains("<ul>") & description.contains("</ul>")
							|| description.contains("<ol>") & description.contains("</ol>")
							|| description.contains("<taboola>")) {
						continue;
					}
					UiUtils.createDynamicTextview(context, descLayout, description, col, fragment);
					break;

				} else if (description.contains("<ul>") && description.contains("</ul>")) {
					description = extractUlText(description, descLayout, col, context, fragment);
					if (description.contains("<ul>") && description.contains("</ul>")
							|| description.contains("<ol>") & description.contains("</ol>")
							|| description.contains("<taboola>")) {
						continue;
					}
					UiUtils.createDynamicTextview(context, descLayout, description, col, fragment);
					break;

				} else if (description.contains("<ol>") && description.contains("</ol>")) {
					description = extractOlText(description, descLayout, col, context, fragment);
					if (description.contains("<ol>") & description.contains("</ol>")
							|| description.contains("<taboola>")) {
						continue;
					}
					UiUtils.createDynamicTextview(context, descLayout, description, col, fragment);
					break;

				} else if (description.contains("<taboola>")) {
					// This branch is reached only when no other kind is present, so
					// addTabbolaContainerAndPrint renders the whole remainder and nothing is
					// returned; a second <taboola> marker would stay inside the trailing text.
					addTabbolaContainerAndPrint(description, descLayout, col, context, fragment);
					break;
				}
			}
		} else {
			// No known block is present, so the whole string becomes one text view.
			UiUtils.createDynamicTextview(context, descLayout, description, col, fragment);
		}
	}

	/**
	 * Consumes twitter-tweet blockquotes from startText one at a time: each extractTweets call
	 * renders the text before its tweet through checkForOtherEmbeds and the tweet, then returns
	 * the rest. Once no tweet pair is left, that rest becomes one text view even if it still holds
	 * blocks of another kind. If startText holds no pair, nothing is rendered, so callers test
	 * first.
	 */
	private static void checkForTweetsAndPrint(String startText, LinearLayout descLayout, int col, Context context,
			Fragment fragment) {
		String firstText = startText;
		while (firstText.contains("<blockquote class=\"twitter-tweet\"") && firstText.contains("</blockquote>")) {
			String firstTextInner = extractTweets(firstText, descLayout, col, context, fragment);
			if (firstTextInner.contains("<blockquote class=\"twitter-tweet\"") && firstTextInner.contains("</blockquote>")) {
				firstText = firstTextInner;
				continue;
			} else {
				UiUtils.createDynamicTextview(context, descLayout, firstTextInner, col, fragment);
				break;
			}
		}
	}

	/**
	 * Same loop for twitter-video blockquotes; each goes through the same tweet container and
	 * showTweets path as a tweet.
	 */
	private static void checkForTweetVideoAndPrint(String startText, LinearLayout descLayout, int col, Context context,
			Fragment fragment) {
		String firstText = startText;
		while (firstText.contains("<blockquote class=\"twitter-video\"") && firstText.contains("</blockquote>")) {
			String firstTextInner = extractTweetVideo(firstText, descLayout, col, context, fragment);
			if (firstTextInner.contains("<blockquote class=\"twitter-video\"")
					&& firstTextInner.contains("</blockquote>")) {
				firstText = firstTextInner;
				continue;
			} else {
				UiUtils.createDynamicTextview(context, descLayout, firstTextInner, col, fragment);
				break;
			}
		}
	}

	/**
	 * Same loop for instagram-media blockquotes; extractInstgrams dispatches the text before each
	 * one starting at fb-root.
	 */
	private static void checkForInstagramsAndPrint(String startText, LinearLayout descLayout, int col, Context context,
			Fragment fragment) {
		String firstText = startText;
		while (firstText.contains("<blockquote class=\"instagram-media\"") && firstText.contains("</blockquote>")) {
			String firstTextInner = extractInstgrams(firstText, descLayout, col, context, fragment);
			if (firstTextInner.contains("<blockquote class=\"instagram-media\"")
					&& firstTextInner.contains("</blockquote>")) {
				firstText = firstTextInner;
				continue;
			} else {
				UiUtils.createDynamicTextview(context, descLayout, firstTextInner, col, fragment);
				break;
			}
		}
	}

	/**
	 * The loop tests only the fb-root opener, matching how printHtmlContent detects this kind; the
	 * branches are written the other way round from the sibling methods with the same effect.
	 */
	private static void checkForFbPostsAndPrint(String startText, LinearLayout descLayout, int col, Context context,
			Fragment fragment) {
		String firstText = startText;
		while (firstText.contains("<div id=\"fb-root\">")) {
			String firstTextInner = extractFBEmbeds(firstText, descLayout, col, context, fragment);
			if (!firstTextInner.contains("<div id=\"fb-root\">")) {
				UiUtils.createDynamicTextview(context, descLayout, firstTextInner, col, fragment);
				break;
			} else {
				firstText = firstTextInner;
				continue;
			}
		}
	}

	/**
	 * Same loop for noscript blocks; each pass may hand one link to the fragment but adds no view
	 * for the block.
	 */
	private static void checkForPollsAndPrint(String startText, LinearLayout descLayout, int col, Context context,
			Fragment fragment) {
		String firstText = startText;
		while (firstText.contains("<noscript>") && firstText.contains("</noscript>")) {
			String firstTextInner = extractHrefLink(firstText, descLayout, col, context, fragment);
			if (firstTextInner.contains("<noscript>") && firstTextInner.contains("</noscript>")) {
				firstText = firstTextInner;
				continue;
			} else {
				UiUtils.createDynamicTextview(context, descLayout, firstTextInner, col, fragment);
				break;
			}
		}
	}

	/**
	 * Same loop for whosaid_quote divs; the closing test is any "</div>" in the text, not one
	 * after the opener.
	 */
	private static void checkForQuotesAndPrint(String startText, LinearLayout descLayout, int col, Context context,
			Fragment fragment) {
		String firstText = startText;
		while (firstText.contains("<div class=\"whosaid_quote\">") && firstText.contains("</div>")) {
			String firstTextInner = extractQuoteText(firstText, descLayout, col, context, fragment);
			if (firstTextInner.contains("<div class=\"whosaid_quote\">") && firstTextInner.contains("</div>")) {
				firstText = firstTextInner;
				continue;
			} else {
				UiUtils.createDynamicTextview(context, descLayout, firstTextInner, col, fragment);
				break;
			}
		}
	}

	/**
	 * Same loop for "<ul>" lists, each turned into bullet views by extractUlText.
	 */
	private static void checkForUlTagsAndPrint(String startText, LinearLayout descLayout, int col, Context context,
			Fragment fragment) {
		String firstText = startText;
		while (firstText.contains("<ul>") && firstText.contains("</ul>")) {
			String firstTextInner = extractUlText(firstText, descLayout, col, context, fragment);
			if (firstTextInner.contains("<ul>") && firstTextInner.contains("</ul>")) {
				firstText = firstTextInner;
				continue;
			} else {
				UiUtils.createDynamicTextview(context, descLayout, firstTextInner, col, fragment);
				break;
			}
		}
	}

	/**
	 * Same loop for "<ol>" lists; numbering restarts at 1 for each list.
	 */
	private static void checkForOlTagsAndPrint(String startText, LinearLayout descLayout, int col, Context context,
			Fragment fragment) {
		String firstText = startText;
		while (firstText.contains("<ol>") && firstText.contains("</ol>")) {
			String firstTextInner = extractOlText(firstText, descLayout, col, context, fragment);
			if (firstTextInner.contains("<ol>") && firstTextInner.contains("</ol>")) {
				firstText = firstTextInner;
				continue;
			} else {
				UiUtils.createDynamicTextview(context, descLayout, firstTextInner, col, fragment);
				break;
			}
		}
	}

	/**
	 * Renders the text before the first caption paragraph, then a caption view for its inner text,
	 * and returns the text after "</p>". Example: "Intro<p
	 * class="ins_instory_dv_caption">Photo</p>Rest" renders Intro, a caption "Photo", and returns
	 * "Rest".
	 */
	private static String extractImgCaption(String description, LinearLayout descLayout, int col, Context context,
			Fragment fragment) {

		int imgCaptionPos = description.indexOf("<p class=\"ins_instory_dv_caption\">");
		// The close tag is searched from the caption opener, so a "</p>" earlier in the text does
		// not count; -1 means none follows.
		int imgCaptionPosClose = description.indexOf("</p>", imgCaptionPos);
		String constructed = null;

		if (imgCaptionPosClose != -1 || imgCaptionPosClose > imgCaptionPos) {
			constructed = description.substring(imgCaptionPos + "<p class=\"ins_instory_dv_caption\">".length(),
					imgCaptionPosClose);
			// The prefix can hold any other kind; the chain below picks the first kind present in
			// branch order, and that method handles later kinds found before each of its own
			// blocks.
			String firstText = description.substring(0, imgCaptionPos);
			String secondText = description.substring(imgCaptionPosClose + "</p>".length());

			if (firstText.contains("<blockquote class=\"twitter-tweet\"") && firstText.contains("</blockquote>")) {
				checkForTweetsAndPrint(firstText, descLayout, col, context, fragment);
			} else if (firstText.contains("<blockquote class=\"twitter-video\"")
					&& firstText.contains("</blockquote>")) {
				checkForTweetVideoAndPrint(firstText, descLayout, col, context, fragment);
			} else if (firstText.contains("<blockquote class=\"instagram-media\"")
					&& firstText.contains("</blockquote>")) {
				checkForInstagramsAndPrint(firstText, descLayout, col, context, fragment);
			} else if (firstText.contains("<div id=\"fb-root\">")) {
				checkForFbPostsAndPrint(firstText, descLayout, col, context, fragment);
			} else if (firstText.contains("<noscript>") && firstText.contains("</noscript>")) {
				checkForPollsAndPrint(firstText, descLayout, col, context, fragment);
			} else if (firstText.contains("<div class=\"whosaid_quote\">") && firstText.contains("</div>")) {
				checkForQuotesAndPrint(firstText, descLayout, col, context, fragment);
			} else if (firstText.contains("<ul>") && firstText.contains("</ul>")) {
				checkForUlTagsAndPrint(firstText, descLayout, col, context, fragment);
			} else if (firstText.contains("<ol>") && firstText.contains("</ol>")) {
				checkForOlTagsAndPrint(firstText, descLayout, col, context, fragment);
			} else if (firstText.contains("<taboola>")) {
				addTabbolaContainerAndPrint(firstText, descLayout, col, context, fragment);
			} else {
				UiUtils.createDynamicTextview(context, descLayout, firstText, col, fragment);
			}

			// Added after the prefix views, so the caption sits below them in the layout.
			UiUtils.createImageCaptionView(context, descLayout, constructed, fragment);

			description = secondText;
		} else {
			// With no "</p>" after the opener, only the opener text is cut out and the rest
			// returned, so the caller's loop no longer finds this opener and moves on.
			description = description.substring(0, imgCaptionPos)
					+ description.substring(imgCaptionPos + "<p class=\"ins_instory_dv_caption\">".length());
		}
		return description;
	}

	/**
	 * Splits description at the first twitter-tweet blockquote and the first "</blockquote>" after
	 * it; the blockquote, closing tag included, goes to showTweets, the prefix to
	 * checkForOtherEmbeds, and the text after it is returned.
	 */
	private static String extractTweets(String description, LinearLayout descLayout, int col, Context context,
			Fragment fragment) {

		int blockquotePos = description.indexOf("<blockquote class=\"twitter-tweet\"");
		int blockquotePosClose = description.indexOf("</blockquote>", blockquotePos);

		String twitterText = description.substring(blockquotePos, blockquotePosClose
				+ "</blockquote>".length());
		String firstText = description.substring(0, blockquotePos);
		String secondText = description
				.substring(blockquotePosClose + "</blockquote>".length());

		// The prefix ends before the first tweet opener, so it cannot hold one;
		// checkForOtherEmbeds therefore starts its chain at twitter-video.
		checkForOtherEmbeds(firstText, descLayout, col, context, fragment);

		TweetViewContainer tweetCon = UiUtils.createTwitterViewContainer(context, descLayout);
		tweetCon.setBackgroundResource(R.drawable.story_img_placeholder);
		LogUtils.LOGD("Twiiter", twitterText);
		// With a fragment class that showTweets does not handle, the container keeps only the
		// placeholder background.
		showTweets(twitterText, tweetCon, fragment);
		return secondText;

	}

	/**
	 * Passes the blockquote to showTweetsinWebview on the three native fragment classes checked; a
	 * null argument or any other fragment class does nothing.
	 */
	private static void showTweets(String blockquote, TweetViewContainer tweetCon, Fragment fragment) {
		if (fragment != null && blockquote != null && tweetCon != null) {
			if (fragment instanceof NewsDetailNativeFragment) {
				((NewsDetailNativeFragment) fragment).showTweetsinWebview(blockquote, tweetCon);
			} else if (fragment instanceof OpinionBlogNativeFragment) {
				((OpinionBlogNativeFragment) fragment).showTweetsinWebview(blockquote, tweetCon);
			} else if (fragment instanceof CheatSheetNativeFragment) {
				((CheatSheetNativeFragment) fragment).showTweetsinWebview(blockquote, tweetCon);
			}
		}

	}

	/**
	 * Same split as extractTweets for the first twitter-video blockquote, reusing the tweet
	 * container and showTweets.
	 */
	private static String extractTweetVideo(String description, LinearLayout descLayout, int col, Context context,
			Fragment fragment) {

		int blockquotePos = description.indexOf("<blockquote class=\"twitter-video\"");
		int blockquotePosClose = description.indexOf("</blockquote>", blockquotePos);

		String twitterText = description.substring(blockquotePos, blockquotePosClose
				+ "</blockquote>".length());
		String firstText = description.substring(0, blockquotePos);
		String secondText = description.substring(blockquotePosClose
				+ "</blockquote>".length());

		// Callers reach this only after ruling out a twitter-tweet pair, so a chain without
		// twitter-tweet covers the prefix.
		checkForOtherEmbeds(firstText, descLayout, col, context, fragment);

		TweetViewContainer tweetCon = UiUtils.createTwitterViewContainer(context, descLayout);
		tweetCon.setBackgroundResource(R.drawable.story_img_placeholder);
		LogUtils.LOGD("Twiiter", twitterText);
		showTweets(twitterText, tweetCon, fragment);
		return secondText;
	}

	/**
	 * Dispatch for text in front of a tweet or tweet video: the first kind present in this order
	 * gets its checkFor method, and with none the text becomes one text view.
	 */
	private static void checkForOtherEmbeds(String firstText, LinearLayout descLayout, int col, Context context,
			Fragment fragment) {
		if (firstText.contains("<blockquote class=\"twitter-video\"")
				&& firstText.contains("</blockquote>")) {
			checkForTweetVideoAndPrint(firstText, descLayout, col, context, fragment);
		} else if (firstText.contains("<blockquote class=\"instagram-media\"")
				&& firstText.contains("</blockquote>")) {
			checkForInstagramsAndPrint(firstText, descLayout, col, context, fragment);
		} else if (firstText.contains("<div id=\"fb-root\">")) {
			checkForFbPostsAndPrint(firstText, descLayout, col, context, fragment);
		} else if (firstText.contains("<noscript>") && firstText.contains("</noscript>")) {
			checkForPollsAndPrint(firstText, descLayout, col, context, fragment);
		} else if (firstText.contains("<div class=\"whosaid_quote\">") && firstText.contains("</div>")) {
			checkForQuotesAndPrint(firstText, descLayout, col, context, fragment);
		} else if (firstText.contains("<ul>") && firstText.contains("</ul>")) {
			checkForUlTagsAndPrint(firstText, descLayout, col, context, fragment);
		} else if (firstText.contains("<ol>") && firstText.contains("</ol>")) {
			checkForOlTagsAndPrint(firstText, descLayout, col, context, fragment);
		} else if (firstText.contains("<taboola>")) {
			addTabbolaContainerAndPrint(firstText, descLayout, col, context, fragment);
		} else {
			UiUtils.createDynamicTextview(context, descLayout, firstText, col, fragment);
		}
	}

	/**
	 * Unlike the tweet methods, the text passed to showInstgramEmbed stops before "</blockquote>".
	 * The prefix chain starts at fb-root because this method is reached only after the twitter
	 * kinds are ruled out.
	 */
	private static String extractInstgrams(String description, LinearLayout descLayout, int col, Context context,
			Fragment fragment) {

		int blockquotePos = description.indexOf("<blockquote class=\"instagram-media\"");
		int blockquotePosClose = description.indexOf("</blockquote>", blockquotePos);

		String instagramText = description.substring(blockquotePos, blockquotePosClose);
		String firstText = description.substring(0, blockquotePos);
		String secondText = description.substring(blockquotePosClose
				+ "</blockquote>".length());

		if (firstText.contains("<div id=\"fb-root\">")) {
			checkForFbPostsAndPrint(firstText, descLayout, col, context, fragment);
		} else if (firstText.contains("<noscript>") && firstText.contains("</noscript>")) {
			checkForPollsAndPrint(firstText, descLayout, col, context, fragment);
		} else if (firstText.contains("<div class=\"whosaid_quote\">") && firstText.contains("</div>")) {
			checkForQuotesAndPrint(firstText, descLayout, col, context, fragment);
		} else if (firstText.contains("<ul>") && firstText.contains("</ul>")) {
			checkForUlTagsAndPrint(firstText, descLayout, col, context, fragment);
		} else if (firstText.contains("<ol>") && firstText.contains("</ol>")) {
			checkForOlTagsAndPrint(firstText, descLayout, col, context, fragment);
		} else if (firstText.contains("<taboola>")) {
			addTabbolaContainerAndPrint(firstText, descLayout, col, context, fragment);
		} else {
			UiUtils.createDynamicTextview(context, descLayout, firstText, col, fragment);
		}

		// The view is added after the prefix views, keeping document order.
		showInstgramEmbed(instagramText, descLayout, context, fragment);
		return secondText;
	}

	/**
	 * An fb-root embed spans from the fb-root opener to the second "</div>" after it: the first
	 * close is taken as the end of the fb-root div itself, and the text after it up to and
	 * including the second close is sent to showFBEmbeds. Example: "A<div id="fb-root"></div><div
	 * class="fb-post" x>..</div>B" sends on the fb-post div and returns "B". A nested div inside
	 * the embed would end the span at its own close.
	 */
	private static String extractFBEmbeds(String description, LinearLayout descLayout, int col, Context context,
			Fragment fragment) {

		int fbRootPos = description.indexOf("<div id=\"fb-root\">");
		int fbRootFirstDivPosClose = description.indexOf("</div>", fbRootPos);
		int fbRootLastDivPosClose = description.indexOf("</div>",
				(fbRootFirstDivPosClose + "</div>".length()));

		// The fb-root div itself is dropped: neither rendered nor passed on.
		String firstText = description.substring(0, fbRootPos);

		String fbDescText = description.substring(fbRootFirstDivPosClose + "</div>".length(),
				(fbRootLastDivPosClose + "</div>".length()));
		String secondText = description.substring(fbRootLastDivPosClose + "</div>".length());

		// Only noscript, quote, list and <taboola> kinds can remain in the prefix at this point in
		// the order.
		if (firstText.contains("<noscript>") && firstText.contains("</noscript>")) {
			checkForPollsAndPrint(firstText, descLayout, col, context, fragment);
		} else if (firstText.contains("<div class=\"whosaid_quote\">") && firstText.contains("</div>")) {
			checkForQuotesAndPrint(firstText, descLayout, col, context, fragment);
		} else if (firstText.contains("<ul>") && firstText.contains("</ul>")) {
			checkForUlTagsAndPrint(firstText, descLayout, col, context, fragment);
		} else if (firstText.contains("<ol>") && firstText.contains("</ol>")) {
			checkForOlTagsAndPrint(firstText, descLayout, col, context, fragment);
		} else if (firstText.contains("<taboola>")) {
			addTabbolaContainerAndPrint(firstText, descLayout, col, context, fragment);
		} else {
			UiUtils.createDynamicTextview(context, descLayout, firstText, col, fragment);
		}

		showFBEmbeds(fbDescText, descLayout, context, fragment);
		return secondText;
	}

	/**
	 * Cuts out the first noscript block; its text from "<noscript>" up to, not including,
	 * "</noscript>" is searched for the first href value, which is trimmed and, if non-empty,
	 * passed to showPollsEmbed. No view is added here for the block itself. Example: a block
	 * holding <a href=" p1 ">v</a> gives "p1".
	 */
	private static String extractHrefLink(String description, LinearLayout descLayout, int col, Context context,
			Fragment fragment) {

		int pollsPos = description.indexOf("<noscript>");
		int pollsPosClose = description.indexOf("</noscript>", pollsPos);

		String pollsEmbed = description.substring(pollsPos, pollsPosClose);
		LogUtils.LOGD("Polls Embed", pollsEmbed);
		String firstText = description.substring(0, pollsPos);
		String secondText = description.substring(pollsPosClose + "</noscript>".length());

		if (firstText.contains("<div class=\"whosaid_quote\">") && firstText.contains("</div>")) {
			checkForQuotesAndPrint(firstText, descLayout, col, context, fragment);
		} else if (firstText.contains("<ul>") && firstText.contains("</ul>")) {
			checkForUlTagsAndPrint(firstText, descLayout, col, context, fragment);
		} else if (firstText.contains("<ol>") && firstText.contains("</ol>")) {
			checkForOlTagsAndPrint(firstText, descLayout, col, context, fragment);
		} else if (firstText.contains("<taboola>")) {
			addTabbolaContainerAndPrint(firstText, descLayout, col, context, fragment);
		} else {
			UiUtils.createDynamicTextview(context, descLayout, firstText, col, fragment);
		}

		String url = null;
		// The reluctant group stops at the first closing quote, so only one attribute value is
		// captured.
		Pattern p = Pattern.compile("href=\"(.*?)\"");
		Matcher m = p.matcher(pollsEmbed);
		if (m.find())
			url = m.group(1).trim();

		if (url != null && !url.equals("")) {
			showPollsEmbed(url, fragment);
		}

		return secondText;
	}

	/**
	 * The quote runs from after the whosaid_quote opener to the first "</div>" after it, so a
	 * nested div would cut it short; it goes to createQuotesTextview after the prefix views, and
	 * the text after that "</div>" is returned.
	 */
	private static String extractQuoteText(String description, LinearLayout descLayout, int col, Context context,
			Fragment fragment) {

		int quoteDivStartTagPos = description.indexOf("<div class=\"whosaid_quote\">");
		int quoteDivClosePos = description.indexOf("</div>", quoteDivStartTagPos);

		String quoteText = description.substring(
				quoteDivStartTagPos + "<div class=\"whosaid_quote\">".length(), quoteDivClosePos);
		LogUtils.LOGD("Quotes", quoteText);

		String firstText = description.substring(0, quoteDivStartTagPos);
		String secondText = description.substring(quoteDivClosePos + "</div>".length());

		LogUtils.LOGD("QuotesFirstText", firstText);
		LogUtils.LOGD("QuotesSecondText", secondText);

		if (firstText.contains("<ul>") && firstText.contains("</ul>")) {
			checkForUlTagsAndPrint(firstText, descLayout, col, context, fragment);
		} else if (firstText.contains("<ol>") && firstText.contains("</ol>")) {
			checkForOlTagsAndPrint(firstText, descLayout, col, context, fragment);
		} else if (firstText.contains("<taboola>")) {
			addTabbolaContainerAndPrint(firstText, descLayout, col, context, fragment);
		} else {
			UiUtils.createDynamicTextview(context, descLayout, firstText, col, fragment);
		}

		UiUtils.createQuotesTextview(context, descLayout, quoteText, fragment);
		return secondText;
	}

	/**
	 * The inner text runs between "<ul>" and the first "</ul>" after it, so a nested list ends the
	 * outer one early, and only a bare "<ul>" without attributes is recognised. Only ol lists and
	 * <taboola> markers can remain in the prefix.
	 */
	private static String extractUlText(String description, LinearLayout descLayout, int col, Context context,
			Fragment fragment) {

		LogUtils.LOGD("Ul tags", description);
		int ulTagsStartTag = description.indexOf("<ul>");
		int ulTagsEndTag = description.indexOf("</ul>", ulTagsStartTag);

		String firstText = description.substring(0, ulTagsStartTag);
		String secondText = description.substring(ulTagsEndTag + "</ul>".length());
		String textWithLi = description.substring(ulTagsStartTag + "<ul>".length(), ulTagsEndTag);

		LogUtils.LOGD("Ul tags", firstText);
		LogUtils.LOGD("Ul tags", secondText);
		LogUtils.LOGD("Ul tags", textWithLi);

		if (firstText.contains("<ol>") && firstText.contains("</ol>")) {
			checkForOlTagsAndPrint(firstText, descLayout, col, context, fragment);
		} else if (firstText.contains("<taboola>")) {
			addTabbolaContainerAndPrint(firstText, descLayout, col, context, fragment);
		} else {
			UiUtils.createDynamicTextview(context, descLayout, firstText, col, fragment);
		}

		addBulletToList(context, descLayout, textWithLi, col, fragment);

		return secondText;
	}

	/**
	 * Same split for "<ol>"; only a <taboola> marker can remain in the prefix, and
	 * appendNumbersToList numbers the items.
	 */
	private static String extractOlText(String description, LinearLayout descLayout, int col, Context context,
			Fragment fragment) {

		int olTagsStartTag = description.indexOf("<ol>");
		int olTagsEndTag = description.indexOf("</ol>", olTagsStartTag);

		String firstText = description.substring(0, olTagsStartTag);
		String secondText = description.substring(olTagsEndTag + "</ol>".length());
		String textWithLi = description.substring(olTagsStartTag + "<ol>".length(), olTagsEndTag);

		LogUtils.LOGD("Ul tags", firstText);
		LogUtils.LOGD("Ul tags", secondText);
		LogUtils.LOGD("Ul tags", textWithLi);

		if (firstText.contains("<taboola>")) {
			addTabbolaContainerAndPrint(firstText, descLayout, col, context, fragment);
		} else {
			UiUtils.createDynamicTextview(context, descLayout, firstText, col, fragment);
		}

		appendNumbersToList(context, descLayout, textWithLi, col, fragment);
		return secondText;
	}

	/**
	 * Splits at the first "<taboola>" and renders the text before it, the container, then the text
	 * after it; the marker itself is dropped. context must be an Activity because it is cast for
	 * createTaboolaContainer; any other Context throws ClassCastException.
	 */
	private static void addTabbolaContainerAndPrint(String description, LinearLayout descLayout, int col,
			Context context, Fragment fragment) {

		int tabbolaPos = description.indexOf("<taboola>");
		String firstText = description.substring(0, tabbolaPos);
		String secondText = description.substring(tabbolaPos + "<taboola>".length());
		LogUtils.LOGD("RegUtils", firstText);
		LogUtils.LOGD("RegUtils", secondText);

		UiUtils.createDynamicTextview(context, descLayout, firstText, col, fragment);
		createTaboolaContainer((Activity) context, descLayout, fragment);
		UiUtils.createDynamicTextview(context, descLayout, secondText, col, fragment);
	}

	/**
	 * With a null fragment or layout no container is made, and the two text views around the
	 * marker end up next to each other.
	 */
	private static void createTaboolaContainer(Activity activity, LinearLayout descLayout, Fragment fragment) {
		if (fragment != null && descLayout != null) {
			NativeVideoUtils.createTaboolaContainer(activity, descLayout,
					fragment);
		}

	}

	/**
	 * Each <li>…</li> in turn becomes a bullet view followed by a separator view. Items with
	 * another complete item after them use the overload taking space, read once from
	 * R.dimen.bullet_vertical_space; the last item uses the overload without it. Text before an
	 * item's "<li>" is only logged, never shown, and text after the last "</li>" becomes a text
	 * view. Example: "<li>a</li><li>b</li>end" gives bullet a (spaced), separator, bullet b,
	 * separator, text "end".
	 */
	private static void addBulletToList(Context context, LinearLayout descLayout, String textWithLi, int col,
			Fragment fragment) {
		if (textWithLi.contains("<li>") && textWithLi.contains("</li>")) {
			int space = (int) context.getResources().getDimension(R.dimen.bullet_vertical_space);
			while (textWithLi.contains("<li>") && textWithLi.contains("</li>")) {

				int liTagsStartTag = textWithLi.indexOf("<li>");
				int liTagsEndTag = textWithLi.indexOf("</li>", liTagsStartTag);

				String firstText = textWithLi.substring(0, liTagsStartTag);
				String secondText = textWithLi.substring(liTagsEndTag + "</li>".length());
				String liText = textWithLi.substring(liTagsStartTag + "<li>".length(), liTagsEndTag);

				LogUtils.LOGD("Ul tags", firstText);
				LogUtils.LOGD("Ul tags", secondText);
				LogUtils.LOGD("Ul tags", liText);

				if (secondText.contains("<li>") && secondText.contains("</li>")) {
					UiUtils.createBulletsTextView(context, descLayout, liText, col, space, fragment);
				} else {
					UiUtils.createBulletsTextView(context, descLayout, liText, col, fragment);
				}
				UiUtils.createDynamicSeperatorView(context, descLayout, fragment);
				if (secondText.contains("<li>") && secondText.contains("</li>")) {
					textWithLi = secondText;
					continue;
				} else if (secondText == null && secondText == "") {
					break;
				} else {
					UiUtils.createDynamicTextview(context, descLayout, secondText, col, fragment);
					break;
				}
			}
		} else if (textWithLi != null || textWithLi != "") {
			// Without a complete li pair the whole inner text becomes one text view.
			UiUtils.createDynamicTextview(context, descLayout, textWithLi, col, fragment);
		}
	}

	/**
	 * i counts items within this call only, so each list starts at 1. Unlike addBulletToList, a
	 * separator goes only between items, not after the last. Text before each "<li>" is only
	 * logged. Example: "<li>x</li><li>y</li>tail" gives item 1 "x", separator, item 2 "y", then
	 * text "tail".
	 */
	private static void appendNumbersToList(Context context, LinearLayout descLayout, String textWithLi, int col,
			Fragment fragment) {
		if (textWithLi.contains("<li>") && textWithLi.contains("</li>")) {
			int i = 1;
			while (textWithLi.contains("<li>") && textWithLi.contains("</li>")) {
				int liTagsStartTag = textWithLi.indexOf("<li>");
				int liTagsEndTag = textWithLi.indexOf("</li>", liTagsStartTag);

				String firstText = textWithLi.substring(0, liTagsStartTag);
				String secondText = textWithLi.substring(liTagsEndTag + "</li>".length());
				String liText = textWithLi.substring(liTagsStartTag + "<li>".length(), liTagsEndTag);

				LogUtils.LOGD("Ul tags", firstText);
				LogUtils.LOGD("Ul tags", secondText);
				LogUtils.LOGD("Ul tags", liText);

				UiUtils.createOrderedTextView(context, descLayout, liText, i, col, fragment);
				i++;
				if (secondText.contains("<li>") && secondText.contains("</li>")) {
					UiUtils.createDynamicSeperatorView(context, descLayout, fragment);
					textWithLi = secondText;
					continue;

				} else if (secondText == null && secondText == "") {
					break;
				} else {
					UiUtils.createDynamicTextview(context, descLayout, secondText, col, fragment);
					break;
				}
			}
		} else if (textWithLi != null || textWithLi != "") {
			UiUtils.createDynamicTextview(context, descLayout, textWithLi, col, fragment);
		}
	}

	/**
	 * Only the two fragment classes checked receive the url, with null and "polls" as the other
	 * arguments; for any other fragment, or null, the url is dropped.
	 */
	private static void showPollsEmbed(String url, Fragment fragment) {
		if (fragment != null && fragment instanceof NewsDetailNativeFragment) {
			((NewsDetailNativeFragment) fragment).showPollsEmbedinWebview(url, null, "polls");
		}
		if (fragment != null && fragment instanceof CheatSheetNativeFragment) {
			((CheatSheetNativeFragment) fragment).showPollsEmbedinWebview(url, null, "polls");
		}
	}

	/**
	 * Builds a LinearLayout padded left and right by the native description margins and holding an
	 * InstagramView, and adds it to descLayout before loading so it follows the views already
	 * there. InstagramUtils.loadInstagrams then gets the post url from getInstgramhtmlUrl, which
	 * can be null, the joined paragraphs, and the raw blockquote text.
	 */
	private static void showInstgramEmbed(String instagramText, LinearLayout descLayout, Context context,
			Fragment fragment) {
		LinearLayout instaContainer = new LinearLayout(context);
		instaContainer.setLayoutParams(UiUtils.getLinearLayoutParams());
		instaContainer.setPadding((int) context.getResources().getDimension(R.dimen.native_desc_margin_left), 0,
				(int) context.getResources().getDimension(R.dimen.native_desc_margin_right), 0);
		InstagramView instaweb = new InstagramView(context);
		instaweb.setLayoutParams(UiUtils.getLayoutParams());
		instaContainer.addView(instaweb);
		descLayout.addView(instaContainer);

		String instaDescription = getInstagramPostDesc(instagramText);

		InstagramUtils.loadInstagrams(getInstgramhtmlUrl(instagramText), context, instaContainer, instaweb,
				instaDescription, fragment, instagramText);
	}

	/**
	 * Same padded container pattern with a CustomFacebookView; getFbPostDetail derives the link,
	 * post id and page link from the embed markup.
	 */
	private static void showFBEmbeds(String description, LinearLayout descLayout, Context context, Fragment fragment) {
		LinearLayout fbContainer = new LinearLayout(context);
		fbContainer.setLayoutParams(UiUtils.getLinearLayoutParams());
		fbContainer.setPadding((int) context.getResources().getDimension(R.dimen.native_desc_margin_left), 0,
				(int) context.getResources().getDimension(R.dimen.native_desc_margin_right), 0);
		CustomFacebookView facebookWebview = new CustomFacebookView(context);
		facebookWebview.setLayoutParams(UiUtils.getLayoutParams());
		fbContainer.addView(facebookWebview);
		descLayout.addView(fbContainer);
		getFbPostDetail(description, facebookWebview, context, fragment, fbContainer);
	}

	/**
	 * Joins every element from "<p" to the next "</p>", tags included, in order, and returns "" if
	 * there is none. Example: "<p>a</p>x<p class="c">b</p>" gives "<p>a</p><p class="c">b</p>".
	 */
	private static String getInstagramPostDesc(String instagramText) {
		StringBuilder sbBuilder = new StringBuilder();

		while (instagramText.contains("<p") && instagramText.contains("</p>")) {

			int pstartTag = instagramText.indexOf("<p");
			int pcloseTag = instagramText.indexOf("</p>", pstartTag);

			String anchorTagText = instagramText.substring(pstartTag, pcloseTag + "</p>".length());

			sbBuilder.append(anchorTagText);

			String firstText = instagramText.substring(pcloseTag + "</p>".length());
			instagramText = firstText;
			if (instagramText.contains("<p") && instagramText.contains("</p>")) {
				continue;
			} else {
				break;
			}

		}

		return sbBuilder.toString();
	}

	/**
	 * Steps through anchors until one contains MEDIA_URL, then returns the first href value in the
	 * current text, which the regex reads from instagramText rather than anchorText. Returns null
	 * if no anchor matches.
	 */
	private static String getInstgramhtmlUrl(String instagramText) {
		String instaId = null;
		while (instagramText.contains("<a") && instagramText.contains("</a>")) {
			int atagPos = instagramText.indexOf("<a");
			// The close tag is the first "</a>" in the current text, not one searched from
			// atagPos.
			int atagCloseTagPos = instagramText.indexOf("</a>");
			String anchorText = instagramText.substring(atagPos, atagCloseTagPos);
			String secondText = instagramText.substring(atagCloseTagPos + "</a>".length());

			String MEDIA_URL = "instagram.com/p";
			if (anchorText.contains(MEDIA_URL)) {

				String url = null;
				Pattern p = Pattern.compile("href=\"(.*?)\"");
				Matcher m = p.matcher(instagramText);
				if (m.find()) {
					url = m.group(1);
				}

				LogUtils.LOGD("Insta Id", url);
				return url;
			} else {
				instagramText = secondText;
				continue;
			}
		}

		return instaId;
	}

	/**
	 * getFbPostUrl pulls the first https value from the markup, getFBPostLink trims any trailing
	 * attributes, extractPostId takes the last numeric path segment, and only blockquote markup
	 * also gets a page link from extrcatFBpageLink; these values and the raw markup go to
	 * FacebookUtils.showFacebookEmbeds.
	 */
	private static void getFbPostDetail(String description, CustomFacebookView facebookWebview, Context context,
			Fragment fragment, LinearLayout container) {

		String pageUrl = null;
		String fbUrl = getFbPostUrl(description);

		String link = getFBPostLink(fbUrl);
		String postId = extractPostId(link);

		if (description.contains("<blockquote")) {
			pageUrl = extrcatFBpageLink(link);
		}
		FacebookUtils.showFacebookEmbeds(link, postId, pageUrl, facebookWebview, context, fragment, container, description);
	}

	/**
	 * Markers are tried in order: blockquote, fb-video div, fb-post div, fb-comment-embed; the
	 * result runs from the first "https" after the marker to the next double quote followed by
	 * ">". If that attribute is not the last in its tag, the result also carries the attributes
	 * after it, such as data-width, which getFBPostLink removes. Returns null for empty text or
	 * when no marker is found.
	 */
	private static String getFbPostUrl(String description) {
		String fbUrl = null;

		if (!TextUtils.isEmpty(description)) {
			if (description.contains("<blockquote")) {
				int imgCaptionPos = description.indexOf("<blockquote");
				int httpsPos = description.indexOf("https", imgCaptionPos);
				int quotePos = description.indexOf("\">", httpsPos);

				fbUrl = description.substring(httpsPos, quotePos);
			} else if (description.contains("<div class=\"fb-video\"")) {
				int divVideoPos = description.indexOf("<div class=\"fb-video\"");
				int httpsPos = description.indexOf("https", divVideoPos);
				int quotePos = description.indexOf("\">", httpsPos);
				fbUrl = description.substring(httpsPos, quotePos);
			} else if (description.contains("<div class=\"fb-post\"")) {
				int divVideoPos = description.indexOf("<div class=\"fb-post\"");
				int httpsPos = description.indexOf("https", divVideoPos);
				int quotePos = description.indexOf("\">", httpsPos);
				fbUrl = description.substring(httpsPos, quotePos);
			} else if (description.contains("fb-comment-embed")) {
				int commentVideoPos = description.indexOf("fb-comment-embed");
				int httpsPos = description.indexOf("https", commentVideoPos);
				int quotePos = description.indexOf("\">", httpsPos);
				fbUrl = description.substring(httpsPos, quotePos);
			}
		}
		return fbUrl;

	}

	/**
	 * Only when data-width appears is the url cut at its first double quote, keeping the part from
	 * the first "https"; otherwise it is returned unchanged. Example: a value ending in "
	 * data-width="500 loses that ending.
	 */
	private static String getFBPostLink(String fbUrl) {

		if (!TextUtils.isEmpty(fbUrl) && fbUrl.contains("data-width")) {

			int httpsPos = fbUrl.indexOf("https");
			int quotePos = fbUrl.indexOf("\"");

			fbUrl = fbUrl.substring(httpsPos, quotePos);
			LogUtils.LOGD("Facebook link", fbUrl);

		}

		return fbUrl;
	}

	private static boolean isNumeric(String str) {
		// Anchored pattern of digits only; zero digits also match, so "" counts as numeric.
		return str.matches("^[0-9]*$");
	}

	/**
	 * Walks the link from its end: an empty last segment from a trailing slash is trimmed off;
	 * otherwise the segment goes through extractFBPostId and, if the result is all digits, it is
	 * the post id. Non-numeric segments are trimmed and the walk goes on. Example: "a/posts/123/"
	 * trims the empty tail, then returns "123". The part before the first slash is never examined,
	 * so a link without a slash gives null.
	 */
	private static String extractPostId(String link) {
		String BACK_SLASH = "/";
		String postId = null;
		LogUtils.LOGD("Facebook link", link);

		if (!TextUtils.isEmpty(link)) {
			while (link.contains(BACK_SLASH)) {
				int slashCount = (link.indexOf(BACK_SLASH));

				if (slashCount == -1) {
					break;
				}
				int lastSlashCount = link.lastIndexOf(BACK_SLASH);
				int pos = lastSlashCount + BACK_SLASH.length();

				String text = link.substring(pos);
				LogUtils.LOGD("FB", text);

				if (text.equals("")) {
					link = link.substring(0, lastSlashCount);
					LogUtils.LOGD("FB", link);

				} else {
					text = extractFBPostId(text, BACK_SLASH);
					if (isNumeric(text)) {

						postId = text;
						break;
					}
					link = link.substring(0, lastSlashCount);
					LogUtils.LOGD("FB", link);
				}

			}
			LogUtils.LOGD("FB", postId);
			return postId;
		}
		return null;
	}

	/**
	 * The segment reduces to the part before the first colon, for example "123:0" gives "123", or
	 * to the fbid value up to "&amp;", for example "photo.php?fbid=555&amp;set=x" gives "555".
	 * Otherwise it is returned unchanged.
	 */
	private static String extractFBPostId(String text, String backSlash) {
		String POST_ID = "fbid=";

		if (!TextUtils.isEmpty(text)) {
			if (text.contains(":")) {
				text = text.split(":")[0];
			} else if (text.contains("a.") && text.contains(backSlash)) {
				int lastIndexPos = text.indexOf("a.");
				int secondSlashPosition = text.indexOf(backSlash, lastIndexPos);
				text = text.substring(secondSlashPosition + backSlash.length());
			} else if (text.contains(POST_ID)) {
				int lastIndexPos = text.indexOf(POST_ID);
				int ampPos = text.indexOf("&amp;", lastIndexPos);
				text = text.substring(lastIndexPos + POST_ID.length(), ampPos);
				LogUtils.LOGD("FB video Id", text);
			}
		}
		return text;
	}

	/**
	 * Returns the text from the first "https" up to, not including, "posts/" or, failing that,
	 * "videos/"; a post link ending in /Page/posts/9 gives the part ending in "/Page/". Null when
	 * neither appears.
	 */
	private static String extrcatFBpageLink(String fbUrl) {
		String POST_URL = "posts/";
		String VIDEO_URL = "videos/";

		String pageLink = null;
		if (!TextUtils.isEmpty(fbUrl)) {

			if (fbUrl.contains(POST_URL)) {
				int postUrlHttpsIndex = fbUrl.indexOf("https");
				int postsUrlPos = fbUrl.indexOf(POST_URL, postUrlHttpsIndex);
				pageLink = fbUrl.substring(postUrlHttpsIndex, postsUrlPos);
				LogUtils.LOGD("FB page link", pageLink);
			} else if (fbUrl.contains(VIDEO_URL)) {
				int postUrlHttpsIndex = fbUrl.indexOf("https");
				int postsUrlPos = fbUrl.indexOf(VIDEO_URL, postUrlHttpsIndex);
				pageLink = fbUrl.substring(postUrlHttpsIndex, postsUrlPos);
				LogUtils.LOGD("FB page link", pageLink);
			}
		}

		return pageLink;
	}

	/**
	 * Inserts one <taboola> marker in the second half of description. pos is the middle and newPos
	 * the three-quarter mark; the first break tag in the second half, tried as "<br/>", "<br />",
	 * "< br/>", "< br />", sets a split point just after it, kept only if it falls before newPos.
	 * Example: length 100 gives pos 50 and newPos 75; a "<br/>" at offset 10 of secondText gives
	 * split 15, and 65 < 75, so the marker goes there.
	 */
	public static String addTaboolaTags(String description) {

		String BREAK = "<br/>";
		String BR_END_SPACE = "<br />";
		String BR_START_SPACE = "< br/>";
		String BR_MID_SPACE = "< br />";
		// In Java source "\\n" and "\\r" are a backslash followed by a letter, so these match that
		// two-character escape text, not real line break characters.
		String NEWLINE = "\\n";
		String RETURN = "\\r";

		StringBuilder sb = new StringBuilder();
		int length = description.length();
		LogUtils.LOGD("RegUtils", description);

		// Integer division: length 7 gives pos 3, pos1 1, newPos 4.
		int pos = length / 2;
		int pos1 = length / 4;
		int newPos = pos + pos1;
		String firstText = description.substring(0, pos);
		String secondText = description.substring(pos);
		LogUtils.LOGD("RegUtils", secondText);

		LogUtils.LOGD("RegUtils", firstText);
		if (secondText.contains(BREAK)) {
			int taboolaStartTagPos = secondText.indexOf(BREAK) + BREAK.length();
			checkForTags(firstText, secondText, description, sb, taboolaStartTagPos, pos, newPos);
		} else if (secondText.contains(BR_END_SPACE)) {
			int taboolaStartTagPos = secondText.indexOf(BR_END_SPACE) + BR_END_SPACE.length();
			checkForTags(firstText, secondText, description, sb, taboolaStartTagPos, pos, newPos);
		} else if (secondText.contains(BR_START_SPACE)) {
			int taboolaStartTagPos = secondText.indexOf(BR_START_SPACE) + BR_START_SPACE.length();
			checkForTags(firstText, secondText, description, sb, taboolaStartTagPos, pos, newPos);
		} else if (secondText.contains(BR_MID_SPACE)) {
			int taboolaStartTagPos = secondText.indexOf(BR_MID_SPACE) + BR_MID_SPACE.length();
			checkForTags(firstText, secondText, description, sb, taboolaStartTagPos, pos, newPos);

		} else if (secondText.contains(RETURN)) {
			// With no break tag in the second half, the escaped return or newline is used with no
			// three-quarter limit.
			int taboolaStartTagPos = secondText.indexOf(RETURN) + RETURN.length();
			getDescWithTaboolaTag(firstText, secondText, sb, taboolaStartTagPos);

		} else if (secondText.contains(NEWLINE)) {
			int taboolaStartTagPos = secondText.indexOf(NEWLINE) + NEWLINE.length();
			getDescWithTaboolaTag(firstText, secondText, sb, taboolaStartTagPos);

		} else {
			// Empty input also lands here and yields just "<taboola>".
			sb.append(description);
			sb.append("<taboola>");

			LogUtils.LOGD("RegUtils", sb.toString());
		}
		return sb.toString();
	}

	/**
	 * taboolaStartTagPos is relative to secondText, so pos is added to compare it with newPos in
	 * description's terms. Past the three-quarter mark the escaped return, then the newline, is
	 * tried without that limit; failing both, the marker goes at the end. The returned builder is
	 * the same sb passed in.
	 */
	private static StringBuilder checkForTags(String firstText, String secondText, String description, StringBuilder sb,
			int taboolaStartTagPos, int pos, int newPos) {
		String NEWLINE = "\\n";
		String RETURN = "\\r";

		if ((pos + taboolaStartTagPos) < newPos) {
			getDescWithTaboolaTag(firstText, secondText, sb, taboolaStartTagPos);
			LogUtils.LOGD("RegUtils", "Found Br tag, before the 3/4 position");

		} else if (secondText.contains(RETURN)) {
			taboolaStartTagPos = secondText.indexOf(RETURN) + RETURN.length();
			getDescWithTaboolaTag(firstText, secondText, sb, taboolaStartTagPos);
			LogUtils.LOGD("RegUtils", "Found Br tag, after the 3/4 position,hence new line is checked");

		} else if (secondText.contains(NEWLINE)) {
			taboolaStartTagPos = secondText.indexOf(NEWLINE) + NEWLINE.length();
			getDescWithTaboolaTag(firstText, secondText, sb, taboolaStartTagPos);

		} else {
			sb.append(description);
			sb.append("<taboola>");

			LogUtils.LOGD("RegUtils", sb.toString());
		}
		return sb;
	}

	/**
	 * The left part is firstText plus secondText up to the split, the right part is the rest; each
	 * is balanced for <i> and then <b> on its own, so a run cut by the marker is closed on the
	 * left and reopened on the right. Example: "x <b>y<br/>z</b>" split after "<br/>" gives "x
	 * <b>y<br/></b><taboola><b>z</b>".
	 */
	private static StringBuilder getDescWithTaboolaTag(String firstText, String secondText, StringBuilder sb,
			int taboolaStartTagPos) {
		String text = secondText.substring(0, taboolaStartTagPos);
		String text1 = secondText.substring(taboolaStartTagPos);
		LogUtils.LOGD("RegUtils", text);
		LogUtils.LOGD("RegUtils", text1);
		String total = firstText + text;

		LogUtils.LOGD("Tags", total);
		total = fixBrokenTags(total, "<i>", "</i>");
		LogUtils.LOGD("Tags", total);

		total = fixBrokenTags(total, "<b>", "</b>");

		sb.append(total);
		sb.append("<taboola>");

		LogUtils.LOGD("Tags", text1);
		text1 = fixBrokenTags(text1, "<i>", "</i>");
		text1 = fixBrokenTags(text1, "<b>", "</b>");
		LogUtils.LOGD("Tags", text1);

		sb.append(text1);

		LogUtils.LOGD("RegUtils", sb.toString());

		return sb;
	}

	/**
	 * Counts literal, non-overlapping occurrences of each tag and adds at most one tag: a missing
	 * close goes at the end, a missing open at the start. With two opens and no close, one close
	 * is added. Tags with attributes or another letter case, such as "<B>", are not counted.
	 */
	private static String fixBrokenTags(String total, String starttag, String closeTag) {

		int openTagCount = 0, closeTagCount = 0;

		if (total.contains(starttag)) {
			openTagCount = getOpenTagsCount(starttag, total);
		}

		if (total.contains(closeTag)) {
			closeTagCount = getCloseTagsCount(closeTag, total);
		}

		if (openTagCount > closeTagCount) {
			total = addCloseTag(closeTag, total);
		} else if (closeTagCount > openTagCount) {
			total = addOpenTag(starttag, total);
		}

		return total;
	}

	private static String addCloseTag(String tag, String total) {
		total = total + tag;
		return total;
	}

	private static String addOpenTag(String starttag, String total) {
		total = starttag + total;
		return total;
	}

	/**
	 * Counts non-overlapping occurrences by repeatedly dropping everything up to and including the
	 * next one.
	 */
	private static int getOpenTagsCount(String starttag, String total) {
		int openTagCount = 0;
		while (total.contains(starttag)) {
			int pos = total.indexOf(starttag) + starttag.length();
			total = total.substring(pos);

			LogUtils.LOGD("Tags", total);

			openTagCount++;
			if (total.contains(starttag)) {
				continue;
			} else {
				break;
			}
		}

		return openTagCount;
	}

	/**
	 * Mirror of getOpenTagsCount for the closing tag.
	 */
	private static int getCloseTagsCount(String closeTag, String total) {

		int closeTagCount = 0;

		while (total.contains(closeTag)) {
			int pos = total.indexOf(closeTag) + closeTag.length();
			total = total.substring(pos);

			LogUtils.LOGD("Tags", total);

			closeTagCount++;

			if (total.contains(closeTag)) {
				continue;
			} else {
				break;
			}
		}

		return closeTagCount;
	}
}
