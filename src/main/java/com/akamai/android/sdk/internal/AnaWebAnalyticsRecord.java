/*
 * Holds one bucket of analytics records waiting to be sent, split into three kinds: HTTP, user
 * event and log event. Each kind keeps a JSON array of payloads next to a list of integer ids, and
 * the bucket may also carry one debug record. The fill level is counted from the three id lists
 * only, so whoever fills the bucket must keep each payload array and its id list in step. Capacity
 * checks compare that count with BUCKET_SIZE.
 */
package com.akamai.android.sdk.internal;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AnaWebAnalyticsRecord {

    // Maximum number of records held in one bucket
    public static final int BUCKET_SIZE = 400;

    /**
     * Payload array for HTTP records; its length is shown by toString but does not count toward
     * the bucket size, which uses httpRecordIds.
     */
    public JSONArray httpRecordData = new JSONArray();
    public List<Integer> httpRecordIds = new ArrayList<Integer>();
    public JSONArray userEventRecordData = new JSONArray();
    public List<Integer> userEventRecordIds = new ArrayList<Integer>();
    public AnaWebDebugRecord debugRecord;
    public JSONArray logEventRecordData = new JSONArray();
    public List<Integer> logEventRecordIds = new ArrayList<Integer>();

    public int getCurrentBucketSize() {

        // Only the id lists are summed; for example 150 HTTP ids, 200 user event ids and 50 log
        // ids give 400, which makes isFull true and spaceLeft 0.
        int currentSize = httpRecordIds.size() + userEventRecordIds.size() + logEventRecordIds.size();
        return currentSize;

    }

    public boolean isFull() {
        return BUCKET_SIZE == getCurrentBucketSize();
    }

    /**
     * Example: with 390 ids held, 10 more records fit; the result goes below zero if ids are added
     * past BUCKET_SIZE.
     */
    public int spaceLeft() {
        return BUCKET_SIZE - getCurrentBucketSize();
    }

    public boolean isEmpty() {
        return getCurrentBucketSize() == 0;
    }

    public AnaWebDebugRecord getDebugRecord() {
        return debugRecord;
    }

    public JSONArray getHttpRecordData() {
        return httpRecordData;
    }

    public List<Integer> getHttpRecordIds() {
        return httpRecordIds;
    }

    public JSONArray getLogEventRecordData() {
        return logEventRecordData;
    }

    public List<Integer> getLogEventRecordIds() {
        return logEventRecordIds;
    }

    public JSONArray getUserEventRecordData() {
        return userEventRecordData;
    }

    public List<Integer> getUserEventRecordIds() {
        return userEventRecordIds;
    }

    public void setDebugRecord(AnaWebDebugRecord debugRecord) {
        this.debugRecord = debugRecord;
    }

    public void setHttpRecordData(JSONArray httpRecordData) {
        this.httpRecordData = httpRecordData;
    }

    /**
     * Replaces the list reference, so size and capacity checks follow the new list from then on.
     */
    public void setHttpRecordIds(List<Integer> httpRecordIds) {
        this.httpRecordIds = httpRecordIds;
    }

    public void setLogEventRecordData(JSONArray logEventRecordData) {
        this.logEventRecordData = logEventRecordData;
    }

    public void setLogEventRecordIds(List<Integer> logEventRecordIds) {
        this.logEventRecordIds = logEventRecordIds;
    }

    public void setUserEventRecordData(JSONArray userEventRecordData) {
        this.userEventRecordData = userEventRecordData;
    }

    public void setUserEventRecordIds(List<Integer> userEventRecordIds) {
        this.userEventRecordIds = userEventRecordIds;
    }

    @Override
    public String toString() {

        // Reports the lengths of the payload arrays, which can differ from the id counts used for
        // capacity.
        return "Http: " + httpRecordData.length() + ", UserEvent: " + userEventRecordData.length() + ", LogEvent: " + logEventRecordData.length();

    }


}
