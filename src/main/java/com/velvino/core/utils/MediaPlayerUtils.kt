/*
 * Reports podcast listening progress to MoEngage and GA4 and keeps a persisted list of played
 * podcasts in PreferencesManager for resume positions, completion flags and a recently played
 * view. savePlayedPodcastInfo moves each updated entry to the end of that list, so the newest
 * entries sit last, which getRecentlyPlayedPodcast relies on when it reverses the list. Lookups
 * match the first entry with the same id.
 */
package com.velvino.core.utils

import android.content.Context
import android.text.TextUtils
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.moengage.MoEngageHelper
import java.util.Collections

class MediaPlayerUtils {
    companion object{

        fun calculateAudioProgress(mContext: Context, currentPlayingEpisode: NewsItems?,
                                   mCurrentDuration: Long){
            currentPlayingEpisode?.let { currentPlayingEpisode ->
                if(!TextUtils.isEmpty(currentPlayingEpisode.media_duration)){
                    // media_duration is scaled by 1000 to compare with mCurrentDuration; a null
                    // result becomes -1 and skips reporting.
                    val audioDuration = (currentPlayingEpisode.media_duration?.toLong()?.times(1000)?:-1)
                    // Reports only strictly inside the episode, so the computed percentage always
                    // falls in 0..99.
                    if(mCurrentDuration > 0 && audioDuration > 0 && mCurrentDuration < audioDuration){
                        // Integer division floors: a media_duration of 600 gives 600000, and a
                        // position of 180000 gives 30, reported in the "25" bucket.
                        val percentage = ((mCurrentDuration.times(100)) /audioDuration).toInt()
                        // The MoEngage event goes out on every qualifying call, before the GA4
                        // bucket event.
                        MoEngageHelper.trackMoEngagePlayResumeEvent(mContext,
                            "podcast_listen",
                            null,
                            "podcast_id",
                            currentPlayingEpisode.id,
                            currentPlayingEpisode.title,
                            currentPlayingEpisode.media_duration.toLong(),
                            currentPlayingEpisode.mediaCategory,
                            currentPlayingEpisode.mediaShow,
                            currentPlayingEpisode.pubDate,percentage,0)
                        // Buckets are checked lowest first: 0 to 24 sends "<25", 25 to 49 "25", 50
                        // to 74 "50", 75 to 99 "75".
                        if (percentage < 25) {
                            sendVideoConsumptionGA4Event(mContext,"<25",currentPlayingEpisode.title,currentPlayingEpisode.id,currentPlayingEpisode.mediaCategory,currentPlayingEpisode.domain,currentPlayingEpisode.link)
                            return
                        }
                        if (percentage < 50) {
                            sendVideoConsumptionGA4Event(mContext,"25",currentPlayingEpisode.title,currentPlayingEpisode.id,currentPlayingEpisode.mediaCategory,currentPlayingEpisode.domain,currentPlayingEpisode.link)
                            return
                        }
                        if (percentage < 75) {
                            sendVideoConsumptionGA4Event(mContext,"50",currentPlayingEpisode.title,currentPlayingEpisode.id,currentPlayingEpisode.mediaCategory,currentPlayingEpisode.domain,currentPlayingEpisode.link)
                            return
                        }
                        if (percentage < 100) {
                            sendVideoConsumptionGA4Event(mContext,"75",currentPlayingEpisode.title,currentPlayingEpisode.id,currentPlayingEpisode.mediaCategory,currentPlayingEpisode.domain,currentPlayingEpisode.link)
                            return
                        }
                    }
                }
            }
        }

        /**
         * Returns the saved seek position of the first entry with an equal id, or 0 for a null id
         * or no match.
         */
        fun getLastPlayedPodcastPos(mContext: Context, id: String?): Long {
            id?.let {
                var podList = PreferencesManager.getInstance(mContext).playedPodcastList
                var size = podList.size
                if (size > 0) {
                    podList.forEach {
                        if (it.id.equals(id)) {
                            return it.seekPosition
                        }
                    }
                }
            }
            return 0
        }

        /**
         * Same lookup as getLastPlayedPodcastPos, returning false when the id is null or not
         * found.
         */
        fun isPodcastPlayCompleted(mContext: Context, id: String?): Boolean{
            id?.let {
                val podList = PreferencesManager.getInstance(mContext).playedPodcastList
                val size = podList.size
                if(size > 0){
                    for(inList in podList){
                        if(inList.id.equals(id)){
                            return inList.isAudioCompleted
                        }
                    }
                }
            }
            return false
        }
        fun savePlayedPodcastInfo(mContext: Context, mNewsItems: NewsItems, mCurrentDuration :Long, isCompleted: Boolean, isRadio: Boolean) {
            // Radio playback is never persisted.
            if(isRadio)
                return
            var mId = mNewsItems.id
            var podList = PreferencesManager.getInstance(mContext).playedPodcastList
            // Drops the oldest entry only when the list exceeds 100, one per call: 101 entries
            // become 100, then an add brings it back to 101.
            if (podList.size > 100) {
                podList.removeAt(0)
            }

            // Entries with an empty id or "-" are not stored.
            if(!TextUtils.isEmpty(mId) && !mId.equals("-",true)) {
                if (podList.size > 0) {
                    var size = podList.size
                    for (i in 0 until size) {
                        var items = podList.get(i)
                        if (items.id.equals(mId, true)) {
                            // A zero position leaves a matching entry untouched; the loop then
                            // ends and the zero check below saves nothing.
                            if (mCurrentDuration != 0L) {
                                items.seekPosition = mCurrentDuration
                                items.id = mId
                                items.isAudioCompleted = isCompleted
                                // Removing and re-adding moves the updated entry to the end;
                                // returning right away keeps the index loop from running past the
                                // shortened list.
                                podList.remove(podList.get(i))
                                podList.add(items)
                                PreferencesManager.getInstance(mContext).savePlayedPodcastList(podList)
                                return
                            }
                        }
                    }
                    if (mCurrentDuration != 0L) {
                        mNewsItems.seekPosition = mCurrentDuration
                        mNewsItems.isAudioCompleted = isCompleted
                        podList.add(mNewsItems)
                        PreferencesManager.getInstance(mContext).savePlayedPodcastList(podList)
                    }
                } else {
                    // Into an empty list the entry is saved even with a zero position.
                    mNewsItems.seekPosition = mCurrentDuration
                    mNewsItems.isAudioCompleted = isCompleted
                    podList.add(mNewsItems)
                    PreferencesManager.getInstance(mContext).savePlayedPodcastList(podList)
                }
            }
        }
        fun getRecentlyPlayedPodcast(mContext: Context): MutableList<NewsItems>?{
            var podList = PreferencesManager.getInstance(mContext).playedPodcastList
            val podListSize = podList.size
            if(podListSize > 0){
                // also reverses the loaded list in place so the newest entries come first, then
                // keeps up to 10 unfinished ones; if all are completed the result is an empty list
                // rather than null.
                return podList.also {
                    Collections.reverse(it)
                }.filter { !it.isAudioCompleted }.take(10).toMutableList()
            }
            return null
        }

        fun sendVideoConsumptionGA4Event(mContext: Context, percent: String, title: String?, id: String?,
                                         category: String?, domainUrl: String?, clink: String?) {
            // Fixed event name "podcasts_interaction", with the percent bucket passed through and
            // empty strings in two slots.
            GA4AnalyticsHandler.sendVideoAudioConsumptionGA(mContext, "podcasts_interaction", "", title,
                percent, id, category, "", domainUrl, clink)
        }
    }
}
