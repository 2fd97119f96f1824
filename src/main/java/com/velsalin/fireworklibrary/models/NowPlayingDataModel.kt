/*
 * Shares playback state through three hot RxJava streams and LiveData. Each Flowable saves its
 * emitter in a field when subscribed, and the push methods call onNext through that field, so
 * anything pushed before a subscriber exists is dropped. LiveData holds the video list and last
 * completed id.
 */
package com.velsalin.fireworklibrary.models

import androidx.lifecycle.MutableLiveData

import com.velsalin.fireworklibrary.Video

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

class NowPlayingDataModel {
    private var nowPlayingEventEmitter: FlowableEmitter<String>? = null
    var playbackCompletedEmitter: FlowableEmitter<Int>? = null
    private var errorEventEmitter:FlowableEmitter<String>? = null

    var nowPlayingVideoListLive:MutableLiveData<ArrayList<String>> = MutableLiveData()
    /**
     * LATEST backpressure keeps only the newest value for a slow subscriber; with refCount, once
     * every subscriber leaves and a new one arrives, this block reruns and replaces the emitter
     * field.
     */
    val nowPlayingFlowable:Flowable<String> = Flowable.create(FlowableOnSubscribe<String> { emitter ->

        nowPlayingEventEmitter = emitter
        emitter.setCancellable {
            // do nothing
        }
    }, BackpressureStrategy.LATEST)
        .share()
        .publish().refCount()

    val playbackCompletedFlowable:Flowable<Int> = Flowable.create(FlowableOnSubscribe<Int> { emitter ->

        playbackCompletedEmitter = emitter
        emitter.setCancellable {
            // do nothing
        }
    }, BackpressureStrategy.LATEST)
        .share()
        .publish().refCount()

    val errorFlowable:Flowable<String> = Flowable.create(FlowableOnSubscribe<String> { emitter ->

        errorEventEmitter = emitter
        emitter.setCancellable {
            // do nothing
        }
    }, BackpressureStrategy.LATEST)
        .share()
        .publish().refCount()

    private var nowPlayingVideoError:MutableLiveData<Boolean> = MutableLiveData()
    private var framelessVideoLive:MutableLiveData<Boolean> = MutableLiveData()

    val playbackCompletedLive:MutableLiveData<String> = MutableLiveData()

    /**
     * LiveData starts null, so both flags get an explicit false.
     */
    init {
        nowPlayingVideoError.value = false
        framelessVideoLive.value = false
    }

    fun completed() {
        playbackCompletedEmitter?.onNext(1)
    }

    /**
     * Pause is sent as an empty id on the now-playing stream, so subscribers must read an empty
     * string as no video.
     */
    fun emitPause() {
        nowPlayingEventEmitter?.onNext("")
    }

    /**
     * Completing a1 twice notifies observers once, since an equal id is skipped; setValue needs
     * the main thread.
     */
    fun playbackCompleted(id:String) {
        if (playbackCompletedLive.value != id) playbackCompletedLive.value = id
    }


    fun reportVideoPlaybackError(sUrl:String) {
        errorEventEmitter?.onNext(sUrl)
    }


    /**
     * Only this overload advances videosSinceLast; the String overload emits without counting.
     */
    fun setNowPlaying(video : Video) {
        videosSinceLast++


        nowPlayingEventEmitter?.onNext(video.encoded_id)
    }

    fun setNowPlaying(encodedId: String) {
        nowPlayingEventEmitter?.onNext(encodedId)
    }

    fun setNowPlayingVideoList(videos:ArrayList<String>) {
        nowPlayingVideoListLive.value = videos
    }

    val AFTER_VIDEOS = 10
    /**
     * Starts at AFTER_VIDEOS, so one video makes it 11; nothing here resets it.
     */
    var videosSinceLast = AFTER_VIDEOS
}
