/*
 * Renders one story's HTML description into a detail holder, interleaving text chunks with
 * embedded media. embed() adds the place name, uses Jsoup to collect each iframe's src and video
 * id, then has the holder format the description and HtmlUtils split it into chunks. Chunk i is
 * printed into the detail container. When an i-th iframe exists, it is sent by host to a YouTube
 * extractor, a GIF loader, a native or live TV player, a social webview or a generic webview. The
 * holder supplies context, binding and every view helper used here.
 */
package com.velvino.core.nativedetail.ui.adapter

import android.text.TextUtils
import android.view.View
import com.velvino.core.R
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Api
import com.velvino.core.config.model.NewsItems
import com.velvino.core.nativedetail.io.NativeVideoUtils
import com.velvino.core.nativedetail.util.HtmlUtils
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.UiUtil
import com.velvino.core.video.ui.YouTubeExtractor
import java.util.Locale
import org.jsoup.Jsoup

/**
 * holder provides context, binding and embed helpers, contentHolder is passed to printHtmlContent,
 * and youTubeListenerHolder is handed to startExtracting; all three share one type and may be the
 * same object.
 */
class EmbedDescriptionCoroutine(
    val newsItems: NewsItems,
    val holder: EndlessNativeStoryDetailHolder,
    val contentHolder: EndlessNativeStoryDetailHolder,
    val inlineLinkListener: BaseFragment.OnInlinelinkClickListner,
    val youTubeListenerHolder: EndlessNativeStoryDetailHolder
) {

    fun embed() {

        // A null description becomes empty, so the early return covers both null and empty.
        var description: String = newsItems.description ?: ""

        if (TextUtils.isEmpty(description)) {
            return
        }

        val iframe: Array<String>
        val iframeIds: Array<String>
        val iframes: Array<String>
        var formatDescription: String? = null

        // Example: place "Delhi" and description "<p>Rain today</p>" give "<p><b>Delhi</b>: Rain
        // today</p>". Only the first exact "<p>" is replaced, so a tag with attributes or a
        // description without "<p>" stays unchanged and the place is not shown.
        if (!TextUtils.isEmpty(newsItems.place)) {
            val regex = Regex("<p>")
            description = regex.replaceFirst(description, "<p><b>${newsItems.place}</b>: ")
        }


        val document = Jsoup.parse(description)
        val elements = document.select("iframe")
        val length = elements.size
        // The three arrays follow the iframes' document order, and that order is how they are
        // paired with text chunks below.
        iframe = Array(length) { "" }
        iframeIds = Array(length) { "" }
        iframes = Array(length) { "" }

        for ((i, element) in elements.withIndex()) {
            // Collect the src, video id and markup of each <iframe>
            iframe[i] = element.getElementsByTag("iframe").attr("src")
            iframeIds[i] = NativeVideoUtils.extractVideoContentUrlTask(iframe[i])
            iframes[i] = element.getElementsByTag("iframe").toString()
            LogUtils.LOGD(
                EndlessNativeStoryDetailHolder.TAG,
                "iframe src ${iframe[i]}" + "iframeId  ${iframeIds[i]}" + "iframe  ${iframes[i]}"
            )
        }

        // Pairing is by position: chunk i is followed by iframe i, so the chunk list from
        // HtmlUtils must line up with the iframe order for media to land in the right place.
        formatDescription = holder.formatDescription(description)
        LogUtils.LOGD(EndlessNativeStoryDetailHolder.TAG, formatDescription)


        var descriptionList: List<String> = emptyList()
        descriptionList = HtmlUtils.getDescriptionList(formatDescription)
        LogUtils.LOGD(EndlessNativeStoryDetailHolder.TAG, descriptionList.toString())

        // An empty chunk list falls to the else branch, which prints the whole formatted
        // description and places no iframe. A null context also skips printing in the else branch,
        // so nothing is rendered.
        if (!descriptionList.isEmpty() && holder.mContext != null) {
            // This is looked up once before the loop. If it is null or has no channels, live
            // velvino/ndtv embeds go to extractVideoUrl instead.
            val customInternalWebViewUrlObj: Api? =
                ConfigManager.getInstance().getCustomApiObj("embed-channel-mapping")
            val descriptionListSize = descriptionList.size
            for (i in 0 until descriptionListSize) {
                HtmlUtils.printHtmlContent(
                    holder.mContext, holder.binding.detailContainer, descriptionList.get(i),
                    UiUtil.getColorWrapper(holder.mContext, R.color.native_story_text),
                    contentHolder, inlineLinkListener, null
                )
                // Extra iframes beyond the chunk count are dropped, and extra chunks get no media
                // after them. Example: 3 chunks and 2 iframes give chunk0, iframe0, chunk1,
                // iframe1, chunk2.
                if ((i <= descriptionList.size - 1) && (i < iframe.size)) {
                    // Host tests run on the src lowercased with the default locale, so mixed-case
                    // hosts still match.
                    val iframetemp = iframe[i].lowercase(Locale.getDefault())
                    // Hosts are tested in this order and the first match wins. A src containing
                    // both "youtube.com" and "velvino.com" is handled as YouTube.
                    if (iframetemp.contains("youtube.com")) {
                        val youTubeExtractor =
                            YouTubeExtractor(
                                iframeIds[i],
                                i + 1,
                                iframe[i],
                                holder.getVideoContainer(holder.binding.detailContainer)
                            );
                        // Results go to youTubeListenerHolder, not necessarily holder; i + 1 is
                        // passed as a one-based position.
                        youTubeExtractor.startExtracting(youTubeListenerHolder)
                    } else if (iframe[i].lowercase(Locale.getDefault())
                            .contains("giphy.com")
                    ) {
                        holder.loadGifImage(
                            holder.binding.detailContainer,
                            NativeVideoUtils.getGiphyUrl(iframe[i])
                        )
                    } else if (iframe[i].lowercase(Locale.getDefault())
                            .contains("gifs.com")
                    ) {
                        holder.loadGifImage(
                            holder.binding.detailContainer,
                            NativeVideoUtils.getGifUrl(iframe[i])
                        )
                    } else if (iframe[i].lowercase(Locale.getDefault())
                            .contains("velvino.com") || iframe[i].lowercase(Locale.getDefault())
                            .contains("ndtv.in")
                    ) {
                        // Empty ids and ids without "live" go straight to extractVideoUrl in the
                        // else branch below.
                        val videoId = NativeVideoUtils.getNdtvVideoIdFromUrl(iframe[i])
                        // Live embeds matching a mapped channel play through the configured live TV stream
                        if (!TextUtils.isEmpty(videoId) &&
                            videoId!!.lowercase(Locale.ROOT).contains("live") &&
                            !customInternalWebViewUrlObj?.embedChannelsList.isNullOrEmpty()
                        ) {
                            // The first channel whose url occurs in the raw src wins, and this
                            // match is case-sensitive, unlike the host tests. If no channel
                            // matches, or livetv-stream has no url, nothing is added for this
                            // iframe.
                            customInternalWebViewUrlObj!!.embedChannelsList!!.let { list ->
                                for (item in list.indices) {
                                    if (iframe[i].contains(list[item].url)) {

                                        val ndtvLiveConfig: Api? =
                                            ConfigManager.getInstance()
                                                .getCustomApiObj("livetv-stream")
                                        if (ndtvLiveConfig != null && !TextUtils.isEmpty(
                                                ndtvLiveConfig.url
                                            )
                                        ) {
                                            holder.addLiveTvPlayer(
                                                ndtvLiveConfig.url,
                                                list[item].name,
                                                holder.getVideoContainer(holder.binding.detailContainer)
                                            )
                                        }

                                        break
                                    }
                                }
                            }
                        } else {
                            // Non-live ids and live ids without a channel mapping take this path
                            // with the original src.
                            holder.extractVideoUrl(
                                iframe[i],
                                true,
                                holder.getVideoContainer(holder.binding.detailContainer)
                            )
                        }
                    } else if (iframe[i].lowercase(Locale.getDefault())
                            .contains("facebook.com")
                    ) {
                        // Facebook and Koo embeds both go to the same social webview helper with
                        // the raw src.
                        holder.showSocialEmbedsinWebview(
                            iframe[i],
                            null,
                            holder.binding.detailContainer
                        )
                    } else if (iframe[i].lowercase(Locale.getDefault())
                            .contains("kooapp.com")
                    ) {
                        holder.showSocialEmbedsinWebview(
                            iframe[i],
                            null,
                            holder.binding.detailContainer
                        )
                    } else {
                        // Protocol-relative srcs starting with "//" get an explicit "https:"
                        // scheme; every other src is passed as it is.
                        if (iframe[i].startsWith("//")) {
                            holder.addEmbedWebview(
                                "https:" + iframe[i],
                                null,
                                "others"
                            )
                        } else {
                            holder.addEmbedWebview(
                                iframe[i],
                                null,
                                "others"
                            )
                        }
                    }
                }
            }
            // The comment button is only ever set to VISIBLE here, never hidden.
            if (holder.isCommentEnabled(newsItems)) {
                holder.binding.btnComments.setVisibility(View.VISIBLE)
            }
        } else {
            // With a null context this branch draws nothing, so the story shows no body and no
            // comment button.
            if (holder.mContext != null) {
                HtmlUtils.printHtmlContent(
                    holder.mContext,
                    holder.binding.detailContainer,
                    formatDescription,
                    UiUtil.getColorWrapper(holder.mContext, R.color.native_story_text),
                    contentHolder,
                    inlineLinkListener,
                    null
                )
                if (holder.isCommentEnabled(newsItems)) {
                    holder.binding.btnComments.setVisibility(View.VISIBLE)
                }
            }
        }
    }
}
