/*
 * Lists SDK and feed load states, each paired with a message that is a plain constructor
 * parameter, not a stored property.
 */
package com.velsalin.fireworklibrary

enum class SdkStatus(status: String) {
    Ok ("ok"),
    Error("Sdk failed to initialize"),
    ErrorLoadingContent("Error encountered while loading video feed"),
    LoadingCotent("Loading Content"),
    VideoFeedOk("Video Feed Successfully Loaded")
}
