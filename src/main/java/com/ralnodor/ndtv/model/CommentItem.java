/*
 * Holds one comment's author name, text and creation time, read from a JSON object. Exposes them
 * as the title and the left and right subtitles for list display, decoding a few HTML entities in
 * the text as it is returned. Only init(JSONObject) fills the fields; the XML initialize does
 * nothing.
 */
package com.ralnodor.ndtv.model;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CommentItem extends BaseDataModel {
    final private String KEY_NAME = "name";
    final private String KEY_COMMENT = "comment";
    final private String KEY_CREATED = "created";
    
    public String mName;
    public String mComment;
    public String mCreated;

    @Override
    public void initialize(XmlPullParser xpp) throws XmlPullParserException, IOException {
        
    }
    
    /**
     * Each key is optional: a missing key leaves its field unchanged, which is null on a new item.
     * A JSONException stops the reading and is printed, and fields already set keep their values.
     */
    public void init(JSONObject jsonObject) {
        try {
            if (jsonObject.has(KEY_NAME)) {
                mName = jsonObject.getString(KEY_NAME);
            }
            if (jsonObject.has(KEY_COMMENT)) {
                mComment = jsonObject.getString(KEY_COMMENT);
            }
            if (jsonObject.has(KEY_CREATED)) {
                mCreated = jsonObject.getString(KEY_CREATED);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
    @Override
    public String toString() {
        return new String("Comment Item "+
               " Nane: "+ mName +
               " Comment: " + mComment +
               " Created: " + mCreated );
    }
    
    /**
     * @return Name.
     */
    @Override
    public String getTitle() {
        return mName;
    }
    
    /**
     * @return Comment.
     */
    @Override
    public String getLeftSubTitle() {
        /**
         * Decodes the HTML entities in the comment text.
         */
        if (mComment == null) {
            return null;
        }
        // The decoded text is returned and mComment keeps the text as read.
        // For example, "a &lt; b" becomes "a < b".
        String comment = mComment.replace("&quot;", "\"");
        comment = comment.replace("&lt;", "<");
        comment = comment.replace("&gt;", ">");
        // &amp; is replaced last so each entity is decoded only once: "&amp;lt;" becomes "&lt;",
        // not "<".
        comment = comment.replace("&amp;", "&");
        return comment;
    }
    
    /**
     * @return Created date.
     */
    @Override
    public String getRightSubTitle() {
        return mCreated;
    }
}
