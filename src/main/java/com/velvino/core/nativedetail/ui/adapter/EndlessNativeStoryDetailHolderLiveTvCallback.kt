/*
 * Receives the live TV channel list and embeds a player for the channel named channelTitle in a
 * container. Each channel whose title matches, ignoring case, gets a CustomVideoPlayer built with
 * the live TV pre-roll ad id and an HLS stream URL. That player is added to the holder's player
 * pool and to the container. Errors from the list request are ignored.
 */
package com.velvino.core.nativedetail.ui.adapter

import android.graphics.Color
import android.text.TextUtils
import android.widget.FrameLayout
import com.velvino.core.ads.util.AdUtils
import com.velvino.core.io.response.LiveTvUrlDetails
import com.velvino.core.livetv.dto.LiveTvDetailNewResponse
import com.velvino.core.nativedetail.player.CustomVideoPlayer
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.video.videoplayerutil.ima.player.Video

class EndlessNativeStoryDetailHolderLiveTvCallback(
    private val channelTitle: String?,
    private val holder: EndlessNativeStoryDetailHolder,
    private val container: FrameLayout?
) : LiveTvUrlDetails.LiveTvCallbacks {

    override fun onError(throwable: Exception) {
        
    }

    override fun onSuccess(mChannelList: List<LiveTvDetailNewResponse>) {
        if (mChannelList.isNotEmpty()) {
            // The loop does not stop at the first match, so each channel with a matching title
            // adds its own player to the container.
            for (i in mChannelList.indices) {
                if (!TextUtils.isEmpty(mChannelList[i].title)) {
                    // A null channelTitle never matches a non-empty title, because equals with
                    // ignoreCase returns false when the other side is null.
                    if (mChannelList[i].title.equals(
                            channelTitle,
                            ignoreCase = true
                        )
                    ) {

                        val mPreRollAd = AdUtils.getLiveTvPreRollAdId()
                        // The share URL is only a starting value: both branches below replace it,
                        // so the stream URL depends only on switchtobg and the subscription flag.
                        var url: String? = mChannelList[i].shareurl
                        // A switchtobg of "1", in any case, selects the bg URLs, and subscribed
                        // users get the hd variant. For example, switchtobg=1 with a subscriber
                        // picks bgurlhd, while switchtobg=0 with a free user picks url.
                        val bgStatus = mChannelList[i].switchtobg.equals("1", ignoreCase = true)
                        if (bgStatus) {
                            url =
                                if (PreferencesManager.getInstance(holder.mContext).isSubscribedUser) {
                                    mChannelList[i].bgurlhd
                                } else {
                                    mChannelList[i].bgurl
                                }
                        } else {
                            url =
                                if (PreferencesManager.getInstance(holder.mContext).isSubscribedUser) {
                                    mChannelList[i].urlhd
                                } else {
                                    mChannelList[i].url
                                }
                        }
                        container?.setBackgroundColor(Color.BLACK)
                        try {
                            val context = holder.mContext
                            if (context != null) {
                                // A null pre-roll ad id makes the non-null assertion throw. The catch then
                                // prints the stack trace and no player is added.
                                val player = CustomVideoPlayer(
                                    context,
                                    url.orEmpty(),
                                    mPreRollAd!!,
                                    Video.VideoType.HLS,
                                    channelTitle.orEmpty(),
                                    holder.storyTitle,
                                    "",
                                    "",
                                    mChannelList[i].shareurl,
                                    "",
                                    0,
                                    true,
                                    holder.mWebUrl,
                                    "Live Tv Embed"
                                )

                                // The pool is created on first use, and from then on it keeps
                                // every player added here.
                                if (holder.playerObjectPool == null) {
                                    holder.playerObjectPool = ArrayList()
                                }
                                holder.playerObjectPool?.add(player)
                                container?.addView(player)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }


                    }
                }
            }
        }
    }

}
