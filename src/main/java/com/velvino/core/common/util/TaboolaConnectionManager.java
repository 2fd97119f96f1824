/*
 * Queues a GET for the given URL on the application's shared Volley request queue. The raw
 * response bytes go to successListener and any failure goes to errorListener. A null or empty URL
 * queues nothing, and neither listener is ever called.
 */
package com.velvino.core.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.velvino.core.NdtvApplication;

public class TaboolaConnectionManager{
	
	public void downloadTaboolaJSFile(Context context, final String requestURL, Response.Listener<byte[]> successListener, Response.ErrorListener errorListener){
		if(!TextUtils.isEmpty(requestURL)){
			NdtvApplication application = NdtvApplication.getApplication(context);
			InputStreamVolleyRequest jSFileRequest = new InputStreamVolleyRequest(Request.Method.GET, requestURL,successListener, errorListener,null);   
			application.mRequestQueue.add(jSFileRequest);
		}
	}
}
