package com.velvino.core.video.ui;

import android.app.Fragment;

public class YoutubeFragment extends Fragment {
	
	 /**
	  * The system recreates fragments through this public no-argument constructor.
	  */
	 public YoutubeFragment() {
	        // Required empty public constructor
	    }

	  
}
