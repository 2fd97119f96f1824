/*
 * Finds the address of an embedded player by fetching a page off the main thread and scanning its
 * HTML, then passes it to a listener. extractRightThisEmbed packs url, id, container and listener
 * into the task's parameter array in the order doInBackground casts them. The task stores them in
 * fields for onPostExecute. A failed lookup produces no callback.
 */
package com.velvino.core.nativedetail.util;

import android.os.AsyncTask;
import android.widget.FrameLayout;

import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.LogUtils;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class RighthisMinuteUtil {

	private static String TAG = "RightThisMinuteUtils";

	public static void extractRightThisEmbed(String url, int id,
			FrameLayout videoContainer, BaseFragment.RightThisMinUrlTaskListner listener) {
		RightThisMinUrlTask rightThisMinUrlTask = new RightThisMinUrlTask();
		rightThisMinUrlTask.execute(url, id, videoContainer, listener);

	}

	// Scrapes the page for the iframe src inside the youtube player section; null if not found.
	private static String getRightThisMinuteLink(String url) {

		String responseBody = null;
		String rethisMinuteLink = null;

		int pos = -1;
		int pos1 = -1;
		int pos2 = -1;
		int pos3 = -1;
		int pos4 = -1;
		HttpClient httpClient = new DefaultHttpClient();
		HttpGet get = new HttpGet(url);
		HttpResponse response = null;
		try {
			response = httpClient.execute(get);
		} catch (IOException e2) {
			e2.printStackTrace();
			// The client is shut down before this early return, because the return skips the
			// shutdown at the end of the method.
			httpClient.getConnectionManager().shutdown();
			return null;
		}
		try {
			responseBody = EntityUtils.toString(response.getEntity());
			// Either error text counts as a dead page and yields null without scanning.
			if (responseBody.contains("File not found") || responseBody.contains("This website is offline") ) {
				rethisMinuteLink = null;
			} else {
				// The scan narrows step by step: the player section, the first iframe after it,
				// its src attribute, the first http, and the next double quote. If the section is
				// absent, pos is -1 and the later searches start from the top of the page. A
				// missing later marker makes substring throw, and the catch returns null.
				pos = responseBody
						.indexOf("<section class=\"player video youtube\">");
				pos1 = responseBody.indexOf("<iframe", pos);
				pos2 = responseBody.indexOf("src", pos1);
				pos3 = responseBody.indexOf("http", pos2);
				pos4 = responseBody.indexOf("\"", pos3);
				LogUtils.LOGD(TAG, "RightThisMin pos" + pos + " pos1 " + pos1
						+ " pos2 " + pos2 + " pos3 " + pos3 + " pos4 " + pos4);
				rethisMinuteLink = responseBody.substring(pos3, pos4).trim();
				LogUtils.LOGD(TAG, "RightThisMin " + rethisMinuteLink);

			}
		} catch (ParseException e1) {
			e1.printStackTrace();
			rethisMinuteLink = null;
		} catch (Exception e1) {
			e1.printStackTrace();
			rethisMinuteLink = null;
		}
		httpClient.getConnectionManager().shutdown();
		return rethisMinuteLink;
	}

	private static class RightThisMinUrlTask extends
			AsyncTask<Object, Void, String> {

		FrameLayout videoContainer;
		BaseFragment.RightThisMinUrlTaskListner listner;
		String url;
		int id;

		@Override
		protected String doInBackground(Object... params) {
			String response = null;
			if (!isCancelled()) {
				url = (String) params[0];
				id = (int) params[1];
				videoContainer = (FrameLayout) params[2];
				listner = (BaseFragment.RightThisMinUrlTaskListner) params[3];
				response = getRightThisMinuteLink(url);
				LogUtils.LOGD(TAG, "liveleak video url" + response);

			}
			return response;

		}

		@Override
		protected void onPostExecute(String result) {
			// A null link or a missing listener ends the task silently. Otherwise the id and the
			// original url are forwarded along with the link.
			if (result != null && listner != null) {
					listner.onShowRightThisMinuteEmbed(result, id, url, videoContainer);
			}
		}
	}

}
