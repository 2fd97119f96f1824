/*
 * Builds MatchItem models from a stream holding a JSON array. initialize reads the stream into a
 * string and parses the array. It hands each element to a new MatchItem through init and appends
 * it to mMatchItems, which getModelsCount and getDataModelAt then index. JSON or I/O errors are
 * printed and swallowed, leaving the items added before the failure.
 */
package com.ralnodor.ndtv.model;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CricketMatches extends JsonDataModelGroup {
    ArrayList<MatchItem> mMatchItems = new  ArrayList<MatchItem>();

    @Override
    public void initialize(InputStream inputStream) {
        parseJsonArray(inputStream);
    }

    
    public void parseJsonArray(InputStream jsonStream) {
        BufferedReader bufferedReader = new BufferedReader(
                new InputStreamReader(jsonStream), 8192);
        StringBuilder builder = new StringBuilder();
        // Alias of the field, so results accumulate across calls; the list is never cleared.
        ArrayList<MatchItem> matchItems = mMatchItems; 
        try {
            String line = null;
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }
            JSONArray jsonArray = new JSONArray(builder.toString());
            
            int count = jsonArray.length(); 
            for (int i = 0; i < count; i++) {
                // Throws JSONException for an element that is not an object, ending the loop with
                // the earlier items kept.
                JSONObject jsonObject = jsonArray.getJSONObject(i);                
                MatchItem matchItem = new MatchItem();
                matchItem.init(jsonObject);
                matchItems.add(matchItem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } 
    }
    
    @Override
    public DataModel getDataModelAt(int index) {
        return mMatchItems.get(index);
    }

    @Override
    public int getModelsCount() {
        return mMatchItems.size();
    }

    

}
