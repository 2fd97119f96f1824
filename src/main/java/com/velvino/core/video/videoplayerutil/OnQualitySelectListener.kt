package com.velvino.core.video.videoplayerutil

/** Told when the user picks a quality in HLSQualityControlBottomSheet. */
interface OnQualitySelectListener {
    fun onQualitySelect()
}
