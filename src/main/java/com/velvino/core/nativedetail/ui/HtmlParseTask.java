/*
 * Renders a story body in the three AsyncTask stages. onPreExecute runs on the UI thread, decides
 * whether the story uses the spotlight template and lets the fragment prepare. doInBackground
 * parses the HTML off the main thread, and onPostExecute adds the body to the fragment's detail
 * container. During parsing it records every iframe's source, extracted id and markup in arrays on
 * the fragment, and onPostExecute reads those arrays by the same index as the body pieces to
 * choose an embed loader for each one. Results also flow back to the caller through the
 * one-element arrays documents and htmlParts.
 */
package com.velvino.core.nativedetail.ui;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.velvino.core.R;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.config.model.Api;
import com.velvino.core.config.model.EmbedChannels;
import com.velvino.core.io.response.LiveTvUrlDetails;
import com.velvino.core.nativedetail.io.NativeVideoUtils;
import com.velvino.core.nativedetail.util.HtmlUtils;
import com.velvino.core.nativedetail.util.LiveLeakUtil;
import com.velvino.core.nativedetail.util.RighthisMinuteUtil;
import com.velvino.core.nativedetail.util.VimeoUtils;
import com.velvino.core.nativedetail.util.VineUtil;
import com.velvino.core.utils.AppUtilsKt;
import com.velvino.core.utils.EdgeToEdgeHelper;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.video.ui.YouTubeExtractor;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import static com.velvino.core.utils.LogUtils.LOGD;

public final class HtmlParseTask extends AsyncTask<String, String, List<String>> {

    public final NativeDetailFragment fragment;
    /**
     * One-element holder shared with the caller; slot 0 receives the Jsoup Document parsed in the
     * background.
     */
    public final Document[] documents;
    /**
     * One-element holder for the processed story HTML. onPostExecute prints slot 0 whole when no
     * body list was produced, so the caller must supply an array with at least one element.
     */
    public final String[] htmlParts;


    public HtmlParseTask(NativeDetailFragment fragment, Document[] documents, String[] htmlParts) {
        this.fragment = fragment;
        this.documents = documents;
        this.htmlParts = htmlParts;
    }

    @Override
    public final List<String> doInBackground(String... params) {
        // The spotlight flag was set by onPreExecute, which AsyncTask runs before this method, so
        // HtmlUtils gets the current story's template before parsing starts.
        HtmlUtils.setIsSpotlightStory(fragment.isSpotlightStory);
        // An empty or null body returns null. That sends onPostExecute to its fallback branch,
        // which prints htmlParts[0] as it already stood.
        if (!TextUtils.isEmpty(params[0])) {
            if (!fragment.isSpotlightStory && !TextUtils.isEmpty(fragment.mNewsItem.place)) {
                // The place is prefixed to the first paragraph only. For example, with place Pune,
                // "<p>Rain today</p>" becomes "<p><b>Pune</b>: Rain today</p>". Nothing changes if
                // the body has no "<p>".
                params[0] = (params[0]).replaceFirst("<p>", "<p><b>" + fragment.mNewsItem.place + "</b>: ");
            }
            documents[0] = Jsoup.parse(params[0]);
            Elements e = documents[0].select("iframe");
            // The three iframe arrays are replaced with fresh ones sized to the iframe count
            // before filling, so index j points at the same iframe in all three. With no iframes
            // they are empty, and onPostExecute starts no embeds.
            NativeDetailFragment.setIframeSources(fragment, new String[e.size()]);
            NativeDetailFragment.setIframeIds(fragment, new String[e.size()]);
            NativeDetailFragment.setIframeTags(fragment, new String[e.size()]);
            int j = 0;
            for (Element iframe : e) {
                // Jsoup's attr returns an empty string rather than null when src is missing, so
                // the later lowercase and contains calls on this entry do not throw.
                NativeDetailFragment.getIframeSources(fragment)[j] = iframe.getElementsByTag("iframe").attr("src");
                // The extracted id is used later, in the shown code, only by the YouTubeExtractor
                // branch of onPostExecute.
                NativeDetailFragment.getIframeIds(fragment)[j] = NativeVideoUtils
                        .extractVideoContentUrlTask(NativeDetailFragment.getIframeSources(fragment)[j]);
                NativeDetailFragment.getIframeTags(fragment)[j] = iframe.getElementsByTag("iframe") + "";
                LOGD(NativeDetailFragment.getLogTag(), "iframe src " + NativeDetailFragment.getIframeSources(fragment)[j] + "" + "iframeId  " + NativeDetailFragment.getIframeIds(fragment)[j] + "" + "iframe  " + NativeDetailFragment.getIframeTags(fragment)[j]);
                j++;
            }

            // The processed HTML, not the raw body, is what gets split into pieces below and what
            // the fallback path prints.
            htmlParts[0] = NativeDetailFragment.processStoryHtml(fragment, params[0]);

            if (fragment.isRegWallEnabled() && !AppUtilsKt.isHindiScriptLanguage(fragment.getContext())) {
                // Behind the registration wall only the first paragraph is shown
                String html = htmlParts[0];
                StringBuilder builder = new StringBuilder();
                if (html.contains("</p>")) {
                    // Cuts through the end of the first closing paragraph tag. For
                    // "<p>A</p><p>B</p>", indexOf gives 4, plus 4 for the tag length, so
                    // substring(0, 8) is "<p>A</p>".
                    String firstParagraph = html.substring(0, html.indexOf("</p>") + 4);
                    html.substring(firstParagraph.length());
                    builder.append(firstParagraph);
                }
                // Without any "</p>" nothing is appended, so the stored body becomes an empty
                // string.
                htmlParts[0] = builder.toString();
            }

            LOGD(NativeDetailFragment.getLogTag(), htmlParts[0]);
            List<String> bodyElements = new ArrayList<>();
            // The order of this list is the order in which pieces are printed, and piece i is
            // paired with iframe i in onPostExecute.
            bodyElements = HtmlUtils.getDescriptionList(htmlParts[0]);
            LOGD(NativeDetailFragment.getLogTag(), bodyElements.toString());

            return bodyElements;
        } else
            return null;
    }

    @Override
    public final void onPostExecute(List<String> bodyElements) {

        super.onPostExecute(bodyElements);

        // The registration wall is shown, or its view hidden, before any content is added, whether
        // or not parsing produced anything.
        if (fragment.isRegWallEnabled()) {
            fragment.showRegWall();
        } else {
            NativeDetailFragment.getRegWallView(fragment).setVisibility(View.GONE);
        }

        // textColor holds a color resource id, which UiUtil resolves to a color for each print
        // call.
        int textColor;
        if (fragment.isSpotlightStory) {
            textColor = R.color.spotlight_text_color;
        } else {
            textColor = R.color.native_story_text;
        }

        // The list path needs a live activity. A null or empty list falls to the single-print
        // branch, which also needs the activity, so a detached fragment gets no body at all.
        if (bodyElements != null && bodyElements.size() > 0 && fragment.getActivity() != null) {

            // The channel mapping is fetched once before the loop and reused for every piece; a
            // null value is tolerated by the live-channel check below.
            Api apiObj = ConfigManager.getInstance().getCustomApiObj("embed-channel-mapping");
            for (int i = 0; i < bodyElements.size(); i++) {
                // Each piece is printed before its embed is started, so the embed for iframe i
                // follows the i-th piece in the container.
                HtmlUtils.printHtmlContent(fragment.getActivity(), fragment.mDetailContainer,
                        bodyElements.get(i), UiUtil.getColorWrapper(fragment.getActivity(), textColor),
                        fragment, fragment, fragment);

                if (i <= bodyElements.size() - 1) {
                    // Pieces beyond the iframe count get no embed, and iframes beyond the piece
                    // count are never loaded.
                    if (i < NativeDetailFragment.getIframeSources(fragment).length) {
                        // Hosts are matched as substrings of the lowercased source in this fixed
                        // order, and the first match wins. A source containing both "poll" and a
                        // later host string, for example, goes to the poll loader.
                        if (NativeDetailFragment.getIframeSources(fragment)[i].toLowerCase().contains("youtube" + ".com")) {
                            // Loaders get i + 1, the one-based index of the iframe, together with
                            // the shared embed container.
                            YouTubeExtractor extractor = new YouTubeExtractor(NativeDetailFragment.getIframeIds(fragment)[i],
                                    i + 1, NativeDetailFragment.getIframeSources(fragment)[i], NativeDetailFragment.getEmbedContainer(fragment));
                            extractor.startExtracting(fragment);
                        } else if (NativeDetailFragment.getIframeSources(fragment)[i].toLowerCase().contains("giphy" + ".com")) {
                            NativeDetailFragment.loadGifEmbed(fragment, NativeVideoUtils.getGiphyUrl(NativeDetailFragment.getIframeSources(fragment)[i]));
                        } else if (NativeDetailFragment.getIframeSources(fragment)[i].toLowerCase().contains("vimeo" + ".com")) {
                            VimeoUtils.extractVimeoEmbed(NativeDetailFragment.getIframeSources(fragment)[i], i + 1,
                                    NativeDetailFragment.getEmbedContainer(fragment), fragment, fragment.getActivity());
                        } else if (NativeDetailFragment.getIframeSources(fragment)[i].toLowerCase().contains("rightthisminute" + ".com")) {
                            RighthisMinuteUtil.extractRightThisEmbed(NativeDetailFragment.getIframeSources(fragment)[i], i + 1,
                                    NativeDetailFragment.getEmbedContainer(fragment), fragment);
                        } else if (NativeDetailFragment.getIframeSources(fragment)[i].toLowerCase().contains("liveleak" + ".com")) {
                            LiveLeakUtil.extractLiveLeakEmbed(NativeDetailFragment.getIframeSources(fragment)[i], i + 1,
                                    NativeDetailFragment.getEmbedContainer(fragment), fragment);
                        } else if (NativeDetailFragment.getIframeSources(fragment)[i].toLowerCase().contains("vine" + ".co")) {
                            VineUtil.extractVineEmbed(NativeDetailFragment.getIframeSources(fragment)[i], i + 1, NativeDetailFragment.getEmbedContainer(fragment),
                                    fragment);
                        } else if (NativeDetailFragment.getIframeSources(fragment)[i].toLowerCase().contains("gifs" + ".com")) {
                            NativeDetailFragment.loadGifEmbed(fragment, NativeVideoUtils.getGifUrl(NativeDetailFragment.getIframeSources(fragment)[i]));
                        } else if (NativeDetailFragment.getIframeSources(fragment)[i].toLowerCase().contains("poll")) {
                            fragment.loadWebEmbed(NativeDetailFragment.getIframeSources(fragment)[i], null, "polls");
                        } else if (NativeDetailFragment.getIframeSources(fragment)[i].toLowerCase().contains("ndtv" + ".com") ||
                                NativeDetailFragment.getIframeSources(fragment)[i].toLowerCase().contains("ndtv" + ".in")) {

                            String videoId = NativeVideoUtils.getNdtvVideoIdFromUrl(NativeDetailFragment.getIframeSources(fragment)[i]);
                            // A live channel is tried only when the video id contains "live" and
                            // the config lists at least one channel. Otherwise the source is
                            // loaded as a regular video embed.
                            if (!TextUtils.isEmpty(videoId) && videoId.toLowerCase().contains("live") &&
                                    apiObj != null && apiObj.getEmbedChannelsList() != null && !apiObj.getEmbedChannelsList().isEmpty()) {

                                List<EmbedChannels> list = apiObj.getEmbedChannelsList();
                                for (int j = 0; j < list.size(); j++) {

                                    // Channels match when their configured URL appears in the raw,
                                    // case-sensitive source, unlike the lowercased host checks.
                                    // The break makes the first match win, and if no channel
                                    // matches, nothing is loaded for this iframe.
                                    if (NativeDetailFragment.getIframeSources(fragment)[i].contains(list.get(j).getUrl())) {
                                        // Any inline player is hidden and released before the live
                                        // stream is requested; LiveTvChannelCallback later places
                                        // the stream in the bottom video container.
                                        if (NativeDetailFragment.getVideoPlayerView(fragment) != null) {
                                            NativeDetailFragment.getVideoPlayerView(fragment).setVisibility(View.GONE);
                                            NativeDetailFragment.releaseVideoPlayer(fragment);
                                        }
                                        final Api liveTvUrlApi = ConfigManager.getInstance().getCustomApiObj("livetv-stream");
                                        // Without a configured stream URL the channel still counts
                                        // as matched and the loop stops, so nothing plays.
                                        if (liveTvUrlApi != null && !TextUtils.isEmpty(liveTvUrlApi.getUrl())) {
                                            LiveTvUrlDetails liveTvUrl = new LiveTvUrlDetails();
                                            String url = liveTvUrlApi.getUrl();
                                            String channelName = list.get(j).getName();
                                            liveTvUrl.getLiveTvChannelList(url, new LiveTvChannelCallback(fragment, channelName));
                                        }
                                        break;
                                    }
                                }
                            } else {
                                fragment.loadNdtvVideoEmbed(NativeDetailFragment.getIframeSources(fragment)[i], true, NativeDetailFragment.getEmbedContainer(fragment), "");
                            }
                        } else if (NativeDetailFragment.getIframeSources(fragment)[i].toLowerCase().contains("facebook" + ".com") ||
                                NativeDetailFragment.getIframeSources(fragment)[i].toLowerCase().contains("kooapp" + ".com") ||
                                NativeDetailFragment.getIframeSources(fragment)[i].toLowerCase().contains("truthsocial" + ".com")) {
                            fragment.showSocialEmbedsinWebview(NativeDetailFragment.getIframeSources(fragment)[i], null);
                        } else if (NativeDetailFragment.getIframeSources(fragment)[i].toLowerCase().contains("soundcloud" + ".com")) {
                            fragment.loadWebEmbed(NativeDetailFragment.getIframeSources(fragment)[i], null, "soundcloud");
                        } else if (NativeDetailFragment.getIframeSources(fragment)[i].startsWith("//")) {
                            fragment.loadWebEmbed("https:" + NativeDetailFragment.getIframeSources(fragment)[i], null, "others");
                        } else {
                            fragment.loadWebEmbed(NativeDetailFragment.getIframeSources(fragment)[i], null, "others");
                        }
                    }
                }
            }

            // Comments appear only when comments are enabled, there is no registration wall and
            // the story is not spotlight. The fallback branch repeats the same rule.
            if (fragment.isCommentEnabled() && !fragment.isRegWallEnabled() && !fragment.isSpotlightStory) {
                NativeDetailFragment.getCommentsView(fragment).setVisibility(View.VISIBLE);
            } else {
                NativeDetailFragment.getCommentsView(fragment).setVisibility(View.GONE);
            }

        } else if (fragment.getActivity() != null) {

            // Fallback: the whole HTML string is printed as one piece, so no iframe embeds are
            // started on this path.
            HtmlUtils.printHtmlContent(fragment.getActivity(), fragment.mDetailContainer, htmlParts[0],
                    UiUtil.getColorWrapper(fragment.getActivity(), textColor), fragment, fragment, fragment);
            if (fragment.isCommentEnabled() && !fragment.isRegWallEnabled() && !fragment.isSpotlightStory) {
                NativeDetailFragment.getCommentsView(fragment).setVisibility(View.VISIBLE);
            } else {
                NativeDetailFragment.getCommentsView(fragment).setVisibility(View.GONE);
            }
        }
        // The steps from here on run on every path, even when no body was printed.
        if (!NativeDetailFragment.isTablet(fragment))
            fragment.handleToolBarColor();

        // For stories opened inline outside Detailactiivity, the activity's system bars are set
        // again after rendering.
        if (fragment.bIsFromInline && !(fragment.getActivity() instanceof Detailactiivity) && fragment.getActivity() != null) {
            EdgeToEdgeHelper.INSTANCE.setSystemBars((AppCompatActivity) fragment.getActivity());
        }

        // Bottom content is loaded unless the fragment's loaded flag is already set.
        // onStoryRendered is called last, after all body and embed work has been started.
        if (!NativeDetailFragment.isBottomContentLoaded(fragment)) {
            fragment.loadBottomContent();
        }
        fragment.onStoryRendered();
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        if (fragment.mNewsItem != null) {
            // Decided on the UI thread before doInBackground, because both the parse and the text
            // color depend on it. With no story, the previous value is kept.
            fragment.isSpotlightStory = "spotlight".equalsIgnoreCase(fragment.mNewsItem.template);
        }
        fragment.prepareStoryRendering();
    }
}
