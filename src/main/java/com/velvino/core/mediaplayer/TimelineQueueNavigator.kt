package com.velvino.core.mediaplayer

import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi

/**
 * Subclasses describe each timeline window so the session queue can show it. windowIndex counts
 * from 0 in the player's timeline.
 */
@UnstableApi
abstract class TimelineQueueNavigator( mediaSession: MediaSessionCompat) : MediaSessionConnector.QueueNavigator {




    /**
     * Gives the description for the item in the queue at [windowIndex].
     */
    abstract override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat

}
