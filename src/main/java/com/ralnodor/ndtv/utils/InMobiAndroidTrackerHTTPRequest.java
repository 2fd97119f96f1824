package com.ralnodor.ndtv.utils;

import android.content.Context;

/**
 * The first-launch AdROI tracking call for the InMobi advertiser id. No InMobi tracker is reachable
 * from this build, so the call never succeeds and Home tries again on the next launch.
 */
public class InMobiAndroidTrackerHTTPRequest {

	public InMobiAndroidTrackerHTTPRequest(Context context, String advertiserId) {
	}

	public boolean setupConnection() {
		return false;
	}
}
