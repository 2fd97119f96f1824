/*
 * Downloads a script file through TaboolaConnectionManager as a lazily created singleton, and
 * reports through TaboolaJavaScriptListener. Success passes the downloaded bytes, and any Volley
 * error passes null, so the listener must treat null as failure. An empty URL produces no callback
 * at all.
 */
package com.velvino.core.common.util;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class TaboolaManager extends BaseManager {
	private static TaboolaManager sTaboolaManager;
    /**
     * Synchronized, so threads racing on first use cannot create two instances.
     */
    public static synchronized TaboolaManager getNewsInstance() {
        if(sTaboolaManager == null){
        	sTaboolaManager =  new TaboolaManager();
        }
        return sTaboolaManager;
	
	}
	
	public void downloadTaboolaJSFile(Context context, String requestURL, final TaboolaJavaScriptListener taboolaJavaScriptListener) {
		// A fresh connection manager per call is enough, since it keeps no state between requests.
		TaboolaConnectionManager services = new TaboolaConnectionManager();
		services.downloadTaboolaJSFile(context, requestURL, createSuccessListener(taboolaJavaScriptListener), createErrorListener(taboolaJavaScriptListener));
	}
	
	private Response.Listener<byte[]> createSuccessListener(final TaboolaJavaScriptListener taboolaJavaScriptListener) {
		return new Response.Listener<byte[]>() {

			@Override
			public void onResponse(byte[] response) {
				taboolaJavaScriptListener.onTaboolaJSFileDownloaded(response);
			}
		};
	}
	
	private Response.ErrorListener createErrorListener(final TaboolaJavaScriptListener taboolaJavaScriptListener) {
		return new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				
				// The VolleyError is dropped, and callers only see null.
				taboolaJavaScriptListener.onTaboolaJSFileDownloaded(null);
			}
		};
	}
	
	
	@Override
	public void cleanUp() {
		
	}

	
	public interface TaboolaJavaScriptListener{
		public void onTaboolaJSFileDownloaded(byte[] model);
	}
}
