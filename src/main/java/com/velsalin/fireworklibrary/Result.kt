/*
 * Models a video load state: in progress, failed, or loaded with its videos.
 */
package com.velsalin.fireworklibrary

sealed class Result {
    object Loading : Result()
    object Error : Result()
    data class Videos(val videos: List<Video>) : Result()
}
