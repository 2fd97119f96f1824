package com.velvino.core.db.roomdatabase;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.velvino.core.config.model.NewsItems;

import java.util.ArrayList;
import java.util.List;

/**
 * The news beeps feed as downloaded ("results", "total", ...) and as stored: one row of
 * newsBeep_table, its items kept as text by NewsBeepConverters.
 */
@Entity(tableName = "newsBeep_table")
public class NewsBeepResponse {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int id;

    @ColumnInfo(name = "total")
    public int total;

    @ColumnInfo(name = "lastBuildDate")
    public String lastBuildDate;

    @ColumnInfo(name = "newsAppVersion")
    public String newsAppVersion;

    @ColumnInfo(name = "timezone")
    public String timezone;

    @ColumnInfo(name = "configtime")
    public String configupdatetime;

    @ColumnInfo(name = "newslist")
    @TypeConverters(NewsBeepConverters.class)
    public List<NewsItems> results = new ArrayList<>();
}
