package com.velvino.core.video.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class YoutubeFragment extends Fragment {
	
	 /**
	  * The system recreates fragments through this public no-argument constructor.
	  */
	 public YoutubeFragment() {
	        // Required empty public constructor
	    }

	 /**
	  * Keeps the video id in the arguments, under the key YoutubeDisplayActivity reads it by.
	  */
	 public static YoutubeFragment newInstance(String videoId) {
	     YoutubeFragment fragment = new YoutubeFragment();
	     Bundle args = new Bundle();
	     args.putString("video_id", videoId);
	     fragment.setArguments(args);
	     return fragment;
	 }

	  
}
