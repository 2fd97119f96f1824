/*
 * Constants naming the story id placeholder and the voice id query parameter.
 */
@file:JvmName("VoxcastAudioResolverImplKt")

package com.ralnodor.ndtvauto.auto.data.audio

private const val STORY_ID_PLACEHOLDER = "@storyid"

internal const val VOICE_ID_PARAM = "voice_id"
