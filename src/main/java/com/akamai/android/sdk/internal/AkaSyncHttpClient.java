package com.akamai.android.sdk.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.http.HttpClient;
import com.akamai.android.sdk.net.VocAccelerator;
import com.akamai.android.sdk.util.AnaUtils;

import java.net.URI;
import java.net.URL;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.ClientPNames;

/**
 * A wrapper class for http client that adds retry logic on
 * server side errors.
 * 
 */

public class AkaSyncHttpClient {

	public Context context;

	public AkaSyncHttpClient(Context context) {
		super();
		this.context = context;
	}

	/**
	 * Executes request with retries on server side errors or general errors
	 * 
	 * @return HttpResponse
	 * @throws Exception
	 */
	public HttpResponse execute(HttpUriRequest request) throws Exception {

		HttpResponse response = null;

		for (int i = 1, redirectCount = 1; i <= 4; i++) {

			try {

				// handle redirects manually
				request.getParams().setParameter(ClientPNames.HANDLE_REDIRECTS,
						false);

				response = ApacheHttpClientProvider.getHttpClient(context).execute(request);
				int statusCode = response.getStatusLine().getStatusCode();
				if (statusCode >= 500 && statusCode < 600
						&& i < 4) {
					// server side error, wait and retry
					synchronized (this) {
						try {
							Logger.d("AkaSyncHttpClient: "
									+ request.getURI().toString()
									+ " Request failed with " + statusCode
									+ "  Retrying: " + i);
							wait(HttpClient.getRetryIntervalMillis(i));
							if (response.getEntity() != null) {
								response.getEntity().consumeContent();
							}
							continue;
						} catch (InterruptedException e) {
							// interrupted: stop retrying and report the failure
						}
					}
				} else if (statusCode == HttpStatus.SC_MOVED_PERMANENTLY) { // redirect

					Header locationHeader = response.getFirstHeader("Location");
					if (locationHeader != null
							&& locationHeader.getValue() != null) {
						StringBuilder redirectUrlBuilder = new StringBuilder(
								locationHeader.getValue());

						if (redirectUrlBuilder.indexOf("/Anaina/") > -1) {
							URL newURL = new URL(redirectUrlBuilder.toString());
							// remember the new server host for future requests
							SharedPreferences preferences = AnaUtils
									.getSDKSharedPreferences(context);
							SharedPreferences.Editor editor = preferences
									.edit();
							editor.putString("server_ip_address",
									newURL.getHost());
							editor.apply();
						}

						Logger.d("HttpClient: Redirecting request from "
								+ request.getURI().toString() + " to "
								+ redirectUrlBuilder.toString());

						// update the request's URI in place
						if (request.getMethod().equalsIgnoreCase("GET")
								&& request instanceof HttpGet) {
							((HttpGet) request).setURI(new URI(redirectUrlBuilder
									.toString()));
						} else if (request.getMethod().equalsIgnoreCase("POST")
								&& request instanceof HttpPost) {
							((HttpPost) request).setURI(new URI(redirectUrlBuilder
									.toString()));
						}
						if (redirectCount <= 4) {
							i--; // cancel out the checked-in iteration to
							// acommodate this redirect
							redirectCount++; // limit the number of redirects
							if (response.getEntity() != null) {
								response.getEntity().consumeContent();
							}
							continue;

						}
					} else {
						Logger.d("AkaSyncHttpClient: location parameter of the redirect response is empty or null");
					}
				} 
				if (statusCode < 200 || statusCode >= 300) {
					// track the failure
					SharedPreferences sharedPref = VocAccelerator.getInstance()
							.getSharedPreferences();
					SharedPreferences.Editor editor = sharedPref.edit();
					editor.putString("last_ctr_path_fail_url", request.getURI()
							.toString());
					editor.putInt("last_ctr_path_fail_ec", statusCode);
					editor.apply();
				}
				
				return response;
			} catch (Exception e) {
				if (i >= 4)
					throw e;
				synchronized (this) {
					try {
						Logger.d("AkaSyncHttpClient: "
								+ request.getURI().toString()
								+ " Cannot get connection, wait and attempt "
								+ i);
						wait(HttpClient.getRetryIntervalMillis(i));
					} catch (InterruptedException ie) {
						// interrupted: keep the interrupt status and stop retrying
						Thread.currentThread().interrupt();
						throw e;
					}
				}
			}
		}
		return response;
	}
}
