/*
 * Parses a weather JSON response into two city lists, Indian and world, and serves one of them at
 * a time as the rows of this model group. The stream is read into a string, and the "indian" and
 * "world" objects are walked key by key into WeatherItem objects. Both lists are then sorted by
 * city name, ignoring case. mIsIndian, set through setWeatherCategory, decides which list
 * getModelsCount, getDataModelAt and getDataModal use.
 */
package com.ralnodor.ndtv.model;

import com.ralnodor.ndtv.utils.Utility;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.json.JSONException;
import org.json.JSONObject;

public class Weathers extends JsonDataModelGroup {

    private final String INDIAN_CITIES = "indian";

    private final String WORLD_CITIES = "world";

    /**
     * The lists are created once and only appended to, so initializing again adds entries after
     * the existing ones.
     */
    ArrayList<WeatherItem> mIndianWeatherList = new ArrayList<WeatherItem>();

    ArrayList<WeatherItem> mWorldWeatherList = new ArrayList<WeatherItem>();

    /**
     * Defaults to the Indian list until setWeatherCategory changes it.
     */
    boolean mIsIndian = true;
    @Override
    public void initialize(InputStream document) {
        parseJsonArray(document);
    }

    /*
     * Parses the weather JSON response
     */
    public void parseJsonArray(InputStream inputStream) {
        BufferedReader bufferedReader = null;
        try {
            // Convert the InputStream into a string
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream), 8192);
            String line;

            StringBuilder buffer = new StringBuilder();

            while ((line = bufferedReader.readLine()) != null) {
                buffer.append(line);
            }

            JSONObject jsonObject = new JSONObject(buffer.toString());

            // getJSONObject throws when the key is absent, so a missing "indian" object also
            // leaves the world list unfilled.
            JSONObject jsonSubObject = jsonObject.getJSONObject(INDIAN_CITIES);
            addWeatherItems(jsonSubObject, mIndianWeatherList);

            jsonSubObject = jsonObject.getJSONObject(WORLD_CITIES);
            addWeatherItems(jsonSubObject, mWorldWeatherList);

        } catch (NoSuchElementException e) {
            Utility.Log.d("Weather", " NoSuchElementException: " + e.getMessage());
            e.printStackTrace();
        } catch (JSONException e) {
            Utility.Log.d("Weather", " JSONException: " + e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            Utility.Log.d("Weather", " IOException: " + e.getMessage());
            e.printStackTrace();
        }
        
        //Sort according to city name, case insensitive
        sort();
    }

    /**
     * Orders both lists by city name, ignoring case, because keys() returns them in no guaranteed
     * order. It also runs after a parse failure, so partial lists are ordered too.
     */
    private void sort() {
       if( mIndianWeatherList != null){
           Collections.sort(mIndianWeatherList, new CustomComparator());
       } 
       
       if( mWorldWeatherList != null){
           Collections.sort(mWorldWeatherList, new CustomComparator());
       }
    }

    public class CustomComparator implements Comparator<WeatherItem> {
        @Override
        public int compare(WeatherItem object1, WeatherItem object2) {
            String string1 = object1.mCity;
            String string2 = object2.mCity;
            // Ignoring case puts "agra" before "Bhopal".
            return string1.compareToIgnoreCase(string2);
        }
    }

    /**
     * Each key of the sub-object maps to one city's fields; the key itself is not stored, because
     * the displayed name comes from the object's city field.
     */
    void addWeatherItems(JSONObject jsonSubObject, ArrayList<WeatherItem> weathers) throws JSONException {
        Iterator<String> cityObjects = jsonSubObject.keys();
        while (cityObjects.hasNext()) {
            String jsonCityName = cityObjects.next();
            JSONObject jsonCityObjec = jsonSubObject.getJSONObject(jsonCityName);

            WeatherItem item = new WeatherItem();
            item.init(jsonCityObjec);
            weathers.add(item);
        }
    }

    @Override
    public int getModelsCount() {
        // Counts only the list selected by mIsIndian.
        if (mIsIndian) {
            return mIndianWeatherList.size();
        } else {
            return mWorldWeatherList.size();
        }
    }

    @Override
    public DataModel getDataModelAt(int position) {
        // position indexes the selected list and must be below getModelsCount, or ArrayList throws
        // IndexOutOfBoundsException.
        if (mIsIndian) {
            return mIndianWeatherList.get(position);
        } else {
            return mWorldWeatherList.get(position);
        }
    }
    
    /**
     * Searches the selected list in order for an exact, case-sensitive city match and returns null
     * when none matches.
     */
    public DataModel getDataModal( String city) {
        ArrayList<WeatherItem> weatherList = null;
        if (mIsIndian) {
            weatherList = mIndianWeatherList;
        } else {
            weatherList = mWorldWeatherList;
        }
        for (DataModel item : weatherList) {
           if(((WeatherItem)item).getTitle().equals(city)){
               return item;
           }
        }
        
        return null;
    }    

    /**
     * Only switches which list is served and reloads nothing, so counts and rows read before the
     * switch refer to the other list.
     */
    public void setWeatherCategory(boolean isIndianWeather) {
        mIsIndian = isIndianWeather;
    }
}
