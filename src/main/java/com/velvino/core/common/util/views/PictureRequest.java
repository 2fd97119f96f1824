/*
 * A Volley image request that sends caller-supplied headers and passes results straight to the
 * given listeners. It retries up to 10 times, starting with a 4000 ms timeout and using the
 * default backoff multiplier.
 */
package com.velvino.core.common.util.views;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;

import java.util.Map;

public class PictureRequest extends ImageRequest {
	private final Response.Listener<Bitmap> listener;
	private final Map<String, String> headers;
	private Context context;
	private String url;
	private final Response.ErrorListener errorListener;

	public PictureRequest(final Context context, String url,

	Map<String, String> headers, final Response.Listener<Bitmap> listener,
			final Response.ErrorListener errorListener, int maxWidth,
			int maxHeight, Bitmap.Config decodeConfig) {
		super(url, listener, maxWidth, maxHeight, decodeConfig, errorListener);
		this.context = context;
		this.listener = listener;
		this.url = url;
		this.errorListener = errorListener;
		this.headers = headers;

		setRetryPolicy(new DefaultRetryPolicy(4000, 10,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		// A null headers map falls back to Volley's default headers.
		return headers != null ? headers : super.getHeaders();
	}

	@Override
	protected void deliverResponse(Bitmap response) {
		listener.onResponse(response);
	}

	@Override
	public void deliverError(VolleyError error) {
		errorListener.onErrorResponse(error);
	}

	@Override
	public String getCacheKey() {
		String key;
		try {
			key = getUrl() + ", " + getHeaders();
			return key;
		} catch (AuthFailureError e) {
			e.printStackTrace();
		}
		return getUrl();
	}

}
