/*
 * Lets a signed-in Facebook or Twitter user post a comment on a story or a status to the web
 * server. Startup checks for a valid session. With no session it opens the accounts screen for a
 * result, then either finishes or wires up the post button. A click turns the typed text into HTML
 * and runs PostAsyncTask, whose background post() reads the social profile into user_info,
 * registers it with the server to get a server uid, and then posts the comment under that uid.
 * Both requests go through HttpPostRequest, which writes a multipart body by hand and passes the
 * reply to read(). The shared fields account_type, key_id, mComment and user_info must be set
 * before the steps that read them.
 */
package com.ralnodor.ndtv;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnodor.ndtv.net.WebServerProxy;
import com.ralnodor.ndtv.share.FacebookShare;
import com.ralnodor.ndtv.share.TwitterShare;
import com.ralnodor.ndtv.utils.Utility;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import twitter4j.User;

public class PostCommentActivity extends BaseActivity {
    private String TAG = "PostCommentActivity";

    /**
     * Value of account_type when neither a Facebook nor a Twitter session is valid, kept apart
     * from the FACEBOOK and TWITTER codes 0 and 1.
     */
    private final int NONE = -1;

    private final int FACEBOOK = 0;
    private final int TWITTER = 1;

    /**
     * Passed to startActivityForResult for the accounts screen; onActivityResult acts only when
     * this code comes back.
     */
    private final int REQUEST_CODE = 101;

    /**
     * Sent as the multipart "submit" field. HttpPostRequest adds a "key" part only for
     * SUBMIT_POST, and read() compares against SUBMIT_SAVE to choose which JSON field to return.
     */
    private final String SUBMIT_SAVE = "Save";
    private final String SUBMIT_POST = "Post";

    /**
     * Set by getValidSession; initView reads it to pick the button icon and getUserInfo reads it
     * to pick the network, so getValidSession must run before both.
     */
    private int account_type = NONE;

    /**
     * Set in post() and read by HttpPostRequest for the "key" part of the Post request, which is
     * why it is a field and not a local.
     */
    private String key_id;
    /**
     * Set on the UI thread before the task starts and read by postComment on the background
     * thread; holds the HTML form of the text.
     */
    private String mComment;

    /**
     * Filled by getUserInfo and sent by getUserIdForPost; values from an earlier attempt in the
     * same activity stay until they are overwritten.
     */
    private UserInfo user_info = new UserInfo();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setBodyView(R.layout.post_comment_layout);
        setDrawerVisibility(View.GONE);
        setCategoryVisibility(View.GONE);

        initValidSession();
        setForceAdsVisibility(false);
    }

    private void initValidSession() {
        // The session state alone decides the path here: without a session nothing is shown until
        // the accounts screen returns.
        if (getValidSession() == NONE) {
            startActivityForResult(
                    new Intent(PostCommentActivity.this, AccountsActivity.class),
                    REQUEST_CODE);
        } else {
            initView();
        }
    }

    private int getValidSession() {
        // Facebook is checked first, so when both sessions are valid the comment goes out as the
        // Facebook user.
        if (FacebookShare.get(getApplicationContext()).getFB().isSessionValid()) {
            account_type = FACEBOOK;
        } else if (new TwitterShare(PostCommentActivity.this).isLogedIn()) {
            account_type = TWITTER;
        } else
            account_type = NONE;

        return account_type;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CODE == requestCode) {
            // The session is checked again instead of reading resultCode, so the activity closes
            // whenever the user comes back still logged in to neither network, whatever result was
            // set.
            if (getValidSession() == NONE) {
                finish();
            } else {
                initView();
            }
        }
    }

    private void initView() {
        // Any account type other than FACEBOOK, including TWITTER, gets the tweet icon.
        if (account_type == FACEBOOK) {
            ((TextView) findViewById(R.id.post_btn)).setCompoundDrawablesWithIntrinsicBounds(
                    getResources().getDrawable(R.drawable.facebook_icon), null, null, null);
        } else {
            ((TextView) findViewById(R.id.post_btn)).setCompoundDrawablesWithIntrinsicBounds(
                    getResources().getDrawable(R.drawable.tweet_icon), null, null, null);
        }

        setForceAdsVisibility(false);

        findViewById(R.id.post_btn).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        mComment = ((EditText) findViewById(R.id.comment)).getText().toString();
                        // Empty text only shows a toast and sends nothing. Otherwise Html.toHtml
                        // escapes characters such as < and & and wraps the text in paragraph
                        // markup before it is posted.
                        if (mComment != null && !mComment.equals("")) {
                            Spanned spanned = new SpannedString(mComment);
                            mComment = Html.toHtml(spanned);
                            new PostAsyncTask().execute();

                        } else {
                            Toast.makeText(getApplicationContext(), R.string.enter_comment, 0).show();
                        }
                    }
                });
    }

    /**
     * Runs post() between showing and removing the loading dialog; whatever string post() returns
     * is shown in a long toast and the activity then finishes.
     */
    class PostAsyncTask extends AsyncTask<Void, Void, Void> {
        String response;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoadingDialog();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Stored in a field because doInBackground runs off the UI thread and the toast must
            // be built in onPostExecute.
            response = post();

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            removeLoadingDailog();
            Toast.makeText(getApplicationContext(), response, Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * Returns a message for the user: the comment_error string when the profile lookup or the
     * server registration fails, otherwise the result of postComment.
     */
    protected String post() {
        key_id = WebServerProxy.get().getCommentKey();

        String url = WebServerProxy.get().getSocialRegisterUid();

        url = url + key_id;

        // getUserInfo returns false when there is no name, no Twitter user, or any exception, and
        // then no request is made.
        if (!getUserInfo()) {
            finish();
            return getString(R.string.comment_error);
        }
        String response = getUserIdForPost(url);

        // getUserIdForPost returns null when the request or the JSON parse fails, and a string
        // beginning with "Error" when the server answered on its error stream; both cases stop
        // here.
        if (response == null || response.contains("Error")) {
            finish();
            return getString(R.string.comment_error);
        }

        // The caller's isstatus extra picks the status endpoint here, and postComment checks the
        // same flag to pick the form fields.
        if (getIntent().getBooleanExtra("isstatus", false)) {
            url = WebServerProxy.get().getStatusPostUrl();
        } else {
            url = WebServerProxy.get().getPostUrl();
        }
        url += key_id;

        // response is the server uid returned by the Save request, not the uid of the social
        // network.
        return postComment(url, response);
    }

    /**
     * Builds the form from the launching intent's extras. Status comments send only uid,
     * content_id and comment. Story comments also send method, page_title, page_url, ctype "story"
     * and identifier, where guid is used as the identifier.
     */
    private String postComment(String url, String userid) {
        Intent callingIntent = getIntent();
        String mTitle = callingIntent.getStringExtra("title");
        String mGuid = callingIntent.getStringExtra("guid");
        String mWebLink = callingIntent.getStringExtra("weblink");

        Bundle bundle = new Bundle();

        if (getIntent().getBooleanExtra("isstatus", false)) {
            bundle.putString("uid", userid);
            bundle.putString("content_id", mGuid);
        } else {
            bundle.putString("method", "POST");
            bundle.putString("uid", userid);
            bundle.putString("page_title", mTitle);
            bundle.putString("page_url", mWebLink);
            bundle.putString("ctype", "story");
            bundle.putString("identifier", mGuid);
        }
        bundle.putString("comment", mComment);

        return HttpPostRequest(url, bundle, SUBMIT_POST);
    }

    /**
     * Sends the profile gathered by getUserInfo as a Save request; read() returns the "uid" field
     * of the JSON reply, which post() then uses as the poster's id.
     */
    private String getUserIdForPost(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("method", "POST");
        bundle.putString("user_id", user_info.uid + "");
        bundle.putString("first_name", user_info.first_name);
        bundle.putString("last_name", user_info.last_name);
        bundle.putString("profile_image", user_info.profile_image);
        bundle.putString("sitename", user_info.site_name);
        // The token is URL-decoded first, because the multipart body carries values as plain text
        // without encoding.
        bundle.putString("access_token", URLDecoder.decode(user_info.access_token));

        return HttpPostRequest(url, bundle, SUBMIT_SAVE);
    }

    /**
     * Returns the result of read(), or null after a MalformedURLException or IOException. The body
     * is two blank lines, a boundary line, the parameter parts, an optional "key" part for Post,
     * and a "submit" part, each followed by a CRLF--boundary CRLF line.
     */
    private String HttpPostRequest(String RequestUrl, Bundle parameters, String Submit_method) {
        // The boundary is the current time in hex; for example, a time of 255 ms gives "ff", so
        // every part is followed by "--ff".
        String strBoundary = Long.toHexString(System.currentTimeMillis());
        String endLine = "\r\n";

        HttpURLConnection conn = null;
        try {
            URL url = new URL(RequestUrl);
            conn = (HttpURLConnection) url.openConnection();

            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + strBoundary);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestProperty("Connection", "Keep-Alive");// 维持长连接
            conn.connect();
            OutputStream os = new BufferedOutputStream(conn.getOutputStream());

            // The CRLFs before the first boundary make up the multipart preamble, which parsers
            // skip.
            os.write(new StringBuilder()
                    .append(endLine)
                    .append(endLine)
                    .toString().getBytes());
            os.write(("--" + strBoundary + endLine).getBytes());

            // http post body
            os.write(encodePostBody(parameters, strBoundary).getBytes());

            os.write(new StringBuilder()
                    .append(endLine)
                    .append("--")
                    .append(strBoundary)
                    .append(endLine)
                    .toString().getBytes());

            // Only the comment request carries key_id as a form part; the Save request sends it
            // only in the URL.
            if (Submit_method.equals(SUBMIT_POST)) {
                os.write(("Content-Disposition: form-data; name=\"" + "key" + "\"" + endLine
                        + endLine
                        + key_id).getBytes());

                os.write(new StringBuilder()
                        .append(endLine)
                        .append("--")
                        .append(strBoundary)
                        .append(endLine)
                        .toString().getBytes());
            }

            os.write(("Content-Disposition: form-data; name=\"" + "submit" + "\"" + endLine
                    + endLine
                    + Submit_method).getBytes());
            os.write(new StringBuilder()
                    .append(endLine)
                    .append("--")
                    .append(strBoundary)
                    .append(endLine)
                    .toString().getBytes());

            os.flush();

            String response;

            try {
                // HttpURLConnection throws FileNotFoundException from getInputStream for a
                // not-found status. In that case the error stream is read and read() is told the
                // reply is an error; other I/O failures fall to the outer catch.
                response = read(conn.getInputStream(), Submit_method, true);
            } catch (FileNotFoundException e) {
                response = read(conn.getErrorStream(), Submit_method, false);
            }

            conn.disconnect();

            return response;

        } catch (MalformedURLException e) {
            Utility.Log.d(TAG, " MalformedURLException Message: " + e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            Utility.Log.d(TAG, " IOException Message: " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        // Reached only after one of the caught exceptions; post() treats null from the Save
        // request as a failure.
        return null;
    }

    /**
     * For each key whose byte-array value is null, writes a form-data header, a blank line, the
     * string value and a boundary line. For example, {"uid":"42"} with boundary "ff" gives
     * name="uid" \r\n\r\n 42 \r\n--ff\r\n. Null parameters give an empty string.
     */
    public static String encodePostBody(Bundle parameters, String boundary) {
        String endLine = "\r\n";

        if (parameters == null)
            return "";
        StringBuilder sb = new StringBuilder();

        for (String key : parameters.keySet()) {
            // String values read as null through getByteArray, so they are written here;
            // byte-array values are left out.
            if (parameters.getByteArray(key) == null) {
                sb.append("Content-Disposition: form-data; name=\"" + key + "\"" + endLine
                        + endLine
                        + parameters.getString(key));

                sb.append(new StringBuilder()
                        .append(endLine)
                        .append("--")
                        .append(boundary)
                        .append(endLine)
                        .toString());
            }
        }

        return sb.toString();
    }

    /**
     * Joins all lines without line breaks and closes the stream. Save success returns "uid". Post
     * success returns the first entry of messages.success. An error reply such as {"error":"bad
     * key"} returns "Errorbad key", which post() catches with contains("Error"). Unparsable JSON
     * or a missing field returns null.
     */
    private String read(InputStream in, String submit_method, boolean isSuccess)
            throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader r = new BufferedReader(new InputStreamReader(in), 1000);

        for (String line = r.readLine(); line != null; line = r.readLine()) {
            sb.append(line);
        }

        in.close();

        String s = null;
        try {
            JSONObject jsonObj = new JSONObject(sb.toString());

            if (isSuccess) {
                Log.d("PostCommentTag", " " + jsonObj.toString());
                // If we are getting user id inside this method then get user_id
                // and
                // return it. Else we have posted message successfully so return
                // success message.
                if (submit_method.equals(SUBMIT_SAVE)) {
                    s = jsonObj.getString("uid");
                } else {
                    s = jsonObj.getJSONObject("messages").getJSONArray("success").getString(0);
                }
            } else {
                s = "Error" + jsonObj.getString("error");
            }
        } catch (JSONException e) {
            Utility.Log.d(TAG, " JSONException message: " + e.getMessage());
            e.printStackTrace();
        }

        return s;
    }

    /**
     * Profile values sent to the server's registration request; access_token is never included in
     * toString.
     */
    class UserInfo {
        long uid;
        String first_name;
        String last_name;
        String profile_image;
        String site_name;
        String access_token;

        @Override
        public String toString() {
            String uinfo = "user_id=" + uid
                    + "&first_name=" + first_name
                    + "&last_name=" + last_name
                    + "&profile_image=" + uid
                    + "&sitename=" + site_name;
            return uinfo;
        }
    }

    /**
     * Called from post() on the background thread. Facebook fills the fields from the "me" graph
     * request plus the current token. Twitter fills them from the fetched user plus the stored
     * token. Any Throwable gives false, and an account_type of NONE returns true with user_info
     * unchanged.
     */
    public boolean getUserInfo() {
        try {
            if (account_type == FACEBOOK) {
                String response = FacebookShare.get(getApplicationContext())
                        .getFB()
                        .request("me");

                JSONObject jsonObj = Utility.parseJson(response);
                // getString throws JSONException when "name" is missing, and the catch below turns
                // that into false, the same as an empty name.
                if (null == jsonObj.getString("name") || jsonObj.getString("name").equals("")) {
                    return false;
                }
                user_info.uid = jsonObj.getInt("id");
                user_info.first_name = jsonObj.getString("first_name");
                user_info.last_name = jsonObj.getString("last_name");
                user_info.profile_image = jsonObj.getString("link");
                user_info.site_name = "Facebook";
                user_info.access_token = FacebookShare
                        .get(getApplicationContext())
                        .getFB()
                        .getAccessToken();

            } else if (account_type == TWITTER) {
                User user = new TwitterShare(PostCommentActivity.this).getUserInfoAtTwitter();
                if (user == null) {
                    return false;
                }
                user_info.uid = user.getId();
                user_info.first_name = user.getName();
                // Twitter supplies one display name, so it goes into first_name and last_name is
                // sent empty.
                user_info.last_name = "";
                user_info.profile_image = user.getProfileImageURL().toString();
                user_info.site_name = "Twitter";
                user_info.access_token = new TwitterShare(PostCommentActivity.this)
                        .getTwitterAccessToken();
            }

            return true;

        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected Dialog createLoadingDailog() {
        // The cast relies on the base dialog being a ProgressDialog; its message is changed to the
        // "sending" text.
        ProgressDialog dialog = (ProgressDialog) super.createLoadingDailog();
        dialog.setMessage(getString(R.string.sending));
        return dialog;
    }
}
