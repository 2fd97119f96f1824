package com.velvino.core.db.roomdatabase;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Wrapper class for storing the edata response, keyed by its request URL.
 * */
@Entity(tableName = "requesturl_table")
public class EdataResponse {


    /**
     * The request URL is the key, so there is at most one stored response per URL.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "requestUrl")
    public String requestUrl;

    // Raw bytes of the response.
    @ColumnInfo(name = "edataResponse")
    public byte[] edataResponse;
}
