package com.velvino.core.ui.fragment;

import androidx.leanback.app.PlaybackSupportFragment;

/**
 * Class for video playback with media control.
 */
public class PlaybackOverlayFragment extends PlaybackSupportFragment
{

}
