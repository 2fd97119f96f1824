/*
 * Room type converters that store a List<NewsItems> column as a JSON string through Gson and read
 * it back; null passes through unchanged in both directions, and each call builds a fresh Gson.
 */
package com.velvino.core.db.roomdatabase;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.velvino.core.config.model.NewsItems;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Converter class to pass the object between entity class and the data access object classes.
 * */
public class NewsBeepConverters {
    @TypeConverter
    public String fromNewsListValuesList(List<NewsItems> newsItemsList) {
        if (newsItemsList == null) {
            return (null);
        }
        Gson gson = new Gson();
        // The TypeToken subclass keeps the full generic type, so Gson writes each element by its
        // NewsItems fields rather than as a raw list.
        Type type = new NewsItemsListToken().getType();
        return(gson.toJson(newsItemsList,type));
    }

    @TypeConverter
    public  List<NewsItems> toNewsListValuesList(String newsValuesListString) {
        if (newsValuesListString == null) {
            return (null);
        }
        Gson gson = new Gson();
        // Reading needs the same generic type, otherwise Gson would not produce NewsItems objects.
        Type type = new NewsItemsListTokenReader().getType();
        List<NewsItems> newsItemsList = gson.fromJson(newsValuesListString, type);
        return newsItemsList;
    }
}
