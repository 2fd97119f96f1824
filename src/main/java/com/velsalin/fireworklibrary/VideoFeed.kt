package com.velsalin.fireworklibrary

/**
 * A page of a feed: the videos and the link to the next page.
 */
data class VideoFeed(val paging: Paging, var videos: List<Video>)
