/*
 * Sends one HTTP request with HttpURLConnection and reports the outcome to an
 * AkaAsyncResponseHandler. executeRequest makes up to four attempts, sleeping a random, growing
 * interval after a 5xx response or an exception. It follows a 301 redirect by calling itself with
 * a higher redirect count. On a failure it records the URL and status in shared preferences.
 * Headers, the SSL socket factory and the hostname verifier are set once through the setters and
 * then applied to every request made by the instance.
 */
package com.akamai.android.sdk.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.net.VocAccelerator;
import com.akamai.android.sdk.util.AnaUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public abstract class HttpClient {

    /**
     * Extra request headers added to every request after the fixed SDK headers, so an entry with
     * the same name replaces them.
     */
    public Map<String, String> headers = new HashMap<>();
    public SSLSocketFactory sslSocketFactory;
    public HostnameVerifier hostnameVerifier;

    /**
     * Returns a random backoff as (nextInt(upper - lower + unit) + lower) * 1000 * unit. Attempt 1
     * gives 1..11 * 2000 = 2000..22000 ms. Attempt 2 gives 11..22 * 3000 = 33000..66000 ms.
     * Attempt 3 gives 21..33 * 4000 = 84000..132000 ms. Any other attempt number uses the
     * attempt-1 values.
     */
    public static int getRetryIntervalMillis(int retryAttempt) {
        int upperBound, timeUnitMillis;
        int lowerBound = 1;
        Random random = new Random();

        switch (retryAttempt) {
            case 1:
                timeUnitMillis = 2;
                upperBound = 10;
                break;
            case 2:
                timeUnitMillis = 3;
                lowerBound = 11;
                upperBound = 20;
                break;
            case 3:
                timeUnitMillis = 4;
                lowerBound = 21;
                upperBound = 30;
                break;
            default:
                timeUnitMillis = 2;
                upperBound = 10;
        }

        return (random.nextInt(upperBound - lowerBound + timeUnitMillis) + lowerBound) * 1000 * timeUnitMillis;
    }

    /**
     * Performs the request for location and calls either onSuccess or onFailure on the handler.
     * NumOfRedirects counts how many 301 hops led to this call. With a null handler, the final
     * exception is thrown instead of reported.
     */
    public void executeRequest(final Context context, final String location, String httpMethod, RequestEntity entity, AkaAsyncResponseHandler responseHandler, final int NumOfRedirects) throws Exception {

        URL url = null;
        HttpURLConnection urlConnection = null;

        final int IP_RETRY = 4;

        // A call reached with a count of 4 fails at once, so a chain starting at 0 follows at most
        // three redirects.
        if (NumOfRedirects == 4) {
            if (responseHandler != null)
                responseHandler.onFailure(-1, null, "Too Many Redirects".getBytes("UTF-8"), null);
            return;
        }


        // Attempt number count also selects the backoff interval; a new connection is opened on
        // every attempt.
        for (int count = 1; count <= IP_RETRY; count++) {

            int responseCode = 0;
            Map<String, List<String>> responseHeaders = null;
            byte[] rawResponseBody = null;
            Exception exception = null;

            try {
                url = new URL(location);
                urlConnection = (HttpURLConnection) url.openConnection();

                // Fixed SDK headers are set first so that entries in headers can override them.
                urlConnection.setRequestProperty("x-akamai-log", "false");
                urlConnection.setRequestProperty("x-user-type", "sdk");

                if (urlConnection instanceof HttpsURLConnection) {
                    if (sslSocketFactory != null)
                        ((HttpsURLConnection) urlConnection).setSSLSocketFactory(sslSocketFactory);

                    if (hostnameVerifier != null)
                        ((HttpsURLConnection) urlConnection).setHostnameVerifier(hostnameVerifier);

                }

                urlConnection.setReadTimeout(60000);
                urlConnection.setConnectTimeout(20000);
                urlConnection.setUseCaches(false);
                urlConnection.setRequestMethod(httpMethod);
                // Automatic redirects are disabled so that a 301 can be inspected and followed by
                // the code below.
                urlConnection.setInstanceFollowRedirects(false);

                //Add headers
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    urlConnection.setRequestProperty(entry.getKey(), entry.getValue());
                }

                if (httpMethod.equals("POST")) {
                    urlConnection.setDoOutput(true);

                    if (entity != null) {

                        if (!TextUtils.isEmpty(entity.getContentType()))
                            urlConnection.setRequestProperty("Content-Type", entity.getContentType());

                        if (!TextUtils.isEmpty(entity.getContentEncoding()))
                            urlConnection.setRequestProperty("Content-Encoding", entity.getContentEncoding());

                        byte[] body = entity.getBody();
                        if (body != null) {
                            urlConnection.setRequestProperty("Content-Length", Long.toString(body.length));
                            // Fixed-length streaming sends the body without buffering it and
                            // matches the Content-Length header set just above.
                            urlConnection.setFixedLengthStreamingMode(body.length);
                            OutputStream os = null;
                            try {
                                os = urlConnection.getOutputStream();
                                os.write(body);
                            } finally {
                                if (os != null) {
                                    os.close();
                                }
                            }
                        }
                    }
                }

                responseCode = urlConnection.getResponseCode();
                // A 5xx on attempts 1 to 3 sleeps and retries; the continue still runs the finally
                // block, which disconnects. On attempt 4 the 5xx falls through to the non-2xx
                // failure branch.
                if (responseCode >= 500 && responseCode < 600) {

                    if (count != IP_RETRY) {
                        Logger.d("HttpClient: Request failed with response code "+ responseCode +", Retry: " + count);
                        Thread.sleep(getRetryIntervalMillis(count));
                        continue;
                    }
                }

                responseHeaders = urlConnection.getHeaderFields();
                // Only 301 is followed; other 3xx codes are reported as failures below.
                if (responseCode == HttpURLConnection.HTTP_MOVED_PERM) {

                    //This is redirect. Remember the server host if it points to /Anaina/
                    String location1 = urlConnection.getHeaderField("Location");
                    // When the target path contains /Anaina/, the redirect host is saved as
                    // server_ip_address in the SDK preferences.
                    if (!TextUtils.isEmpty(location1) && location1.contains("/Anaina/")) {
                        String controlPlaneIpAddress = new URL(location1).getHost();
                        SharedPreferences preferences = AnaUtils.getSDKSharedPreferences(context);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("server_ip_address", controlPlaneIpAddress);
                        editor.apply();
                    }

                    // The redirected request runs recursively and this call returns. An empty
                    // Location falls through, and the 301 is then reported as a failure.
                    if (!TextUtils.isEmpty(location1)) {

                        Logger.dd("HttpClient: Redirecting request from " + location + " to " + location1);
                        executeRequest(context, location1, httpMethod, entity, responseHandler, NumOfRedirects + 1);
                        return;
                    } else
                        Logger.d("HttpClient: location parameter of the redirect response is empty or null");
                }

                // Any non-2xx code, including a final 5xx or an unfollowed 301, records the URL
                // and code before the handler sees the error body.
                if (responseCode < 200 || responseCode >= 300) {
                    SharedPreferences.Editor editor = VocAccelerator.getInstance().getSharedPreferences().edit();
                    editor.putString("last_ctr_path_fail_url", location);
                    editor.putInt("last_ctr_path_fail_ec", responseCode);
                    editor.apply();

                    if (responseHandler != null) {
                        InputStream errorStream = urlConnection.getErrorStream();
                        rawResponseBody = errorStream != null ? readFully(errorStream) : null;
                        // Handler exceptions are caught here so that they are logged and do not
                        // trigger the outer retry.
                        try {
                            responseHandler.onFailure(responseCode, responseHeaders, rawResponseBody, null);
                        } catch (Exception e) {
                            Logger.d("HttpClient: Exception onFailure: ", e);
                        }
                    }
                } else {
                    if (responseHandler != null) {
                        rawResponseBody = readFully(urlConnection.getInputStream());
                        try {
                            responseHandler.onSuccess(responseCode, responseHeaders, rawResponseBody);
                        } catch (Exception e) {
                            Logger.d("HttpClient: Exception onSuccess: ", e);
                        }
                    }
                }

                // Any response that reaches this point ends the request, whether it succeeded or
                // failed, so only 5xx codes and exceptions lead to a retry.
                return;

            } catch (Exception e) {
                // Kept so that the last attempt can pass it to onFailure or rethrow it.
                exception = e;
            } finally {
                if (urlConnection != null)
                    urlConnection.disconnect();
            }


            // After an exception on attempts 1 to 3, the request sleeps with the same backoff as
            // for 5xx responses and tries again.
            if (count != IP_RETRY) {
                Logger.d("HttpClient: Request failed with exception " + exception + ", Retry: " + count);
                Thread.sleep(getRetryIntervalMillis(count));
                continue;
            }

            // After the fourth failed attempt, the failure is recorded and reported with the
            // exception. responseCode stays 0 when no response was read. Without a handler, the
            // exception is thrown to the caller.
            if (responseHandler != null) {
                try {
                    SharedPreferences.Editor editor = VocAccelerator.getInstance().getSharedPreferences().edit();
                    editor.putString("last_ctr_path_fail_url", location);
                    editor.putInt("last_ctr_path_fail_ec", responseCode);
                    editor.apply();

                    responseHandler.onFailure(responseCode, responseHeaders, rawResponseBody, exception);
                } catch (Exception e) {
                    Logger.d("HttpClient: Exception onFailure: ", e);
                }
            } else
                throw exception;
        }
    }

    public void setUserAgent(String userAgent) {
        if (!TextUtils.isEmpty(userAgent))
            setHeader("User-Agent", userAgent);
    }

    public void setSSLSocketFactory(SSLSocketFactory sslSocketFactory) {
        this.sslSocketFactory = sslSocketFactory;
    }

    /**
     * Empty names or values are ignored; a repeated name replaces the earlier value.
     */
    public void setHeader(String name, String value) {
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value))
            headers.put(name, value);
    }

    public void setHostNameVerifier(HostnameVerifier hostnameVerifier) {
        this.hostnameVerifier = hostnameVerifier;
    }

    /**
     * Copies the stream into memory in 8 KB chunks until end of stream and always closes the input
     * stream, even if a read fails. An empty stream yields a zero-length array.
     */
    public byte[] readFully(InputStream is) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        try {
            byte[] data = new byte[8192];
            int ret;
            while ((ret = is.read(data, 0, data.length)) != -1) {
                baos.write(data, 0, ret);
            }

            baos.flush();
            baos.close();
            return baos.toByteArray();

        } finally {
            is.close();
        }
    }
}
