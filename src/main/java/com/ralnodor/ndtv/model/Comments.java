/*
 * Reads a JSON array of comment objects from a stream into CommentItem models for list display.
 * initialize reads the whole stream and parses it as an array. It appends one CommentItem per
 * element, filled by CommentItem.init. getModelsCount and getDataModelAt then expose the list by
 * index. Errors are printed and swallowed, so a failed parse leaves whatever items were added
 * before it.
 */
package com.ralnodor.ndtv.model;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model Class for Json parsing of comments. 
 */
public class Comments extends JsonDataModelGroup {
	ArrayList<CommentItem> mCommentList = new  ArrayList<CommentItem>();

	@Override
	public void initialize(InputStream inputStream) {
		parseJsonArray(inputStream);
	}

	/**
	 * 
	 * This function used to parse JSON which data returned from server.
	 */
	 public void parseJsonArray(InputStream jsonStream) {
	        BufferedReader bufferedReader = new BufferedReader(
	                new InputStreamReader(jsonStream), 8192);
	        StringBuilder builder = new StringBuilder();
	        // Points at the field, so items are appended and the list is never cleared; a second
	        // initialize adds to the first.
	        ArrayList<CommentItem> commentItems = mCommentList; 
	        try {
	            String line = null;
	            // Lines are joined without separators before the text is parsed.
	            while ((line = bufferedReader.readLine()) != null) {
	                builder.append(line);
	            }
	            JSONArray jsonArray = new JSONArray(builder.toString());
	            Log.d("CMT", " The jsonArray: "+jsonArray);
	            int count = jsonArray.length(); 
	            for (int i = 0; i < count; i++) {
	                // Throws if an element is not an object, and earlier items stay added; for
	                // example, [{...},{...},5] keeps two items.
	                JSONObject jsonObject = jsonArray.getJSONObject(i);        
	                CommentItem commentItem = new CommentItem();
	                commentItem.init(jsonObject);
	                commentItems.add(commentItem);
	            }
	        } catch (JSONException e) {
	            e.printStackTrace();
	        } catch (IOException e) {
	            e.printStackTrace();
	        } 
	 }

	@Override
	public int getModelsCount() {
	    return mCommentList.size();
	}

	@Override
	public DataModel getDataModelAt(int index) {
		// ArrayList.get throws IndexOutOfBoundsException outside 0 to getModelsCount()-1.
		return mCommentList.get(index);
	}

}
