/*
 * Wraps one DefaultHttpClient that uses a thread-safe pooled connection manager, fixed timeouts
 * and registered http/https schemes. get sends a POST with its parameters appended to the URL and
 * returns the live response stream. The two download methods send a GET and wrap the entity in a
 * BufferedHttpEntity. All three abort and throw NetworkNotAccessable on any status other than 200.
 * queryString builds the URL for get and for the map-based download.
 */
package com.ralnodor.ndtv.net;

import com.ralnodor.ndtv.ex.NetworkNotAccessable;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRoute;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpClientProxy {
	private static final int CONNECTION_TIMEOUT = 10000;
	/**
	 * 240000 ms means a read may sit idle for four minutes before a socket timeout.
	 */
	private static final int SOCKET_TIMEOUT = 240000;
	/**
	 * The same limit of 10 applies per route and in total, so at most 10 requests run at once
	 * across all hosts.
	 */
	private static final int CONCURRENCY = 10;
	private DefaultHttpClient  mClient;


	public HttpClientProxy(){
		HttpParams params = new BasicHttpParams();
		ConnPerRoute connPerRoute = new ConnPerRouteBean(CONCURRENCY);
		ConnManagerParams.setMaxConnectionsPerRoute(params, connPerRoute);
		ConnManagerParams.setMaxTotalConnections(params, CONCURRENCY);
		HttpConnectionParams.setConnectionTimeout(params, CONNECTION_TIMEOUT);
		HttpConnectionParams.setSoTimeout(params,SOCKET_TIMEOUT);

		SchemeRegistry schemeRegistry = new SchemeRegistry();
		schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

		// The thread-safe manager lets several threads issue requests through mClient at the same
		// time.
		ClientConnectionManager cm = new ThreadSafeClientConnManager(params,schemeRegistry);
		mClient = new DefaultHttpClient(cm, params);
	}

	public InputStream get(String url) throws ClientProtocolException, IOException,NetworkNotAccessable{
		return get(url,null);
	}

	/**
	 * This sends a POST, even though it is named get, with the parameters in the query string; the
	 * returned stream is the unbuffered body, which the caller must close to free the connection.
	 */
	public InputStream get(String path, HashMap<String, String> m)throws ClientProtocolException, IOException,NetworkNotAccessable {
		HttpPost post = new HttpPost(queryString(path,m));
		post.setHeader("Content-Type", "application/vnd.syncml+xml");
		post.setHeader("Connection", "Keep-Alive");
		HttpResponse response = mClient.execute(post);

		int statusCode = response.getStatusLine().getStatusCode();
		if(statusCode != HttpStatus.SC_OK){
			// Aborting drops the connection without reading the error body, so the pool is not
			// left with an unconsumed response.
			post.abort();
			throw new NetworkNotAccessable(path + " error code: " + statusCode);
		}

		HttpEntity entity = response.getEntity();
		InputStream responseBody = entity.getContent();
		return responseBody;
	}


	/**
	 * Returns null without any network call when path is null, because queryString yields null for
	 * it.
	 */
	public InputStream download(String path, Map<String, String> params)throws ClientProtocolException, IOException, IllegalStateException ,NetworkNotAccessable{
		String qs = queryString(path, params);
		InputStream is = null;
		if (qs != null) {
			HttpGet get = new HttpGet(qs);
			HttpResponse response = mClient.execute(get);

			int statusCode = response.getStatusLine().getStatusCode();
			if(statusCode != HttpStatus.SC_OK){
				get.abort();
				throw new NetworkNotAccessable(path + "error code:" + statusCode);
			}

			HttpEntity entity = response.getEntity();
			// Buffering reads the whole body into memory, so the content can be read more than
			// once and does not depend on the connection afterwards.
			BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(entity);
			while(bufHttpEntity.isStreaming()){
				try {
					bufHttpEntity.wait(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			is = bufHttpEntity.getContent();
			return is;
		}
		return null;
	}

	/**
	 * The url is used exactly as given; no query string is built.
	 */
	public BufferedHttpEntity download(String url)throws ClientProtocolException, IOException, IllegalStateException ,NetworkNotAccessable{

			HttpGet get = new HttpGet(url);
			HttpResponse response = mClient.execute(get);

			int statusCode = response.getStatusLine().getStatusCode();
			if(statusCode != HttpStatus.SC_OK){
				get.abort();
				throw new NetworkNotAccessable(url + "error code:" + statusCode);
			}
			HttpEntity entity = response.getEntity();
			BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(entity);
			while(bufHttpEntity.isStreaming()){
				try {
					bufHttpEntity.wait(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			return bufHttpEntity;
	}


	private String queryString(String path, Map<String, String> params) {
		if(path == null) return null;
		StringBuilder url = new StringBuilder(path);

		if (params != null && params.keySet().size() > 0) {
			if (!path.contains("?")) {
				url.append("?");
			} else if (!path.endsWith("?") && !path.endsWith("&")) {
				url.append("&");
			}

			int i = 0;
			for (String key : params.keySet()) {
				if (params.get(key) != null) {
					url.append(URLEncoder.encode(key));
					url.append("=");
					url.append(URLEncoder.encode(params.get(key) ));
					i++;
					// i counts the entries appended so far and is compared with the total number
					// of keys, so {a=1, b=2} yields "a=1&b=2" with an "&" only between entries.
					if (i < params.keySet().size()) {
						url.append("&");
					}
				}
			}
		}
		return url.toString();
	}

}
